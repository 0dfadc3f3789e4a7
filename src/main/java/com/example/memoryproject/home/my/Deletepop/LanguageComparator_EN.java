/*
 * Sorts strings alphabetically ignoring case, so "apple" precedes "Banana".
 */
package com.example.memoryproject.home.my.Deletepop;

import java.util.Comparator;

public class LanguageComparator_EN implements Comparator<String> {


    @Override
    public int compare(String o1, String o2) {
        return o1.compareToIgnoreCase(o2);
    }

}
