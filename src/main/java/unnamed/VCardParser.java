/*
 * Scans vCard text one line at a time and routes each property, by its upper-cased name, into a
 * ContactInfo field; FN is held aside and applied last. The static join helper trims the parts of
 * N, ADR and ORG and drops blank ones.
 */
package unnamed;

/**
 * Reads a vCard back into a ContactInfo: the name from FN, else from N (given name first); each TEL
 * in order; the first EMAIL and URL; ADR with its parts joined by ", "; BDAY; ORG. Property
 * parameters (TEL;TYPE=CELL:...) are ignored. Text that is not a vCard gives null.
 */
public final class VCardParser {

    private VCardParser() {
    }

    public static ContactInfo parse(String text) {
        if (text == null || !text.toUpperCase().contains("BEGIN:VCARD")) {
            return null;
        }
        ContactInfo contact = new ContactInfo();
        String formattedName = null;
        for (String line : text.split("\\r?\\n")) {
            int colon = line.indexOf(':');
            // Skips a line with no colon (-1) or with the colon first (0), since it has no
            // property name.
            if (colon <= 0) {
                continue;
            }
            String key = line.substring(0, colon).split(";")[0].trim().toUpperCase();
            String value = line.substring(colon + 1).trim();
            if (value.isEmpty()) {
                continue;
            }
            switch (key) {
                case "FN":
                    formattedName = value;
                    break;
                case "N":
                    String[] parts = value.split(";");
                    // Example: N:Doe;John;;; splits to [Doe, John], because Java drops trailing
                    // empty strings, and becomes John Doe; a value with no ';' is kept as it is.
                    contact.name = parts.length > 1 ? join(" ", parts[1], parts[0]) : value;
                    break;
                case "TEL":
                    contact.addPhoneNumber(value);
                    break;
                case "EMAIL":
                    if (contact.email == null) {
                        contact.email = value;
                    }
                    break;
                case "URL":
                    if (contact.url == null) {
                        contact.url = value;
                    }
                    break;
                case "ADR":
                    // Example: ADR:;;1 Main St;Springfield;;12345 becomes 1 Main St, Springfield,
                    // 12345; a later ADR line replaces it.
                    contact.address = join(", ", value.split(";"));
                    break;
                case "BDAY":
                    contact.birthday = value;
                    break;
                case "ORG":
                    contact.company = join(" ", value.split(";"));
                    break;
                default:
                    break;
            }
        }
        // Applied after the loop, so FN wins over N whatever their order in the text.
        if (formattedName != null) {
            contact.name = formattedName;
        }
        return contact;
    }

    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Parts that are blank after trimming add neither text nor a separator.
            if (!part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }
}
