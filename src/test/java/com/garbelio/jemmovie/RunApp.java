package com.garbelio.jemmovie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as this host runs it (the README's start command): the backend replacement on a
 * free port of this machine, then main under Robolectric, as a first-time user (no saved user) or
 * signed in as the backend's user named by -Dapp.user; prints the texts of the views that show and writes a PNG of the screen (target/screen.png).
 * A plain main(): Robolectric's only entry is its JUnit runner, so main() runs the nested Screen.
 */
public final class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        // Robolectric leaves a non-daemon main thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen extends AppTest {
        @Test
        public void show() throws Exception {
            String user = System.getProperty("app.user", "");
            if (!user.isEmpty())
                setting("UserToken", server.tokenOf(user));
            start(main.class);
            Activity hub = startNext();
            if (!user.isEmpty())
                runUntil("the home feed", () -> shows(hub, "پدرخوانده"));
            run(2000);
            View decor = hub.getWindow().getDecorView();
            StringBuilder screen = new StringBuilder();
            dump(decor, 0, screen);
            System.out.println("=== " + hub.getComponentName().flattenToShortString() + " (backend " + server.url() + ") ===");
            System.out.print(screen);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("screen.png", "target/screen.png"));
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
        }
    }
}
