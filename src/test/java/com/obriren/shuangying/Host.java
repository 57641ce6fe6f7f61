package com.obriren.shuangying;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.mv.utils.ToastUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host: runs the main looper as a device would and opens the screens the app starts. */
public final class Host {
    private static BackendServer backend;

    private Host() {
    }

    /**
     * Call before each test: the app keeps its preferences and toast in statics, which would
     * otherwise still hold the previous test's application.
     */
    public static BackendServer setUp() {
        PreferenceHelper.instance = null;
        ToastUtils.toast = null;
        // the picture selector ignores an open within 800 ms (real time) of the last one, whichever test made it
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        return backend();
    }

    /** The backend stand-in, started once for the run; the app's settings point at it. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0, new File("stubs/backend/data.json"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.baseUrl", backend.baseUrl());
            System.setProperty("app.switchUrl", backend.baseUrl() + "appactivities/getAppActivityByAppIdAndName");
        }
        return backend;
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads); bounded. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Starts a pull (load more or refresh) once the last one has settled; the pull's animation calls
     * the app's listener. Waits for the reply, then lets the indicator settle.
     */
    public static void pull(BooleanSupplier start, BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(idleUntil(done, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The next activity the app asked to start, waited for with the looper running. */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger's tap at the centre of a view, given to its window's root: whatever lies on top gets it first. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible, non-empty text under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
