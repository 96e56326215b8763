/*
 * Each line is split at its first colon, and the part before any ';' becomes the upper-cased key.
 * Recognised keys overwrite the matching CalendarEvent field; all other lines are ignored.
 */
package unnamed;

/**
 * Reads the SUMMARY, DTSTART, DTEND, LOCATION and DESCRIPTION lines of a VEVENT; property
 * parameters (DTSTART;VALUE=DATE:...) are ignored. Text without BEGIN:VEVENT gives null.
 */
public final class EventParser {

    private EventParser() {
    }

    public static CalendarEvent parse(String text) {
        // The marker check ignores case and position, so BEGIN:VEVENT may appear anywhere in the
        // text.
        if (text == null || !text.toUpperCase().contains("BEGIN:VEVENT")) {
            return null;
        }
        CalendarEvent event = new CalendarEvent();
        for (String line : text.split("\\r?\\n")) {
            int colon = line.indexOf(':');
            // Lines with no colon, or starting with one, carry no key and are skipped.
            if (colon <= 0) {
                continue;
            }
            String key = line.substring(0, colon).split(";")[0].trim().toUpperCase();
            // Only the first colon splits, so "DESCRIPTION:a:b" gives "a:b"; a repeated key keeps
            // its last value.
            String value = line.substring(colon + 1).trim();
            switch (key) {
                case "SUMMARY":
                    event.summary = value;
                    break;
                case "DTSTART":
                    event.start = value;
                    break;
                case "DTEND":
                    event.end = value;
                    break;
                case "LOCATION":
                    event.location = value;
                    break;
                case "DESCRIPTION":
                    event.description = value;
                    break;
                default:
                    break;
            }
        }
        return event;
    }
}
