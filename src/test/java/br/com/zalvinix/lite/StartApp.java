package br.com.zalvinix.lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.StandInServer;

/**
 * The app's start: the stand-in servers, then LauncherActivity from the manifest's launcher intent under
 * Robolectric (the host). Prints the screen it lands on and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        // These are set before JUnit starts so that Robolectric and StandIns.start see them;
        // app.log makes start send Robolectric's log to standard output.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("app.log", "1");
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StandInServer server = StandIns.start();
        System.out.println("stand-in servers: " + server.base + " (the panel URL to sign in with)");
        Intent next = StartTest.launch();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        // The condition never holds, so this runs the main looper for the whole 10 s before the
        // screenshot is taken, letting delayed work finish.
        StandIns.until(() -> false);
        System.out.println("landed on: " + screen.getSimpleName());
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has a width or height of zero, and createBitmap rejects
        // zero sizes, hence the 1-pixel minimum.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target folder must already exist, or the stream fails to open and the test fails
        // after everything else has passed.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
