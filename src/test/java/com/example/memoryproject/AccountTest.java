package com.example.memoryproject;

import android.view.View;
import android.widget.EditText;

import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;

import org.robolectric.Robolectric;

public class AccountTest extends AppTestCase {

    /** Taps a "get code" button for the phone; answers the SMS code the server sent once the app holds its session. */
    static String smsCode(String phone, View getCode) {
        server.sms.remove(phone);
        DataHelper.removeSF(MyApp.getInstance(), "session_id");
        getCode.performClick();
        waitFor(() -> server.sms.containsKey(phone) && !DataHelper.getStringSF(MyApp.getInstance(), "session_id").isEmpty());
        return server.sms.get(phone);
    }

    /** Logs in by phone and password on the login screen; answers that screen. */
    static MainActivity passwordLogin(String phone, String password) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }
}
