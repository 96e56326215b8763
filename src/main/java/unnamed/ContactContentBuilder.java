/*
 * Setters only store values; build reads them once, writing N and FN first and then ORG, TEL,
 * EMAIL, URL, ADR and BDAY. Unlike ContactBuilder, it writes values exactly as given, without
 * trimming. It also ends with a newline after END:VCARD.
 */
package unnamed;

/**
 * Builds the vCard text of a contact QR code from the creator's contact fields. The first name is
 * always set; every other field is written only when its setter was called.
 */
public class ContactContentBuilder {
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;
    private String website;
    private String address;
    private String birthday;
    private String company;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VCARD\n");
        sb.append("VERSION:3.0\n");
        // N is "last;first", FN the name as shown.
        if (lastName != null) {
            // First name "A" and last name "B" give N:B;A and FN:A B.
            sb.append("N:").append(lastName).append(';').append(firstName).append('\n');
            sb.append("FN:").append(firstName).append(' ').append(lastName).append('\n');
        } else {
            // Without a last name, both lines carry the first name alone, with no ';' separator.
            sb.append("N:").append(firstName).append('\n');
            sb.append("FN:").append(firstName).append('\n');
        }
        appendField(sb, "ORG", company);
        appendField(sb, "TEL", phoneNumber);
        appendField(sb, "EMAIL", email);
        appendField(sb, "URL", website);
        appendField(sb, "ADR", address);
        appendField(sb, "BDAY", birthday);
        sb.append("END:VCARD\n");
        return sb.toString();
    }

    private static void appendField(StringBuilder sb, String name, String value) {
        // Only null is skipped; an empty string still produces a line such as "TEL:".
        if (value != null) {
            sb.append(name).append(':').append(value).append('\n');
        }
    }
}
