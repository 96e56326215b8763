/*
 * Builds a QR code from a form whose layout depends on the content type passed in the launching
 * intent: text, website, phone number, SMS, Wi-Fi, email, event, location or contact. onCreate
 * binds the views, reads that type and shows only its layout through updateLayoutVisibility, then
 * sets up the view model. The create button runs validateAndCreate, which checks the fields for
 * the current type, turns them into one content string and hands it to generateQrCode. That method
 * renders a 768x768 image, stores it as PNG bytes through the view model and opens
 * ResultCreatedActivity with request code 201. A RESULT_OK for that request closes this screen
 * too, while date and time pickers fill the birthday and event fields in the same formats that
 * validation parses back.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.AdsManager;
import unnamed.ContactContentBuilder;
import unnamed.EventContentBuilder;
import unnamed.EventLogger;
import unnamed.InjectorUtils;
import unnamed.LocationContentBuilder;
import unnamed.QRCodeViewModel;
import unnamed.ValidationUtils;
import unnamed.WifiContentBuilder;
import unnamed.ViewModelProviders;
import com.google.zxing.MultiFormatWriter;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Holds the qrType chosen at launch and all bound form views. Every handler reads qrType to pick
 * which fields to validate, clear or focus.
 */
public class CreatorQrCodeActivity extends AppCompatActivity {
    /**
     * This pattern is the date pattern, one space, then the time pattern. validateAndCreate builds
     * exactly that shape by joining a date field, a space and a time field, and the same pattern
     * stamps each created code. No zone is set, so parsing and formatting use the device's default
     * zone.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    /**
     * Written by the date pickers and the event prefill. It is also used to parse a field back
     * when seeding a picker, or when building an event start or end that has no time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * 24-hour time with seconds. The time picker always writes the seconds as 00.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Content type key. onCreate replaces it with the intent extra, and updateLayoutVisibility
     * resets it to "Text" when it matches no known type.
     */
    public String qrType = "Text";

    /**
     * The three buttons act only after their ripple completes, through the click handlers further
     * down.
     */
    @BindView(R.id.btnBack)
    public RippleView btnBack;

    @BindView(R.id.btnCreate)
    public RippleView btnCreate;

    @BindView(R.id.btnReset)
    public RippleView btnReset;

    @BindView(R.id.edContactAddress)
    public EditText edContactAddress;

    @BindView(R.id.edContactCompany)
    public EditText edContactCompany;

    @BindView(R.id.edContactDateOfBirth)
    public EditText edContactDateOfBirth;

    @BindView(R.id.edContactEmail)
    public EditText edContactEmail;

    @BindView(R.id.edContactFirstName)
    public EditText edContactFirstName;

    @BindView(R.id.edContactLastName)
    public EditText edContactLastName;

    @BindView(R.id.edContactPhoneNumber)
    public EditText edContactPhoneNumber;

    @BindView(R.id.edContactURL)
    public EditText edContactURL;

    @BindView(R.id.edEmail)
    public EditText edEmail;

    @BindView(R.id.edEmailBody)
    public EditText edEmailBody;

    @BindView(R.id.edEmailSubject)
    public EditText edEmailSubject;

    @BindView(R.id.edEventDescription)
    public EditText edEventDescription;

    /**
     * Event end date. Its picker chains into the time picker for edEventEndTime.
     */
    @BindView(R.id.edEventEnd)
    public EditText edEventEnd;

    @BindView(R.id.edEventEndTime)
    public EditText edEventEndTime;

    @BindView(R.id.edEventLocation)
    public EditText edEventLocation;

    /**
     * Event start date. Its picker chains into the time picker for edEventStartTime.
     */
    @BindView(R.id.edEventStart)
    public EditText edEventStart;

    @BindView(R.id.edEventStartTime)
    public EditText edEventStartTime;

    @BindView(R.id.edEventTitle)
    public EditText edEventTitle;

    @BindView(R.id.edLocationLatitude)
    public EditText edLocationLatitude;

    @BindView(R.id.edLocationLongitude)
    public EditText edLocationLongitude;

    @BindView(R.id.edLocationQuery)
    public EditText edLocationQuery;

    @BindView(R.id.edPhoneNumber)
    public EditText edPhoneNumber;

    @BindView(R.id.edSMSMessage)
    public EditText edSMSMessage;

    @BindView(R.id.edSMSPhone)
    public EditText edSMSPhone;

    @BindView(R.id.edText)
    public EditText edText;

    @BindView(R.id.edWebsite)
    public EditText edWebsite;

    @BindView(R.id.edWifiPassword)
    public EditText edWifiPassword;

    @BindView(R.id.edWifiSSID)
    public EditText edWifiSSID;

    /**
     * After updateLayoutVisibility runs, one of these nine layouts is VISIBLE and the other eight
     * are GONE.
     */
    @BindView(R.id.createContactLayout)
    public LinearLayout createContactLayout;

    @BindView(R.id.createEmailLayout)
    public LinearLayout createEmailLayout;

    @BindView(R.id.createEventLayout)
    public LinearLayout createEventLayout;

    @BindView(R.id.createLocationLayout)
    public LinearLayout createLocationLayout;

    @BindView(R.id.createPhoneNumberLayout)
    public LinearLayout createPhoneNumberLayout;

    @BindView(R.id.createSMSLayout)
    public LinearLayout createSMSLayout;

    @BindView(R.id.createTextLayout)
    public LinearLayout createTextLayout;

    @BindView(R.id.createWebsiteLayout)
    public LinearLayout createWebsiteLayout;

    @BindView(R.id.createWifiLayout)
    public LinearLayout createWifiLayout;

    /**
     * Its selected item text is compared with "NONE" in validation, in building the Wi-Fi content
     * and in spinnerWifiTypeSelected.
     */
    @BindView(R.id.spinnerWifiType)
    public Spinner spinnerWifiType;

    /**
     * Wrapper of the password field. It is hidden while the security type is "NONE".
     */
    @BindView(R.id.tilWifiPassword)
    public TextInputLayout tilWifiPassword;

    /**
     * Set in initViewModel during onCreate. generateQrCode stores each new code through it.
     */
    public QRCodeViewModel viewModel;

    /**
     * Maps qrType to a case number, then shows that type's layout and hides the other eight. The
     * first switch leaves c at 0 for any string it does not list, so "Text" and unknown types both
     * fall to case 0. The Event case also refills its date and time fields every time it runs.
     */
    public final void updateLayoutVisibility() {
        // 0 is the fallback and stands for the text layout.
        char c = 0;
        switch (qrType) {
            case "Contact":
                c = 8;
                break;
            case "Event":
                c = 6;
                break;
            case "Location":
                c = 7;
                break;
            case "Website":
                c = 2;
                break;
            case "Wifi":
                c = 4;
                break;
            case "Email":
                c = 5;
                break;
            case "Phone Number":
                c = 1;
                break;
            case "SMS":
                c = 3;
                break;
        }
        switch (c) {
            case 0:
                // Rewriting qrType keeps the default branch of validateAndCreate and the reset
                // focus in line with the text layout that is now shown.
                qrType = "Text";
                createTextLayout.setVisibility(View.VISIBLE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                break;
            case 1:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.VISIBLE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                break;
            case 2:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.VISIBLE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                break;
            case 3:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.VISIBLE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                break;
            case 4:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.VISIBLE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                break;
            case 5:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.VISIBLE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                break;
            case 6:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.VISIBLE);
                // Prefill the event with today, from now until the end of the day
                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    // Date and time go to separate fields in dateFormat and timeFormat.
                    // validateAndCreate joins them with a space to parse them with dateTimeFormat.
                    edEventStart.setText(dateFormat.format(cal.getTime()));
                    edEventStartTime.setText(timeFormat.format(cal.getTime()));
                    // Opened at 14:05:30, start shows today at 14:05:30 and end shows the same
                    // date at 23:59:59.
                    cal.set(Calendar.HOUR_OF_DAY, 23);
                    cal.set(Calendar.MINUTE, 59);
                    cal.set(Calendar.SECOND, 59);
                    cal.set(Calendar.MILLISECOND, 0);
                    // End reuses the same day's date, so the prefilled range never crosses
                    // midnight.
                    edEventEnd.setText(dateFormat.format(cal.getTime()));
                    edEventEndTime.setText(timeFormat.format(cal.getTime()));
                    // Return and break have the same effect here, since nothing follows the
                    // switch.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.VISIBLE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.GONE);
                createEventLayout.setVisibility(View.GONE);
                return;
            case 8:
                createTextLayout.setVisibility(View.GONE);
                createWebsiteLayout.setVisibility(View.GONE);
                createLocationLayout.setVisibility(View.GONE);
                createPhoneNumberLayout.setVisibility(View.GONE);
                createEmailLayout.setVisibility(View.GONE);
                createWifiLayout.setVisibility(View.GONE);
                createSMSLayout.setVisibility(View.GONE);
                createContactLayout.setVisibility(View.VISIBLE);
                createEventLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Used for the contact birthday. The field's current text seeds the dialog through dateFormat,
     * and the choice replaces that text, so the field holds a value this method can read back the
     * next time.
     */
    public final void showDatePicker(final EditText editText) {
        Calendar cal = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                cal.setTime(dateFormat.parse(editText.getText().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog opens on the date already in the field. If the field is empty or fails to
        // parse, it opens on today.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                // Starting from the epoch clears the millisecond field, which set(...) leaves
                // alone, so the stored instant is exactly local midnight of the picked day.
                cal.setTimeInMillis(0L);
                // DatePickerDialog and Calendar both count months from 0 for January, so month
                // passes straight through.
                cal.set(year, month, dayOfMonth, 0, 0, 0);
                editText.setText(dateFormat.format(cal.getTime()));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Same date dialog as showDatePicker, used for the event start and end. Confirming a date then
     * opens the time picker for the paired time field, so one tap on the date can set both.
     * Cancelling the date dialog leaves both fields as they were and opens no time picker.
     */
    public final void showDatePickerThenTime(final EditText editTextDate, final EditText editTextTime) {
        Calendar cal = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(editTextDate.getText().toString().trim())) {
                cal.setTime(dateFormat.parse(editTextDate.getText().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(0L);
                cal.set(year, month, dayOfMonth, 0, 0, 0);
                editTextDate.setText(dateFormat.format(cal.getTime()));
                // Runs only after a date is set, which chains the two dialogs.
                showTimePicker(editTextTime);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens a 24-hour time picker seeded from the field's current time, or from the current time
     * when the field is blank or cannot be parsed. The choice is written back in timeFormat.
     */
    public final void showTimePicker(final EditText editText) {
        Calendar cal = Calendar.getInstance();
        try {
            // A blank field skips parsing, which leaves cal at the current time.
            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                // A parsed time lands on the epoch day. Only hour and minute
                // are read back to seed the picker.
                cal.setTime(timeFormat.parse(editText.getText().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(0L);
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);
                // The picker returns only hour and minute, so the seconds are forced to 0.
                // Choosing 9:07 writes "09:07:00", and a field prefilled as 14:05:30 and confirmed
                // unchanged becomes "14:05:00".
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                editText.setText(timeFormat.format(cal.getTime()));
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show();
    }

    // Encodes the content as a 768x768 QR image, stores it and opens the result screen
    public final void generateQrCode(final String fileName, String content, final String type) {
        // fileName becomes the stored name and type the stored type, while content is encoded
        // unchanged. An encoding failure, such as content too large for a QR code, lands in the
        // catch below and shows as a toast with the exception message.
        try {
            // MultiFormatWriter produces a bit matrix at 768x768, BarcodeEncoder turns it into a
            // bitmap, and bitmapToBytes compresses that to PNG bytes.
            final byte[] byteArray = bitmapToBytes(new BarcodeEncoder().createBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 768, 768)));
            if (byteArray != null) {
                // Creation time is stamped in dateTimeFormat, in the device's zone.
                String time = this.dateTimeFormat.format(Calendar.getInstance().getTime());
                // The record carries the name, type, content, image bytes and creation time, plus
                // the fixed values 0, "QR_CODE" and "Create" that every code from this screen
                // shares.
                final QRCode qrCode = new QRCode(fileName, type, content, byteArray, time, 0, "QR_CODE", "Create");
                // Stored before the result screen opens. viewModel must already be set, which
                // onCreate does through initViewModel.
                this.viewModel.insert(qrCode);
                final Intent resultIntent = new Intent(this, ResultCreatedActivity.class);
                resultIntent.putExtras(new Bundle());
                // The record and its type go to ResultCreatedActivity under the keys
                // CREATE_QR_CODE and CREATE_TYPE.
                resultIntent.putExtra("CREATE_QR_CODE", qrCode);
                resultIntent.putExtra("CREATE_TYPE", type);
                // Free users see an interstitial first. The closed and failed callbacks both start
                // the result screen, so navigation happens whether or not the ad appears. Other
                // users go straight on.
                if (PageMultiDexApplication.isFreeUser()) {
                    AdsManager.getInstance().showInterstitial(new AdsManager.InterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            EventLogger.logEvent("a202011_bar_code_1_count_interstitial_ads_result_created_activity_open");
                            // 201 is the request code that onActivityResult checks before closing
                            // this screen.
                            startActivityForResult(resultIntent, 201);
                        }

                        @Override
                        public void onAdFailed() {
                            startActivityForResult(resultIntent, 201);
                        }
                    });
                } else {
                    startActivityForResult(resultIntent, 201);
                }
                return;
            }
            // Reached only when the image bytes are null.
            Toast.makeText(this, getResources().getString(R.string.could_not_create_qr_code), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Validates the fields of the current qrType and stops at the first problem, with an error on
     * that field or a toast. Otherwise it builds the content string and calls generateQrCode once.
     * Every value is trimmed first, and optional fields reach a builder only when they are not
     * blank.
     */
    public final void validateAndCreate() {
        String content;
        String smsContent;
        switch (this.qrType) {
            case "Contact":
                // Only the first name is required for a contact. Phone, email and URL are checked
                // by ValidationUtils only when filled in, in that order, so only the first bad one
                // gets an error.
                if (TextUtils.isEmpty(this.edContactFirstName.getText().toString().trim())) {
                    this.edContactFirstName.setError(getResources().getString(R.string.please_enter_first_name));
                    return;
                } else if (!TextUtils.isEmpty(this.edContactPhoneNumber.getText().toString().trim()) && !ValidationUtils.isValidPhoneNumber(this.edContactPhoneNumber.getText().toString().trim())) {
                    this.edContactPhoneNumber.setError(getResources().getString(R.string.phone_number_invalid));
                    return;
                } else if (!TextUtils.isEmpty(this.edContactEmail.getText().toString().trim()) && !ValidationUtils.isValidEmail(this.edContactEmail.getText().toString().trim())) {
                    this.edContactEmail.setError(getResources().getString(R.string.email_invalid));
                    return;
                } else if (!TextUtils.isEmpty(this.edContactURL.getText().toString().trim()) && !ValidationUtils.isValidUrl(this.edContactURL.getText().toString().trim())) {
                    this.edContactURL.setError(getResources().getString(R.string.url_invalid));
                    return;
                } else {
                    // Each non-blank field goes to the builder, and blank ones are left unset.
                    ContactContentBuilder contactBuilder = new ContactContentBuilder();
                    contactBuilder.setFirstName(this.edContactFirstName.getText().toString().trim());
                    if (!TextUtils.isEmpty(this.edContactLastName.getText().toString().trim())) {
                        contactBuilder.setLastName(this.edContactLastName.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(this.edContactPhoneNumber.getText().toString().trim())) {
                        contactBuilder.setPhoneNumber(this.edContactPhoneNumber.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(this.edContactEmail.getText().toString().trim())) {
                        contactBuilder.setEmail(this.edContactEmail.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(this.edContactURL.getText().toString().trim())) {
                        contactBuilder.setWebsite(this.edContactURL.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(this.edContactAddress.getText().toString().trim())) {
                        contactBuilder.setAddress(this.edContactAddress.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(this.edContactDateOfBirth.getText().toString().trim())) {
                        contactBuilder.setBirthday(this.edContactDateOfBirth.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(this.edContactCompany.getText().toString().trim())) {
                        contactBuilder.setCompany(this.edContactCompany.getText().toString().trim());
                    }
                    // The first name becomes the stored name, and the built content is trimmed
                    // again before encoding.
                    generateQrCode(this.edContactFirstName.getText().toString().trim(), contactBuilder.build().trim(), "Contact");
                    return;
                }
            case "Event":
                // The outer try catches a failure to parse the start or end. That failure ends in
                // the dates toast below instead of a code.
                try {
                    if (TextUtils.isEmpty(this.edEventTitle.getText().toString().trim())) {
                        this.edEventTitle.setError(getResources().getString(R.string.please_enter_title));
                        return;
                    } else if (ValidationUtils.compareDates(this.dateTimeFormat.parse(this.edEventStart.getText().toString().trim() + " " + this.edEventStartTime.getText().toString().trim()), this.dateTimeFormat.parse(this.edEventEnd.getText().toString().trim() + " " + this.edEventEndTime.getText().toString().trim())) == 1) {
                        Toast.makeText(this, getResources().getString(R.string.event_start_before_end_date), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        EventContentBuilder eventBuilder = new EventContentBuilder();
                        eventBuilder.setTitle(this.edEventTitle.getText().toString().trim());
                        if (!TextUtils.isEmpty(this.edEventLocation.getText().toString().trim())) {
                            eventBuilder.setLocation(this.edEventLocation.getText().toString().trim());
                        }
                        if (!TextUtils.isEmpty(this.edEventDescription.getText().toString().trim())) {
                            eventBuilder.setDescription(this.edEventDescription.getText().toString().trim());
                        }
                        // Start and end are re-encoded in compact form in UTC, so the time
                        // 14:05:30 in a UTC zone appears as T140530Z after the yyyyMMdd part.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
                        // UTC is set only on this formatter. The parsing formatters stay in the
                        // device zone, and that difference converts local input to UTC, so
                        // 14:05:30 in a UTC+2 zone becomes T120530Z.
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        try {
                            if (!TextUtils.isEmpty(this.edEventStart.getText().toString().trim())) {
                                // With no time given, the date alone parses as local midnight
                                // before the conversion.
                                if (TextUtils.isEmpty(this.edEventStartTime.getText().toString().trim())) {
                                    eventBuilder.setStart(simpleDateFormat.format(this.dateFormat.parse(this.edEventStart.getText().toString().trim())));
                                } else {
                                    eventBuilder.setStart(simpleDateFormat.format(this.dateTimeFormat.parse(this.edEventStart.getText().toString().trim() + " " + this.edEventStartTime.getText().toString().trim())));
                                }
                            }
                            if (!TextUtils.isEmpty(this.edEventEnd.getText().toString().trim())) {
                                if (TextUtils.isEmpty(this.edEventEndTime.getText().toString().trim())) {
                                    eventBuilder.setEnd(simpleDateFormat.format(this.dateFormat.parse(this.edEventEnd.getText().toString().trim())));
                                } else {
                                    eventBuilder.setEnd(simpleDateFormat.format(this.dateTimeFormat.parse(this.edEventEnd.getText().toString().trim() + " " + this.edEventEndTime.getText().toString().trim())));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The title becomes the stored name. The built event content is encoded
                        // without trimming.
                        generateQrCode(this.edEventTitle.getText().toString().trim(), eventBuilder.build(), "Event");
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Start and end dates are needed for the check above (Reset clears them).
                    Toast.makeText(this, getResources().getString(R.string.please_enter_event_dates), Toast.LENGTH_LONG).show();
                    return;
                }
            case "Location":
                // Both coordinates must be present before parsing. A blank latitude is reported
                // first.
                if (TextUtils.isEmpty(this.edLocationLatitude.getText().toString().trim())) {
                    this.edLocationLatitude.setError(getResources().getString(R.string.please_enter_latitude));
                    return;
                } else if (TextUtils.isEmpty(this.edLocationLongitude.getText().toString().trim())) {
                    this.edLocationLongitude.setError(getResources().getString(R.string.please_enter_longitude));
                    return;
                } else {
                    LocationContentBuilder locationBuilder = new LocationContentBuilder();
                    try {
                        locationBuilder.setLatitude(Double.parseDouble(this.edLocationLatitude.getText().toString().trim()));
                        locationBuilder.setLongitude(Double.parseDouble(this.edLocationLongitude.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        // A lone "-" or "." is no number.
                        Toast.makeText(this, getResources().getString(R.string.location_invalid), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // build() is called twice. The untrimmed result becomes the stored name and
                    // the trimmed one is encoded, so a location is stored under its own content.
                    generateQrCode(locationBuilder.build(), locationBuilder.build().trim(), "Location");
                    return;
                }
            case "Website":
                // A website must be present and pass ValidationUtils.isValidUrl. The trimmed URL
                // is both the name and the content.
                if (TextUtils.isEmpty(this.edWebsite.getText().toString().trim())) {
                    this.edWebsite.setError(getResources().getString(R.string.please_enter_website));
                    return;
                } else if (!ValidationUtils.isValidUrl(this.edWebsite.getText().toString().trim())) {
                    this.edWebsite.setError(getResources().getString(R.string.url_invalid));
                    return;
                } else {
                    generateQrCode(this.edWebsite.getText().toString().trim(), this.edWebsite.getText().toString().trim(), "Website");
                    return;
                }
            case "Wifi":
                if (TextUtils.isEmpty(this.edWifiSSID.getText().toString().trim())) {
                    this.edWifiSSID.setError(getResources().getString(R.string.please_enter_network_name));
                    return;
                } else if (!this.spinnerWifiType.getSelectedItem().toString().trim().equals("NONE") && TextUtils.isEmpty(this.edWifiPassword.getText().toString().trim())) {
                    this.edWifiPassword.setError(getResources().getString(R.string.please_enter_password));
                    return;
                } else {
                    WifiContentBuilder wifiBuilder = new WifiContentBuilder();
                    wifiBuilder.setSsid(this.edWifiSSID.getText().toString().trim());
                    if (!this.spinnerWifiType.getSelectedItem().toString().trim().equals("NONE")) {
                        // The password is kept as typed. It is omitted entirely for security type
                        // "NONE".
                        wifiBuilder.setPassword(this.edWifiPassword.getText().toString().trim());
                    }
                    // The security type text goes to the builder exactly as it appears in the
                    // spinner.
                    wifiBuilder.setSecurityType(this.spinnerWifiType.getSelectedItem().toString().trim());
                    generateQrCode(this.edWifiSSID.getText().toString().trim(), wifiBuilder.build(), "Wifi");
                    return;
                }
            case "Email":
                if (TextUtils.isEmpty(this.edEmail.getText().toString().trim())) {
                    this.edEmail.setError(getResources().getString(R.string.please_enter_email));
                    return;
                } else if (!ValidationUtils.isValidEmail(this.edEmail.getText().toString().trim())) {
                    this.edEmail.setError(getResources().getString(R.string.email_invalid));
                    return;
                } else {
                    // Builds a mailto URI. The subject and body are each encoded with Uri.encode,
                    // and the body joins with & after a subject or with ? when there is no
                    // subject. A subject "Hi there" and a body "See you" give
                    // mailto:<address>?subject=Hi%20there&body=See%20you.
                    String emailBase = "mailto:" + this.edEmail.getText().toString().trim();
                    boolean hasSubject = !TextUtils.isEmpty(this.edEmailSubject.getText().toString().trim());
                    if (hasSubject) {
                        content = emailBase + "?subject=" + Uri.encode(this.edEmailSubject.getText().toString().trim());
                    } else {
                        content = emailBase;
                    }
                    if (!TextUtils.isEmpty(this.edEmailBody.getText().toString().trim())) {
                        content += (hasSubject ? "&body=" : "?body=") + Uri.encode(this.edEmailBody.getText().toString().trim());
                    }
                    // The address alone, without mailto:, becomes the stored name.
                    generateQrCode(this.edEmail.getText().toString().trim(), content, "Email");
                    return;
                }
            case "Phone Number":
                // A phone number must be present and pass ValidationUtils.isValidPhoneNumber.
                if (TextUtils.isEmpty(this.edPhoneNumber.getText().toString().trim())) {
                    this.edPhoneNumber.setError(getResources().getString(R.string.please_enter_phone_number));
                    return;
                } else if (!ValidationUtils.isValidPhoneNumber(this.edPhoneNumber.getText().toString().trim())) {
                    this.edPhoneNumber.setError(getResources().getString(R.string.phone_number_invalid));
                    return;
                } else {
                    // The content is the trimmed number itself, with no scheme prefix.
                    generateQrCode(this.edPhoneNumber.getText().toString().trim(), this.edPhoneNumber.getText().toString().trim(), "Phone Number");
                    return;
                }
            case "SMS":
                // SMS needs a valid phone number, and the message is optional.
                if (TextUtils.isEmpty(this.edSMSPhone.getText().toString().trim())) {
                    this.edSMSPhone.setError(getResources().getString(R.string.please_enter_phone_number));
                    return;
                } else if (!ValidationUtils.isValidPhoneNumber(this.edSMSPhone.getText().toString().trim())) {
                    this.edSMSPhone.setError(getResources().getString(R.string.phone_number_invalid));
                    return;
                } else {
                    // Content is "SMSTO:" plus the number, with ":" and the message only when a
                    // message is given. For "Hi you" that gives "SMSTO:<number>:Hi you".
                    String smsBase = "SMSTO:" + this.edSMSPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(this.edSMSMessage.getText().toString().trim())) {
                        smsContent = smsBase + ":" + this.edSMSMessage.getText().toString().trim();
                    } else {
                        smsContent = smsBase;
                    }
                    generateQrCode(this.edSMSPhone.getText().toString().trim(), smsContent, "SMS");
                    return;
                }
            // "Text", and any qrType not listed above, uses the free text field as both the name
            // and the content.
            default:
                if (TextUtils.isEmpty(this.edText.getText().toString().trim())) {
                    this.edText.setError(getResources().getString(R.string.please_enter_text));
                    return;
                } else {
                    generateQrCode(this.edText.getText().toString().trim(), this.edText.getText().toString().trim(), "Text");
                    return;
                }
        }
    }

    // Button actions run once the ripple animation has completed
    @OnClick(R.id.btnBack)
    public void btnBackClicked() {
        // Sets the ripple's complete listener. Going back happens in onComplete, not in the click
        // itself.
        this.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // onBackPressed leaves this screen through the normal back handling.
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btnCreate)
    public void btnCreateClicked() {
        // The create path begins only here, once the ripple completes.
        this.btnCreate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                validateAndCreate();
            }
        });
    }

    @OnClick(R.id.btnReset)
    public void btnResetClicked() {
        this.btnReset.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clears the inputs of all nine layouts, not only the visible one. The event start
                // and end time fields are not in this list and keep their text.
                edText.setText("");
                edWebsite.setText("");
                edContactFirstName.setText("");
                edContactLastName.setText("");
                edContactPhoneNumber.setText("");
                edContactEmail.setText("");
                edContactURL.setText("");
                edContactAddress.setText("");
                edContactDateOfBirth.setText("");
                edContactCompany.setText("");
                edPhoneNumber.setText("");
                edEmail.setText("");
                edEmailSubject.setText("");
                edEmailBody.setText("");
                edWifiSSID.setText("");
                edWifiPassword.setText("");
                // Returns the security type to the spinner's first entry.
                spinnerWifiType.setSelection(0);
                edSMSPhone.setText("");
                edSMSMessage.setText("");
                edEventTitle.setText("");
                edEventLocation.setText("");
                edEventDescription.setText("");
                edEventStart.setText("");
                edEventEnd.setText("");
                edLocationLatitude.setText("");
                edLocationLongitude.setText("");
                edLocationQuery.setText("");
                // Focus goes to the first required field of the current type. The text field is
                // the fallback for "Text" and for anything not listed.
                switch (qrType) {
                    case "Contact":
                        edContactFirstName.requestFocus();
                        return;
                    case "Location":
                        edLocationLatitude.requestFocus();
                        return;
                    case "Website":
                        edWebsite.requestFocus();
                        return;
                    case "Event":
                        edEventTitle.requestFocus();
                        return;
                    case "Wifi":
                        edWifiSSID.requestFocus();
                        return;
                    case "SMS":
                        edSMSPhone.requestFocus();
                        return;
                    case "Phone Number":
                        edPhoneNumber.requestFocus();
                        return;
                    case "Email":
                        edEmail.requestFocus();
                        return;
                    default:
                        edText.requestFocus();
                        return;
                }
            }
        });
    }

    /**
     * The birthday uses the plain date picker. Its text reaches the contact builder as written, in
     * dateFormat.
     */
    @OnClick(R.id.edContactDateOfBirth)
    public void edContactDateOfBirthClicked() {
        showDatePicker(this.edContactDateOfBirth);
    }

    /**
     * Tapping a date field opens the date dialog and then the time dialog. Tapping a time field
     * opens only the time dialog.
     */
    @OnClick(R.id.edEventEnd)
    public void edEventEndClicked() {
        showDatePickerThenTime(this.edEventEnd, this.edEventEndTime);
    }

    @OnClick(R.id.edEventEndTime)
    public void edEventEndTimeClicked() {
        showTimePicker(this.edEventEndTime);
    }

    @OnClick(R.id.edEventStart)
    public void edEventStartClicked() {
        showDatePickerThenTime(this.edEventStart, this.edEventStartTime);
    }

    @OnClick(R.id.edEventStartTime)
    public void edEventStartTimeClicked() {
        showTimePicker(this.edEventStartTime);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code leaves this screen open for another code.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // RESULT_OK from the result screen finishes this creator as well, through back
            // handling.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the @BindView fields find their
        // views.
        setContentView(R.layout.activity_creator_qr);
        ButterKnife.bind(this);
        // The type arrives as a string extra keyed by this class's canonical name.
        // updateLayoutVisibility must come after bind, because it changes the bound layouts.
        this.qrType = getIntent().getStringExtra(CreatorQrCodeActivity.class.getCanonicalName());
        updateLayoutVisibility();
        // The view model is ready before any click can reach generateQrCode.
        initViewModel();
        if (PageMultiDexApplication.isFreeUser()) {
            // Free users get an interstitial loaded up front, so generateQrCode can show it after
            // a code is made.
            AdsManager.getInstance().loadInterstitial(this);
        }
    }

    @OnItemSelected(R.id.spinnerWifiType)
    public void spinnerWifiTypeSelected(Spinner spinner, int position) {
        // Runs when the security type selection changes. For "NONE" the password is cleared and
        // its row hidden, which matches validation skipping the password for that type. Any other
        // type shows the row again, now empty.
        if (this.spinnerWifiType.getSelectedItem().toString().trim().equals("NONE")) {
            this.edWifiPassword.setText("");
            // INVISIBLE keeps the password row's space.
            this.tilWifiPassword.setVisibility(View.INVISIBLE);
            return;
        }
        this.tilWifiPassword.setVisibility(View.VISIBLE);
    }

    /**
     * Compresses the bitmap into PNG bytes held in memory. PNG is lossless, so the quality
     * argument of 0 does not lower the image quality.
     */
    public final byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public final void initViewModel() {
        // Gets the QRCodeViewModel scoped to this activity, built by the factory from
        // InjectorUtils. onCreate calls this after the views are bound.
        this.viewModel = ViewModelProviders.of(this, InjectorUtils.provideViewModelFactory(this)).get(QRCodeViewModel.class);
    }
}
