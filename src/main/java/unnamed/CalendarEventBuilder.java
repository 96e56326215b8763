/*
 * parse delegates to EventParser and wraps the result, and build writes the fields back out. The
 * output order is fixed, whatever order the input used.
 */
package unnamed;

/**
 * Rebuilds a scanned VEVENT as the event is stored: SUMMARY, DTSTART, DTEND, LOCATION and
 * DESCRIPTION, each line only when present. Start and end are written as yyyyMMdd'T'HHmmss (what
 * the result screen reads); an all-day date (yyyyMMdd) starts at midnight, T000000.
 */
public class CalendarEventBuilder {
    public final CalendarEvent event;

    public CalendarEventBuilder(CalendarEvent event) {
        this.event = event;
    }

    public static CalendarEventBuilder parse(String text) {
        CalendarEvent event = EventParser.parse(text);
        // Text that is not a VEVENT gives an empty event, whose build is only the BEGIN and END
        // lines.
        return new CalendarEventBuilder(event != null ? event : new CalendarEvent());
    }

    public String build() {
        StringBuilder sb = new StringBuilder("BEGIN:VEVENT\n");
        append(sb, "SUMMARY", event.summary);
        append(sb, "DTSTART", formatTime(event.start));
        append(sb, "DTEND", formatTime(event.end));
        append(sb, "LOCATION", event.location);
        append(sb, "DESCRIPTION", event.description);
        return sb.append("END:VEVENT").toString();
    }

    public static String formatTime(String value) {
        // Only exactly eight digits count as a date, so "12345678" becomes "12345678T000000";
        // values with a time, and null, pass through unchanged.
        if (value != null && value.matches("\\d{8}")) {
            return value + "T000000";
        }
        return value;
    }

    private static void append(StringBuilder sb, String key, String value) {
        // Empty strings are dropped like null, so no line carries a bare key.
        if (value != null && !value.isEmpty()) {
            sb.append(key).append(':').append(value).append('\n');
        }
    }
}
