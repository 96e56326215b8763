/*
 * Tests the data layer against working components under Robolectric: the Room-backed repository
 * with its category-filtered, newest-first lists and its search, the remote country lookup against
 * a local HTTP server, and a luminance source fed to the ZXing decoder. The repository test reads
 * everything through LiveData, so it relies on titles(), which observes a list and pumps the main
 * looper until a list of the wanted size arrives. code() supplies rows that differ only in title,
 * data and category. The country test points the client at its own server through a system
 * property and puts the old value back afterwards, since system properties outlive a test.
 */
package com.galtator.smartbarcode.scanner.data;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.galtator.smartbarcode.scanner.data.entity.Country;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.data.remote.RemoteClient;
import com.galtator.smartbarcode.scanner.data.repository.QRCodeRepository;
import com.galtator.smartbarcode.scanner.data.room.QRCodeDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlanarLuminanceSource;

/**
 * Robolectric supplies the Android application and main looper that the Room database and LiveData
 * need.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** Observes as the app does, and waits until the list has the expected size. */
    private static List<String> titles(LiveData<List<QRCode>> live, int expected) throws InterruptedException {
        // Every emitted list is kept and only the newest one is read, so lists delivered before
        // the inserts finished don't fail the check.
        List<List<QRCode>> seen = new ArrayList<>();
        // The observer is never removed, so it keeps collecting for the rest of the test.
        live.observeForever(seen::add);
        // Polls at most 500 times 10 ms, about five seconds, idling the main looper each round so
        // posted LiveData values are delivered; on timeout the last list seen is used, and if none
        // ever arrived the read below throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && (seen.isEmpty() || seen.get(seen.size() - 1).size() != expected); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> titles = new ArrayList<>();
        for (QRCode code : seen.get(seen.size() - 1)) {
            titles.add(code.getTitle());
        }
        return titles;
    }

    /**
     * Every row shares type, image bytes, date and barcode format, so only title, data and
     * category differ, which are the fields listing and searching filter on.
     */
    private static QRCode code(String title, String data, String category) {
        return new QRCode(title, "Text", data, new byte[]{1}, "2026-12-16", 0, "QR_CODE", category);
    }

    @Test
    public void repositoryListsSearchesAndDeletesByCategory() throws Exception {
        QRCodeDatabase.INSTANCE = null; // the static outlives the application of an earlier test
        QRCodeRepository repository = QRCodeRepository.getInstance(
                QRCodeDatabase.getInstance(RuntimeEnvironment.getApplication()).qrCodeDao());
        // Lists come newest first: "second" was inserted after "first" and is listed before it.
        repository.insertQRCodes(Arrays.asList(code("first", "apple pie", "Scan"), code("second", "plain", "Scan")));
        assertEquals(Arrays.asList("second", "first"), titles(repository.getQRCodesLiveData("Scan"), 2));
        repository.insertQRCode(code("apple", "x", "Scan"));
        // This row goes to the "Create" category, so the "Scan" list grows only to three.
        repository.insertQRCode(code("apple too", "apple", "Create"));
        assertEquals(Arrays.asList("apple", "second", "first"), titles(repository.getQRCodesLiveData("Scan"), 3));

        // Search matches title or data: "apple" matches by title and "first" by its data "apple
        // pie", "second" ("plain") drops out, and the category keeps "apple too" out of the Scan
        // results.
        assertEquals(Arrays.asList("apple", "first"), titles(repository.searchQRCodesLiveData("apple", "Scan"), 2));
        assertEquals(Arrays.asList("apple too"), titles(repository.searchQRCodesLiveData("apple", "Create"), 1));

        repository.deleteById(1); // "first", the first row inserted; runs on the main thread as the app calls it
        assertEquals(Arrays.asList("apple", "second"), titles(repository.getQRCodesLiveData("Scan"), 2));
    }

    @Test
    public void countryLookupAcceptsAnObjectAndAnArray() throws Exception {
        // A one-element array lets the handler lambda, which may capture only effectively final
        // variables, read the body the test swaps in later.
        String[] answer = {"{\"status\":\"success\",\"countryCode\":\"DE\"}"};
        // Port 0 lets the system pick a free port, read back through getAddress() when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is announced so the client reads a fixed-length response;
            // close() then ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The previous value is kept so the finally block can restore it for later tests in the
        // same JVM.
        String setting = System.getProperty("country.base.url");
        try {
            System.setProperty("country.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // blockingFirst() waits for the Observable's first item, turning the asynchronous
            // lookup into a plain return value.
            Country country = RemoteClient.getInstance().getCountryService().getCountryObservable().blockingFirst();
            assertEquals("DE", country.getCountryCode());
            // A JSON array is accepted too: its first element is used, so "FR" is expected and
            // "IT" ignored.
            answer[0] = "[{\"countryCode\":\"FR\"},{\"countryCode\":\"IT\"}]";
            country = RemoteClient.getInstance().getCountryService().getCountryObservable().blockingFirst();
            assertEquals("FR", country.getCountryCode());
        } finally {
            System.setProperty("country.base.url", setting);
            server.stop(0);
        }
    }

    @Test
    public void planarLuminanceSourceFeedsZxing() throws Exception {
        // Each set module of the 200×200 matrix becomes an opaque black ARGB pixel and each clear
        // one opaque white, stored row by row at y*200+x.
        BitMatrix matrix = new QRCodeWriter().encode("luminance check", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer reduces the luminance values to black and white, so getting the original
        // text back shows the source delivers luminance in the layout ZXing expects.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarLuminanceSource(200, 200, pixels)));
        assertEquals("luminance check", new MultiFormatReader().decode(bitmap).getText());
    }
}
