/*
 * Robolectric tests that go from SplashActivity into MainActivity on a fixed 360x640dp xhdpi
 * screen, then check which fragment fills R.id.fragmentContainer and how the four bottom tabs are
 * coloured. Each test must call start() first, because it sets the main field that shown(), tap()
 * and assertTab() read. tap() sends real touch events to a RippleView and draws its frames so its
 * completion listener fires. idle() advances the paused main looper so that posted fragment
 * transactions take effect before the assertions run.
 */
package com.galtator.smartbarcode.scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.fragment.SettingFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.creator.CreatorFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.history.HistoryFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * Set by start() and null until then, so every helper below needs start() to have run.
     */
    private MainActivity main;

    private MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must have asked to start MainActivity and must be finishing; the recorded
        // Intent is passed on so MainActivity receives whatever extras the splash put on it.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A zero-length idle still runs the tasks already due, such as the first fragment
        // transaction, without moving the clock.
        idle(0);
        return main;
    }

    private void idle(long millis) {
        // Moves the paused looper's clock forward by millis and runs every task that becomes due
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** A finger tap: the click sets the ripple listener, the ripple's frames then run to completion. */
    private void tap(RippleView button) {
        // Both events share down time t, and the up event is stamped t + 50, so together they read
        // as one short tap at (5, 5) inside the view.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
        // Drawing onto an off-screen 200x200 bitmap advances the ripple, and each draw is followed
        // by one frame period of looper time; sixty such rounds plus 200 ms more give the
        // animation time to end and run the listener the click armed.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            button.draw(canvas);
            idle(button.getFrameRate());
        }
        idle(200);
    }

    private void assertTab(TextView txt, ImageView ic, int activeIcon) {
        // Exactly one label must use R.color.colorActive and the other three R.color.colorWhite;
        // each label's text is the assertion message, so a failure names the tab.
        TextView[] texts = {main.txtScanner, main.txtCreator, main.txtHistory, main.txtSetting};
        for (TextView t : texts) {
            int colour = main.getResources().getColor(t == txt ? R.color.colorActive : R.color.colorWhite);
            assertEquals(t.getText().toString(), colour, t.getCurrentTextColor());
        }
        // Compares the resource id that the ImageView's current drawable was inflated from, not
        // the pixels.
        assertEquals(activeIcon, shadowOf(ic.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void splashLeadsToMainOnTheScannerTab() {
        start();
        assertTrue(shown() instanceof ScannerFragment);
        assertTab(main.txtScanner, main.icScanner, R.drawable.y4c9e8fcb19c44649fdeb70a6bf25ea6);
    }

    @Test
    public void eachTabButtonShowsItsFragmentAndColoursTheTab() {
        start();
        tap(main.btnCreator);
        assertTrue(shown() instanceof CreatorFragment);
        assertTab(main.txtCreator, main.icCreator, R.drawable.s52556ea6bf14f59ab334895e8f7adfe);
        tap(main.btnHistory);
        assertTrue(shown() instanceof HistoryFragment);
        assertTab(main.txtHistory, main.icHistory, R.drawable.a8a6b6eb0df3460d99ce9dbc24b5f708);
        tap(main.btnSetting);
        assertTrue(shown() instanceof SettingFragment);
        assertTab(main.txtSetting, main.icSetting, R.drawable.y9d5e7b5778c4d5e8524074562693043);
        // Returning to the scanner last checks that the first tab is restored after the other
        // three were shown.
        tap(main.btnScanner);
        assertTrue(shown() instanceof ScannerFragment);
        assertTab(main.txtScanner, main.icScanner, R.drawable.y4c9e8fcb19c44649fdeb70a6bf25ea6);
    }

    @Test
    public void backFromCreatorAndHistoryReturnsToScannerWhoseBackLeavesTheApp() {
        start();
        tap(main.btnCreator);
        // The system back on the creator tab must put ScannerFragment back in the container rather
        // than leave the app.
        main.onBackPressed();
        idle(0);
        assertTrue(shown() instanceof ScannerFragment);
        tap(main.btnHistory);
        assertTrue(shown() instanceof HistoryFragment);
        main.onBackPressed();
        idle(0);
        Fragment scanner = shown();
        assertTrue(scanner instanceof ScannerFragment);
        // A third back, now on the scanner tab, moves the task to the back instead of popping a
        // fragment, so the very same ScannerFragment instance is still shown, as assertSame
        // checks.
        main.onBackPressed();
        idle(0);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertSame(scanner, shown());
    }
}
