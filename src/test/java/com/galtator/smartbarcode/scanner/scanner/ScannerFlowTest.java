/*
 * Drives the scanner through Robolectric from app start: startApp() opens the splash and main
 * activities with two cameras and an emptied database, and the helpers feed camera preview frames
 * or gallery images, catch the intent the scanner started, build the result screen and tap its
 * buttons. A scan is checked end to end: decoding, the QRCode handed to ResultScannedActivity, the
 * row saved under "Scan", the feedback the settings select, and the fields and actions of each
 * content type. Other tests cover the rate dialog on back, the premium button, and zoom, flash and
 * camera switching. Started intents are consumed as they are checked, so each check sees only what
 * the step before it launched.
 */
package com.galtator.smartbarcode.scanner.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.app.Dialog;
import android.os.Vibrator;
import android.view.View;
import android.widget.RatingBar;

import androidx.lifecycle.LiveData;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.data.room.QRCodeDatabase;
import com.galtator.smartbarcode.scanner.ui.BillingActivity;
import com.galtator.smartbarcode.scanner.ui.MainActivity;
import com.galtator.smartbarcode.scanner.ui.ResultScannedActivity;
import com.galtator.smartbarcode.scanner.ui.SplashActivity;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.PremiumDialog;
import unnamed.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

/**
 * The scanner from the app's start: splash, main screen, scanner tab. The camera is the
 * device: a test hands it a preview frame as the camera would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerFlowTest {
    private PageMultiDexApplication app;
    private ActivityController<MainActivity> main;
    /**
     * Looked up again after each pause and resume so tests always hold the fragment currently in
     * the container.
     */
    private ScannerFragment scanner;

    @Before
    public void startApp() {
        app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        // Camera 0 faces back with a 90-degree sensor orientation, the layout frame() builds its
        // pixels for; camera 1 faces front and is the one the rotate button switches to.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Granted up front so the scanner opens the camera on resume without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Removes rows left by earlier tests, so saved() counts only this test's scans.
        QRCodeDatabase.getInstance(app).qrCodeDao().deleteAll();
        ShadowLooper.idleMainLooper();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Main is built from the intent the splash activity started, so it runs with the same
        // intent as it would in the app.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        scanner = (ScannerFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * A preview frame (NV21: luminance plane, then chroma) as the back camera, whose picture is
     * turned a quarter clockwise to stand upright, delivers it: the code in the upright middle.
     */
    static byte[] frame(String text, BarcodeFormat format) throws Exception {
        // The sensor frame is landscape 640×480; the code is 360 square for QR and 360×120 for
        // other formats, so it fits within the 480-pixel upright width.
        int w = 640, h = 480;
        BitMatrix m = new MultiFormatWriter().encode(text, format, 360, format == BarcodeFormat.QR_CODE ? 360 : 120);
        // NV21 holds w*h luminance bytes followed by w*h/2 interleaved chroma bytes, 640*480*3/2 =
        // 460800 in all; filling every byte with 0xEB gives a light picture, and only the
        // luminance plane matters to decoding.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 0xEB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (m.get(x, y)) {
                    // Module (x, y) goes to sensor row h-1-x-(h-W)/2, column y+(w-H)/2; turning
                    // the picture a quarter clockwise maps row r to upright column h-1-r, so the
                    // module lands at upright (x+(h-W)/2, y+(w-H)/2), the code's own orientation.
                    // For a 360 QR code that is rows 60..419 and columns 140..499, centred with 60
                    // and 140 spare on each side.
                    nv21[(h - 1 - x - (h - m.getWidth()) / 2) * w + y + (w - m.getHeight()) / 2] = 0x10;
                }
            }
        }
        return nv21;
    }

    /** Hands a frame to the camera and returns the code the scanner opened the result screen with. */
    QRCode scan(String text, BarcodeFormat format) throws Exception {
        main.pause().resume(); // the camera restarts, as when coming back to the tab
        scanner = (ScannerFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Calls the preview callback the scanner registered, exactly as the camera would; the
        // result activity has been started by the time this returns, as the next line relies on.
        shadowOf(scanner.cameraPreview.getCamera()).invokePreviewCallback(frame(text, format));
        // SCAN_RESULT carries the whole QRCode as a Serializable extra.
        return (QRCode) lastStarted(ResultScannedActivity.class).getSerializableExtra("SCAN_RESULT");
    }

    /** The activity the main screen started last, which must be of this class (null: none). */
    Intent lastStarted(Class<?> expected) {
        Intent last = shadowOf(main.get()).getNextStartedActivity(); // the newest first
        // Drains the older entries so later calls see only activities started after this one.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            continue;
        }
        // Compares class names, so a null expected passes only when nothing was started or the
        // intent has no component.
        assertEquals(expected == null ? null : expected.getName(), last == null || last.getComponent() == null ? null : last.getComponent().getClassName());
        return last;
    }

    static ResultScannedActivity show(QRCode code) {
        // Building the result screen straight from an intent lets a test render the exact QRCode
        // the scanner produced, or one it changed first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultScannedActivity.class).putExtra("SCAN_RESULT", code);
        return Robolectric.buildActivity(ResultScannedActivity.class, intent).setup().get();
    }

    /** A tap: the click installs the action, which runs when the ripple animation ends. */
    static void tap(View view) throws Exception {
        // performClick only arms the ripple; the action sits in RippleView's private
        // onCompletionListener, fetched by reflection and run at once instead of waiting for the
        // animation, so the view must be a RippleView and the field name must match the library's.
        view.performClick();
        Field listener = RippleView.class.getDeclaredField("onCompletionListener");
        listener.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) listener.get(view)).onComplete((RippleView) view);
        // Lets whatever the action posted to the main looper run before the caller checks its
        // effect.
        ShadowLooper.idleMainLooper();
    }

    String clip() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing has been copied, which is how the defaults check tells
        // copy-to-clipboard is off.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /**
     * Reads the "Scan" rows straight from the DAO, polling up to about five seconds with
     * main-looper idling until the newest list has the expected size; the last list seen is
     * returned either way.
     */
    List<QRCode> saved(int expected) throws InterruptedException {
        LiveData<List<QRCode>> live = QRCodeDatabase.getInstance(app).qrCodeDao().getQRCodesLiveData("Scan");
        List<List<QRCode>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        for (int i = 0; i < 500 && (seen.isEmpty() || seen.get(seen.size() - 1).size() != expected); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1);
    }

    @Test
    public void cameraFrameIsDecodedSavedAndShownWithTheSettingsFeedback() throws Exception {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        QRCode code = scan("Hello scanner", BarcodeFormat.QR_CODE);
        assertEquals("Scan", code.getCategory());
        assertEquals("Text", code.getType());
        assertEquals("Hello scanner", code.getData());
        // Plain text uses the content itself as its title.
        assertEquals("Hello scanner", code.getTitle());
        assertEquals("QR_CODE", code.getBarcodeFormat());
        // The date is stored as text such as "Oct 10, 2020 10:00:00": abbreviated month, two-digit
        // day, year and a 24-hour time.
        assertTrue(code.getDate().matches("[A-Z][a-z]{2} \\d\\d, \\d{4} \\d\\d:\\d\\d:\\d\\d"));
        Bitmap image = BitmapFactory.decodeByteArray(code.getImages(), 0, code.getImages().length);
        // The stored image bytes decode to a bitmap 400 pixels wide, the same width the result
        // screen shows below.
        assertEquals(400, image.getWidth());
        // defaults: vibrate on, beep and copy-to-clipboard off
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertNull(clip());

        // The row reaches the database asynchronously, so it is awaited through LiveData; it must
        // match what the result screen was given, image bytes included.
        List<QRCode> rows = saved(1);
        assertEquals("Hello scanner", rows.get(0).getData());
        assertEquals("Text", rows.get(0).getType());
        assertEquals(code.getDate(), rows.get(0).getDate());
        assertEquals("QR_CODE", rows.get(0).getBarcodeFormat());
        assertTrue(Arrays.equals(code.getImages(), rows.get(0).getImages()));
        ResultScannedActivity result = show(code);
        // Only the layout for the detected type is visible: the text block shows and the website
        // block stays gone.
        assertEquals(View.VISIBLE, result.ivQRCode.getVisibility());
        assertEquals(400, ((android.graphics.drawable.BitmapDrawable) result.ivQRCode.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, result.layoutText.getVisibility());
        assertEquals("Hello scanner", result.tvText.getText().toString());
        assertEquals(View.GONE, result.layoutWebsite.getVisibility());

        // the settings tab's switches, read when the scanner tab is shown again
        PageMultiDexApplication.getAppPrefs().setVibrateEnabled(false);
        PageMultiDexApplication.getAppPrefs().setBeepEnabled(true);
        PageMultiDexApplication.getAppPrefs().setCopyToClipboardEnabled(true);
        main.get().showScannerTab();
        // Advances the main looper's clock by a second so the first scan's vibration has ended and
        // the check below reflects only the second scan.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        scan("Second code", BarcodeFormat.QR_CODE);
        assertFalse(shadowOf(vibrator).isVibrating());
        // Exactly one tone: the beep of the second scan, none from the first.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals("Second code", clip());
        // Both scans are saved.
        assertEquals(2, saved(2).size());
    }

    /**
     * A null matrix gives a blank white 300×300 picture with no code; otherwise the matrix is
     * drawn by the barcode encoder. Either way the bitmap is PNG-compressed, as an image file in
     * the gallery would be.
     */
    static byte[] png(BitMatrix matrix) {
        Bitmap bitmap = matrix == null ? Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888) : new BarcodeEncoder().createBitmap(matrix);
        if (matrix == null) {
            bitmap.eraseColor(0xFFFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks an image in the gallery: the scanner asks for it with request 102 and gets a content URI. */
    void pickImage(BitMatrix matrix, String id) throws Exception {
        // The scan-from-image button must start an ACTION_PICK for a result.
        tap(scanner.btnScanFromImage);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        // The content resolver serves the PNG for this URI; each call passes its own id so the two
        // picks in a test don't share a stream.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(matrix)));
        // Returns RESULT_OK with the URI as the gallery would; the scanner then reads the image
        // through the resolver and decodes it.
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();

    }

    @Test
    public void galleryImageIsDecodedLikeAFrameAndAnImageWithoutCodeToasts() throws Exception {
        // Android 13 and later never grant the storage permissions; the picker needs none
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A decoded image gives the same outcome as a camera scan: the result screen opens with
        // category Scan and type Text, and the row is saved.
        pickImage(new MultiFormatWriter().encode("From the gallery", BarcodeFormat.QR_CODE, 300, 300), "7");
        QRCode code = (QRCode) lastStarted(ResultScannedActivity.class).getSerializableExtra("SCAN_RESULT");
        assertEquals("From the gallery", code.getData());
        assertEquals("Scan", code.getCategory());
        assertEquals("Text", code.getType());
        assertEquals("From the gallery", saved(1).get(0).getData());

        // A blank white image starts nothing and only shows the no-code toast.
        pickImage(null, "8");
        lastStarted(null);
        assertEquals(app.getString(R.string.no_qr_barcode_detect), ShadowToast.getTextOfLatestToast());

        // a refused storage permission keeps the app in front; a refused camera sends it back
        scanner.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertFalse(shadowOf(main.get()).isTaskMovedToBack());
        scanner.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(shadowOf(main.get()).isTaskMovedToBack());
    }

    ResultScannedActivity scanAndShow(String content, BarcodeFormat format) throws Exception {
        return show(scan(content, format));
    }

    /**
     * The type label of the result screen, compared below with names such as "Website" or
     * "Barcode".
     */
    static String type(ResultScannedActivity screen) {
        return screen.tvType.getText().toString();
    }

    @Test
    public void eachTypeIsRecognisedAndShownWithItsValues() throws Exception {
        ResultScannedActivity s = scanAndShow("Just some words", BarcodeFormat.QR_CODE);
        assertEquals("Text", type(s));
        assertEquals(View.VISIBLE, s.layoutText.getVisibility());

        s = scanAndShow("https://example.com/page", BarcodeFormat.QR_CODE);
        assertEquals("Website", type(s));
        assertEquals(View.VISIBLE, s.layoutWebsite.getVisibility());
        assertEquals("https://example.com/page", s.tvWebsite.getText().toString());
        // Links to these hosts are labelled with the site's name instead of Website, while the
        // link itself is shown unchanged.
        String[][] sites = {{"https://youtu.be/abc", "YouTube"}, {"https://m.facebook.com/page", "Facebook"},
                {"https://twitter.com/user", "Twitter"}, {"https://www.instagram.com/user", "Instagram"},
                {"https://pinterest.com/pin/1", "Pinterest"}};
        for (String[] site : sites) {
            s = scanAndShow(site[0], BarcodeFormat.QR_CODE);
            assertEquals(site[1], type(s));
            assertEquals(site[0], s.tvWebsite.getText().toString());
        }

        s = scanAndShow("tel:+15551234", BarcodeFormat.QR_CODE);
        assertEquals("Phone Number", type(s));
        // The tel: scheme is stripped for display.
        assertEquals("+15551234", s.tvPhoneNumber.getText().toString());

        QRCode sms = scan("SMSTO:+15551234:Hi there", BarcodeFormat.QR_CODE);
        // The raw content is stored as scanned; the screen splits it into number and message.
        assertEquals("SMSTO:+15551234:Hi there", sms.getData());
        s = show(sms);
        assertEquals(View.VISIBLE, s.layoutSMS.getVisibility());
        assertEquals("+15551234", s.tvSMSPhoneNumber.getText().toString());
        assertEquals("Hi there", s.tvSMSMessage.getText().toString());

        QRCode wifi = scan("WIFI:T:WPA;S:Home Net;P:pa ss&1;;", BarcodeFormat.QR_CODE);
        assertEquals("WIFI:T:WPA;S:Home Net;P:pa ss&1;;", wifi.getData());
        // A Wi-Fi code takes the network name as its title, and the password is shown as written,
        // space and & included.
        assertEquals("Home Net", wifi.getTitle());
        s = show(wifi);
        assertEquals(View.VISIBLE, s.layoutWifi.getVisibility());
        assertEquals("WPA", s.tvWifiType.getText().toString());
        assertEquals("Home Net", s.tvWifiSSID.getText().toString());
        assertEquals("pa ss&1", s.tvWifiPassword.getText().toString());

        QRCode email = scan("mailto:ann@example.com?subject=Hello&body=See you", BarcodeFormat.QR_CODE);
        // The stored mailto has the body's space percent-encoded, and the screen decodes it back
        // to "See you".
        assertEquals("mailto:ann@example.com?subject=Hello&body=See%20you", email.getData());
        s = show(email);
        assertEquals(View.VISIBLE, s.layoutEmail.getVisibility());
        assertEquals("ann@example.com", s.tvEmail.getText().toString());
        assertEquals("Hello", s.tvEmailSubject.getText().toString());
        assertEquals("See you", s.tvEmailBody.getText().toString());

        String[] contacts = {"BEGIN:VCARD\nVERSION:3.0\nN:Smith;Ann\nORG:Acme\nTEL:+1555\nEMAIL:ann@example.com\n"
                + "URL:https://acme.example\nADR:;;1 Main St;Town;;;\nEND:VCARD",
                "MECARD:N:Smith,Ann;TEL:+1555;EMAIL:ann@example.com;URL:https://acme.example;ADR:1 Main St Town;ORG:Acme;;"};
        // A vCard and a MECARD with the same details must show identically: both write the family
        // name first, and the screen shows the given name first and the address on one line.
        for (String contact : contacts) {
            s = scanAndShow(contact, BarcodeFormat.QR_CODE);
            assertEquals(View.VISIBLE, s.layoutContact.getVisibility());
            assertEquals("Ann Smith", s.tvContactName.getText().toString());
            assertEquals("+1555", s.tvContactPhoneNumber.getText().toString());
            assertEquals("ann@example.com", s.tvContactEmail.getText().toString());
            assertEquals("https://acme.example", s.tvContactURL.getText().toString());
            assertEquals("1 Main St Town", s.tvContactAddress.getText().toString());
            assertEquals("Acme", s.tvContactCompany.getText().toString());
        }

        QRCode event = scan("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20201010T100000\nDTEND:20201010T120000\n"
                + "LOCATION:Hall\nDESCRIPTION:Party\nEND:VEVENT", BarcodeFormat.QR_CODE);
        s = show(event);
        assertEquals(View.VISIBLE, s.layoutEvent.getVisibility());
        assertEquals("Launch", s.tvEventTitle.getText().toString());
        assertEquals("Hall", s.tvEventLocation.getText().toString());
        assertEquals("Party", s.tvEventDescription.getText().toString());
        // Start and end use the same format as the scan date.
        assertEquals("Oct 10, 2020 10:00:00", s.tvEventStart.getText().toString());
        assertEquals("Oct 10, 2020 12:00:00", s.tvEventEnd.getText().toString());
        event.setDataFirst("All"); // an all-day start shows its date only, and opens the calendar on it
        s = show(event);
        assertEquals("Oct 10, 2020", s.tvEventStart.getText().toString());
        tap(s.btnEventOpen);
        // Calendar.getInstance() uses the default zone, so after clear() the date set is local
        // midnight, the millis the calendar URI must carry.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(2020, java.util.Calendar.OCTOBER, 10);
        assertView(started(s), Intent.ACTION_VIEW, "content://com.android.calendar/time/" + day.getTimeInMillis());
        // a time in UTC (trailing Z) is shown in the device's zone
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // Tokyo is UTC+9, so 10:00Z shows as 19:00; the default zone is JVM-wide, hence the
            // restore in finally.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
            event = scan("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20201010T100000Z\nEND:VEVENT", BarcodeFormat.QR_CODE);
            assertEquals("Oct 10, 2020 19:00:00", show(event).tvEventStart.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }

        s = scanAndShow("geo:1.5,2.25", BarcodeFormat.QR_CODE);
        assertEquals(View.VISIBLE, s.layoutLocation.getVisibility());
        // Coordinates appear as parsed, without padding.
        assertEquals("1.5", s.tvLocationLatitude.getText().toString());
        assertEquals("2.25", s.tvLocationLongitude.getText().toString());

        QRCode product = scan("5901234123457", BarcodeFormat.EAN_13);
        assertEquals("EAN_13", product.getBarcodeFormat());
        s = show(product);
        // A non-QR format gets a header naming the format with its underscore turned into a space,
        // and the type Barcode.
        assertEquals("Barcode (EAN 13)", s.headerTitle.getText().toString());
        assertEquals("Barcode", type(s));
        assertEquals("5901234123457", s.tvProductId.getText().toString());
    }

    /**
     * Consumes the newest activity the screen started, so consecutive taps each see their own
     * intent.
     */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertView(Intent intent, String action, String data) {
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void eachActionOfTheResultScreenDoesItsAction() throws Exception {
        ResultScannedActivity s = scanAndShow("Just some words", BarcodeFormat.QR_CODE);
        tap(s.btnTextCopy);
        assertEquals("Just some words", clip());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        tap(s.btnTextShare);
        // Sharing goes through a chooser; the real ACTION_SEND intent is its EXTRA_INTENT.
        Intent share = started(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Just some words", share.getStringExtra(Intent.EXTRA_TEXT));

        s = scanAndShow("www.example.com", BarcodeFormat.QR_CODE);
        tap(s.btnWebsiteOpen);
        assertView(started(s), Intent.ACTION_VIEW, "http://www.example.com");
        tap(s.btnWebsiteCopy);
        assertEquals("http://www.example.com", clip()); // ZXing completes the scheme

        s = scanAndShow("tel:+15551234", BarcodeFormat.QR_CODE);
        tap(s.btnPhoneNumberCall);
        assertView(started(s), Intent.ACTION_DIAL, "tel:+15551234");
        tap(s.btnPhoneNumberAddContact);
        // Adding a contact from a phone code passes the number in the "phone" extra.
        assertEquals("+15551234", started(s).getStringExtra("phone"));

        s = scanAndShow("SMSTO:+15551234:Hi there", BarcodeFormat.QR_CODE);
        tap(s.btnSMSSend);
        Intent sms = started(s);
        // The number goes into an smsto: URI and the message into the sms_body extra.
        assertView(sms, Intent.ACTION_SENDTO, "smsto:+15551234");
        assertEquals("Hi there", sms.getStringExtra("sms_body"));

        s = scanAndShow("mailto:ann@example.com?subject=Hello&body=See you", BarcodeFormat.QR_CODE);
        tap(s.btnEmailSend);
        // Email also goes through a chooser; the address sits not in the bare mailto: URI but in
        // EXTRA_EMAIL, with subject and body as extras.
        Intent mail = started(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertView(mail, Intent.ACTION_SENDTO, "mailto:");
        assertEquals("ann@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See you", mail.getStringExtra(Intent.EXTRA_TEXT));

        s = scanAndShow("MECARD:N:Smith,Ann;TEL:+1555;EMAIL:ann@example.com;;", BarcodeFormat.QR_CODE);
        tap(s.btnContactAddContact);
        Intent insert = started(s);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The MECARD name "Smith,Ann" reaches the insert intent as "Ann Smith".
        assertEquals("Ann Smith", insert.getStringExtra("name"));
        assertEquals("+1555", insert.getStringExtra("phone"));
        assertEquals("ann@example.com", insert.getStringExtra("email"));

        s = scanAndShow("WIFI:T:WPA;S:Home Net;P:secret;;", BarcodeFormat.QR_CODE);
        tap(s.btnWifiSetting);
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // SSID and key are stored inside double quotes, the form WifiConfiguration uses for text
        // values.
        assertEquals("\"Home Net\"", wifi.getConfiguredNetworks().get(0).SSID);
        assertEquals("\"secret\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
        tap(s.btnWifiCopyPass);
        assertEquals("secret", clip());
        // an open network gets no key, a WEP network a WEP key
        tap(scanAndShow("WIFI:T:nopass;S:Cafe;;", BarcodeFormat.QR_CODE).btnWifiSetting);
        tap(scanAndShow("WIFI:T:WEP;S:Old;P:abcde;;", BarcodeFormat.QR_CODE).btnWifiSetting);
        // Every network except the WPA one has no pre-shared key and key management NONE; only the
        // WEP one carries its key, quoted, in wepKeys[0].
        for (android.net.wifi.WifiConfiguration network : wifi.getConfiguredNetworks()) {
            if (!network.SSID.equals("\"Home Net\"")) {
                assertNull(network.preSharedKey);
                assertTrue(network.allowedKeyManagement.get(android.net.wifi.WifiConfiguration.KeyMgmt.NONE));
                assertEquals(network.SSID.equals("\"Old\"") ? "\"abcde\"" : null, network.wepKeys[0]);
            }
        }
        // Each tap added a network; none replaced another.
        assertEquals(3, wifi.getConfiguredNetworks().size());

        s = scanAndShow("geo:1.5,2.25", BarcodeFormat.QR_CODE);
        // Registers a maps app that resolves geo: views, so the open button can find it and set it
        // as the intent's package.
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:1.5,2.25")).setPackage("com.google.android.apps.maps");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.google.android.apps.maps";
        info.activityInfo.name = "Maps";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(maps, info);
        tap(s.btnLocationOpen);
        Intent opened = started(s);
        assertView(opened, Intent.ACTION_VIEW, "geo:1.5,2.25");
        assertEquals("com.google.android.apps.maps", opened.getPackage());
        tap(s.btnLocationCopy);
        // Copying gives latitude and longitude separated by a comma and a space.
        assertEquals("1.5, 2.25", clip());

        s = scanAndShow("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20201010T100000\nEND:VEVENT", BarcodeFormat.QR_CODE);
        tap(s.btnEventOpen);
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.clear();
        start.set(2020, java.util.Calendar.OCTOBER, 10, 10, 0, 0);
        // A timed event opens the calendar at its start, taken in local time.
        assertView(started(s), Intent.ACTION_VIEW, "content://com.android.calendar/time/" + start.getTimeInMillis());

        s = scanAndShow("5901234123457", BarcodeFormat.EAN_13);
        tap(s.btnProductAmazon);
        // Each product button opens a web search with the barcode number as the query.
        assertView(started(s), Intent.ACTION_VIEW, "https://www.amazon.com/s?k=5901234123457");
        tap(s.btnProductEBay);
        assertView(started(s), Intent.ACTION_VIEW, "https://www.ebay.com/sch/i.html?_nkw=5901234123457");
        tap(s.btnProductGoogle);
        assertView(started(s), Intent.ACTION_VIEW, "https://www.google.com/search?q=5901234123457");

        tap(s.btnScanNow); // a free user passes the interstitial stand-in, which shows no ad
        assertEquals(MainActivity.class.getName(), started(s).getComponent().getClassName());
    }

    @Test
    public void backShowsTheRateDialogUntilAnsweredThenGoesThroughTheInterstitialFallback() throws Exception {
        AppPreferences prefs = PageMultiDexApplication.getAppPrefs();
        QRCode code = scan("Rate me", BarcodeFormat.QR_CODE);
        ResultScannedActivity s = show(code);
        // The first back press shows the rate dialog and keeps the screen open until it is
        // answered.
        tap(s.btnBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());
        assertFalse(s.isFinishing());
        // Rate later clears the show flag and finishes the screen.
        dialog.findViewById(R.id.btnRateLater).performClick();
        assertFalse(prefs.isShowRateDialog());
        assertTrue(s.isFinishing());

        // Clears the log so the count below covers only the next back press.
        ShadowLog.reset();
        s = show(code);
        // With the flag cleared, back shows no new dialog, logs one showInterstitial under the
        // AdsManager tag, and finishes.
        s.onBackPressed();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowLog.getLogsForTag("AdsManager").stream().filter(l -> l.msg.startsWith("showInterstitial")).count());
        assertTrue(s.isFinishing());

        // Turning the flag back on brings the dialog back.
        prefs.setShowRateDialog(true);
        s = show(code);
        s.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rateRatingBar)).setRating(4);
        // Submitting stores the rating, clears the flag and opens the app's store page by market:
        // URI.
        dialog.findViewById(R.id.btnRateSubmit).performClick();
        assertEquals(4, prefs.getRating());
        assertFalse(prefs.isShowRateDialog());
        assertView(started(s), Intent.ACTION_VIEW, "market://details?id=com.galtator.smartbarcode.scanner");
        assertTrue(s.isFinishing());

        prefs.setShowRateDialog(true);
        // A stored rating of 5 keeps the dialog away even with the flag on.
        prefs.setRating(5);
        s = show(code);
        s.onBackPressed();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(s.isFinishing());
    }

    @Test
    public void premiumButtonOpensBillingOrPremiumDialogAndControlsActOnTheCamera() throws Exception {
        // Sub case 1 sends the premium button to the billing screen, sub case 2 to the premium
        // dialog.
        PageMultiDexApplication.setSubCase(1);
        scanner.btnPremium.performClick();
        lastStarted(BillingActivity.class);
        PageMultiDexApplication.setSubCase(2);
        ShadowLooper.idleMainLooper();
        scanner.btnPremium.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);

        Camera camera = scanner.cameraPreview.getCamera();
        Camera.Parameters params = camera.getParameters();
        // Gives the camera zoom up to 30 and off and torch flash modes, so the controls have
        // values to change.
        params.set("zoom-supported", "true");
        params.set("max-zoom", "30");
        shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        // The seek bar sets the zoom directly; plus and minus step it by one.
        scanner.zoomSeekbar.setProgress(5);
        assertEquals(5, camera.getParameters().getZoom());
        scanner.ivPlus.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(6, camera.getParameters().getZoom());
        scanner.ivMinus.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, camera.getParameters().getZoom());

        // Flash toggles between torch and off, and the icon changes with it.
        tap(scanner.btnFlash);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.bcca3f944cd9461f983d48668f8d5a06, shadowOf(scanner.ivFlash.getBackground()).getCreatedFromResId());
        tap(scanner.btnFlash);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        tap(scanner.btnRotateCamera);
        // Switching releases the back camera, opens camera 1 and resets the zoom bar to 0.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(0, scanner.zoomSeekbar.getProgress());
        scanner.ivPlus.performClick(); // zooming waits until the switch is over
        ShadowLooper.idleMainLooper();
        assertEquals(0, scanner.zoomSeekbar.getProgress());
        // Three seconds on the main looper's clock end the switch and unlock zooming.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(scanner.zoomLocked);
        // Switching again goes back to camera 0.
        tap(scanner.btnRotateCamera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // flash before the camera is open (its permission not yet given) changes only the icon
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // With the permission denied, resuming opens no camera.
        main.pause().resume();
        assertNull(scanner.cameraPreview.getCamera());
        tap(scanner.btnFlash);
        assertEquals(R.drawable.bcca3f944cd9461f983d48668f8d5a06, shadowOf(scanner.ivFlash.getBackground()).getCreatedFromResId());

        // A broadcast limited to the app's own package marks the user premium, and the scanner
        // then hides the premium button.
        app.sendBroadcast(new Intent("ACTION_SUCCESSFUL_PURCHASE").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(PageMultiDexApplication.isPremium());
        assertEquals(View.GONE, scanner.btnPremium.getVisibility());
    }
}
