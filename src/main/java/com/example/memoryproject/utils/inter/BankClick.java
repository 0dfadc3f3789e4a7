package com.example.memoryproject.utils.inter;

/**
 * Called by BankPopup when the user confirms a new card: yhType is the bank (1 中国银行, 2 中国农业银行,
 * 3 中国工商银行, 4 中国建设银行), then the card holder's name and the card number.
 */
public interface BankClick {
    void onClick(int yhType, String userName, String yhNum);
}
