/*
 * Groups strings by an index letter: getFirstChar maps the first character to an upper-case pinyin
 * initial, an upper-case Latin letter or "#", and the constructor gives that mapping to a HashList
 * as its key function.
 */
package com.example.memoryproject.home.my.Deletepop;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AssortPinyinList {
    private HashList<String, String> hashList;

    public AssortPinyinList() {
        hashList = new HashList<>(new KeySort<String, String>() {
            @Override
            public String getKey(String v) {
                return getFirstChar(v);
            }
        });
    }

    /**
     * Needs a non-empty string, as charAt(0) throws otherwise; 'b' (98) becomes "B" (66) and '3'
     * becomes "#".
     */
    public String getFirstChar(String str) {
        int c = str.charAt(0);
        String key = null;
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray((char) c);
        if (pinyinArray == null) {
            if (c >= 'a' && c <= 'z') {
                c = (char) (c - 32);
            }
            if (c >= 'A' && c <= 'Z') {
                key = String.valueOf((char) c);
            } else {
                key = "#";
            }
        } else {

            // Upper-cases the first reading's lower-case initial, e.g. 'z' (122) minus 32 gives
            // 'Z' (90).
            key = String.valueOf((char) (pinyinArray[0].charAt(0) - 32));
        }
        if (key == null) {
            key = "?";
        }
        return key;
    }

    public HashList<String, String> getHashList() {
        return hashList;
    }
}
