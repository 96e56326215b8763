/*
 * Only phone numbers are kept as a list, since a contact may have several; every other field holds
 * one value. getPhoneNumbers returns the live list, so anything a caller adds to it changes this
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact's fields as the scanned-result screen shows them and hands them to the contacts
 * editor; VCardParser fills it from a stored vCard.
 */
public class ContactInfo {
    public String name;
    public final List<String> phoneNumbers = new ArrayList<>();
    public String email;
    public String url;
    public String address;
    public String birthday;
    public String company;

    public String getName() {
        return name;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void addPhoneNumber(String phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCompany() {
        return company;
    }
}
