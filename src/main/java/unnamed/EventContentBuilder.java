/*
 * Setters store values and build assembles them in a fixed order, regardless of setter order.
 * Unlike CalendarEventBuilder, nothing is reformatted, so an all-day date stays eight digits.
 */
package unnamed;

/**
 * Builds the iCalendar VEVENT text of an event QR code. Start and end arrive already formatted
 * (yyyyMMdd'T'HHmmss'Z'); unset fields are left out.
 */
public class EventContentBuilder {
    private String title;
    private String location;
    private String description;
    private String start;
    private String end;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VEVENT\n");
        appendField(sb, "SUMMARY", title);
        appendField(sb, "DTSTART", start);
        appendField(sb, "DTEND", end);
        appendField(sb, "LOCATION", location);
        appendField(sb, "DESCRIPTION", description);
        // No newline follows END:VEVENT, matching CalendarEventBuilder's output.
        sb.append("END:VEVENT");
        return sb.toString();
    }

    private static void appendField(StringBuilder sb, String name, String value) {
        // Only null is skipped; an empty title still writes "SUMMARY:".
        if (value != null) {
            sb.append(name).append(':').append(value).append('\n');
        }
    }
}
