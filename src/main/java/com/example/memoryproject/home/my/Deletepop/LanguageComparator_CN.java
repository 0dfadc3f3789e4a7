/*
 * Orders strings character by character, ranking Chinese characters by their first pinyin reading
 * and falling back to raw char values otherwise.
 */
package com.example.memoryproject.home.my.Deletepop;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class LanguageComparator_CN implements Comparator<String> {


    @Override
    public int compare(String a, String b) {
        for (int i = 0; i < a.length() && i < b.length(); i++) {
            char aChar = a.charAt(i);
            char bChar = b.charAt(i);
            // 判断当前字是否为特殊的字
            if (Character.isSupplementaryCodePoint(aChar) || Character.isSupplementaryCodePoint(bChar)) {
                // 遇到特殊的字时跳过下一个字符
                i++;
            }
            if (aChar != bChar) {
                if (Character.isSupplementaryCodePoint(aChar) || Character.isSupplementaryCodePoint(bChar)) {
                    return aChar - bChar;
                } else {
                    String aPinYin = pinyin((char) aChar);
                    String bPinYin = pinyin((char) bChar);
                    // Characters without a reading, such as Latin letters, compare by code value,
                    // so 'a' against a Chinese character gives a negative result.
                    if (aPinYin == null || bPinYin == null) {
                        return aChar - bChar;
                    }
                    // Readings include the tone digit, so "li3" sorts before "zhang1"; identical
                    // readings fall through to the next position.
                    if (!aPinYin.equals(bPinYin)) {
                        return aPinYin.compareTo(bPinYin);
                    }
                }
            }
        }
        // When one string is a prefix of the other, the shorter one sorts first.
        return a.length() - b.length();
    }

    private String pinyin(char c) {   //取该字的第一个拼音
        String[] temps = PinyinHelper.toHanyuPinyinStringArray(c);
        if (temps == null) return null;
        String temp=temps[0];
        return temp;
    }

}
