/*
 * Shows a toast through the application instance, so callers need no Context of their own.
 */
package com.example.memoryproject.jiapu.util;

import android.widget.Toast;

import com.example.memoryproject.app.MyApp;

public class UIUtils {

    //在应用的 Context 上弹出短 Toast
    public static void showToast(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
