/*
 * Shows one scanned result and offers actions on it, such as dial, copy, share, open, add a
 * contact, join a network or open a calendar. onCreate binds the views, hides every type section,
 * then reads the QRCode from the launching intent and shows only the section that matches its type
 * string. Each button handler runs its action only when its ripple animation completes, and most
 * of them read the text that displayScanResult put into the views. Leaving the screen goes through
 * onBackPressed, which may first show a rating dialog or an interstitial ad and only calls the
 * base back behaviour from their callbacks.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.AdsManager;
import unnamed.AnalyticsUtils;
import unnamed.AppUtils;
import unnamed.CalendarEvent;
import unnamed.ContactInfo;
import unnamed.EventParser;
import unnamed.GeoLocation;
import unnamed.GeoParser;
import unnamed.ProductSearchUtils;
import unnamed.RateDialog;
import unnamed.VCardParser;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * One activity per shown result. The fields that ButterKnife binds are public, because generated
 * binding code assigns them directly and cannot reach private fields.
 */
public class ResultScannedActivity extends AppCompatActivity {
    @BindView(R.id.btnBack)
    public RippleView btnBack;
    @BindView(R.id.btnContactAddContact)
    public RippleView btnContactAddContact;
    @BindView(R.id.btnContactCall)
    public RippleView btnContactCall;
    @BindView(R.id.btnContactCopy)
    public RippleView btnContactCopy;
    @BindView(R.id.btnEmailAddContact)
    public RippleView btnEmailAddContact;
    @BindView(R.id.btnEmailCopy)
    public RippleView btnEmailCopy;
    @BindView(R.id.btnEmailSend)
    public RippleView btnEmailSend;
    @BindView(R.id.btnEventCopy)
    public RippleView btnEventCopy;
    @BindView(R.id.btnEventOpen)
    public RippleView btnEventOpen;
    @BindView(R.id.btnLocationCopy)
    public RippleView btnLocationCopy;
    @BindView(R.id.btnLocationOpen)
    public RippleView btnLocationOpen;
    @BindView(R.id.btnPhoneNumberAddContact)
    public RippleView btnPhoneNumberAddContact;
    @BindView(R.id.btnPhoneNumberCall)
    public RippleView btnPhoneNumberCall;
    @BindView(R.id.btnPhoneNumberCopy)
    public RippleView btnPhoneNumberCopy;
    @BindView(R.id.btnProductAmazon)
    public RippleView btnProductAmazon;
    @BindView(R.id.btnProductCopy)
    public RippleView btnProductCopy;
    @BindView(R.id.btnProductEBay)
    public RippleView btnProductEBay;
    @BindView(R.id.btnProductGoogle)
    public RippleView btnProductGoogle;
    @BindView(R.id.btnProductShare)
    public RippleView btnProductShare;
    @BindView(R.id.btnSMSAddContact)
    public RippleView btnSMSAddContact;
    @BindView(R.id.btnSMSCopy)
    public RippleView btnSMSCopy;
    @BindView(R.id.btnSMSSend)
    public RippleView btnSMSSend;
    @BindView(R.id.btnScanNow)
    public RippleView btnScanNow;
    @BindView(R.id.btnTextCopy)
    public RippleView btnTextCopy;
    @BindView(R.id.btnTextShare)
    public RippleView btnTextShare;
    @BindView(R.id.btnWebsiteCopy)
    public RippleView btnWebsiteCopy;
    @BindView(R.id.btnWebsiteOpen)
    public RippleView btnWebsiteOpen;
    @BindView(R.id.btnWebsiteShare)
    public RippleView btnWebsiteShare;
    @BindView(R.id.btnWifiCopy)
    public RippleView btnWifiCopy;
    @BindView(R.id.btnWifiCopyPass)
    public RippleView btnWifiCopyPass;
    @BindView(R.id.btnWifiSetting)
    public RippleView btnWifiSetting;
    @BindView(R.id.headerTitle)
    public TextView headerTitle;
    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;
    @BindView(R.id.ivType)
    public ImageView ivType;
    @BindView(R.id.layoutContact)
    public LinearLayout layoutContact;
    @BindView(R.id.layoutEmail)
    public LinearLayout layoutEmail;
    @BindView(R.id.layoutEvent)
    public LinearLayout layoutEvent;
    @BindView(R.id.layoutLocation)
    public LinearLayout layoutLocation;
    @BindView(R.id.layoutPhoneNumber)
    public LinearLayout layoutPhoneNumber;
    @BindView(R.id.layoutProduct)
    public LinearLayout layoutProduct;
    @BindView(R.id.layoutSMS)
    public LinearLayout layoutSMS;
    @BindView(R.id.layoutText)
    public LinearLayout layoutText;
    @BindView(R.id.layoutType)
    public RelativeLayout layoutType;
    @BindView(R.id.layoutWebsite)
    public LinearLayout layoutWebsite;
    @BindView(R.id.layoutWifi)
    public LinearLayout layoutWifi;
    /**
     * The scanned record. displayScanResult sets it from the intent extra, and the click handlers
     * read it later, so it must be set before any button can act.
     */
    public QRCode scanResult;
    @BindView(R.id.tvContactAddress)
    public TextView tvContactAddress;
    @BindView(R.id.tvContactCompany)
    public TextView tvContactCompany;
    @BindView(R.id.tvContactDateOfBirth)
    public TextView tvContactDateOfBirth;
    @BindView(R.id.tvContactEmail)
    public TextView tvContactEmail;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactPhoneNumber)
    public TextView tvContactPhoneNumber;
    @BindView(R.id.tvContactURL)
    public TextView tvContactURL;
    @BindView(R.id.tvCreatedAt)
    public TextView tvCreatedAt;
    @BindView(R.id.tvEmail)
    public TextView tvEmail;
    @BindView(R.id.tvEmailBody)
    public TextView tvEmailBody;
    @BindView(R.id.tvEmailSubject)
    public TextView tvEmailSubject;
    @BindView(R.id.tvEventDescription)
    public TextView tvEventDescription;
    @BindView(R.id.tvEventEnd)
    public TextView tvEventEnd;
    @BindView(R.id.tvEventLocation)
    public TextView tvEventLocation;
    @BindView(R.id.tvEventStart)
    public TextView tvEventStart;
    @BindView(R.id.tvEventTitle)
    public TextView tvEventTitle;
    @BindView(R.id.tvLocationLatitude)
    public TextView tvLocationLatitude;
    @BindView(R.id.tvLocationLongitude)
    public TextView tvLocationLongitude;
    @BindView(R.id.tvPhoneNumber)
    public TextView tvPhoneNumber;
    @BindView(R.id.tvProductId)
    public TextView tvProductId;
    @BindView(R.id.tvSMSMessage)
    public TextView tvSMSMessage;
    @BindView(R.id.tvSMSPhoneNumber)
    public TextView tvSMSPhoneNumber;
    @BindView(R.id.tvScannedResult)
    public TextView tvScannedResult;
    @BindView(R.id.tvText)
    public TextView tvText;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.tvWebsite)
    public TextView tvWebsite;
    @BindView(R.id.tvWifiPassword)
    public TextView tvWifiPassword;
    @BindView(R.id.tvWifiSSID)
    public TextView tvWifiSSID;
    @BindView(R.id.tvWifiType)
    public TextView tvWifiType;
    /**
     * Both formats turn event times into display text and are also used by btnEventOpenClicked to
     * parse that text back. Changing one pattern without the other breaks that round trip.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

    /**
     * Opens the system insert-contact screen with the fields filled in. The extra keys "name",
     * "phone" and "email" match the keys the platform contacts insert intent reads. A field that
     * is null is left out, and only the first phone number is passed, so a card with three numbers
     * fills in just the first one.
     */
    public final void addContact(ContactInfo contact) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/raw_contact");
        if (contact.getName() != null) {
            intent.putExtra("name", contact.getName());
        }
        // Checking for null and for empty keeps get(0) from throwing when the card has no numbers.
        if (contact.getPhoneNumbers() != null && !contact.getPhoneNumbers().isEmpty()) {
            intent.putExtra("phone", contact.getPhoneNumbers().get(0));
        }
        if (contact.getEmail() != null) {
            intent.putExtra("email", contact.getEmail());
        }
        startActivityForResult(intent, 101);
    }

    /**
     * Same insert screen as addContact, but with only a phone number filled in. The number is
     * passed as shown, even when it is empty.
     */
    public final void addPhoneContact(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("phone", phoneNumber);
        startActivityForResult(intent, 101);
    }

    /**
     * ACTION_DIAL only fills in the dialer. It does not place the call, so the call permission is
     * not needed. For example, 555 0100 becomes the URI tel:555 0100.
     */
    public final void dialPhone(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * ssid and password come from the scan record, and the WEP choice reads scanResult directly,
     * so this runs only after displayScanResult has set scanResult.
     */
    public final void connectWifi(String ssid, String password) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // WifiConfiguration expects SSID and keys wrapped in double quotes. For example, MyNet
        // becomes "MyNet" with the quotes included. The key follows the type the code declared
        // (dataFirst): none for an open network, a WEP key for WEP, else a pre-shared key.
        wifiConfiguration.SSID = String.format("\"%s\"", ssid);
        if (password == null || password.isEmpty()) {
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if ("WEP".equalsIgnoreCase(this.scanResult.getDataFirst())) {
            wifiConfiguration.wepKeys[0] = String.format("\"%s\"", password);
            wifiConfiguration.wepTxKeyIndex = 0;
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            wifiConfiguration.preSharedKey = String.format("\"%s\"", password);
        }
        // Getting the service from the application context ties the WifiManager to the application
        // rather than to this activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        int networkId = wifiManager.addNetwork(wifiConfiguration);
        // -1: the network was not added, so the current one is kept.
        if (networkId == -1) {
            Toast.makeText(this, "WIFI connection failed!", Toast.LENGTH_LONG).show();
            return;
        }
        // enableNetwork with attemptConnect set to true selects the new network and disables the
        // others. Disconnecting first and reconnecting afterwards makes the device leave its
        // current network and try the new one.
        wifiManager.disconnect();
        wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        // The toast shows once the network was added, whether or not it is joined.
        Toast.makeText(this, "Request to WIFI connection!", Toast.LENGTH_LONG).show();
    }

    /**
     * Fills the one visible section from the intent's SCAN_RESULT extra. It depends on
     * hideAllLayouts having run first, because each case only turns its own layout to VISIBLE.
     * backgroundRes starts as the default drawable, and each case may replace it before it is
     * applied to the type header at the end.
     */
    public final void displayScanResult() {
        // A missing or wrong-typed extra gives null here. The cast would throw for a different
        // Serializable type.
        this.scanResult = (QRCode) getIntent().getSerializableExtra("SCAN_RESULT");
        // With no result there is nothing to show, so the screen leaves through onBackPressed.
        // That path may still show the rating dialog or an ad first.
        if (this.scanResult == null) {
            onBackPressed();
            return;
        }
        // The stored image bytes are decoded with BitmapFactory. When the record has no image, the
        // image view is removed from the layout rather than left blank.
        if (this.scanResult.getImages() != null) {
            this.ivQRCode.setVisibility(View.VISIBLE);
            ivQRCode.setImageBitmap(BitmapFactory.decodeByteArray(scanResult.getImages(), 0, scanResult.getImages().length));
        } else {
            this.ivQRCode.setVisibility(View.GONE);
        }
        this.tvCreatedAt.setText(this.scanResult.getDate());
        this.tvScannedResult.setText(this.scanResult.getData());
        this.tvType.setText(this.scanResult.getType());
        // The switch compares exact, case-sensitive strings. Any type not listed, including plain
        // text, falls to the default text section.
        String type = this.scanResult.getType();
        int backgroundRes = R.drawable.bg_type_default;
        switch (type) {
            case "Contact": {
                this.ivType.setImageResource(R.drawable.ic_type_contact);
                backgroundRes = R.drawable.bg_type_contact;
                this.layoutContact.setVisibility(View.VISIBLE);
                // A card that does not parse gives null, and then the contact text views are left
                // untouched. Each field that is missing is set to an empty string, so the call and
                // add buttons later read empty text rather than a stale value.
                ContactInfo contact = VCardParser.parse(this.scanResult.getData());
                if (contact != null) {
                    if (contact.getName() != null) {
                        this.tvContactName.setText(contact.getName());
                    } else {
                        this.tvContactName.setText("");
                    }
                    if (contact.getPhoneNumbers() == null || contact.getPhoneNumbers().isEmpty()) {
                        this.tvContactPhoneNumber.setText("");
                    } else {
                        this.tvContactPhoneNumber.setText(contact.getPhoneNumbers().get(0));
                    }
                    if (contact.getEmail() != null) {
                        this.tvContactEmail.setText(contact.getEmail());
                    } else {
                        this.tvContactEmail.setText("");
                    }
                    if (contact.getUrl() != null) {
                        this.tvContactURL.setText(contact.getUrl());
                    } else {
                        this.tvContactURL.setText("");
                    }
                    if (contact.getAddress() != null) {
                        this.tvContactAddress.setText(contact.getAddress());
                    } else {
                        this.tvContactAddress.setText("");
                    }
                    if (contact.getBirthday() != null) {
                        this.tvContactDateOfBirth.setText(contact.getBirthday());
                    } else {
                        this.tvContactDateOfBirth.setText("");
                    }
                    if (contact.getCompany() != null) {
                        this.tvContactCompany.setText(contact.getCompany());
                    } else {
                        this.tvContactCompany.setText("");
                    }
                }
                break;
            }
            case "Phone Number":
                this.ivType.setImageResource(R.drawable.ic_type_phone);
                backgroundRes = R.drawable.bg_type_phone;
                this.layoutPhoneNumber.setVisibility(View.VISIBLE);
                this.tvPhoneNumber.setText(this.scanResult.getData());
                break;
            // The brand checks run in order and the first match wins. A URL that matched two
            // checks would get the earlier label and icon. Whatever the label, the raw URL is
            // shown and used by the website buttons.
            case "Website":
                if (AppUtils.isYoutubeUrl(this.scanResult.getData())) {
                    this.tvType.setText(getResources().getString(R.string.you_tube));
                    this.ivType.setImageResource(R.drawable.ic_type_youtube);
                    backgroundRes = R.drawable.bg_type_youtube;
                } else if (AppUtils.isFacebookUrl(this.scanResult.getData())) {
                    this.tvType.setText(getResources().getString(R.string.facebook));
                    this.ivType.setImageResource(R.drawable.ic_type_facebook);
                    backgroundRes = R.drawable.bg_type_facebook;
                } else if (AppUtils.isTwitterUrl(this.scanResult.getData())) {
                    this.tvType.setText(getResources().getString(R.string.twitter));
                    this.ivType.setImageResource(R.drawable.ic_type_twitter);
                    backgroundRes = R.drawable.bg_type_twitter;
                } else if (AppUtils.isInstagramUrl(this.scanResult.getData())) {
                    this.tvType.setText(getResources().getString(R.string.instagram));
                    this.ivType.setImageResource(R.drawable.ic_type_instagram);
                    backgroundRes = R.drawable.bg_type_instagram;
                } else if (AppUtils.isPinterestUrl(this.scanResult.getData())) {
                    this.tvType.setText(getResources().getString(R.string.pinterest));
                    this.ivType.setImageResource(R.drawable.ic_type_pinterest);
                    backgroundRes = R.drawable.bg_type_pinterest;
                } else {
                    this.ivType.setImageResource(R.drawable.ic_type_website);
                    this.tvType.setText(getResources().getString(R.string.website));
                    backgroundRes = R.drawable.bg_type_website;
                }
                this.layoutWebsite.setVisibility(View.VISIBLE);
                this.tvWebsite.setText(this.scanResult.getData());
                break;
            // For SMS, dataFirst holds the number and dataSecond holds the message. No background
            // is set here, so the header keeps bg_type_default.
            case "SMS":
                this.ivType.setImageResource(R.drawable.ic_type_sms);
                this.layoutSMS.setVisibility(View.VISIBLE);
                if (this.scanResult.getDataFirst() != null) {
                    this.tvSMSPhoneNumber.setText(this.scanResult.getDataFirst());
                } else {
                    this.tvSMSPhoneNumber.setText("");
                }
                if (this.scanResult.getDataSecond() != null) {
                    this.tvSMSMessage.setText(this.scanResult.getDataSecond());
                } else {
                    this.tvSMSMessage.setText("");
                }
                break;
            // For Wifi, dataFirst holds the security type, dataSecond the SSID and dataThird the
            // password. btnWifiSettingClicked passes dataSecond and dataThird to connectWifi.
            case "Wifi":
                this.ivType.setImageResource(R.drawable.ic_type_wifi);
                backgroundRes = R.drawable.bg_type_wifi;
                this.layoutWifi.setVisibility(View.VISIBLE);
                if (this.scanResult.getDataFirst() != null) {
                    this.tvWifiType.setText(this.scanResult.getDataFirst());
                } else {
                    this.tvWifiType.setText("");
                }
                if (this.scanResult.getDataSecond() != null) {
                    this.tvWifiSSID.setText(this.scanResult.getDataSecond());
                } else {
                    this.tvWifiSSID.setText("");
                }
                if (this.scanResult.getDataThird() != null) {
                    this.tvWifiPassword.setText(this.scanResult.getDataThird());
                } else {
                    this.tvWifiPassword.setText("");
                }
                break;
            // For Email, dataFirst is the address, dataSecond the subject and dataThird the body.
            // The email buttons later read them back from these text views, not from scanResult.
            case "Email":
                this.ivType.setImageResource(R.drawable.ic_type_email);
                backgroundRes = R.drawable.bg_type_email;
                this.layoutEmail.setVisibility(View.VISIBLE);
                if (this.scanResult.getDataFirst() != null) {
                    this.tvEmail.setText(this.scanResult.getDataFirst());
                } else {
                    this.tvEmail.setText("");
                }
                if (this.scanResult.getDataSecond() != null) {
                    this.tvEmailSubject.setText(this.scanResult.getDataSecond());
                } else {
                    this.tvEmailSubject.setText("");
                }
                if (this.scanResult.getDataThird() != null) {
                    this.tvEmailBody.setText(this.scanResult.getDataThird());
                } else {
                    this.tvEmailBody.setText("");
                }
                break;
            // For Event, the raw data is parsed into a calendar event. dataFirst and dataSecond
            // mark whether the start and end are all-day, with the value "All". Title, location
            // and description are set before the time parsing, so a bad timestamp cannot blank
            // them.
            case "Event": {
                this.ivType.setImageResource(R.drawable.ic_type_event);
                this.layoutEvent.setVisibility(View.VISIBLE);
                CalendarEvent event = EventParser.parse(this.scanResult.getData());
                if (event != null) {
                    if (event.getSummary() != null) {
                        this.tvEventTitle.setText(event.getSummary());
                    } else {
                        this.tvEventTitle.setText("");
                    }
                    if (event.getLocation() != null) {
                        this.tvEventLocation.setText(event.getLocation());
                    } else {
                        this.tvEventLocation.setText("");
                    }
                    if (event.getDescription() != null) {
                        this.tvEventDescription.setText(event.getDescription());
                    } else {
                        this.tvEventDescription.setText("");
                    }
                    try {
                        // A single parser handles both start and end, so the UTC choice made from
                        // the start string also applies to the end.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // A trailing Z (as the creator writes it) marks UTC; the screen shows local time.
                        if (event.getStart() != null && event.getStart().endsWith("Z")) {
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        }
                        // Start and end come as yyyyMMdd?HHmmss and are rebuilt as yyyy-MM-dd HH:mm:ss
                        if (event.getStart() != null) {
                            // Characters 0–3 give the year, 4–5 the month, 6–7 the day, 9–10 the
                            // hour, 11–12 the minute and 13–14 the second. Character 8 is skipped
                            // as the separator. A string shorter than 15 characters throws, and
                            // the catch below ends the time handling.
                            String startText = event.getStart().substring(0, 4) + "-" + event.getStart().substring(4, 6) + "-" + event.getStart().substring(6, 8) + " " + event.getStart().substring(9, 11) + ":" + event.getStart().substring(11, 13) + ":" + event.getStart().substring(13, 15);
                            // An all-day start is shown with dateFormat, without a time. Any other
                            // value, or null, gets the full dateTimeFormat. btnEventOpenClicked
                            // repeats this same choice to parse the text back.
                            if (this.scanResult.getDataFirst() == null || !this.scanResult.getDataFirst().equals("All")) {
                                this.tvEventStart.setText(this.dateTimeFormat.format(simpleDateFormat.parse(startText)));
                            } else {
                                this.tvEventStart.setText(this.dateFormat.format(simpleDateFormat.parse(startText)));
                            }
                        } else {
                            this.tvEventStart.setText("");
                        }
                        if (event.getEnd() != null) {
                            // Same slicing as the start. Whether the end is all-day is flagged
                            // separately, by dataSecond.
                            String endText = event.getEnd().substring(0, 4) + "-" + event.getEnd().substring(4, 6) + "-" + event.getEnd().substring(6, 8) + " " + event.getEnd().substring(9, 11) + ":" + event.getEnd().substring(11, 13) + ":" + event.getEnd().substring(13, 15);
                            if (this.scanResult.getDataSecond() == null || !this.scanResult.getDataSecond().equals("All")) {
                                this.tvEventEnd.setText(this.dateTimeFormat.format(simpleDateFormat.parse(endText)));
                            } else {
                                this.tvEventEnd.setText(this.dateFormat.format(simpleDateFormat.parse(endText)));
                            }
                        } else {
                            this.tvEventEnd.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                backgroundRes = R.drawable.bg_type_event;
                break;
            }
            // For Barcode, the header title gains the format name with underscores turned into
            // spaces, for example EAN_13 becomes EAN 13. The background stays the default. The
            // value fills the product section that the search and share buttons use.
            case "Barcode":
                this.headerTitle.setText(getResources().getString(R.string.barcode) + " (" + this.scanResult.getBarcodeFormat().replace("_", " ") + ")");
                this.ivType.setImageResource(R.drawable.ic_type_barcode);
                this.tvType.setText(getResources().getString(R.string.barcode));
                this.layoutProduct.setVisibility(View.VISIBLE);
                this.tvProductId.setText(this.scanResult.getData());
                break;
            case "Location": {
                this.ivType.setImageResource(R.drawable.ic_type_location);
                backgroundRes = R.drawable.bg_type_location;
                this.layoutLocation.setVisibility(View.VISIBLE);
                // A location that does not parse leaves the latitude and longitude views
                // unchanged. The values are turned into text by concatenating them with an empty
                // string.
                GeoLocation location = GeoParser.parse(this.scanResult.getData());
                if (location != null) {
                    this.tvLocationLatitude.setText("" + location.getLatitude());
                    this.tvLocationLongitude.setText("" + location.getLongitude());
                }
                break;
            }
            // Text and every unknown type land here. The raw data is shown unchanged in the text
            // section.
            default:
                this.ivType.setImageResource(R.drawable.ic_type_text);
                backgroundRes = R.drawable.bg_type_text;
                this.layoutText.setVisibility(View.VISIBLE);
                this.tvText.setText(this.scanResult.getData());
                break;
        }
        // setBackground exists only from API 16 (Jelly Bean). Older devices use the older
        // setBackgroundDrawable for the same effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.layoutType.setBackgroundDrawable(ContextCompat.getDrawable(this, backgroundRes));
        } else {
            this.layoutType.setBackground(ContextCompat.getDrawable(this, backgroundRes));
        }
    }

    /**
     * Sets every type section to GONE so that displayScanResult can show just one of them. Any new
     * section added to the layout needs a line here, or it shows up alongside the matched one.
     */
    public final void hideAllLayouts() {
        this.layoutText.setVisibility(View.GONE);
        this.layoutWebsite.setVisibility(View.GONE);
        this.layoutPhoneNumber.setVisibility(View.GONE);
        this.layoutContact.setVisibility(View.GONE);
        this.layoutEmail.setVisibility(View.GONE);
        this.layoutWifi.setVisibility(View.GONE);
        this.layoutSMS.setVisibility(View.GONE);
        this.layoutEvent.setVisibility(View.GONE);
        this.layoutLocation.setVisibility(View.GONE);
        this.layoutProduct.setVisibility(View.GONE);
    }

    /**
     * Parses the raw scanned data as a URI and limits the VIEW intent to the maps app package.
     * When no activity resolves, for example because that app is not installed, nothing happens
     * and no message is shown.
     */
    public final void openMaps() {
        Uri uri = Uri.parse(this.scanResult.getData());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public final void openUrl(String url) {
        try {
            String httpPrefix = "http://";
            String fullUrl = (url.startsWith(httpPrefix) || url.startsWith("https://")) ? url : httpPrefix + url;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(fullUrl));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SENDTO with a bare mailto: URI matches only email apps. The recipient goes in as a
     * one-element array, because EXTRA_EMAIL expects a String[].
     */
    public final void sendEmail(String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, "Email via..."));
    }

    /**
     * The smsto: URI carries the number and the sms_body extra fills in the message. The user
     * still sends it from the messaging app.
     */
    public final void sendSms(String phoneNumber, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    /**
     * Plain-text share through a chooser, so the user picks the target app each time.
     */
    public final void shareText(String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Every click handler below follows this pattern: the click only sets a ripple-complete
     * listener, and the real action runs in onComplete after the ripple animation ends. The
     * handler sets that listener again on every click.
     */
    @OnClick(R.id.btnBack)
    public void btnBackClicked() {
        this.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.onBackPressed();
            }
        });
    }

    @OnClick(R.id.btnContactAddContact)
    public void btnContactAddContactClicked() {
        this.btnContactAddContact.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The raw data is parsed again instead of using the shown fields, so all the
                // parsed values, including ones like name and email, come from the original card.
                // A card that does not parse does nothing.
                ContactInfo contact = VCardParser.parse(ResultScannedActivity.this.scanResult.getData());
                if (contact != null) {
                    ResultScannedActivity.this.addContact(contact);
                }
            }
        });
    }

    @OnClick(R.id.btnContactCall)
    public void btnContactCallClicked() {
        this.btnContactCall.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Dials the number that displayScanResult showed, which is the card's first
                // number. That text is empty when the card had none.
                ResultScannedActivity.this.dialPhone(ResultScannedActivity.this.tvContactPhoneNumber.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnContactCopy)
    public void btnContactCopyClicked() {
        this.btnContactCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.scanResult.getData());
            }
        });
    }

    @OnClick(R.id.btnEmailAddContact)
    public void btnEmailAddContactClicked() {
        this.btnEmailAddContact.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A new contact carrying only the shown email address. addContact leaves out the
                // null name and the missing phone.
                ContactInfo contact = new ContactInfo();
                contact.setEmail(ResultScannedActivity.this.tvEmail.getText().toString());
                ResultScannedActivity.this.addContact(contact);
            }
        });
    }

    @OnClick(R.id.btnEmailCopy)
    public void btnEmailCopyClicked() {
        this.btnEmailCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvEmail.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnEmailSend)
    public void btnEmailSendClicked() {
        this.btnEmailSend.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The address, subject and body are read from the views, so the empty strings set
                // for missing fields go into the intent as they are.
                ResultScannedActivity.this.sendEmail(ResultScannedActivity.this.tvEmail.getText().toString(), ResultScannedActivity.this.tvEmailSubject.getText().toString(), ResultScannedActivity.this.tvEmailBody.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnEventCopy)
    public void btnEventCopyClicked() {
        this.btnEventCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.scanResult.getData());
            }
        });
    }

    @OnClick(R.id.btnEventOpen)
    public void btnEventOpenClicked() {
        this.btnEventOpen.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The calendar starts at the current time but is overwritten by the parsed start.
                // If the start text is empty, nothing is opened.
                Calendar calendar = Calendar.getInstance();
                try {
                    if (!TextUtils.isEmpty(ResultScannedActivity.this.tvEventStart.getText().toString().trim())) {
                        // This parses the text shown in tvEventStart back with the format it was
                        // shown in: dateFormat for an "All" start, dateTimeFormat otherwise.
                        SimpleDateFormat shownFormat = "All".equals(ResultScannedActivity.this.scanResult.getDataFirst()) ? ResultScannedActivity.this.dateFormat : ResultScannedActivity.this.dateTimeFormat;
                        calendar.setTime(shownFormat.parse(ResultScannedActivity.this.tvEventStart.getText().toString()));
                        // CalendarContract.CONTENT_URI with a time path and a millisecond value,
                        // viewed, opens the calendar app at that moment. The parse uses the
                        // default time zone, which is the same zone the display used, so the
                        // instant matches the one shown.
                        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                        builder.appendPath("time");
                        ContentUris.appendId(builder, calendar.getTimeInMillis());
                        ResultScannedActivity.this.startActivity(new Intent(Intent.ACTION_VIEW).setData(builder.build()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.btnLocationCopy)
    public void btnLocationCopyClicked() {
        this.btnLocationCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The copy gives latitude, then a comma and a space, then longitude. For example,
                // 12.5 and 40.25 give "12.5, 40.25". If the location did not parse, this copies
                // whatever those views held.
                StringBuilder sb = new StringBuilder();
                sb.append(ResultScannedActivity.this.tvLocationLatitude.getText().toString());
                sb.append(", ");
                sb.append(ResultScannedActivity.this.tvLocationLongitude.getText().toString());
                AppUtils.copyToClipboard(ResultScannedActivity.this, sb.toString());
            }
        });
    }

    @OnClick(R.id.btnLocationOpen)
    public void btnLocationOpenClicked() {
        this.btnLocationOpen.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.openMaps();
            }
        });
    }

    @OnClick(R.id.btnPhoneNumberAddContact)
    public void btnPhoneNumberAddContactClicked() {
        this.btnPhoneNumberAddContact.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.addPhoneContact(ResultScannedActivity.this.tvPhoneNumber.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnPhoneNumberCall)
    public void btnPhoneNumberCallClicked() {
        this.btnPhoneNumberCall.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.dialPhone(ResultScannedActivity.this.tvPhoneNumber.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnPhoneNumberCopy)
    public void btnPhoneNumberCopyClicked() {
        this.btnPhoneNumberCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvPhoneNumber.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnProductAmazon)
    public void btnProductAmazonClicked() {
        this.btnProductAmazon.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The shown product value is passed to a product search helper. The Google and
                // eBay buttons below, and the share button, use the same text.
                ProductSearchUtils.searchOnAmazon(ResultScannedActivity.this, ResultScannedActivity.this.tvProductId.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnProductCopy)
    public void btnProductCopyClicked() {
        this.btnProductCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvProductId.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnProductEBay)
    public void btnProductEBayClicked() {
        this.btnProductEBay.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ProductSearchUtils.searchOnEbay(ResultScannedActivity.this, ResultScannedActivity.this.tvProductId.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnProductGoogle)
    public void btnProductGoogleClicked() {
        this.btnProductGoogle.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ProductSearchUtils.searchOnGoogle(ResultScannedActivity.this, ResultScannedActivity.this.tvProductId.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnProductShare)
    public void btnProductShareClicked() {
        this.btnProductShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.shareText(ResultScannedActivity.this.tvProductId.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnSMSAddContact)
    public void btnSMSAddContactClicked() {
        this.btnSMSAddContact.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ContactInfo contact = new ContactInfo();
                // The SMS number is wrapped as a one-number contact, so addContact passes it as
                // the first phone.
                contact.addPhoneNumber(ResultScannedActivity.this.tvSMSPhoneNumber.getText().toString());
                ResultScannedActivity.this.addContact(contact);
            }
        });
    }

    @OnClick(R.id.btnSMSCopy)
    public void btnSMSCopyClicked() {
        this.btnSMSCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvSMSPhoneNumber.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnSMSSend)
    public void btnSMSSendClicked() {
        this.btnSMSSend.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.sendSms(ResultScannedActivity.this.tvSMSPhoneNumber.getText().toString(), ResultScannedActivity.this.tvSMSMessage.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnScanNow)
    public void btnScanNowClicked() {
        this.btnScanNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Free users see an interstitial first. MainActivity opens from both the closed
                // callback and the failed callback, so a failed ad still continues. The analytics
                // event is logged only when an ad was actually closed. This activity is not
                // finished, so it stays on the back stack.
                if (PageMultiDexApplication.isFreeUser()) {
                    AdsManager.getInstance().showInterstitial(new AdsManager.InterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            AnalyticsUtils.logEvent("a202011_bar_code_1_count_interstitial_ads_main_activity_open");
                            ResultScannedActivity.this.startActivity(new Intent(ResultScannedActivity.this, MainActivity.class));
                        }

                        @Override
                        public void onAdFailed() {
                            ResultScannedActivity.this.startActivity(new Intent(ResultScannedActivity.this, MainActivity.class));
                        }
                    });
                    return;
                }
                ResultScannedActivity.this.startActivity(new Intent(ResultScannedActivity.this, MainActivity.class));
            }
        });
    }

    @OnClick(R.id.btnTextCopy)
    public void btnTextCopyClicked() {
        this.btnTextCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvText.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnTextShare)
    public void btnTextShareClicked() {
        this.btnTextShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.shareText(ResultScannedActivity.this.tvText.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnWebsiteCopy)
    public void btnWebsiteCopyClicked() {
        this.btnWebsiteCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvWebsite.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnWebsiteOpen)
    public void btnWebsiteOpenClicked() {
        this.btnWebsiteOpen.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.openUrl(ResultScannedActivity.this.tvWebsite.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnWebsiteShare)
    public void btnWebsiteShareClicked() {
        this.btnWebsiteShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ResultScannedActivity.this.shareText(ResultScannedActivity.this.tvWebsite.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnWifiCopy)
    public void btnWifiCopyClicked() {
        this.btnWifiCopy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvWifiSSID.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnWifiCopyPass)
    public void btnWifiCopyPassClicked() {
        this.btnWifiCopyPass.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.copyToClipboard(ResultScannedActivity.this, ResultScannedActivity.this.tvWifiPassword.getText().toString());
            }
        });
    }

    @OnClick(R.id.btnWifiSetting)
    public void btnWifiSettingClicked() {
        this.btnWifiSetting.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                try {
                    // dataSecond is the SSID and dataThird is the password, the same fields shown
                    // in the Wifi section. Any exception is printed, and the user sees no toast.
                    ResultScannedActivity.this.connectWifi(ResultScannedActivity.this.scanResult.getDataSecond(), ResultScannedActivity.this.scanResult.getDataThird());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Three possible paths, checked in order. First, a rating dialog, while the preference allows
     * it and the stored rating is below 5. Otherwise an interstitial for free users. Otherwise the
     * default back behaviour. In the first two, the activity closes only from the dialog or ad
     * callbacks, not right away.
     */
    @Override
    public void onBackPressed() {
        if (PageMultiDexApplication.getAppPrefs().isShowRateDialog() && PageMultiDexApplication.getAppPrefs().getRating() < 5) {
            new RateDialog(this, new RateDialog.OnRateListener() {
                @Override
                public void onCancel() {
                    // Cancelling turns the rating prompt off for good, so later back presses go to
                    // the ad or default path.
                    PageMultiDexApplication.getAppPrefs().setShowRateDialog(false);
                    ResultScannedActivity.super.onBackPressed();
                }

                @Override
                public void onRate(int rating) {
                    // Rating at any value also turns the prompt off and stores the rating. Since
                    // the prompt flag is now off, the rating < 5 check never brings the dialog
                    // back.
                    PageMultiDexApplication.getAppPrefs().setShowRateDialog(false);
                    PageMultiDexApplication.getAppPrefs().setRating(rating);
                    // The market: URI opens the store app. If no app handles it, the exception
                    // moves on to the store's https page in a browser.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.galtator.smartbarcode.scanner"));
                        ResultScannedActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.galtator.smartbarcode.scanner"));
                        ResultScannedActivity.this.startActivity(intent);
                    }
                    // This closes the activity right after starting the store page, whichever URI
                    // was used.
                    ResultScannedActivity.super.onBackPressed();
                }
            }).show();
        } else if (PageMultiDexApplication.isFreeUser()) {
            // Both ad callbacks close the activity, so a failed ad does not trap the user. Only a
            // closed ad logs the analytics event.
            AdsManager.getInstance().showInterstitial(new AdsManager.InterstitialListener() {
                @Override
                public void onAdClosed() {
                    AnalyticsUtils.logEvent("a202011_bar_code_1_count_interstitial_ads_result_scanned_activity_close");
                    ResultScannedActivity.super.onBackPressed();
                }

                @Override
                public void onAdFailed() {
                    ResultScannedActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters here. The layout must be set before ButterKnife binds its views, and the
     * views must be bound before hideAllLayouts and displayScanResult touch them. Hiding comes
     * before display so that exactly one section ends up visible.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result_scanned);
        ButterKnife.bind(this);
        hideAllLayouts();
        displayScanResult();
        // Free users get an interstitial loaded here, so that the back and scan-now paths can show
        // it later.
        if (PageMultiDexApplication.isFreeUser()) {
            AdsManager.getInstance().loadInterstitial(this);
        }
    }
}
