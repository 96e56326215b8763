/*
 * Drives the app under Robolectric from the splash screen into the creator tab, collects the
 * intent each create button sends, and opens the creating screens with those intents. Fields are
 * filled by reflection and the create button is tapped; each test then checks the result screen,
 * the rows stored under "Create" and the images decoded back through ZXing. The helpers form one
 * path: tap runs a click plus ripple frames and the main looper, next takes started intents while
 * skipping permission requests, resultOf opens the result screen from the for-result intent, and
 * stored waits for background database inserts. Native graphics mode is used so drawn bitmaps hold
 * real pixels for the decoder.
 */
package com.galtator.smartbarcode.scanner.creator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.lifecycle.LiveData;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.data.room.QRCodeDatabase;
import com.galtator.smartbarcode.scanner.ui.*;
import com.galtator.smartbarcode.scanner.ui.fragment.creator.*;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import unnamed.AppPreferences;
import unnamed.RateDialog;

/** The creator tab, creating codes and the created-result screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatorFlowTest {

    /**
     * Order must match the qrButtons array in creatorButtons; each name becomes both the map key
     * and the extra the creating screen receives.
     */
    private static final String[] QR_TYPES = {"Text", "Website", "Contact", "Phone Number", "Email", "Wifi", "SMS", "Event", "Location"};
    /**
     * Order must match barButtons, and each name is a BarcodeFormat constant, so
     * BarcodeFormat.valueOf can turn it into the decoder's format hint.
     */
    private static final String[] FORMATS = {"EAN_8", "EAN_13", "CODABAR", "ITF", "UPC_A", "UPC_E", "CODE_39", "CODE_93", "CODE_128", "AZTEC", "DATA_MATRIX", "PDF_417"};

    @Before
    public void freshDatabase() {
        // Clearing the singleton makes the next getInstance build a database for this test's
        // application instead of reusing one that holds rows from an earlier test.
        QRCodeDatabase.INSTANCE = null;
    }

    /** A tap: the click, then the ripple's frames (a ripple button acts on its last frame). */
    static void tap(View view) {
        // performClick only runs the listener; work it posts, such as fragment transactions or
        // started activities, runs once the main looper is idled.
        view.performClick();
        ShadowLooper.idleMainLooper();
        if (view instanceof RippleView) {
            ((RippleView) view).animateRipple(1f, 1f);
            // The canvas size does not matter, because only the draw calls advance the ripple; 8x8
            // keeps the bitmap small.
            Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            // Each draw advances the ripple by one frame, and 100 draws carry it to its end so its
            // completion action fires; the second idle runs whatever that action posted.
            for (int i = 0; i < 100; i++) {
                view.draw(canvas);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Framework and AppCompat dialogs have unrelated AlertDialog classes, so the dialog is cast to
     * whichever one it is before its button is fetched; any other dialog type throws
     * ClassCastException.
     */
    static void press(Dialog dialog, int which) {
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    static EditText editIn(View root) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return root instanceof EditText ? (EditText) root : null;
    }

    /**
     * getField sees only public fields, so a field that is renamed or not public makes the test
     * throw rather than silently skip the input.
     */
    static void type(Activity activity, String field, String text) throws Exception {
        ((EditText) activity.getClass().getField(field).get(activity)).setText(text);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Splash -> main screen -> creator tab: the intent each button sends, by type or format. */
    static Map<String, Intent> creatorButtons() {
        // setup takes the activity through create, start and resume, so the splash has already
        // started its next screen when next reads it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toMain = next(splash);
        // MainActivity is built from the splash's own intent, so it receives whatever extras the
        // splash passes on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        tap(main.btnCreator);
        // The lookup works only because tap idled the looper and the tab's fragment transaction
        // has been committed.
        CreatorFragment creator = (CreatorFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(2, creator.tabs.getTabCount());
        assertEquals(string(R.string.barcode), creator.tabs.getTabAt(1).getText().toString());
        // Pager positions 0 and 1 hold the QR and barcode fragments, matching the tab order
        // asserted just above.
        CreatorQrCodeFragment qr = (CreatorQrCodeFragment) creator.pagerAdapter.getItem(0);
        CreatorBarCodeFragment bar = (CreatorBarCodeFragment) creator.pagerAdapter.getItem(1);
        Map<String, Intent> sent = new LinkedHashMap<>();
        View[] qrButtons = {qr.btnCreateText, qr.btnCreateWebsite, qr.btnCreateContact, qr.btnCreatePhoneNumber, qr.btnCreateEmail,
                qr.btnCreateWifi, qr.btnCreateSMS, qr.btnCreateEvent, qr.btnCreateLocation};
        // Each button's intent is taken right after its tap, so a key can never pick up an intent
        // sent by another button.
        for (int i = 0; i < qrButtons.length; i++) {
            tap(qrButtons[i]);
            sent.put(QR_TYPES[i], next(main));
        }
        // The barcode tab is selected and the pager position checked before its buttons are
        // tapped, so the taps act on a shown page.
        creator.tabs.getTabAt(1).select();
        assertEquals(1, creator.viewpager.getCurrentItem());
        View[] barButtons = {bar.btnCreateEan8, bar.btnCreateEan13, bar.btnCreateCodaBar, bar.btnCreateITF, bar.btnCreateUPCA, bar.btnCreateUPCE,
                bar.btnCreateCode39, bar.btnCreateCode93, bar.btnCreateCode128, bar.btnCreateAZTEC, bar.btnCreateDataMatrix, bar.btnCreatePdf417};
        for (int i = 0; i < barButtons.length; i++) {
            tap(barButtons[i]);
            sent.put(FORMATS[i], next(main));
        }
        return sent;
    }

    /** The next screen started, past the scanner tab's permission request. */
    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Recursion skips any number of permission-request intents in a row; null means no screen
        // was started, which tests use to prove a refused create did nothing.
        return intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) ? next(activity) : intent;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String decode(Bitmap bitmap, BarcodeFormat format) throws Exception {
        // Pixels are copied row by row with the width as stride, giving the ARGB int layout that
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the reader to one format means a symbol only counts if it decodes as the
        // expected format; if nothing is found, decode throws instead of returning.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(format));
        hints.put(DecodeHintType.TRY_HARDER, true);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
        return result.getText();
    }

    static String decode(byte[] png, BarcodeFormat format) throws Exception {
        // Stored images are PNG bytes, which are turned into a Bitmap and decoded by the same path
        // as a shown image.
        return decode(BitmapFactory.decodeByteArray(png, 0, png.length), format);
    }

    /** The codes stored under the category, newest first, once the background inserts landed. */
    static List<QRCode> stored(String category, int expected) throws InterruptedException {
        // A fresh database each test means this LiveData only ever holds rows inserted during the
        // current test.
        LiveData<List<QRCode>> live = QRCodeDatabase.getInstance(RuntimeEnvironment.getApplication()).qrCodeDao().getQRCodesLiveData(category);
        List<List<QRCode>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and every emission is kept so the latest one
        // can be checked.
        live.observeForever(seen::add);
        // Polls up to 300 times at 10 ms, about three seconds, until the newest list has the
        // expected size; idling the main looper delivers the LiveData updates. When the time runs
        // out, the last list seen is returned whatever its size, and the caller's assertions judge
        // it.
        for (int i = 0; i < 300 && (seen.isEmpty() || seen.get(seen.size() - 1).size() != expected); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1);
    }

    /** The result screen the creator started for a result, opened. */
    static ResultCreatedActivity resultOf(Activity creator, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(creator).getNextStartedActivityForResult();
        // The for-result entry is read first, and then the same start is taken off the queue that
        // next reads, so a later assertNull(next(...)) does not see it.
        next(creator);
        assertEquals(requestCode, started.requestCode);
        assertEquals(ResultCreatedActivity.class.getName(), started.intent.getComponent().getClassName());
        // The result screen is opened with the creator's exact intent, so it gets the same extras,
        // including the QRCode that code() reads.
        return open(ResultCreatedActivity.class, started.intent);
    }

    @Test
    public void creatorTabButtonsOpenTheCreatingScreenForTheirTypeOrFormat() {
        Map<String, Intent> sent = creatorButtons();
        // 9 QR types plus 12 formats give 21 keys; two buttons sending under the same key would
        // overwrite an entry and fail this count.
        assertEquals(21, sent.size());
        for (String key : sent.keySet()) {
            Class<?> screen = Arrays.asList(QR_TYPES).contains(key) ? CreatorQrCodeActivity.class : CreatorBarCodeActivity.class;
            assertEquals(screen.getName(), sent.get(key).getComponent().getClassName());
            // The extra's key is the creating screen's canonical class name, and its value is the
            // type or format that screen builds.
            assertEquals(key, sent.get(key).getStringExtra(screen.getCanonicalName()));
        }
    }

    @Test
    public void eachQrTypeCreatesItsCodeStoresItAndShowsTheResult() throws Exception {
        // type -> field, text, ..., the content the code must hold, the stored title
        Map<String, String[]> cases = new LinkedHashMap<>();
        // The text is trimmed, so " Hi there " is both stored and encoded as "Hi there".
        cases.put("Text", new String[]{"edText", " Hi there ", "Hi there", "Hi there"});
        cases.put("Website", new String[]{"edWebsite", "https://a.com/b", "https://a.com/b", "https://a.com/b"});
        // First and last names are written as "last;first" in N and "first last" in FN; only the
        // first name becomes the stored title.
        cases.put("Contact", new String[]{"edContactFirstName", "Ann", "edContactLastName", "Lee", "edContactPhoneNumber", "+1 555 1234",
                "edContactEmail", "ann@a.com", "BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann\nFN:Ann Lee\nTEL:+1 555 1234\nEMAIL:ann@a.com\nEND:VCARD", "Ann"});
        cases.put("Phone Number", new String[]{"edPhoneNumber", "+1 555 1234", "+1 555 1234", "+1 555 1234"});
        // Spaces in the subject and body are percent-encoded as %20, the address is written
        // unchanged, and it also serves as the title.
        cases.put("Email", new String[]{"edEmail", "ann@a.com", "edEmailSubject", "Hi there", "edEmailBody", "See you",
                "mailto:ann@a.com?subject=Hi%20there&body=See%20you", "ann@a.com"});
        // The password is written unescaped, and the type defaults to WPA when the spinner is left
        // untouched.
        cases.put("Wifi", new String[]{"edWifiSSID", "Home", "edWifiPassword", "a b&c", "WIFI:T:WPA;S:Home;P:a b&c;;", "Home"});
        cases.put("SMS", new String[]{"edSMSPhone", "5551234", "edSMSMessage", "Hi you", "SMSTO:5551234:Hi you", "5551234"});
        // The expected DTSTART and DTEND repeat the typed clock times, which holds only while the
        // default zone is UTC; the pickers test shows the creator converts local times to UTC.
        cases.put("Event", new String[]{"edEventTitle", "Party", "edEventStart", "Jan 02, 2027", "edEventStartTime", "10:00:00",
                "edEventEnd", "Jan 02, 2027", "edEventEndTime", "12:00:00",
                "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20270102T100000Z\nDTEND:20270102T120000Z\nEND:VEVENT", "Party"});
        // For a location the whole geo text is also the title.
        cases.put("Location", new String[]{"edLocationLatitude", "40.5", "edLocationLongitude", "-3.25", "geo:40.5,-3.25", "geo:40.5,-3.25"});

        Map<String, Intent> sent = creatorButtons();
        List<String> contents = new ArrayList<>();
        for (Map.Entry<String, String[]> c : cases.entrySet()) {
            String[] v = c.getValue();
            CreatorQrCodeActivity creator = open(CreatorQrCodeActivity.class, sent.get(c.getKey()));
            // The pairs stop before the last two entries: for Text's four entries only i=0 runs
            // (1<2); for Contact's ten, i takes 0, 2, 4 and 6, and 8 fails (9<8 is false).
            for (int i = 0; i + 1 < v.length - 2; i += 2) {
                type(creator, v[i], v[i + 1]);
            }
            tap(creator.btnCreate);
            String content = v[v.length - 2];
            // QR creating screens start the result screen with request code 201, and barcode
            // screens use 202.
            ResultCreatedActivity result = resultOf(creator, 201);
            QRCode code = code(result);
            assertEquals(content, code.getData());
            assertEquals(v[v.length - 1], code.getTitle());
            assertEquals("QR_CODE", code.getBarcodeFormat());
            // Both the stored PNG bytes and the bitmap shown on the result screen must decode back
            // to the exact content.
            assertEquals(content, decode(code.getImages(), BarcodeFormat.QR_CODE));
            Bitmap shown = ((BitmapDrawable) result.ivQRCode.getDrawable()).getBitmap();
            assertEquals(content, decode(shown, BarcodeFormat.QR_CODE));
            assertEquals(c.getKey(), result.tvType.getText().toString());
            // The created-at line shows the stored date string unchanged.
            assertEquals(code.getDate(), result.tvCreatedAt.getText().toString());
            // Each content is put at the front because stored returns rows newest first.
            contents.add(0, content);
        }
        List<QRCode> created = stored("Create", cases.size());
        for (int i = 0; i < created.size(); i++) {
            assertEquals(contents.get(i), created.get(i).getData());
            assertEquals("Create", created.get(i).getCategory());
        }
    }

    @Test
    public void qrFieldChecksMarkTheFieldOrToastAndCreateNothing() throws Exception {
        // {type, field, text, ..., field expected to carry the error (or "toast"), message}
        Object[][] cases = {
                {"Text", "edText", "   ", "edText", R.string.please_enter_text},
                {"Website", "edWebsite", "", "edWebsite", R.string.please_enter_website},
                {"Website", "edWebsite", "not a site", "edWebsite", R.string.url_invalid},
                {"Contact", "edContactPhoneNumber", "5551234", "edContactFirstName", R.string.please_enter_first_name},
                {"Contact", "edContactFirstName", "Ann", "edContactPhoneNumber", "call me", "edContactPhoneNumber", R.string.phone_number_invalid},
                {"Contact", "edContactFirstName", "Ann", "edContactEmail", "ann@", "edContactEmail", R.string.email_invalid},
                {"Contact", "edContactFirstName", "Ann", "edContactURL", "no site", "edContactURL", R.string.url_invalid},
                {"Phone Number", "edPhoneNumber", "", "edPhoneNumber", R.string.please_enter_phone_number},
                {"Phone Number", "edPhoneNumber", "call me", "edPhoneNumber", R.string.phone_number_invalid},
                {"Email", "edEmail", "", "edEmail", R.string.please_enter_email},
                {"Email", "edEmail", "ann at example", "edEmail", R.string.email_invalid},
                {"Wifi", "edWifiSSID", "", "edWifiSSID", R.string.please_enter_network_name},
                {"Wifi", "edWifiSSID", "Home", "edWifiPassword", R.string.please_enter_password},
                {"SMS", "edSMSPhone", "", "edSMSPhone", R.string.please_enter_phone_number},
                {"SMS", "edSMSPhone", "call me", "edSMSPhone", R.string.phone_number_invalid},
                {"Event", "edEventTitle", "", "edEventTitle", R.string.please_enter_title},
                {"Event", "edEventTitle", "Party", "edEventStart", "Jan 03, 2027", "edEventEnd", "Jan 02, 2027", "toast",
                        R.string.event_start_before_end_date},
                {"Location", "edLocationLatitude", "", "edLocationLatitude", R.string.please_enter_latitude},
                {"Location", "edLocationLatitude", "40.5", "edLocationLongitude", R.string.please_enter_longitude},
                {"Location", "edLocationLatitude", "-", "edLocationLongitude", "3", "toast", R.string.location_invalid},
        };
        // One set of creator intents is reused for all cases; each case opens a fresh creating
        // screen.
        Map<String, Intent> sent = creatorButtons();
        for (Object[] c : cases) {
            CreatorQrCodeActivity creator = open(CreatorQrCodeActivity.class, sent.get(c[0]));
            // Pairs are typed while i+2 < length-1: for a five-entry case such as Text, only i=1
            // runs (3<4) and i=3 stops (5<4 is false), which leaves the field or "toast" and the
            // message id.
            for (int i = 1; i + 2 < c.length - 1; i += 2) {
                type(creator, (String) c[i], (String) c[i + 1]);
            }
            // The shadow's toast record is reset, so a toast left from an earlier case cannot
            // satisfy this one.
            ShadowToast.reset();
            tap(creator.btnCreate);
            String where = (String) c[c.length - 2];
            String message = string((Integer) c[c.length - 1]);
            if (where.equals("toast")) {
                assertEquals(message, ShadowToast.getTextOfLatestToast());
            } else {
                // String.valueOf turns a missing error into "null", which fails, and the field
                // name given as the message shows which case failed.
                assertEquals(where, message, String.valueOf(((TextView) creator.getClass().getField(where).get(creator)).getError()));
            }
            // A refused create starts no screen.
            assertNull(next(creator));
        }
        // After every refused case, nothing was stored under "Create".
        assertEquals(0, stored("Create", 0).size());
    }

    @Test
    public void pickersFillTheirFieldsResetClearsAndOpenWifiHidesThePassword() throws Exception {
        Map<String, Intent> sent = creatorButtons();
        CreatorQrCodeActivity event = open(CreatorQrCodeActivity.class, sent.get("Event"));
        // The plain text input is hidden for Event.
        assertEquals(View.GONE, event.createTextLayout.getVisibility());
        // The end date starts equal to the start date, and the end time defaults to the last
        // second of the day.
        assertEquals(event.edEventStart.getText().toString(), event.edEventEnd.getText().toString());
        assertEquals("23:59:59", event.edEventEndTime.getText().toString());

        // a date, then its time; a time field asks only the time
        tap(event.edEventStart);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes zero-based months, so 0 is the first month.
        date.updateDate(2027, 0, 2);
        press(date, DialogInterface.BUTTON_POSITIVE);
        // Confirming a date opens a time picker straight away, and the time is filled with seconds
        // set to 00.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        press(time, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Jan 02, 2027", event.edEventStart.getText().toString());
        assertEquals("09:30:00", event.edEventStartTime.getText().toString());
        // Tapping a time field opens only the time picker.
        tap(event.edEventEndTime);
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 5);
        press(time, DialogInterface.BUTTON_POSITIVE);
        assertEquals("18:05:00", event.edEventEndTime.getText().toString());

        event.edEventTitle.setText("Party");
        tap(event.btnReset);
        // Reset clears the title and both dates; the time fields are not checked here.
        for (EditText field : new EditText[]{event.edEventTitle, event.edEventStart, event.edEventEnd}) {
            assertEquals("", field.getText().toString());
        }
        // After a reset, focus goes back to the title field.
        assertTrue(event.edEventTitle.hasFocus());
        event.edEventTitle.setText("Party"); // without dates: told, nothing created
        ShadowToast.reset();
        // A title with no dates is refused with a toast rather than a field error.
        tap(event.btnCreate);
        assertEquals(string(R.string.please_enter_event_dates), ShadowToast.getTextOfLatestToast());
        assertNull(next(event));

        // the times are written in UTC, whatever the device's zone
        TimeZone zone = TimeZone.getDefault();
        // The default zone is restored in finally, so a failure here cannot leave later tests
        // running in another zone.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            event = open(CreatorQrCodeActivity.class, sent.get("Event"));
            event.edEventTitle.setText("Party");
            event.edEventStart.setText("Jan 02, 2027");
            event.edEventStartTime.setText("10:00:00");
            event.edEventEnd.setText("Jan 02, 2027");
            event.edEventEndTime.setText("12:00:00");
            tap(event.btnCreate);
            // The zone is nine hours ahead of UTC, so the local times 10:00 and 12:00 are written
            // as 01:00Z and 03:00Z.
            assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20270102T010000Z\nDTEND:20270102T030000Z\nEND:VEVENT",
                    code(resultOf(event, 201)).getData());
        } finally {
            TimeZone.setDefault(zone);
        }

        // "NONE" clears and hides the password
        CreatorQrCodeActivity wifi = open(CreatorQrCodeActivity.class, sent.get("Wifi"));
        assertEquals(View.VISIBLE, wifi.tilWifiPassword.getVisibility());
        wifi.edWifiPassword.setText("secret");
        // Spinner index 2 is NONE, as the next assertion checks; the idle lets the selection
        // listener run.
        wifi.spinnerWifiType.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("NONE", wifi.spinnerWifiType.getSelectedItem().toString());
        // INVISIBLE rather than GONE keeps the layout's space, and the text set earlier is cleared
        // so it cannot leak into the code.
        assertEquals(View.INVISIBLE, wifi.tilWifiPassword.getVisibility());
        assertEquals("", wifi.edWifiPassword.getText().toString());
        wifi.edWifiSSID.setText("Cafe");
        tap(wifi.btnCreate);
        QRCode open = code(resultOf(wifi, 201));
        // With an open network the WIFI text has no P part.
        assertEquals("WIFI:T:NONE;S:Cafe;;", open.getData());
        // Choosing index 0 again shows the password field.
        wifi.spinnerWifiType.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, wifi.tilWifiPassword.getVisibility());
    }

    @Test
    public void eachBarcodeFormatCreatesItsCodeAndLengthChecksRefuseOthers() throws Exception {
        // Each entry is content the encoder accepts for the format at the same index in FORMATS.
        String[] valid = {"96385074", "5901234123457", "12345678", "12345678901231", "036000291452", "01234565",
                "HELLO 39", "HELLO93", "Hello 128", "aztec text", "dm text", "pdf text"};
        Map<String, Intent> sent = creatorButtons();
        for (int i = 0; i < FORMATS.length; i++) {
            CreatorBarCodeActivity creator = open(CreatorBarCodeActivity.class, sent.get(FORMATS[i]));
            creator.edContentText.setText(valid[i]);
            tap(creator.btnCreate);
            // Barcode creating screens use request code 202.
            ResultCreatedActivity result = resultOf(creator, 202);
            QRCode code = code(result);
            assertEquals(FORMATS[i], code.getBarcodeFormat());
            assertEquals("Barcode", code.getType());
            // The format name is the failure message, so a mismatch shows which format failed.
            assertEquals(FORMATS[i], valid[i], decode(code.getImages(), BarcodeFormat.valueOf(FORMATS[i])));
            // For barcodes, the result screen shows the content as text as well as the image.
            assertEquals(View.VISIBLE, result.tvText.getVisibility());
            assertEquals(valid[i], result.tvText.getText().toString());

            // The same creating screen is reused to check that empty content is refused with the
            // field error.
            creator.edContentText.setText("");
            tap(creator.btnCreate);
            assertEquals(string(R.string.please_product_id), String.valueOf(creator.edContentText.getError()));
            assertNull(next(creator));
        }

        // fixed lengths: one digit short marks the field with the format's requirement
        String[][] wrong = {{"EAN_8", "1234567"}, {"EAN_13", "590123412345"}, {"UPC_A", "0360002914"}, {"UPC_E", "0123456"}};
        // The expected error is the screen's own requirement label, so the test follows whatever
        // text the format shows.
        for (String[] w : wrong) {
            CreatorBarCodeActivity creator = open(CreatorBarCodeActivity.class, sent.get(w[0]));
            creator.edContentText.setText(w[1]);
            tap(creator.btnCreate);
            assertEquals(creator.tvProductIdRequire.getText().toString(), String.valueOf(creator.edContentText.getError()));
            assertNull(next(creator));
        }
        // ITF's field stops at 14 digits; the encoder's refusal is toasted
        CreatorBarCodeActivity itf = open(CreatorBarCodeActivity.class, sent.get("ITF"));
        itf.edContentText.setText("1234567890123456");
        // The field's input limit cuts the 16 typed digits to 14.
        assertEquals("12345678901234", itf.edContentText.getText().toString());
        CreatorBarCodeActivity ean8 = open(CreatorBarCodeActivity.class, sent.get("EAN_8"));
        ean8.edContentText.setText("12345678"); // check digit should be 0
        ShadowToast.reset();
        tap(ean8.btnCreate);
        // Only the toast's presence is checked, because its text is the encoder's message.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(next(ean8));
        // Only the twelve successful creates were stored; every refused attempt added nothing.
        assertEquals(FORMATS.length, stored("Create", FORMATS.length).size());
    }

    @Test
    public void resultScreenSavesUnderANameSharesThroughTheProviderAndClosesTheCreator() throws Exception {
        CreatorQrCodeActivity creator = open(CreatorQrCodeActivity.class, creatorButtons().get("Text"));
        creator.edText.setText("Saved code");
        tap(creator.btnCreate);
        ResultCreatedActivity result = resultOf(creator, 201);

        // without storage permission: asked for
        tap(result.btnSave);
        // The first save starts only a permission request with code 100; no name dialog appears
        // yet.
        assertEquals(100, shadowOf(result).getLastRequestedPermission().requestCode);
        // Once the permissions are granted, later save taps go straight to the name dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // an empty name is refused
        tap(result.btnSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name shows a toast and writes nothing, so no ".png" file
        // exists.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(string(R.string.please_enter_file_name), ShadowToast.getTextOfLatestToast());
        File folder = new File(Environment.getExternalStorageDirectory(), "QR Code");
        assertFalse(new File(folder, ".png").exists());

        tap(result.btnSave);
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's input is found by searching its decor view, since it has no public field.
        editIn(dialog.getWindow().getDecorView()).setText("my code");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The image is saved as the typed name plus ".png" in the "QR Code" folder of external
        // storage.
        File saved = new File(folder, "my code.png");
        assertEquals("Saved code", decode(Files.readAllBytes(saved.toPath()), BarcodeFormat.QR_CODE));

        tap(result.btnShare);
        Intent chooser = next(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the content as text and the image as a
        // stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Saved code", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's provider authority and not as a file path.
        assertEquals("com.galtator.smartbarcode.scanner.provider", image.getAuthority());
        InputStream in = result.getContentResolver().openInputStream(image); // left open: closing needs java.io opened
        assertEquals("Saved code", decode(BitmapFactory.decodeStream(in), BarcodeFormat.QR_CODE));

        // RESULT_OK from the closing result screen closes the creating screen too
        PageMultiDexApplication.getAppPrefs().setShowRateDialog(false);
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        // The result screen's own intent is the creator's request intent, so the shadow can match
        // it to the request code and pass RESULT_OK to the creator.
        shadowOf(creator).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), null);
        assertTrue(creator.isFinishing());
    }

    static QRCode code(Activity result) {
        // The result screen receives the created QRCode as a serialized extra under this key.
        return (QRCode) result.getIntent().getSerializableExtra("CREATE_QR_CODE");
    }

    /**
     * Creates a Text code with the given content and returns its opened result screen.
     */
    static ResultCreatedActivity createdText(Map<String, Intent> sent, String text) {
        CreatorQrCodeActivity creator = open(CreatorQrCodeActivity.class, sent.get("Text"));
        creator.edText.setText(text);
        tap(creator.btnCreate);
        return resultOf(creator, 201);
    }

    /**
     * Reads the AdsManager log tag, keeps each message's text before the first colon as the call
     * name, then resets the log so the next call sees only new entries.
     */
    static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsManager")) {
            calls.add(item.msg.split(":")[0]);
        }
        ShadowLog.reset();
        return calls;
    }

    @Test
    public void backFromResultAsksForARatingWhileFlaggedThenLeavesThroughTheInterstitial() {
        Map<String, Intent> sent = creatorButtons();
        AppPreferences prefs = PageMultiDexApplication.getAppPrefs();
        PageMultiDexApplication.setPremium(true); // a paying user: answering the dialog keeps premium
        // While the rate flag is set, the back button shows the rate dialog instead of finishing
        // straight away.
        ResultCreatedActivity result = createdText(sent, "one");
        tap(result.btnBack);
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        // Rate later finishes the screen and clears the flag, and premium is unchanged.
        tap(rate.findViewById(R.id.btnRateLater));
        assertTrue(result.isFinishing());
        assertFalse(prefs.isShowRateDialog());
        assertTrue(prefs.isPremium());

        prefs.setShowRateDialog(true);
        result = createdText(sent, "two");
        result.onBackPressed();
        rate = (RateDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rateRatingBar)).setRating(4);
        // Submitting stores the rating, clears the flag, opens the app's store page and finishes
        // the screen.
        tap(rate.findViewById(R.id.btnRateSubmit));
        assertEquals(4, prefs.getRating());
        assertFalse(prefs.isShowRateDialog());
        assertTrue(prefs.isPremium());
        assertEquals("market://details?id=com.galtator.smartbarcode.scanner", next(result).getDataString());
        assertTrue(result.isFinishing());

        // flag cleared: a free user leaves through the interstitial stand-in (no ad)
        PageMultiDexApplication.setPremium(false);
        result = createdText(sent, "three");
        // Drains earlier ad log entries, so only this back press is counted.
        adCalls();
        // Resetting dialogs means getLatestDialog is null unless back opens a new one.
        ShadowDialog.reset();
        result.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // Exactly one interstitial show is logged, with no load in between.
        assertEquals(Arrays.asList("showInterstitial"), adCalls());
        assertTrue(result.isFinishing());

        // opened without a code: it closes
        result = open(ResultCreatedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResultCreatedActivity.class)
                .putExtra("CREATE_TYPE", "Text"));
        // Without a QRCode extra, the screen finishes during setup.
        assertTrue(result.isFinishing());
    }

    @Test
    public void adsFollowIsFreeUserAndTheRatingIsTheSettingTheScanResultUses() {
        Map<String, Intent> sent = creatorButtons();
        PageMultiDexApplication.getAppPrefs().setShowRateDialog(true);
        PageMultiDexApplication.getAppPrefs().setRating(5); // rated: no dialog, as on the scan result
        // Drains the log, so the list below covers only this create and back.
        adCalls();
        ResultCreatedActivity result = createdText(sent, "free");
        result.onBackPressed();
        // For a free user, creating and then going back log these four calls in this exact order.
        assertEquals(Arrays.asList("loadInterstitial", "showInterstitial", "loadQrCodeAd", "showInterstitial"), adCalls());
        assertTrue(result.isFinishing());

        PageMultiDexApplication.setPremium(true);
        result = createdText(sent, "paid");
        result.onBackPressed();
        // For a premium user, neither creating nor going back logs any ad call.
        assertEquals(Collections.emptyList(), adCalls());
        assertTrue(result.isFinishing());
    }
}
