/*
 * A centered XPopup with a radio group and two text fields. Cancel only dismisses the popup.
 * Confirm checks that the trimmed name and card number are non-empty, turns the checked radio
 * button into a 1-based type and passes all three values to the BankClick. The popup does not
 * dismiss itself on confirm.
 */
package com.example.memoryproject.design;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.inter.BankClick;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Form for adding a bank card: the bank, the holder's name and the card number. Confirm hands
 * them to the BankClick, which closes the popup itself.
 */
public class BankPopup extends CenterPopupView {
    /**
     * The receiver of the confirmed values, fixed at construction.
     */
    private final BankClick bankClick;

    public BankPopup(Context context, BankClick bankClick) {
        super(context);
        this.bankClick = bankClick;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id looked up in onCreate, or those lookups return null.
        return R.layout.popup_bank;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up once, and the click listeners capture them.
        final RadioGroup rgType = findViewById(R.id.popup_bank_type);
        final EditText etUser = findViewById(R.id.popup_bank_user);
        final EditText etNum = findViewById(R.id.popup_bank_num);
        findViewById(R.id.popup_bank_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.popup_bank_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = etUser.getText().toString().trim();
                String yhNum = etNum.getText().toString().trim();
                // Text that is only whitespace counts as empty after trim. In that case a toast is
                // shown and BankClick is not called.
                if (userName.isEmpty() || yhNum.isEmpty()) {
                    ToastUtils.showShort("请填写姓名和卡号");
                    return;
                }
                // the radio buttons are in yh_type order, 1 to 4
                int yhType = rgType.indexOfChild(rgType.findViewById(rgType.getCheckedRadioButtonId())) + 1;
                // For example, checking the third button gives index 2 and type 3. If no button is
                // checked, getCheckedRadioButtonId is -1, findViewById(-1) returns null and
                // indexOfChild(null) is -1, so the type passed is 0.
                bankClick.onClick(yhType, userName, yhNum);
            }
        });
    }
}
