/*
 * Static check for whether a package is installed, made by asking PackageManager for its info.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

    //判断手机上是否安装了指定包名的应用（如高德、百度地图）
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
