/*
 * Moves through the app's real screens the way taps would, for the settings and billing tests.
 * startApp launches SplashActivity with the camera permission already granted, then builds
 * MainActivity from the intent the splash started. openSettings and openBilling chain taps on that
 * main screen, and follow builds whichever activity was started last. click and ripple drain the
 * main looper around each tap. resetBilling puts static billing state back to its starting values.
 */
package com.galtator.smartbarcode.scanner.settings;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.BillingActivity;
import com.galtator.smartbarcode.scanner.ui.MainActivity;
import com.galtator.smartbarcode.scanner.ui.SplashActivity;
import com.galtator.smartbarcode.scanner.ui.fragment.SettingFragment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user would: launcher, tabs, buttons. */
final class AppDriver {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AppDriver() {
    }

    /** The launcher activity, then the main screen it opens (camera permission granted before). */
    static MainActivity startApp() {
        // Granting on the application's shadow makes the permission hold for every activity built
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the started intent but does not launch the activity, so MainActivity
        // is built from that intent and gets whatever extras the splash put in it.
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static <T extends Fragment> T currentTab(MainActivity main) {
        // The unchecked cast lets callers assign the fragment to the type they expect; a wrong
        // type surfaces as a ClassCastException at the caller's assignment.
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return fragment;
    }

    static SettingFragment openSettings(MainActivity main) throws Exception {
        // btnSetting must be a RippleView, because ripple casts it to one; the settings fragment
        // then fills the container.
        ripple(main.btnSetting);
        return currentTab(main);
    }

    /** Follows the intent the given activity started to the activity it names. */
    static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the expected and actual class names before anything is built. If nothing was
        // started, next is null and the call throws instead.
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static BillingActivity openBilling(MainActivity main) throws Exception {
        click(openSettings(main).btnPremium);
        // The settings fragment starts billing through its host, so the intent is read from main's
        // shadow.
        return follow(main, BillingActivity.class);
    }

    /** Static billing state outlives a test's app: put it back as a start leaves it. */
    static void resetBilling() {
        PageMultiDexApplication app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        // Clearing these LiveData values drops store answers left by a test; the statics below get
        // the values a fresh start has.
        app.getBillingLifecycle().skuDetailsMap.setValue(null);
        app.getBillingLifecycle().purchaseUpdates.setValue(null);
        app.getBillingInAppLifecycle().skuDetailsMap.setValue(null);
        PageMultiDexApplication.defaultPremiumSku = PageMultiDexApplication.premiumSubscriptionSku;
        PageMultiDexApplication.defaultTrue = true;
        PageMultiDexApplication.fallbackFalse = false;
        PageMultiDexApplication.setSubCase(1);
    }

    static void click(View view) {
        // The 200 ms idle lets work already posted up to that point run before the tap, and the
        // second idle runs whatever the click posted.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap on a RippleView: the click, then the end of the ripple animation. */
    static void ripple(View view) throws Exception {
        click(view);
        // RippleView calls its completion listener only when the animation ends. Reading the
        // private field and invoking it directly finishes the tap without waiting. A view with no
        // listener set makes this throw.
        Field listener = RippleView.class.getDeclaredField("onCompletionListener");
        listener.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) listener.get(view)).onComplete((RippleView) view);
        ShadowLooper.idleMainLooper();
    }
}
