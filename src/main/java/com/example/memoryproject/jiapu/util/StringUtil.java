/*
 * Length check only, so a string of spaces counts as non-empty.
 */
package com.example.memoryproject.jiapu.util;

public class StringUtil {

    //null 或空串
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
