/*
 * Robolectric test that follows the launcher hand-off chain one activity at a time and checks that
 * it ends on MainActivity with ScannerFragment in the container. It then prints the visible texts
 * and draws the decor view into a PNG. The country server is a class-wide fixture, opened once
 * before the tests and closed after them.
 */
package com.galtator.smartbarcode.scanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtator.smartbarcode.scanner.ui.MainActivity;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.CountryServer;

/**
 * The start (README "Start"): the stand-in country server on loopback, the Application, then the
 * manifest's launcher activity and each activity it hands over to, up to the main screen; prints
 * the texts shown and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Static because JUnit's class-level hooks are static; every test here shares it.
     */
    private static CountryServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the Application starts, so its country lookup goes to the stand-in.
        server = CountryServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startsOnTheScannerTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the Application class Robolectric created is the one the manifest names.
        assertTrue(app instanceof PageMultiDexApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity;
        // Each round builds the activity named by intent through setup (create, start, resume,
        // visible) and runs pending main-looper work, so startup hand-offs fire.
        while (true) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("started " + cls.getSimpleName());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Follows a hand-off only when the activity started another and finished itself; one
            // that starts nothing, or stays open, ends the chain. E.g. a splash that starts
            // MainActivity and finishes leads on, and MainActivity then starts nothing, so the
            // loop stops.
            if (next == null || !activity.isFinishing()) {
                break;
            }
            intent = next;
        }
        assertTrue(activity instanceof MainActivity);
        MainActivity main = (MainActivity) activity;
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ScannerFragment);

        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The qualifiers give 360x640 dp at xhdpi (2x), so the window is about 720x1280 px; NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so quality 100 has no effect; compress returns false on failure.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getAbsolutePath());
    }

    /**
     * isShown is false when this view or any ancestor is not visible, so a hidden subtree is
     * skipped whole; empty texts are skipped, and children print in depth-first order.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
