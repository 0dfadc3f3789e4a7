package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.standin.StandInServer;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The app under Robolectric against the stand-in server, which runs once per test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** The gallery refuses an open within 0.8 s of the last one, counted across tests: each test starts afresh. */
    @Before
    public void galleryNotJustOpened() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Lets the app's requests answer within their own test; ButterKnife's click debounce is released by a post. */
    @After
    public void idleMain() {
        waitForNetwork();
    }

    /** Waits until no request of the app is under way. */
    public static void waitForNetwork() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds: the server's answers come back on OkHttp's threads. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by SMS code on the login screen, as a user would (a new phone makes the account); answers the home screen. */
    public static HomeActivity signIn(String phone) {
        DataHelper.removeSF(MyApp.getInstance(), "session_id");
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.login_switch).performClick();
        login.findViewById(R.id.login_get_code).performClick();
        waitFor(() -> server.sms.containsKey(phone) && !DataHelper.getStringSF(MyApp.getInstance(), "session_id").isEmpty());
        ((EditText) login.findViewById(R.id.login_code)).setText(server.sms.get(phone));
        login.findViewById(R.id.login_btn).performClick();
        return next(login, HomeActivity.class);
    }

    /** Waits for the screen that {@code from} starts, and opens it as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        collect(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
