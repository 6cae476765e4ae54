/*
 * Drives the app for a fixed stretch of wall-clock time. Each pass advances the main looper's
 * clock by 50 ms and sleeps 50 ms, clicks the agreement button of any showing dialog, and builds
 * whatever activity the current one started. Afterwards it walks the final activity's visible
 * views for their texts and lays the window out at 720×1280. It then draws the window into a
 * bitmap saved as a PNG.
 */
package com.zalterix.rental.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): Robolectric is the app's host here. Starts the stand-in server,
 * launches the manifest's launcher activity, runs the main looper through the splash (accepting
 * the agreements on a first launch), follows the screens it opens, then prints the resumed
 * activity with the texts it shows and writes target/screen.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The returned server is not needed here; the call resets the server and points the app at
        // it.
        TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for (location for the home page's city)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        // The run length comes from the system property launcher.seconds, defaulting to 8. For
        // example, -Dlauncher.seconds=20 keeps the loop going for 20000 ms.
        long end = System.currentTimeMillis() + Long.getLong("launcher.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock by 50 ms so delayed posts fire. The real sleep
            // gives background threads, such as network calls, time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Only the latest dialog is checked. Its button is looked up by text on each pass
            // while it shows, so a second agreement dialog is accepted too.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View accept = TestViews.find(dialog.getWindow().getDecorView(), "我已阅读并同意");
                if (accept != null) {
                    accept.performClick();
                }
            }
            // getNextStartedActivity consumes the intent. Only intents naming a component are
            // built here; others, like those for other apps, are just printed.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The previous activity is kept neither alive nor destroyed on purpose; only the
                // newest one is followed.
                current = start(next);
            } else if (next != null) {
                System.out.println("Intent for another app: " + next);
            }
        }
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Resumed activity: " + current.getClass().getName());
        System.out.println("Texts shown: " + texts);
        // Exact measure specs give the screenshot a fixed size, whatever display Robolectric
        // configures.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name; setup then takes the activity through
        // create, start and resume.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE hides its whole subtree. Texts are gathered depth-first
        // in child order, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
