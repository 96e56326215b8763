/*
 * Drives the Firebase messaging service's callbacks directly under Robolectric and checks what
 * each one leaves behind. Data payloads must produce runs of MyWorker, which are found in
 * WorkManager by the worker's class name used as a tag. Notification payloads must post exactly
 * one notification whose tap starts SplashActivity. New tokens are caught by a shadow that
 * replaces sendRegistrationToServer. Each test builds a fresh, created service and empties the
 * static token list first. Every delivery is followed by draining the main looper so that work the
 * service posted there has run before the test checks anything.
 */
package com.galtator.smartbarcode.scanner.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyFirebaseMessagingServiceTest.TokenRecorder.class)
public class MyFirebaseMessagingServiceTest {

    /** Records what reaches sendRegistrationToServer (whose body is empty). */
    @Implements(MyFirebaseMessagingService.class)
    public static class TokenRecorder {
        /**
         * Static because the test never holds the shadow instance; it reads the list through the
         * class, and setUp clears it so tokens from one test cannot reach the next.
         */
        static final List<String> TOKENS = new ArrayList<>();

        @Implementation
        public void sendRegistrationToServer(String token) {
            // This body replaces the real method on every MyFirebaseMessagingService built while
            // the shadow is configured, so a token that onNewToken forwards ends up here.
            TOKENS.add(token);
        }
    }

    private Application app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so the callbacks below act on a started service
        // rather than a bare instance.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        TokenRecorder.TOKENS.clear();
    }

    /**
     * The gcm.n.* entries give the message a notification payload with the title and body that
     * assertNotificationOpensSplash expects. A non-null key adds one data entry as well, and a
     * null key leaves a notification-only message.
     */
    private static RemoteMessage notificationMessage(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Hello");
        bundle.putString("gcm.n.body", "A new message");
        if (key != null) {
            bundle.putString(key, value);
        }
        return new RemoteMessage(bundle);
    }

    private void receive(RemoteMessage message) {
        service.onMessageReceived(message);
        ShadowLooper.idleMainLooper();
    }

    private List<WorkInfo> workerRuns() throws Exception {
        // WorkManager tags every request with its worker's class name, so this finds all MyWorker
        // runs whatever enqueued them; get() blocks until the query's future completes.
        return WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
    }

    /** WorkManager's executors are background threads, which hand the worker's start to the main thread. */
    private List<WorkInfo> finishedWorkerRuns(int count) throws Exception {
        // Polls up to 100 times with 100 ms sleeps, about 10 s in all, idling the main looper each
        // round. It returns once exactly count runs exist and all have finished. Otherwise it
        // returns the last snapshot and leaves the caller's assertions to report the real state.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            List<WorkInfo> runs = workerRuns();
            if (runs.size() == count && runs.stream().allMatch(run -> run.getState().isFinished())) {
                return runs;
            }
            Thread.sleep(100);
        }
        return workerRuns();
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private void assertNotificationOpensSplash() throws Exception {
        List<Notification> posted = notifications();
        // Exactly one notification: a second post from the same delivery would fail here.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new message", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent stands in for a tap; the started activity is read from the
        // application's shadow because the intent is not sent from an activity.
        notification.contentIntent.send();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * WorkManager as the manifest sets it up: Android starts the declared providers before the app's
     * code. It stays set up for the rest of the process, so this is the one test that starts it.
     */
    @Test
    public void dataPayloadRunsMyWorkerOnceAndEmptyDataEnqueuesNothing() throws Exception {
        // Must come before any workerRuns call, since it is this provider that gives
        // WorkManager.getInstance an initialized instance.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // A message with no data and no notification: nothing is enqueued, so the list is empty at
        // once and no polling is needed.
        receive(new RemoteMessage.Builder("sender@fcm").build());
        assertTrue(workerRuns().isEmpty());

        receive(new RemoteMessage.Builder("sender@fcm").addData("kind", "refresh").addData("n", "2").build());
        List<WorkInfo> runs = finishedWorkerRuns(1);
        assertEquals(1, runs.size());
        assertEquals(WorkInfo.State.SUCCEEDED, runs.get(0).getState());
        assertTrue(notifications().isEmpty());

        // data and notification together: both
        receive(notificationMessage("action", "sync"));
        assertNotificationOpensSplash();
        // Count 2 because the first run stays in WorkManager's records under the same tag; the
        // combined message adds exactly one more run.
        runs = finishedWorkerRuns(2);
        assertEquals(2, runs.size());
        assertTrue(runs.stream().allMatch(run -> run.getState() == WorkInfo.State.SUCCEEDED));
    }

    @Test
    public void notificationPayloadPostsNotificationThatOpensSplash() throws Exception {
        receive(notificationMessage(null, null));
        assertNotificationOpensSplash();
    }

    @Test
    public void newTokenReachesSendRegistrationToServer() {
        // No looper idle follows, so the token must reach the shadow during the call itself.
        service.onNewToken("token-123");
        assertEquals(List.of("token-123"), TokenRecorder.TOKENS);
    }
}
