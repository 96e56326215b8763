/*
 * The setters only store values; all normalising happens in build, which callers invoke once the
 * fields are set. The output order is fixed: N, ORG, TEL, EMAIL, URL, ADR, NOTE.
 */
package unnamed;

/**
 * Builds the vCard a scanned contact is stored as. The scanner hands each field as ZXing's
 * values joined with ", ": several phone numbers or emails become one TEL or EMAIL line each.
 * Empty fields are left out; line breaks inside a value become spaces.
 */
public class ContactBuilder {
    public String name;
    public String phone;
    public String email;
    public String url;
    public String address;
    public String note;
    public String organization;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String build() {
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        append(sb, "N", name);
        append(sb, "ORG", organization);
        if (phone != null) {
            // "111, 222" yields TEL:111 and TEL:222; any ", " inside a single number is split the
            // same way.
            for (String number : phone.split(", ")) {
                append(sb, "TEL", number);
            }
        }
        if (email != null) {
            for (String emailAddress : email.split(", ")) {
                append(sb, "EMAIL", emailAddress);
            }
        }
        append(sb, "URL", url);
        append(sb, "ADR", address);
        append(sb, "NOTE", note);
        return sb.append("END:VCARD").toString();
    }

    private static void append(StringBuilder sb, String key, String value) {
        // A whitespace-only value counts as empty. Trimming comes before line breaks are
        // collapsed, so "  a\r\n  b " is written as "a b".
        if (value != null && !value.trim().isEmpty()) {
            sb.append(key).append(':').append(value.trim().replaceAll("\\s*[\\r\\n]+\\s*", " ")).append('\n');
        }
    }
}
