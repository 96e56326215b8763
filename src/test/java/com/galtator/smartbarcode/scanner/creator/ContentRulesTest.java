/*
 * Checks the exact text each content builder writes and what ValidationUtils accepts or refuses.
 * Some checks feed the built text through ZXing's ResultParser, so a scanner has to read each
 * field back. Each builder instance is reused: the test asserts the minimal output first, then
 * adds optional fields to the same builder and reads them back.
 */
package com.galtator.smartbarcode.scanner.creator;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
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
        // The Result carries no raw bytes and no result points, so parseResult picks the parsed
        // type (vCard, VEVENT, WIFI) from the text alone, and the cast at each call site fails if
        // the prefix is wrong.
        return ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void contactAndEventBuildersWriteOnlyTheFieldsGiven() {
        ContactContentBuilder contact = new ContactContentBuilder();
        contact.setFirstName("Bob");
        // With only a first name set, N and FN both hold that name and no other property lines
        // appear; the closing END line keeps its trailing newline.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Bob\nFN:Bob\nEND:VCARD\n", contact.build());
        contact.setWebsite("https://a.com");
        contact.setAddress("1 Main St");
        contact.setBirthday("Jan 02, 1990");
        contact.setCompany("Acme");
        // Reading back through the parser, rather than comparing strings, lets the optional lines
        // come in any order while still requiring each one to be well formed.
        AddressBookParsedResult card = (AddressBookParsedResult) read(contact.build());
        assertEquals("https://a.com", card.getURLs()[0]);
        assertEquals("1 Main St", card.getAddresses()[0]);
        assertEquals("Acme", card.getOrg());
        // The birthday is checked in the raw text because it is written in the display form it was
        // given, not as a parsed date.
        assertTrue(contact.build().contains("\nBDAY:Jan 02, 1990\n"));

        EventContentBuilder event = new EventContentBuilder();
        event.setTitle("Call");
        event.setStart("20240102T100000Z");
        // Unlike the contact card, the event text ends without a trailing newline.
        assertEquals("BEGIN:VEVENT\nSUMMARY:Call\nDTSTART:20240102T100000Z\nEND:VEVENT", event.build());
        event.setLocation("Hall");
        event.setDescription("Bring food");
        CalendarParsedResult cal = (CalendarParsedResult) read(event.build());
        assertEquals("Hall", cal.getLocation());
        assertEquals("Bring food", cal.getDescription());
    }

    @Test
    public void locationAndWifiBuildersWriteTheirUris() {
        LocationContentBuilder location = new LocationContentBuilder();
        location.setLatitude(-33.8);
        location.setLongitude(151.25);
        assertEquals("geo:-33.8,151.25", location.build());

        WifiContentBuilder wifi = new WifiContentBuilder();
        wifi.setSsid("Cafe");
        wifi.setSecurityType("NONE");
        assertEquals("WIFI:T:NONE;S:Cafe;;", wifi.build()); // open network: no password part
        wifi.setSecurityType("WEP");
        wifi.setPassword("p%3Bw");
        // The password goes in already percent-encoded and must come back identical, so the
        // builder may neither decode nor re-escape it.
        assertEquals("p%3Bw", ((WifiParsedResult) read(wifi.build())).getPassword());
    }

    @Test
    public void validationUtilsAcceptsWellFormedInputOnly() {
        assertTrue(ValidationUtils.isValidUrl("https://a.com/b?c=d"));
        // A bare host with no scheme still counts as a URL.
        assertTrue(ValidationUtils.isValidUrl("a.com"));
        assertFalse(ValidationUtils.isValidUrl("not a url"));
        assertTrue(ValidationUtils.isValidEmail("ann.lee@a.co.uk"));
        assertFalse(ValidationUtils.isValidEmail("ann@"));
        assertTrue(ValidationUtils.isValidPhoneNumber("+1 (555) 123-4567"));
        assertFalse(ValidationUtils.isValidPhoneNumber("call me"));
        // A single digit is refused even though every character is allowed, so length is checked
        // as well as content.
        assertFalse(ValidationUtils.isValidPhoneNumber("5"));

        Date early = new Date(1000L);
        // compareDates returns exactly 1, 0 or -1 by millisecond time; a raw difference such as
        // 1000 would fail these assertions.
        assertEquals(1, ValidationUtils.compareDates(new Date(2000L), early));
        assertEquals(0, ValidationUtils.compareDates(early, new Date(1000L)));
        assertEquals(-1, ValidationUtils.compareDates(early, new Date(2000L)));
    }
}
