/*
 * The Application: keeps the static instance that screens use as a Context, and sets up OkGo,
 * Logger and utilcode before any screen starts.
 */
package com.example.memoryproject.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class MyApp extends Application {
    public static MyApp myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        OkGo.getInstance().init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
    }

    public static MyApp getInstance() {
        return myApp;
    }

    public static Context getContext() {
        return myApp;
    }
}
