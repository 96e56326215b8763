/*
 * Robolectric tests of the history screen, reached by going through SplashActivity into
 * MainActivity and tapping the history tab. Codes are inserted through QRCodeRepository. Room
 * hands results back from a background thread, so the tests poll with await() or settle(), which
 * run the main looper until a condition holds or a fixed time passes. Rows are read by laying each
 * RecyclerView out at a fixed size and taking tvTitle from its view holders. The first
 * openHistory() call fills main and controller, and later calls in the same test reuse them; the
 * static QRCodeDatabase.INSTANCE is closed and cleared around every test.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.data.repository.QRCodeRepository;
import com.galtator.smartbarcode.scanner.data.room.QRCodeDatabase;
import com.galtator.smartbarcode.scanner.ui.MainActivity;
import com.galtator.smartbarcode.scanner.ui.ResultCreatedActivity;
import com.galtator.smartbarcode.scanner.ui.ResultScannedActivity;
import com.galtator.smartbarcode.scanner.ui.SplashActivity;
import com.galtator.smartbarcode.scanner.ui.fragment.creator.CreatorFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The history tab, reached from the app's start, over codes stored through
 * QRCodeRepository the way the scanner and the creator store them.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest {

    /**
     * Kept so a test can recreate the activity; openHistory() sets it together with main on its
     * first call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Each test starts on an empty database, whatever an earlier test left open. */
    @Before
    @After
    public void closeDatabase() {
        // Runs both before and after each test; after the close, INSTANCE is null, so the next
        // QRCodeDatabase.getInstance call cannot hand back the previous test's database.
        if (QRCodeDatabase.INSTANCE != null) {
            QRCodeDatabase.INSTANCE.close();
            QRCodeDatabase.INSTANCE = null;
        }
    }

    @Test
    public void listsEachCategoryNewestFirst() {
        // store() waits until each row lands, so "first scan" gets a lower id than "second scan";
        // this order decides which row the list shows on top.
        store("Scan", "first scan", "TEXT");
        store("Scan", "second scan", "URL");
        store("Create", "my wifi", "Wifi");
        HistoryFragment history = openHistory();

        assertEquals(2, history.tabs.getTabCount());
        assertEquals("Scanned", history.tabs.getTabAt(0).getText().toString());
        assertEquals("Created", history.tabs.getTabAt(1).getText().toString());
        ScanHistoryFragment scanned = scanned(history);
        // Polls because the rows arrive asynchronously; newest first means "second scan", stored
        // later, is row 0.
        await(() -> rows(scanned.rvQRCode).size() == 2);
        assertEquals(Arrays.asList("second scan", "first scan"), rows(scanned.rvQRCode));
        View row = row(scanned.rvQRCode, 0);
        assertEquals("URL", text(row, R.id.tvType));
        // The row shows the stored date string exactly as store() wrote it, with no reformatting.
        assertEquals("Dec 16, 2026 10:00:00", text(row, R.id.tvDate));
        assertNotNull(((ImageView) row.findViewById(R.id.ivQRCode)).getDrawable());
        // With rows present, the search field is shown and the empty layout is hidden.
        assertEquals(View.VISIBLE, scanned.layoutSearch.getVisibility());
        assertEquals(View.GONE, scanned.emptyLayout.getVisibility());

        CreateHistoryFragment created = created(history);
        await(() -> rows(created.rvQRCode).size() == 1);
        assertEquals("my wifi", rows(created.rvQRCode).get(0));
        assertEquals("Wifi", text(row(created.rvQRCode, 0), R.id.tvType));
    }

    @Test
    public void emptyTabsLeadToScannerAndCreator() {
        // Nothing is stored, so both categories start empty.
        HistoryFragment history = openHistory();
        ScanHistoryFragment scanned = scanned(history);
        await(() -> scanned.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, scanned.rvQRCode.getVisibility());
        // An empty category hides both the list and the search field, and shows the category's own
        // not-found text.
        assertEquals(View.GONE, scanned.layoutSearch.getVisibility());
        assertEquals(main.getString(R.string.history_scan_not_found), scanned.tvEmpty.getText().toString());
        click(scanned.emptyLayout);
        assertTrue(current() instanceof ScannerFragment);

        // main is already set here, so openHistory() only taps the history tab again instead of
        // starting the app anew.
        history = openHistory();
        CreateHistoryFragment created = created(history);
        await(() -> created.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.history_create_not_found), created.tvEmpty.getText().toString());
        click(created.emptyLayout);
        assertTrue(current() instanceof CreatorFragment);
    }

    @Test
    public void searchListsMatchesOfItsCategoryAndClearListsAll() {
        store("Scan", "coffee shop", "URL");
        store("Scan", "bus ticket", "TEXT");
        store("Create", "coffee menu", "Text");
        ScanHistoryFragment scanned = scanned(openHistory());
        await(() -> rows(scanned.rvQRCode).size() == 2);

        // Setting the text alone triggers the search; "coffee menu" matches too but is stored as
        // Create, so the scanned tab must not list it.
        scanned.edKeyword.setText("coffee");
        await(() -> rows(scanned.rvQRCode).equals(Arrays.asList("coffee shop")));
        assertEquals(View.VISIBLE, scanned.btnClearSearch.getVisibility());

        scanned.edKeyword.setText("nothing like it");
        await(() -> scanned.emptyLayout.getVisibility() == View.VISIBLE);
        // A search with no match shows the empty layout, but the search field stays visible so the
        // keyword can still be changed.
        assertEquals("a search without match keeps the field", View.VISIBLE, scanned.layoutSearch.getVisibility());

        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is shown first, so the clear button can be checked for hiding it.
        imm.showSoftInput(scanned.edKeyword, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // btnClearSearch is a RippleView, so ripple() fires its completion listener directly after
        // the click.
        ripple(scanned.btnClearSearch);
        assertEquals("", scanned.edKeyword.getText().toString());
        assertEquals(View.GONE, scanned.btnClearSearch.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        await(() -> rows(scanned.rvQRCode).size() == 2);

        scanned.edKeyword.setText("bus");
        await(() -> rows(scanned.rvQRCode).equals(Arrays.asList("bus ticket")));
        // Clearing the field by hand, not through the button, must also list every row again and
        // hide the clear button.
        scanned.edKeyword.setText("");
        await(() -> rows(scanned.rvQRCode).size() == 2);
        assertEquals(View.GONE, scanned.btnClearSearch.getVisibility());
    }

    @Test
    public void tappingACodeOpensItsResultScreen() {
        store("Scan", "scanned text", "Text");
        store("Create", "created text", "Text");
        HistoryFragment history = openHistory();
        ScanHistoryFragment scanned = scanned(history);
        await(() -> rows(scanned.rvQRCode).size() == 1);

        // The tapped row must start ResultScannedActivity with the whole QRCode as a Serializable
        // extra under "SCAN_RESULT".
        Intent intent = startedBy(row(scanned.rvQRCode, 0));
        assertEquals(ResultScannedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("scanned text", ((QRCode) intent.getSerializableExtra("SCAN_RESULT")).getTitle());
        // Building the result screen from that same Intent shows the code's data field, which
        // store() sets to the title plus " data".
        ResultScannedActivity result = Robolectric.buildActivity(ResultScannedActivity.class, intent).setup().get();
        assertEquals("scanned text data", result.tvScannedResult.getText().toString());

        CreateHistoryFragment created = created(history);
        await(() -> rows(created.rvQRCode).size() == 1);
        // A created code instead starts ResultCreatedActivity, carrying the code under
        // "CREATE_QR_CODE" and its type string under "CREATE_TYPE".
        intent = startedBy(row(created.rvQRCode, 0));
        assertEquals(ResultCreatedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("created text", ((QRCode) intent.getSerializableExtra("CREATE_QR_CODE")).getTitle());
        assertEquals("Text", intent.getStringExtra("CREATE_TYPE"));
    }

    @Test
    public void deleteAsksAndRemovesExactlyThatCode() {
        // Ids follow insert order, so the table reads keep old, delete me, keep new, created; the
        // newest-first list puts "delete me" at position 1.
        store("Scan", "keep old", "TEXT");
        store("Scan", "delete me", "TEXT");
        store("Scan", "keep new", "TEXT");
        store("Create", "created", "Text");
        HistoryFragment history = openHistory();
        ScanHistoryFragment scanned = scanned(history);
        await(() -> rows(scanned.rvQRCode).size() == 3);
        // a search shown before must not come back when the list changes
        scanned.edKeyword.setText("old");
        await(() -> rows(scanned.rvQRCode).size() == 1);
        scanned.edKeyword.setText("");
        await(() -> rows(scanned.rvQRCode).size() == 3);

        // Declining the dialog must change neither the list nor the table; settle() is used
        // because no change is expected, so there is no condition to wait for.
        click(row(scanned.rvQRCode, 1).findViewById(R.id.btnDelete));
        answer(DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(Arrays.asList("keep new", "delete me", "keep old"), rows(scanned.rvQRCode));
        assertEquals(Arrays.asList("keep old", "delete me", "keep new", "created"), storedTitles());

        // Confirming at position 1 removes only "delete me"; the table check shows the other rows,
        // including the Create one, are untouched.
        click(row(scanned.rvQRCode, 1).findViewById(R.id.btnDelete));
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(Arrays.asList("keep new", "keep old"), rows(scanned.rvQRCode));
        assertEquals(Arrays.asList("keep old", "keep new", "created"), storedTitles());
        // After that delete, "keep new" has moved up to position 0.
        click(row(scanned.rvQRCode, 0).findViewById(R.id.btnDelete));
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(Arrays.asList("keep old"), rows(scanned.rvQRCode));

        CreateHistoryFragment created = created(history);
        await(() -> rows(created.rvQRCode).size() == 1);
        click(row(created.rvQRCode, 0).findViewById(R.id.btnDelete));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Deleting the only created code must flip that tab to its empty layout.
        await(() -> created.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("keep old"), storedTitles());
    }

    @Test
    public void backButtonOnHistoryReturnsToScanner() {
        // the system back is MainActivityTest's; this is the history screen's own back button
        HistoryFragment history = openHistory();
        // ripple() fires btnBack's completion listener, which must bring ScannerFragment back into
        // MainActivity's container.
        ripple(history.btnBack);
        assertTrue(current() instanceof ScannerFragment);
    }

    @Test
    public void historyTabsComeBackWhenTheScreenIsRecreated() {
        openHistory();
        // After recreate() the fragments are restored by the fragment managers, so they are looked
        // up by type rather than taken from the pager adapter.
        main = controller.recreate().get();
        HistoryFragment history = find(main.getSupportFragmentManager(), HistoryFragment.class);
        ScanHistoryFragment scanned = find(history.getChildFragmentManager(), ScanHistoryFragment.class);
        await(() -> scanned.emptyLayout.getVisibility() == View.VISIBLE);
        click(scanned.emptyLayout);
        assertTrue(current() instanceof ScannerFragment);
        // The restored CreateHistoryFragment is found and tapped without switching the pager to
        // its page first.
        click(find(history.getChildFragmentManager(), CreateHistoryFragment.class).emptyLayout);
        assertTrue(current() instanceof CreatorFragment);
    }

    /** The fragment of this type that the manager holds (restored ones included). */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the wanted type, and fails the test when none is held.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ---- the app as a user reaches it ----

    private HistoryFragment openHistory() {
        if (main == null) {
            // On the first call only, ten seconds of looper time pass before the next started
            // activity is read, so a start that the splash posts with a delay within that span has
            // already been recorded.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            main = controller.get();
        }
        // Runs one more second of looper time before the history tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ripple(main.btnHistory);
        Fragment top = current();
        assertTrue(top instanceof HistoryFragment);
        return (HistoryFragment) top;
    }

    private Fragment current() {
        // Runs pending main-looper tasks first, so a fragment transaction posted by the last tap
        // is committed before the lookup.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static ScanHistoryFragment scanned(HistoryFragment history) {
        // Selects page 0 through the ViewPager and returns what the adapter gives for position 0,
        // cast to ScanHistoryFragment.
        history.viewpager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        return (ScanHistoryFragment) history.pagerAdapter.getItem(0);
    }

    private static CreateHistoryFragment created(HistoryFragment history) {
        // Switches by selecting the tab rather than the pager, and the assertion checks that the
        // tab choice moved the pager to page 1.
        history.tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertEquals(1, history.viewpager.getCurrentItem());
        return (CreateHistoryFragment) history.pagerAdapter.getItem(1);
    }

    /** Stores a code through the repository as ScannerFragment and the creator screens do. */
    private static void store(String category, String title, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // Title, type and category vary by call; data is always the title plus " data", and the
        // image bytes, date string and "QR_CODE" format stay fixed.
        QRCode code = new QRCode(title, type, title + " data", new byte[]{1}, "Dec 16, 2026 10:00:00", 0, "QR_CODE", category);
        // The insert may finish off the main thread, so the method polls the raw table until it
        // has one more row; this keeps the ids of consecutive store() calls in call order.
        int before = storedTitles().size();
        QRCodeRepository.getInstance(QRCodeDatabase.getInstance(app).qrCodeDao()).insertQRCode(code);
        await(() -> storedTitles().size() == before + 1);
    }

    private static List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // Raw SQL through the open helper, bypassing the DAO, lists every category in id order,
        // which is insertion order.
        Cursor c = QRCodeDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT title FROM qr_codes ORDER BY id");
        while (c.moveToNext()) {
            titles.add(c.getString(0));
        }
        c.close();
        return titles;
    }

    /** A tap: the click listener, then the main looper runs what the tap posted. */
    private static void click(View view) {
        // Idling before the click flushes earlier work, and idling after runs what the click
        // posted; performClick must return true, so the view has a click listener.
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The activity a tap on view starts. */
    private static Intent startedBy(View view) {
        Application app = RuntimeEnvironment.getApplication();
        // The loop body is empty because each call removes one recorded start; the loop ends once
        // none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the start opened before
        }
        click(view);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** A tap on a RippleView: the click arms the listener, which runs when the ripple ends. */
    private static void ripple(RippleView view) {
        click(view);
        try {
            // Reads RippleView's private onCompletionListener and calls it at once, instead of
            // running the animation frames as MainActivityTest's tap does.
            Field listener = RippleView.class.getDeclaredField("onCompletionListener");
            listener.setAccessible(true);
            ((RippleView.OnRippleCompleteListener) listener.get(view)).onComplete(view);
        } catch (ReflectiveOperationException e) {
            // A missing field or blocked access becomes a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void answer(int which) {
        // The newest dialog must be showing before the button is pressed and dismissed after it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    /** Lets every query that a change started reach the main thread. */
    private static void settle() {
        // Twenty-five rounds with 20 ms sleeps give about half a second of wall time for
        // background queries to post, with no condition to stop early.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for Room's background query to reach the main thread. */
    private static void await(BooleanSupplier condition) {
        // Ten-second wall-clock deadline; the condition is checked after each idle, and the 20 ms
        // sleep between checks gives the background thread time to post.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" only when a check has failed after the deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out first so a holder exists for the position; a position that was not
        // laid out gives null and fails the test.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The titles of the list's rows, top to bottom, as shown; none while the list is hidden. */
    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A hidden list or one without an adapter counts as no rows, so an empty tab compares
        // equal to an empty list.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return titles;
        }
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every adapter position must fit within the 2000-pixel layout height; a row outside
            // it has no holder, and the itemView access then throws.
            titles.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tvTitle));
        }
        return titles;
    }

    private static void layout(RecyclerView list) {
        // An exact 480x2000 measure makes the row layout independent of the activity's window
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
