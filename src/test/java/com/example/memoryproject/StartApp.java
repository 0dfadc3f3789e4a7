/*
 * Starts the app as the launcher does, with a banner image put on the server first. It opens
 * whichever screen the launch screen starts next, prints that screen's texts, and saves a drawing
 * of it as a PNG under target/screenshots.
 */
package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command (README): the launcher's start of the app, to the screen it opens, printed and pictured. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        String img = png("splash.png", 0xFF3366CC);
        server.insert("banner", new JSONObject().fluentPut("type", "7").fluentPut("img", img));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] started = new Intent[1];
        // Polls until the launch screen starts another one; the one-element array lets the lambda
        // keep the intent.
        waitFor(() -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
        // Builds the started screen from that exact intent, so it receives any extras.
        Activity screen = Robolectric.buildActivity(type, started[0]).setup().get();
        waitFor(() -> true);
        System.out.println("The app opened " + type.getSimpleName() + ":\n" + texts(screen));
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, which is then drawn into it.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screenshots/" + type.getSimpleName() + ".png");
        // Creates the screenshots folder if it is missing; the file is named after the screen's
        // class.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
