/*
 * Checks the text formats the scanner stores and the result screen parses back: vCards written by
 * ContactBuilder and read by VCardParser, events normalised by CalendarEventBuilder and read by
 * EventParser, and geo URIs written by GeoBuilder and read by GeoParser. Each test builds a
 * string, compares it with the exact expected text, then parses it back. It also feeds in text
 * written by other apps and malformed input, for which the parsers return null.
 */
package com.galtator.smartbarcode.scanner.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import unnamed.CalendarEvent;
import unnamed.CalendarEventBuilder;
import unnamed.ContactBuilder;
import unnamed.ContactInfo;
import unnamed.EventParser;
import unnamed.GeoBuilder;
import unnamed.GeoLocation;
import unnamed.GeoParser;
import unnamed.VCardParser;

/** The rules of the content the scanner stores and the result screen reads back. */
public class ScanContentRulesTest {

    @Test
    public void contactIsStoredAsVCardAndReadBack() {
        ContactBuilder builder = new ContactBuilder();
        builder.setName("Ann Smith");
        // A comma-separated phone list becomes one TEL line per number, with the space after each
        // comma trimmed.
        builder.setPhone("+1555, +1666");
        builder.setEmail("ann@example.com");
        builder.setUrl("https://acme.example");
        // The newline in the address turns into a space, so ADR stays on one line.
        builder.setAddress("1 Main St\nTown");
        builder.setNote("VIP");
        builder.setOrganization("Acme");
        String card = builder.build();
        // Fields come out in a fixed order whatever order the setters ran in: N, ORG, TEL, EMAIL,
        // URL, ADR, NOTE.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Smith\nORG:Acme\nTEL:+1555\nTEL:+1666\nEMAIL:ann@example.com\n"
                + "URL:https://acme.example\nADR:1 Main St Town\nNOTE:VIP\nEND:VCARD", card);
        ContactInfo contact = VCardParser.parse(card);
        assertEquals("Ann Smith", contact.getName());
        assertEquals(Arrays.asList("+1555", "+1666"), contact.getPhoneNumbers());
        assertEquals("ann@example.com", contact.getEmail());
        assertEquals("https://acme.example", contact.getUrl());
        assertEquals("1 Main St Town", contact.getAddress());
        assertEquals("Acme", contact.getCompany());
        // No BDAY line was written, so the birthday is null rather than an empty string.
        assertNull(contact.getBirthday());

        ContactBuilder empty = new ContactBuilder();
        empty.setName("Bo");
        // An empty phone writes no TEL line; unset fields are likewise left out, leaving only the
        // frame, VERSION and N.
        empty.setPhone("");
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Bo\nEND:VCARD", empty.build());

        // another app's vCard: N given name first, parameters ignored, first email, ADR parts joined
        contact = VCardParser.parse("BEGIN:VCARD\r\nN:Smith;Ann;;;\r\nTEL;TYPE=CELL:+1\r\nEMAIL;TYPE=WORK:a@b.example\r\n"
                + "EMAIL:c@d.example\r\nADR;TYPE=HOME:;;1 Main St;Town;;12345;\r\nBDAY:1990-01-02\r\nORG:Acme;Sales\r\nEND:VCARD");
        // N is family;given, so "Smith;Ann;;;" reads as "Ann Smith", and CRLF line ends parse like
        // LF.
        assertEquals("Ann Smith", contact.getName());
        assertEquals(Collections.singletonList("+1"), contact.getPhoneNumbers());
        assertEquals("a@b.example", contact.getEmail());
        // Empty ADR components are skipped and the rest joined with comma and space, leaving
        // street, town and postcode.
        assertEquals("1 Main St, Town, 12345", contact.getAddress());
        assertEquals("1990-01-02", contact.getBirthday());
        // ORG units are joined with a plain space, unlike ADR components.
        assertEquals("Acme Sales", contact.getCompany());
        // FN takes precedence over N when both are present.
        assertEquals("Dr. Ann", VCardParser.parse("BEGIN:VCARD\nFN:Dr. Ann\nN:Smith;Ann\nEND:VCARD").getName());
        // Only vCard text is parsed; MECARD content and null both give null.
        assertNull(VCardParser.parse("MECARD:N:Ann;;"));
        assertNull(VCardParser.parse(null));
    }

    @Test
    public void eventIsStoredWithStartAndEndAsDateTimeIncludingAllDay() {
        // An all-day DTSTART/DTEND with VALUE=DATE is stored as a midnight date-time, and the
        // VCALENDAR wrapper is dropped so only the VEVENT block remains.
        String allDay = CalendarEventBuilder.parse("BEGIN:VCALENDAR\nBEGIN:VEVENT\nSUMMARY:Trip\nDTSTART;VALUE=DATE:20201010\n"
                + "DTEND;VALUE=DATE:20201012\nEND:VEVENT\nEND:VCALENDAR").build();
        assertEquals("BEGIN:VEVENT\nSUMMARY:Trip\nDTSTART:20201010T000000\nDTEND:20201012T000000\nEND:VEVENT", allDay);
        // A UTC time keeps its trailing Z, absent properties are left out rather than written
        // empty, and CRLF input comes out with LF line ends.
        assertEquals("BEGIN:VEVENT\nDTSTART:20201010T100000Z\nLOCATION:Hall\nDESCRIPTION:Party\nEND:VEVENT",
                CalendarEventBuilder.parse("BEGIN:VEVENT\r\nDTSTART:20201010T100000Z\r\nLOCATION:Hall\r\nDESCRIPTION:Party\r\nEND:VEVENT").build());

        CalendarEvent event = EventParser.parse(allDay);
        assertEquals("Trip", event.getSummary());
        assertEquals("20201010T000000", event.getStart());
        assertEquals("20201012T000000", event.getEnd());
        // An absent LOCATION gives null, not an empty string.
        assertNull(event.getLocation());
        // Text without a VEVENT block is not taken as an event.
        assertNull(EventParser.parse("SUMMARY:no event"));
    }

    @Test
    public void locationIsStoredAsGeoUriAndParsedBack() {
        GeoBuilder builder = new GeoBuilder();
        builder.setLatitude(1.5);
        builder.setLongitude(-2.25);
        // Latitude comes first, then longitude after a comma, with no altitude or query.
        assertEquals("geo:1.5,-2.25", builder.build());
        GeoLocation location = GeoParser.parse(builder.build());
        assertEquals(1.5, location.getLatitude(), 0);
        assertEquals(-2.25, location.getLongitude(), 0);
        // The scheme matches case-insensitively, and a third value and the query part are ignored.
        location = GeoParser.parse("GEO:40.7,-74.0,12?q=Somewhere");
        assertEquals(40.7, location.getLatitude(), 0);
        assertEquals(-74.0, location.getLongitude(), 0);
        // Fewer than two numbers, a non-numeric value or another scheme all yield null.
        assertNull(GeoParser.parse("geo:1.5"));
        assertNull(GeoParser.parse("geo:north,1"));
        assertNull(GeoParser.parse("https://maps.example/1.5,2"));
    }
}
