/*
 * Holder that EventParser fills and CalendarEventBuilder writes out; each field stays null when
 * its line was absent.
 */
package unnamed;

/**
 * An event's fields as stored in a VEVENT; start and end keep the text of DTSTART and DTEND.
 */
public class CalendarEvent {
    public String summary;
    public String start;
    public String end;
    public String location;
    public String description;

    public String getSummary() {
        return summary;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }
}
