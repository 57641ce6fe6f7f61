/*
 * Runs the app under Robolectric on a 360 by 760 dp screen with native graphics, so the last
 * screen reached can be drawn into a real bitmap. Host supplies the backend address, the queue of
 * started intents and the text walk that this single test strings together.
 */
package com.obriren.shuangying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obriren.shuangying.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the launcher activity in Robolectric,
 * follows every screen the app opens, then prints the screen the user reaches and writes its screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Host.backend().baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Each intent the current screen starts is opened as the next screen. The loop ends when
        // nothing is started within 5000 ms, or when an intent names no component and so cannot be
        // opened as an in-app screen.
        while ((next = Host.nextStarted(5000)) != null) {
            if (next.getComponent() == null) {
                System.out.println("opens outside the app: " + next.getAction() + " " + next.getData());
                break;
            }
            screen = Host.open(next);
        }
        // The condition is never true, so this idles for the full 1000 ms, letting pending work
        // finish before the screen is read.
        Host.idleUntil(() -> false, 1000);
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : Host.texts(root)) System.out.println("  " + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path comes from the screenshot system property, with target/screen.png as the
        // default, and is made absolute before it is printed.
        File file = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
