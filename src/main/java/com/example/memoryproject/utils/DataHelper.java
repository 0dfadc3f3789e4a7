/*
 * Reads and writes the app's settings (token, ids, flags) in one SharedPreferences file.
 * An absent String reads as "" and an absent int as 0.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
