/*
 * Robolectric helpers that drive the app's screens as a user reaches them. startLauncher and next
 * open screens from real intents, and shownNames lays a list out so its rows can be read. await
 * and settle pump the main looper, either until a condition holds or through a fixed run of drawn
 * frames.
 */
package com.bravaren.supertagspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helpers: start the launcher as Android does, wait for the main looper, read the list. */
final class Screens {

    /**
     * The activity comes from the package manager's launch intent, not from a named class. When no
     * launcher is declared, that intent is null and the next line throws NullPointerException.
     */
    static Activity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent makes the activity's getIntent return it. setup takes the
        // activity through create, start, resume and visible.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after a false result, so a condition that is already true
        // returns at once. Each later round sleeps 10 ms of real time, then runs the looper's due
        // tasks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The category names in the rows the list shows, in order. */
    static List<String> shownNames(RecyclerView list) {
        // Exact 480 by 4000 pixel specs force a layout, so rows exist as children. Rows that would
        // fall past 4000 pixels are not created and are left out of the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.row_category_name)).getText().toString());
        }
        return names;
    }

    /** The Activity the given one started last, built and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The intent is taken off Robolectric's record, so each call sees a different one. When
        // none is left it is null, and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Whether the Answers stand-in logged an event whose text starts with this. */
    static boolean logged(String event) {
        // This matches by prefix, so "share" would also match an event named "shared".
        // Answers.logCustom writes the event name first, then its attributes.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }

    /** Lets running view animations, such as the drawer's, finish: they advance only when drawn. */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Sixty 16 ms frames move the clock 960 ms in all, so a longer animation is still running
        // when this returns.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }
}
