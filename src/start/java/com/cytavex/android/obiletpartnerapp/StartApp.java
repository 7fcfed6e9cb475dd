/*
 * Drives the app from launch in Robolectric with native graphics, against TicketingServer. The
 * server listens on the port of BuildConfig.API_URL, the same address the app calls. Starting from
 * the launcher activity, the code builds whatever activity the current one starts, for at most
 * five hops, and stops when none starts. It then reports the last activity. The server is stopped
 * in finally, even when a step throws.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavex.stub.TicketingServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, hosted by Robolectric: runs the ticketing-server replacement, launches the
 * manifest's launcher activity as Android would, follows it to the home screen, prints what that
 * screen shows and saves it as target/start-screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TicketingServer server = new TicketingServer(URI.create(BuildConfig.API_URL).getPort());
        server.start();
        try {
            Application application = RuntimeEnvironment.getApplication();
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity activity = launch(intent);
            // Five hops at most, each waiting up to five seconds, so a chain of activities that
            // keep starting new ones cannot loop forever.
            for (int step = 0; step < 5; step++) {
                Intent next = waitForStart(activity);
                if (next == null) {
                    break;
                }
                activity = launch(next);
            }
            // Lets queued posts and network answers settle before the screen is read.
            idle(500);
            System.out.println("Shown: " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());

            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. createBitmap throws
            // IllegalArgumentException if the width or height is zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The relative path resolves against the process's working directory.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent's component names the class to load. asSubclass throws ClassCastException for
        // a class that is not an Activity, and setup() takes it through create, start, resume and
        // visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that this one starts, or null when it starts none within five seconds. */
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // 500 rounds of idle(10) make up the five seconds of sleep, and idling adds to that.
        for (int i = 0; i < 500; i++) {
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // handed back once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(10);
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        // Idling before and after the sleep runs what is already queued, then what background work
        // posted during the wait.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty field prints its placeholder. A null
            // or empty hint prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
