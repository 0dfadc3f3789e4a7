package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.standin.StandInServer;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        galleryReady();
    }

    /** Makes the gallery forget its last open, so that the next one is not refused. */
    public static void galleryReady() throws ReflectiveOperationException {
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
        return open(from, type).get();
    }

    /** Waits for the screen {@code from} starts and opens it, keeping its controller to take it through pause and resume. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Runs the click, lets the main looper's clock run, and answers the screen the click started. */
    public static <T extends Activity> T opens(Activity from, Runnable click, Class<T> type) {
        click.run();
        settle();
        return next(from, type);
    }

    /** Lets the main looper's clock run, so layouts and delayed posts happen. */
    public static void settle() {
        waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Signs in as a new user and gives the surname the home screen asks for on first use. */
    public static HomeActivity signInAs(String phone, String xing) {
        HomeActivity home = signIn(phone);
        waitFor(() -> popup() != null && popup().isShowing());
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_xing)).setText(xing);
        pop.findViewById(R.id.ll_sure).performClick();
        waitFor(() -> xing.equals(DataHelper.getStringSF(MyApp.getInstance(), "xing")));
        return home;
    }

    /** The signed-in user's id. */
    public static int myId() {
        return DataHelper.getIntergerSF(MyApp.getInstance(), "current_user_id");
    }

    /** The server's row of the user with this phone. */
    public static JSONObject user(String phone) {
        return server.find("user", "mobile", phone);
    }

    /** Opens the "我的" tab, its menu, and the menu item; answers the screen the item opens. */
    public static <T extends Activity> T menu(HomeActivity home, int item, Class<T> type) {
        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(3);
        click(home, R.id.ll_opt_group);
        popup().getContentView().findViewById(item).performClick();
        return next(home, type);
    }

    /** A main tab's fragment, opened as the user taps the tab. */
    public static <T extends Fragment> T tab(HomeActivity home, int index, Class<T> type) {
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(index).select();
        waitFor(() -> true);
        return find(home.getSupportFragmentManager(), type);
    }

    /** The fragment of this type among the fragments and, when added, their children. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T in = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** The shown view whose text is this one; of several, the last (the last added lies on top: a popup's). */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View in = find(((ViewGroup) v).getChildAt(i), text);
                if (in != null) return in;
            }
        }
        return null;
    }

    /** Taps the view showing this text on the screen (see tap(View, String)). */
    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text once it shows, as a finger would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        try {
            waitFor(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text + " in\n" + texts(root));
        }
        View v = find(root, text);
        while (!v.isClickable() && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    /** Clicks the view with this id (see click(View)). */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks a view once ButterKnife's click debounce from the last click is released. */
    public static void click(View v) {
        waitFor(() -> true);
        v.performClick();
    }

    /** Types the text into the field with this id, and each further text into the field whose id comes before it. */
    public static void type(Activity a, int id, String text, Object... moreIdsAndTexts) {
        ((EditText) a.findViewById(id)).setText(text);
        for (int i = 0; i < moreIdsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) moreIdsAndTexts[i])).setText((String) moreIdsAndTexts[i + 1]);
        }
    }

    /** The text the text view with this id shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row view at a position of a list, scrolled to and laid out, once the list holds it. */
    public static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        View[] row = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (rv.getAdapter() == null) return false;
            rv.scrollToPosition(Math.max(0, Math.min(position, rv.getAdapter().getItemCount() - 1)));
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    /** The row view at a position of the screen's list with this id (see row(View, int)). */
    public static View row(Activity a, int listId, int position) {
        return row(a.findViewById(listId), position);
    }

    /** The text field of the popup on top of the screen. */
    public static EditText input(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return input(content.getChildAt(content.getChildCount() - 1));
    }

    private static EditText input(View v) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText in = input(((ViewGroup) v).getChildAt(i));
            if (in != null) return in;
        }
        return null;
    }

    /** The wheels of the picker that is open. */
    public static List<NumberPicker> pickers(Activity a) {
        List<NumberPicker> out = new ArrayList<>();
        pickers(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** The latest popup window shown. */
    public static PopupWindow popup() {
        return shadowOf(MyApp.getInstance()).getLatestPopupWindow();
    }

    /** The latest toast's text, plain or in utilcode ToastUtils' own view (its toast has no text of its own); null before any. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if ((s == null || s.isEmpty()) && t.getView() != null) {
            View v = t.getView() instanceof TextView ? t.getView() : t.getView().findViewById(android.R.id.message);
            return ((TextView) v).getText().toString();
        }
        return s;
    }

    /** A PNG of this colour stored on the server as an upload would be; answers its path as the server's rows keep it. */
    public static String png(String name, int argb) {
        return server.store(name, Pngs.solid(argb)).substring(1);
    }

    /** A PNG of this colour as PictureSelector hands a picked image back: its path, cropped and compressed paths are the file. */
    public static LocalMedia pickedPng(int argb) {
        try {
            File f = File.createTempFile("pick", ".png");
            Files.write(f.toPath(), Pngs.solid(argb));
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setCutPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            m.setMimeType("image/png");
            return m;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts shown in a view, in layout order. */
    public static String texts(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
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
