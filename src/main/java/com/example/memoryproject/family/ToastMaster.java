/*
 * Shows short toasts through one static slot. Each call builds a toast and hands it to showToast,
 * which first cancels any toast still held, so quick calls replace each other instead of queueing;
 * cancelToast dismisses the current one and empties the slot.
 */
package com.example.memoryproject.family;

import android.content.Context;
import android.widget.Toast;

import com.example.memoryproject.app.MyApp;

public class ToastMaster {
    private static Toast sToast;

    private ToastMaster() {
    }

    public static void toast(String text) {
        showToast(Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT));
    }

    public static void toast(Context context, String text) {
        showToast(Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT));
    }

    public static void toast(Context context, String text, int duration) {
        showToast(Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public static void showToast(Toast toast) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = toast;
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
        // Clearing the slot leaves the next showToast with nothing to cancel.
        sToast = null;
    }
}
