/*
 * Connects CreatorQrCodeFragment's nine RippleView fields and click handlers to the inflated
 * layout. The constructor repeats one pattern per button: find the required view by id, cast it
 * into the fragment's field, keep the view in its own field, then install a click listener whose
 * doClick calls the fragment's handler. unbind walks the same nine views, removing each listener
 * and dropping the stored reference, so the fragment stops receiving clicks once it runs. The
 * constructor must finish before any handler can do useful work, because handlers read the fields
 * it fills.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.creator;

import android.view.View;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class CreatorQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach each view again to clear its listener; unbind leaves the
   * fragment's own button fields as they are.
   */
  public View viewBtnCreateText;
  public View viewBtnCreateWebsite;
  public View viewBtnCreateContact;
  public View viewBtnCreatePhoneNumber;
  public View viewBtnCreateEmail;
  public View viewBtnCreateWifi;
  public View viewBtnCreateSMS;
  public View viewBtnCreateEvent;
  public View viewBtnCreateLocation;

  /**
   * source is the fragment's inflated root; every id looked up here must exist in it, as each is
   * fetched with findRequiredView. The description string names the field and the handler that the
   * view serves.
   */
  public CreatorQrCodeFragment_ViewBinding(CreatorQrCodeFragment target, View source) {
    View view;
    // The same View local is reused for all nine buttons, so each view field must be assigned
    // before the next lookup overwrites the local.
    view = BindingUtils.findRequiredView(source, R.id.btnCreateText, "field 'btnCreateText' and method 'btnCreateTextClicked'");
    // castView checks the found view against RippleView; the field is set before the listener, so
    // by the time a click can arrive the handler's field is already filled.
    target.btnCreateText = BindingUtils.castView(view, R.id.btnCreateText, "field 'btnCreateText'", RippleView.class);
    viewBtnCreateText = view;
    // Clicks arrive through DebouncedClickListener's doClick rather than onClick; the anonymous
    // class captures target, which is effectively final.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateTextClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreateWebsite, "field 'btnCreateWebsite' and method 'btnCreateWebsiteClicked'");
    target.btnCreateWebsite = BindingUtils.castView(view, R.id.btnCreateWebsite, "field 'btnCreateWebsite'", RippleView.class);
    viewBtnCreateWebsite = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateWebsiteClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreateContact, "field 'btnCreateContact' and method 'btnCreateContactClicked'");
    target.btnCreateContact = BindingUtils.castView(view, R.id.btnCreateContact, "field 'btnCreateContact'", RippleView.class);
    viewBtnCreateContact = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateContactClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreatePhoneNumber, "field 'btnCreatePhoneNumber' and method 'btnCreatePhoneNumberClicked'");
    target.btnCreatePhoneNumber = BindingUtils.castView(view, R.id.btnCreatePhoneNumber, "field 'btnCreatePhoneNumber'", RippleView.class);
    viewBtnCreatePhoneNumber = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreatePhoneNumberClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreateEmail, "field 'btnCreateEmail' and method 'btnCreateEmailClicked'");
    target.btnCreateEmail = BindingUtils.castView(view, R.id.btnCreateEmail, "field 'btnCreateEmail'", RippleView.class);
    viewBtnCreateEmail = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateEmailClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreateWifi, "field 'btnCreateWifi' and method 'btnCreateWifiClicked'");
    target.btnCreateWifi = BindingUtils.castView(view, R.id.btnCreateWifi, "field 'btnCreateWifi'", RippleView.class);
    viewBtnCreateWifi = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateWifiClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreateSMS, "field 'btnCreateSMS' and method 'btnCreateSMSClicked'");
    target.btnCreateSMS = BindingUtils.castView(view, R.id.btnCreateSMS, "field 'btnCreateSMS'", RippleView.class);
    viewBtnCreateSMS = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateSMSClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.btnCreateEvent, "field 'btnCreateEvent' and method 'btnCreateEventClicked'");
    target.btnCreateEvent = BindingUtils.castView(view, R.id.btnCreateEvent, "field 'btnCreateEvent'", RippleView.class);
    viewBtnCreateEvent = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateEventClicked();
      }
    });
    // Last of the nine blocks; adding a button means a new field, a block like this one and a
    // matching pair of lines in unbind.
    view = BindingUtils.findRequiredView(source, R.id.btnCreateLocation, "field 'btnCreateLocation' and method 'btnCreateLocationClicked'");
    target.btnCreateLocation = BindingUtils.castView(view, R.id.btnCreateLocation, "field 'btnCreateLocation'", RippleView.class);
    viewBtnCreateLocation = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    viewBtnCreateText.setOnClickListener(null);
    viewBtnCreateText = null;
    viewBtnCreateWebsite.setOnClickListener(null);
    viewBtnCreateWebsite = null;
    viewBtnCreateContact.setOnClickListener(null);
    viewBtnCreateContact = null;
    viewBtnCreatePhoneNumber.setOnClickListener(null);
    viewBtnCreatePhoneNumber = null;
    viewBtnCreateEmail.setOnClickListener(null);
    viewBtnCreateEmail = null;
    viewBtnCreateWifi.setOnClickListener(null);
    viewBtnCreateWifi = null;
    viewBtnCreateSMS.setOnClickListener(null);
    viewBtnCreateSMS = null;
    viewBtnCreateEvent.setOnClickListener(null);
    viewBtnCreateEvent = null;
    viewBtnCreateLocation.setOnClickListener(null);
    viewBtnCreateLocation = null;
  }
}
