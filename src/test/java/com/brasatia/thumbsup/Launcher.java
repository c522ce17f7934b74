package com.brasatia.thumbsup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.brasatia.thumbsup.stub.TranslateStub;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in Robolectric, its host here. Builds PCUMainActivity as
 * Android would from the manifest, lets it settle, then plays the steps of -Dstart.steps, prints the
 * texts on screen and writes a screenshot (-Dstart.screenshot). Steps, separated by ';':
 * tap:TEXT (taps the view showing TEXT), type:TEXT (into the focused or first text box),
 * back (the back key), restart (a new start of the activity, the stored settings kept),
 * recreate (as on a configuration change), restore (from its saved state, as after Android ended
 * the app in the background), shot:FILE (a screenshot now), touch:X,Y (a touch at X,Y px of the top window). After the start
 * and each step, each shown WebView's page is reported finished (Screen.loadPages) and printed as
 * text; what the app prints goes to target/JOBNAME.pdf (PrintToFile).
 * -Dstart.qualifiers sets Robolectric qualifiers, e.g. sw800dp-land.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PrintToFile.class)
    public static class Start {
        private ActivityController<PCUMainActivity> controller;

        @Test
        public void start() throws Exception {
            String qualifiers = System.getProperty("start.qualifiers", "");
            if (!qualifiers.isEmpty()) {
                RuntimeEnvironment.setQualifiers(qualifiers);
            }
            // The stand-in translation service (stubs/translate), and the app pointed at it.
            HttpsServer translate = TranslateStub.start(new File("src/main/assets/language"));
            System.setProperty("thumbsup.translate.host", "127.0.0.1:" + translate.getAddress().getPort());
            controller = Robolectric.buildActivity(PCUMainActivity.class).setup();
            Screen.loadPages();
            try {
                play();
            } finally {
                System.out.println("== texts on screen");
                for (View root : Screen.roots()) {
                    Screen.printTexts(root);
                }
                screenshot(System.getProperty("start.screenshot", "screenshot.png"));
            }
        }

        private void play() throws Exception {
            for (String step : System.getProperty("start.steps", "").split(";")) {
                if (step.isEmpty()) continue;
                System.out.println("== " + step);
                String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
                if (step.startsWith("tap:")) {
                    Screen.tap(arg);
                } else if (step.startsWith("touch:")) {
                    Screen.touch(Float.parseFloat(arg.split(",")[0]), Float.parseFloat(arg.split(",")[1]));
                } else if (step.startsWith("type:")) {
                    Screen.type(arg);
                } else if (step.equals("back")) {
                    controller.get().onBackPressed();
                } else if (step.equals("restart")) {
                    controller.pause().stop().destroy();
                    controller = Robolectric.buildActivity(PCUMainActivity.class).setup();
                } else if (step.equals("recreate")) {
                    controller.recreate();
                } else if (step.equals("restore")) {
                    controller = Screen.restore(controller);
                } else if (step.startsWith("shot:")) {
                    screenshot(arg);
                }
                Screen.loadPages();
            }
        }

        /** Draws every window, the activity first and each dialog centred over it. */
        private static void screenshot(String file) throws Exception {
            DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            boolean first = true;
            for (View root : Screen.roots()) {
                canvas.save();
                if (!first) {
                    canvas.drawColor(0x99000000);
                    canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
                }
                root.draw(canvas);
                canvas.restore();
                first = false;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + file);
        }
    }
}
