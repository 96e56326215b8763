/*
 * Connects the views of the QR-code creation layout to CreatorQrCodeActivity's fields: several
 * container LinearLayouts, their EditText inputs, a TextInputLayout and a Spinner. Taps on the
 * back, reset and create buttons and on the date-of-birth and event date and time fields go
 * through DebouncingClickListener to the activity's handler methods. Selections in the Wi-Fi type
 * spinner go to spinnerWifiTypeSelected. Every view that gets a listener is also kept in a field
 * of this class so unbind can detach it later.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.galtator.smartbarcode.scanner.R;

import unnamed.ButterKnifeUtils;
import unnamed.DebouncingClickListener;

public class CreatorQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Each of these fields holds a view that got a listener in the constructor, kept only so unbind
   * can remove it; views bound without listeners are not stored here.
   */
  public View backButtonView;

  public View dateOfBirthView;

  /**
   * Stored as a plain View; unbind casts it back to AdapterView to clear an item-selected listener
   * rather than a click listener.
   */
  public View wifiTypeSpinnerView;

  public View eventStartView;

  public View eventStartTimeView;

  public View eventEndView;

  public View eventEndTimeView;

  public View resetButtonView;

  public View createButtonView;

  /**
   * Finds each view by id in source and assigns it to the matching target field; views with
   * handlers are additionally stored here and given listeners.
   */
  public CreatorQrCodeActivity_ViewBinding(final CreatorQrCodeActivity target, View source) {
    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = ButterKnifeUtils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    backButtonView = view;
    // Each tap reaches the handler through doClick of a DebouncingClickListener; the same pattern
    // repeats for every clickable view below.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    // Container layouts and plain input fields are bound as typed lookups with no listener, so
    // this class keeps no reference to them.
    target.createTextLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createTextLayout, "field 'createTextLayout'", LinearLayout.class);
    target.edText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edText, "field 'edText'", EditText.class);
    target.createWebsiteLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createWebsiteLayout, "field 'createWebsiteLayout'", LinearLayout.class);
    target.edWebsite = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edWebsite, "field 'edWebsite'", EditText.class);
    target.createContactLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createContactLayout, "field 'createContactLayout'", LinearLayout.class);
    target.edContactFirstName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactFirstName, "field 'edContactFirstName'", EditText.class);
    target.edContactLastName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactLastName, "field 'edContactLastName'", EditText.class);
    target.edContactPhoneNumber = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactPhoneNumber, "field 'edContactPhoneNumber'", EditText.class);
    target.edContactEmail = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactEmail, "field 'edContactEmail'", EditText.class);
    target.edContactURL = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactURL, "field 'edContactURL'", EditText.class);
    target.edContactAddress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactAddress, "field 'edContactAddress'", EditText.class);
    // The date-of-birth input is both a target field and a click target, so a tap on it calls
    // edContactDateOfBirthClicked.
    view = ButterKnifeUtils.findRequiredView(source, R.id.edContactDateOfBirth, "field 'edContactDateOfBirth' and method 'edContactDateOfBirthClicked'");
    target.edContactDateOfBirth = ButterKnifeUtils.castView(view, R.id.edContactDateOfBirth, "field 'edContactDateOfBirth'", EditText.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.edContactDateOfBirthClicked();
      }
    });
    target.edContactCompany = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContactCompany, "field 'edContactCompany'", EditText.class);
    target.createPhoneNumberLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createPhoneNumberLayout, "field 'createPhoneNumberLayout'", LinearLayout.class);
    target.edPhoneNumber = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edPhoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.createEmailLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createEmailLayout, "field 'createEmailLayout'", LinearLayout.class);
    target.edEmail = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.edEmailSubject = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edEmailSubject, "field 'edEmailSubject'", EditText.class);
    target.edEmailBody = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edEmailBody, "field 'edEmailBody'", EditText.class);
    target.createWifiLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createWifiLayout, "field 'createWifiLayout'", LinearLayout.class);
    target.edWifiSSID = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edWifiSSID, "field 'edWifiSSID'", EditText.class);
    // The Wi-Fi password is bound as two target fields: its TextInputLayout and its EditText.
    target.tilWifiPassword = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tilWifiPassword, "field 'tilWifiPassword'", TextInputLayout.class);
    target.edWifiPassword = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edWifiPassword, "field 'edWifiPassword'", EditText.class);
    // The spinner gets an item-selected listener instead of a click listener, so it is not
    // debounced.
    view = ButterKnifeUtils.findRequiredView(source, R.id.spinnerWifiType, "field 'spinnerWifiType' and method 'spinnerWifiTypeSelected'");
    target.spinnerWifiType = ButterKnifeUtils.castView(view, R.id.spinnerWifiType, "field 'spinnerWifiType'", Spinner.class);
    wifiTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView,
          int position, long id) {
        // castParam casts the parent AdapterView to Spinner for the handler; only the parent and
        // position are passed on, not the item view or row id.
        target.spinnerWifiTypeSelected(ButterKnifeUtils.castParam(parent, "onItemSelected", 0, "spinnerWifiTypeSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.createSMSLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createSMSLayout, "field 'createSMSLayout'", LinearLayout.class);
    target.edSMSPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edSMSPhone, "field 'edSMSPhone'", EditText.class);
    target.edSMSMessage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edSMSMessage, "field 'edSMSMessage'", EditText.class);
    target.createEventLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createEventLayout, "field 'createEventLayout'", LinearLayout.class);
    target.edEventTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edEventTitle, "field 'edEventTitle'", EditText.class);
    target.edEventLocation = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edEventLocation, "field 'edEventLocation'", EditText.class);
    target.edEventDescription = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edEventDescription, "field 'edEventDescription'", EditText.class);
    // The four event date and time inputs are click targets, each routed to its own handler and
    // kept for unbind like the buttons.
    view = ButterKnifeUtils.findRequiredView(source, R.id.edEventStart, "field 'edEventStart' and method 'edEventStartClicked'");
    target.edEventStart = ButterKnifeUtils.castView(view, R.id.edEventStart, "field 'edEventStart'", EditText.class);
    eventStartView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.edEventStartClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.edEventStartTime, "field 'edEventStartTime' and method 'edEventStartTimeClicked'");
    target.edEventStartTime = ButterKnifeUtils.castView(view, R.id.edEventStartTime, "field 'edEventStartTime'", EditText.class);
    eventStartTimeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.edEventStartTimeClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.edEventEnd, "field 'edEventEnd' and method 'edEventEndClicked'");
    target.edEventEnd = ButterKnifeUtils.castView(view, R.id.edEventEnd, "field 'edEventEnd'", EditText.class);
    eventEndView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.edEventEndClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.edEventEndTime, "field 'edEventEndTime' and method 'edEventEndTimeClicked'");
    target.edEventEndTime = ButterKnifeUtils.castView(view, R.id.edEventEndTime, "field 'edEventEndTime'", EditText.class);
    eventEndTimeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.edEventEndTimeClicked();
      }
    });
    target.createLocationLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.createLocationLayout, "field 'createLocationLayout'", LinearLayout.class);
    target.edLocationLatitude = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edLocationLatitude, "field 'edLocationLatitude'", EditText.class);
    target.edLocationLongitude = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edLocationLongitude, "field 'edLocationLongitude'", EditText.class);
    target.edLocationQuery = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edLocationQuery, "field 'edLocationQuery'", EditText.class);
    // Reset and create are bound last, after every input field they act on has been assigned.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'btnResetClicked'");
    target.btnReset = ButterKnifeUtils.castView(view, R.id.btnReset, "field 'btnReset'", RippleView.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.btnResetClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'btnCreateClicked'");
    target.btnCreate = ButterKnifeUtils.castView(view, R.id.btnCreate, "field 'btnCreate'", RippleView.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Detaches each listener set in the constructor and drops each stored view; the target's view
    // fields stay assigned.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
    ((AdapterView<?>) wifiTypeSpinnerView).setOnItemSelectedListener(null);
    wifiTypeSpinnerView = null;
    eventStartView.setOnClickListener(null);
    eventStartView = null;
    eventStartTimeView.setOnClickListener(null);
    eventStartTimeView = null;
    eventEndView.setOnClickListener(null);
    eventEndView = null;
    eventEndTimeView.setOnClickListener(null);
    eventEndTimeView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
