package com.galtator.smartbarcode.scanner.creator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactContentBuilder;
import unnamed.EventContentBuilder;
import unnamed.LocationContentBuilder;
import unnamed.ValidationUtils;
import unnamed.WifiContentBuilder;

/** The rules the QR creator rests on: what each content builder writes and what ValidationUtils accepts. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    /** What a scanner (ZXing's result parser) reads from the text. */
    private static ParsedResult read(String text) {
        return ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void contactBuilderWritesAVCardWithTheFieldsGiven() {
        ContactContentBuilder full = new ContactContentBuilder();
        full.setFirstName("Ann");
        full.setLastName("Lee");
        full.setPhoneNumber("+1 555 1234");
        full.setEmail("ann@example.com");
        full.setWebsite("https://example.com");
        full.setAddress("1 Main St");
        full.setBirthday("Jan 02, 1990");
        full.setCompany("Acme");
        String text = full.build();
        assertTrue(text.startsWith("BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann\nFN:Ann Lee\n"));
        assertTrue(text.contains("\nBDAY:Jan 02, 1990\n"));
        AddressBookParsedResult card = (AddressBookParsedResult) read(text);
        assertArrayEquals(new String[]{"Ann Lee"}, card.getNames());
        assertArrayEquals(new String[]{"+1 555 1234"}, card.getPhoneNumbers());
        assertArrayEquals(new String[]{"ann@example.com"}, card.getEmails());
        assertArrayEquals(new String[]{"https://example.com"}, card.getURLs());
        assertArrayEquals(new String[]{"1 Main St"}, card.getAddresses());
        assertEquals("Acme", card.getOrg());

        // only the first name: no other line is written
        ContactContentBuilder first = new ContactContentBuilder();
        first.setFirstName("Bob");
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Bob\nFN:Bob\nEND:VCARD\n", first.build());
    }

    @Test
    public void eventBuilderWritesAVEventWithOptionalPartsLeftOut() throws Exception {
        EventContentBuilder event = new EventContentBuilder();
        event.setTitle("Party");
        event.setStart("20240102T100000Z");
        event.setEnd("20240102T120000Z");
        event.setLocation("Hall");
        event.setDescription("Bring food");
        CalendarParsedResult cal = (CalendarParsedResult) read(event.build());
        assertEquals("Party", cal.getSummary());
        assertEquals("Hall", cal.getLocation());
        assertEquals("Bring food", cal.getDescription());
        assertEquals(2L * 60 * 60 * 1000, cal.getEndTimestamp() - cal.getStartTimestamp());

        EventContentBuilder bare = new EventContentBuilder();
        bare.setTitle("Call");
        bare.setStart("20240102T100000Z");
        assertEquals("BEGIN:VEVENT\nSUMMARY:Call\nDTSTART:20240102T100000Z\nEND:VEVENT", bare.build());
    }

    @Test
    public void locationAndWifiBuildersWriteTheirUris() {
        LocationContentBuilder location = new LocationContentBuilder();
        location.setLatitude(40.5);
        location.setLongitude(-3.25);
        assertEquals("geo:40.5,-3.25", location.build());
        GeoParsedResult geo = (GeoParsedResult) read(location.build());
        assertEquals(40.5, geo.getLatitude(), 0);
        assertEquals(-3.25, geo.getLongitude(), 0);

        WifiContentBuilder secured = new WifiContentBuilder();
        secured.setSsid("Home");
        secured.setPassword("a%20b");
        secured.setSecurityType("WPA");
        assertEquals("WIFI:T:WPA;S:Home;P:a%20b;;", secured.build());
        WifiParsedResult wifi = (WifiParsedResult) read(secured.build());
        assertEquals("Home", wifi.getSsid());
        assertEquals("WPA", wifi.getNetworkEncryption());
        assertEquals("a%20b", wifi.getPassword());

        // an open network carries no password part
        WifiContentBuilder open = new WifiContentBuilder();
        open.setSsid("Cafe");
        open.setSecurityType("NONE");
        assertEquals("WIFI:T:NONE;S:Cafe;;", open.build());
        assertNull(((WifiParsedResult) read(open.build())).getPassword());
    }

    @Test
    public void validationUtilsAcceptsWellFormedInputOnly() {
        assertTrue(ValidationUtils.isValidUrl("https://example.com/a?b=c"));
        assertTrue(ValidationUtils.isValidUrl("example.com"));
        assertFalse(ValidationUtils.isValidUrl("not a url"));
        assertFalse(ValidationUtils.isValidUrl("http://"));

        assertTrue(ValidationUtils.isValidEmail("ann.lee@example.co.uk"));
        assertFalse(ValidationUtils.isValidEmail("ann@"));
        assertFalse(ValidationUtils.isValidEmail("ann example.com"));

        assertTrue(ValidationUtils.isValidPhoneNumber("+1 (555) 123-4567"));
        assertTrue(ValidationUtils.isValidPhoneNumber("5551234"));
        assertFalse(ValidationUtils.isValidPhoneNumber("call me"));
        assertFalse(ValidationUtils.isValidPhoneNumber("5"));

        Date early = new Date(1000L);
        Date late = new Date(2000L);
        assertEquals(1, ValidationUtils.compareDates(late, early));
        assertEquals(0, ValidationUtils.compareDates(early, new Date(1000L)));
        assertEquals(-1, ValidationUtils.compareDates(early, late));
    }
}
