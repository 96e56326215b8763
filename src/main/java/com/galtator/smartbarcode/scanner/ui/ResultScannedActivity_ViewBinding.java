/*
 * Wires the views of a scanned-result screen from a root view into the fields of a
 * ResultScannedActivity, and later releases them. The constructor looks up each view in source by
 * resource id and stores it on the activity. For each of the 31 buttons it also keeps the found
 * view in one of this class's own View fields and attaches a DebouncedClickListener whose doClick
 * calls the matching no-argument handler on the activity. unbind undoes both halves: it nulls
 * every activity field the constructor set, then detaches each button listener and drops the kept
 * view. An instance can be unbound once; a second call throws.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewUtils;

/**
 * Implements butterknife's Unbinder, so the owner can release these bindings through that
 * interface without knowing the generated field list. One instance serves exactly one target
 * activity and one source root, both fixed by the constructor.
 */
public class ResultScannedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null here as its already-unbound
   * marker. The click listeners never read this field: they capture the constructor parameter
   * instead, so clearing it alone would not stop clicks from reaching the activity.
   */
  private ResultScannedActivity target;

  /**
   * Each View field holds the view that was also cast into the matching button field on the
   * target. They are kept here rather than read back from the target because unbind nulls the
   * target's fields first and still needs these views to detach their listeners.
   */
  public View btnBackView;

  public View btnScanNowView;

  public View btnTextCopyView;

  public View btnTextShareView;

  public View btnWebsiteOpenView;

  public View btnWebsiteCopyView;

  public View btnWebsiteShareView;

  public View btnPhoneNumberCopyView;

  public View btnPhoneNumberAddContactView;

  public View btnPhoneNumberCallView;

  public View btnContactCopyView;

  public View btnContactAddContactView;

  public View btnContactCallView;

  public View btnEmailCopyView;

  public View btnEmailAddContactView;

  public View btnEmailSendView;

  public View btnWifiCopyView;

  public View btnWifiCopyPassView;

  public View btnWifiSettingView;

  public View btnSMSCopyView;

  public View btnSMSSendView;

  public View btnSMSAddContactView;

  public View btnEventCopyView;

  public View btnEventOpenView;

  public View btnLocationCopyView;

  public View btnLocationOpenView;

  public View btnProductGoogleView;

  public View btnProductEBayView;

  public View btnProductAmazonView;

  public View btnProductCopyView;

  public View btnProductShareView;

  /**
   * Fills every view field of target from the hierarchy under source in one pass, so target's
   * bindings are complete only once the constructor returns. Every id used below must exist under
   * source, since each lookup goes through findRequiredView or findRequiredViewAsType. target's
   * fields are assigned directly, so they must not be private; package access is enough because
   * both classes share a package.
   */
  public ResultScannedActivity_ViewBinding(final ResultScannedActivity target, View source) {
    // Saved only for unbind, which uses it both to reach the activity's fields and as its guard
    // against running twice.
    this.target = target;

    // Reused for every button: it holds the freshly found view just long enough to cast it, record
    // it in a View field and attach its listener.
    View view;
    // The description string names both the target field and the handler method this view feeds,
    // because one lookup serves the field binding and the click wiring together.
    view = ViewUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    // castView is given RippleView.class as the expected type for target.btnBack, while the
    // listener below is attached to the uncast view held in the local.
    target.btnBack = ViewUtils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    // Recorded so unbind can later reach this view and detach its listener after target.btnBack
    // has been nulled.
    btnBackView = view;
    // The anonymous listener captures the final parameter target, not this.target, so it keeps the
    // activity reachable from the view for as long as it stays attached; only
    // setOnClickListener(null) in unbind breaks that link.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View v is ignored; the handler takes no argument and is identified solely by
        // which method this listener calls.
        target.btnBackClicked();
      }
    });
    // Display-only views are bound in a single call that names their type up front. They get no
    // listener and no View field here, so unbind only nulls them on the target.
    target.headerTitle = ViewUtils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // Same four steps as btnBack: find, cast to RippleView, record the view, attach a forwarding
    // listener. Every button below repeats this pattern with its own id, field and handler.
    view = ViewUtils.findRequiredView(source, R.id.btnScanNow, "field 'btnScanNow' and method 'btnScanNowClicked'");
    target.btnScanNow = ViewUtils.castView(view, R.id.btnScanNow, "field 'btnScanNow'", RippleView.class);
    btnScanNowView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnScanNowClicked();
      }
    });
    target.ivQRCode = ViewUtils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    // layoutType is the only container cast to RelativeLayout. The later containers, layoutText
    // through layoutProduct, are all cast to LinearLayout, so changing a container's class in the
    // layout means changing the class passed here too.
    target.layoutType = ViewUtils.findRequiredViewAsType(source, R.id.layoutType, "field 'layoutType'", RelativeLayout.class);
    target.tvType = ViewUtils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCreatedAt = ViewUtils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.ivType = ViewUtils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvScannedResult = ViewUtils.findRequiredViewAsType(source, R.id.tvScannedResult, "field 'tvScannedResult'", TextView.class);
    // From here the bindings come in ten groups, each opened by a LinearLayout container
    // (layoutText, layoutWebsite, layoutPhoneNumber, layoutContact, layoutEmail, layoutWifi,
    // layoutSMS, layoutEvent, layoutLocation, layoutProduct) and followed by its text views and
    // buttons. The order between lookups carries no dependency, since each call only reads source
    // and writes one field.
    target.layoutText = ViewUtils.findRequiredViewAsType(source, R.id.layoutText, "field 'layoutText'", LinearLayout.class);
    target.tvText = ViewUtils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // Text group: two buttons, btnTextCopy and btnTextShare, each forwarding to its own handler on
    // the activity.
    view = ViewUtils.findRequiredView(source, R.id.btnTextCopy, "field 'btnTextCopy' and method 'btnTextCopyClicked'");
    target.btnTextCopy = ViewUtils.castView(view, R.id.btnTextCopy, "field 'btnTextCopy'", RippleView.class);
    btnTextCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTextCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnTextShare, "field 'btnTextShare' and method 'btnTextShareClicked'");
    target.btnTextShare = ViewUtils.castView(view, R.id.btnTextShare, "field 'btnTextShare'", RippleView.class);
    btnTextShareView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTextShareClicked();
      }
    });
    // Website group: one text view and three buttons, for open, copy and share, each wired to a
    // separate handler.
    target.layoutWebsite = ViewUtils.findRequiredViewAsType(source, R.id.layoutWebsite, "field 'layoutWebsite'", LinearLayout.class);
    target.tvWebsite = ViewUtils.findRequiredViewAsType(source, R.id.tvWebsite, "field 'tvWebsite'", TextView.class);
    view = ViewUtils.findRequiredView(source, R.id.btnWebsiteOpen, "field 'btnWebsiteOpen' and method 'btnWebsiteOpenClicked'");
    target.btnWebsiteOpen = ViewUtils.castView(view, R.id.btnWebsiteOpen, "field 'btnWebsiteOpen'", RippleView.class);
    btnWebsiteOpenView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWebsiteOpenClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnWebsiteCopy, "field 'btnWebsiteCopy' and method 'btnWebsiteCopyClicked'");
    target.btnWebsiteCopy = ViewUtils.castView(view, R.id.btnWebsiteCopy, "field 'btnWebsiteCopy'", RippleView.class);
    btnWebsiteCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWebsiteCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnWebsiteShare, "field 'btnWebsiteShare' and method 'btnWebsiteShareClicked'");
    target.btnWebsiteShare = ViewUtils.castView(view, R.id.btnWebsiteShare, "field 'btnWebsiteShare'", RippleView.class);
    btnWebsiteShareView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWebsiteShareClicked();
      }
    });
    // Phone number group. Here the copy button is bound before tvPhoneNumber; since no lookup
    // depends on an earlier one, this interleaving is harmless.
    target.layoutPhoneNumber = ViewUtils.findRequiredViewAsType(source, R.id.layoutPhoneNumber, "field 'layoutPhoneNumber'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnPhoneNumberCopy, "field 'btnPhoneNumberCopy' and method 'btnPhoneNumberCopyClicked'");
    target.btnPhoneNumberCopy = ViewUtils.castView(view, R.id.btnPhoneNumberCopy, "field 'btnPhoneNumberCopy'", RippleView.class);
    btnPhoneNumberCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPhoneNumberCopyClicked();
      }
    });
    target.tvPhoneNumber = ViewUtils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view = ViewUtils.findRequiredView(source, R.id.btnPhoneNumberAddContact, "field 'btnPhoneNumberAddContact' and method 'btnPhoneNumberAddContactClicked'");
    target.btnPhoneNumberAddContact = ViewUtils.castView(view, R.id.btnPhoneNumberAddContact, "field 'btnPhoneNumberAddContact'", RippleView.class);
    btnPhoneNumberAddContactView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPhoneNumberAddContactClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnPhoneNumberCall, "field 'btnPhoneNumberCall' and method 'btnPhoneNumberCallClicked'");
    target.btnPhoneNumberCall = ViewUtils.castView(view, R.id.btnPhoneNumberCall, "field 'btnPhoneNumberCall'", RippleView.class);
    btnPhoneNumberCallView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPhoneNumberCallClicked();
      }
    });
    // Contact group: three buttons first, then seven display fields. Only the buttons get
    // listeners and View fields.
    target.layoutContact = ViewUtils.findRequiredViewAsType(source, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnContactCopy, "field 'btnContactCopy' and method 'btnContactCopyClicked'");
    target.btnContactCopy = ViewUtils.castView(view, R.id.btnContactCopy, "field 'btnContactCopy'", RippleView.class);
    btnContactCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnContactCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnContactAddContact, "field 'btnContactAddContact' and method 'btnContactAddContactClicked'");
    target.btnContactAddContact = ViewUtils.castView(view, R.id.btnContactAddContact, "field 'btnContactAddContact'", RippleView.class);
    btnContactAddContactView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnContactAddContactClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnContactCall, "field 'btnContactCall' and method 'btnContactCallClicked'");
    target.btnContactCall = ViewUtils.castView(view, R.id.btnContactCall, "field 'btnContactCall'", RippleView.class);
    btnContactCallView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnContactCallClicked();
      }
    });
    // The seven contact text views get no handlers; their values are set and read only by the
    // activity.
    target.tvContactName = ViewUtils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactPhoneNumber = ViewUtils.findRequiredViewAsType(source, R.id.tvContactPhoneNumber, "field 'tvContactPhoneNumber'", TextView.class);
    target.tvContactEmail = ViewUtils.findRequiredViewAsType(source, R.id.tvContactEmail, "field 'tvContactEmail'", TextView.class);
    target.tvContactURL = ViewUtils.findRequiredViewAsType(source, R.id.tvContactURL, "field 'tvContactURL'", TextView.class);
    target.tvContactAddress = ViewUtils.findRequiredViewAsType(source, R.id.tvContactAddress, "field 'tvContactAddress'", TextView.class);
    target.tvContactDateOfBirth = ViewUtils.findRequiredViewAsType(source, R.id.tvContactDateOfBirth, "field 'tvContactDateOfBirth'", TextView.class);
    target.tvContactCompany = ViewUtils.findRequiredViewAsType(source, R.id.tvContactCompany, "field 'tvContactCompany'", TextView.class);
    // Email group: three buttons, then the address, subject and body text views.
    target.layoutEmail = ViewUtils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnEmailCopy, "field 'btnEmailCopy' and method 'btnEmailCopyClicked'");
    target.btnEmailCopy = ViewUtils.castView(view, R.id.btnEmailCopy, "field 'btnEmailCopy'", RippleView.class);
    btnEmailCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEmailCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnEmailAddContact, "field 'btnEmailAddContact' and method 'btnEmailAddContactClicked'");
    target.btnEmailAddContact = ViewUtils.castView(view, R.id.btnEmailAddContact, "field 'btnEmailAddContact'", RippleView.class);
    btnEmailAddContactView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEmailAddContactClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnEmailSend, "field 'btnEmailSend' and method 'btnEmailSendClicked'");
    target.btnEmailSend = ViewUtils.castView(view, R.id.btnEmailSend, "field 'btnEmailSend'", RippleView.class);
    btnEmailSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEmailSendClicked();
      }
    });
    target.tvEmail = ViewUtils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvEmailSubject = ViewUtils.findRequiredViewAsType(source, R.id.tvEmailSubject, "field 'tvEmailSubject'", TextView.class);
    target.tvEmailBody = ViewUtils.findRequiredViewAsType(source, R.id.tvEmailBody, "field 'tvEmailBody'", TextView.class);
    // Wi-Fi group. btnWifiCopy and btnWifiCopyPass forward to two distinct activity methods, so a
    // handler change for one leaves the other untouched.
    target.layoutWifi = ViewUtils.findRequiredViewAsType(source, R.id.layoutWifi, "field 'layoutWifi'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnWifiCopy, "field 'btnWifiCopy' and method 'btnWifiCopyClicked'");
    target.btnWifiCopy = ViewUtils.castView(view, R.id.btnWifiCopy, "field 'btnWifiCopy'", RippleView.class);
    btnWifiCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWifiCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnWifiCopyPass, "field 'btnWifiCopyPass' and method 'btnWifiCopyPassClicked'");
    target.btnWifiCopyPass = ViewUtils.castView(view, R.id.btnWifiCopyPass, "field 'btnWifiCopyPass'", RippleView.class);
    btnWifiCopyPassView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWifiCopyPassClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnWifiSetting, "field 'btnWifiSetting' and method 'btnWifiSettingClicked'");
    target.btnWifiSetting = ViewUtils.castView(view, R.id.btnWifiSetting, "field 'btnWifiSetting'", RippleView.class);
    btnWifiSettingView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWifiSettingClicked();
      }
    });
    target.tvWifiSSID = ViewUtils.findRequiredViewAsType(source, R.id.tvWifiSSID, "field 'tvWifiSSID'", TextView.class);
    target.tvWifiType = ViewUtils.findRequiredViewAsType(source, R.id.tvWifiType, "field 'tvWifiType'", TextView.class);
    target.tvWifiPassword = ViewUtils.findRequiredViewAsType(source, R.id.tvWifiPassword, "field 'tvWifiPassword'", TextView.class);
    // SMS group: copy, send and add-contact buttons, then the number and message text views.
    target.layoutSMS = ViewUtils.findRequiredViewAsType(source, R.id.layoutSMS, "field 'layoutSMS'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnSMSCopy, "field 'btnSMSCopy' and method 'btnSMSCopyClicked'");
    target.btnSMSCopy = ViewUtils.castView(view, R.id.btnSMSCopy, "field 'btnSMSCopy'", RippleView.class);
    btnSMSCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSMSCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnSMSSend, "field 'btnSMSSend' and method 'btnSMSSendClicked'");
    target.btnSMSSend = ViewUtils.castView(view, R.id.btnSMSSend, "field 'btnSMSSend'", RippleView.class);
    btnSMSSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSMSSendClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnSMSAddContact, "field 'btnSMSAddContact' and method 'btnSMSAddContactClicked'");
    target.btnSMSAddContact = ViewUtils.castView(view, R.id.btnSMSAddContact, "field 'btnSMSAddContact'", RippleView.class);
    btnSMSAddContactView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSMSAddContactClicked();
      }
    });
    target.tvSMSPhoneNumber = ViewUtils.findRequiredViewAsType(source, R.id.tvSMSPhoneNumber, "field 'tvSMSPhoneNumber'", TextView.class);
    target.tvSMSMessage = ViewUtils.findRequiredViewAsType(source, R.id.tvSMSMessage, "field 'tvSMSMessage'", TextView.class);
    // Event group: two buttons, then five text views running from title to end.
    target.layoutEvent = ViewUtils.findRequiredViewAsType(source, R.id.layoutEvent, "field 'layoutEvent'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnEventCopy, "field 'btnEventCopy' and method 'btnEventCopyClicked'");
    target.btnEventCopy = ViewUtils.castView(view, R.id.btnEventCopy, "field 'btnEventCopy'", RippleView.class);
    btnEventCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEventCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnEventOpen, "field 'btnEventOpen' and method 'btnEventOpenClicked'");
    target.btnEventOpen = ViewUtils.castView(view, R.id.btnEventOpen, "field 'btnEventOpen'", RippleView.class);
    btnEventOpenView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEventOpenClicked();
      }
    });
    target.tvEventTitle = ViewUtils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.tvEventLocation = ViewUtils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.tvEventDescription = ViewUtils.findRequiredViewAsType(source, R.id.tvEventDescription, "field 'tvEventDescription'", TextView.class);
    target.tvEventStart = ViewUtils.findRequiredViewAsType(source, R.id.tvEventStart, "field 'tvEventStart'", TextView.class);
    target.tvEventEnd = ViewUtils.findRequiredViewAsType(source, R.id.tvEventEnd, "field 'tvEventEnd'", TextView.class);
    // Location group: copy and open buttons, then separate latitude and longitude text views.
    target.layoutLocation = ViewUtils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnLocationCopy, "field 'btnLocationCopy' and method 'btnLocationCopyClicked'");
    target.btnLocationCopy = ViewUtils.castView(view, R.id.btnLocationCopy, "field 'btnLocationCopy'", RippleView.class);
    btnLocationCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLocationCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnLocationOpen, "field 'btnLocationOpen' and method 'btnLocationOpenClicked'");
    target.btnLocationOpen = ViewUtils.castView(view, R.id.btnLocationOpen, "field 'btnLocationOpen'", RippleView.class);
    btnLocationOpenView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLocationOpenClicked();
      }
    });
    target.tvLocationLatitude = ViewUtils.findRequiredViewAsType(source, R.id.tvLocationLatitude, "field 'tvLocationLatitude'", TextView.class);
    target.tvLocationLongitude = ViewUtils.findRequiredViewAsType(source, R.id.tvLocationLongitude, "field 'tvLocationLongitude'", TextView.class);
    // Product group: the largest button set, with five handlers, followed by a single text view.
    target.layoutProduct = ViewUtils.findRequiredViewAsType(source, R.id.layoutProduct, "field 'layoutProduct'", LinearLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.btnProductGoogle, "field 'btnProductGoogle' and method 'btnProductGoogleClicked'");
    target.btnProductGoogle = ViewUtils.castView(view, R.id.btnProductGoogle, "field 'btnProductGoogle'", RippleView.class);
    btnProductGoogleView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnProductGoogleClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnProductEBay, "field 'btnProductEBay' and method 'btnProductEBayClicked'");
    target.btnProductEBay = ViewUtils.castView(view, R.id.btnProductEBay, "field 'btnProductEBay'", RippleView.class);
    btnProductEBayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnProductEBayClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnProductAmazon, "field 'btnProductAmazon' and method 'btnProductAmazonClicked'");
    target.btnProductAmazon = ViewUtils.castView(view, R.id.btnProductAmazon, "field 'btnProductAmazon'", RippleView.class);
    btnProductAmazonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnProductAmazonClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnProductCopy, "field 'btnProductCopy' and method 'btnProductCopyClicked'");
    target.btnProductCopy = ViewUtils.castView(view, R.id.btnProductCopy, "field 'btnProductCopy'", RippleView.class);
    btnProductCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnProductCopyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnProductShare, "field 'btnProductShare' and method 'btnProductShareClicked'");
    target.btnProductShare = ViewUtils.castView(view, R.id.btnProductShare, "field 'btnProductShare'", RippleView.class);
    btnProductShareView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnProductShareClicked();
      }
    });
    // Last binding of the constructor. unbind nulls the target fields in exactly this constructor
    // order, which keeps the two lists easy to compare when a binding is added or removed.
    target.tvProductId = ViewUtils.findRequiredViewAsType(source, R.id.tvProductId, "field 'tvProductId'", TextView.class);
  }

  /**
   * Releases everything the constructor set up. The first call clears this.target, so any later
   * call hits the guard and throws IllegalStateException instead of touching the views again.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still reach
    // the activity's fields.
    ResultScannedActivity target = this.target;
    // Guard against a repeat call. Without it, a second call would dereference the null local at
    // the first field write below and fail with a NullPointerException instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field write, so the instance already counts as unbound even if a later
    // step throws; a retry then fails at the guard.
    this.target = null;

    // Every target field assigned in the constructor is nulled here, so the activity holds no
    // references into the view hierarchy after unbinding. Any binding added to the constructor
    // needs a matching line in this list.
    target.btnBack = null;
    target.headerTitle = null;
    target.btnScanNow = null;
    target.ivQRCode = null;
    target.layoutType = null;
    target.tvType = null;
    target.tvCreatedAt = null;
    target.ivType = null;
    target.tvScannedResult = null;
    target.layoutText = null;
    target.tvText = null;
    target.btnTextCopy = null;
    target.btnTextShare = null;
    target.layoutWebsite = null;
    target.tvWebsite = null;
    target.btnWebsiteOpen = null;
    target.btnWebsiteCopy = null;
    target.btnWebsiteShare = null;
    target.layoutPhoneNumber = null;
    target.btnPhoneNumberCopy = null;
    target.tvPhoneNumber = null;
    target.btnPhoneNumberAddContact = null;
    target.btnPhoneNumberCall = null;
    target.layoutContact = null;
    target.btnContactCopy = null;
    target.btnContactAddContact = null;
    target.btnContactCall = null;
    target.tvContactName = null;
    target.tvContactPhoneNumber = null;
    target.tvContactEmail = null;
    target.tvContactURL = null;
    target.tvContactAddress = null;
    target.tvContactDateOfBirth = null;
    target.tvContactCompany = null;
    target.layoutEmail = null;
    target.btnEmailCopy = null;
    target.btnEmailAddContact = null;
    target.btnEmailSend = null;
    target.tvEmail = null;
    target.tvEmailSubject = null;
    target.tvEmailBody = null;
    target.layoutWifi = null;
    target.btnWifiCopy = null;
    target.btnWifiCopyPass = null;
    target.btnWifiSetting = null;
    target.tvWifiSSID = null;
    target.tvWifiType = null;
    target.tvWifiPassword = null;
    target.layoutSMS = null;
    target.btnSMSCopy = null;
    target.btnSMSSend = null;
    target.btnSMSAddContact = null;
    target.tvSMSPhoneNumber = null;
    target.tvSMSMessage = null;
    target.layoutEvent = null;
    target.btnEventCopy = null;
    target.btnEventOpen = null;
    target.tvEventTitle = null;
    target.tvEventLocation = null;
    target.tvEventDescription = null;
    target.tvEventStart = null;
    target.tvEventEnd = null;
    target.layoutLocation = null;
    target.btnLocationCopy = null;
    target.btnLocationOpen = null;
    target.tvLocationLatitude = null;
    target.tvLocationLongitude = null;
    target.layoutProduct = null;
    target.btnProductGoogle = null;
    target.btnProductEBay = null;
    target.btnProductAmazon = null;
    target.btnProductCopy = null;
    target.btnProductShare = null;
    target.tvProductId = null;

    // Listeners are removed after the target fields are cleared. That still works because these
    // View fields are separate references to the same views. Removing the listener is what unhooks
    // the anonymous classes, which hold the activity, from each view.
    btnBackView.setOnClickListener(null);
    // Dropping the reference stops this binding object from keeping the view alive. Each following
    // pair does the same for its own button.
    btnBackView = null;
    btnScanNowView.setOnClickListener(null);
    btnScanNowView = null;
    btnTextCopyView.setOnClickListener(null);
    btnTextCopyView = null;
    btnTextShareView.setOnClickListener(null);
    btnTextShareView = null;
    btnWebsiteOpenView.setOnClickListener(null);
    btnWebsiteOpenView = null;
    btnWebsiteCopyView.setOnClickListener(null);
    btnWebsiteCopyView = null;
    btnWebsiteShareView.setOnClickListener(null);
    btnWebsiteShareView = null;
    btnPhoneNumberCopyView.setOnClickListener(null);
    btnPhoneNumberCopyView = null;
    btnPhoneNumberAddContactView.setOnClickListener(null);
    btnPhoneNumberAddContactView = null;
    btnPhoneNumberCallView.setOnClickListener(null);
    btnPhoneNumberCallView = null;
    btnContactCopyView.setOnClickListener(null);
    btnContactCopyView = null;
    btnContactAddContactView.setOnClickListener(null);
    btnContactAddContactView = null;
    btnContactCallView.setOnClickListener(null);
    btnContactCallView = null;
    btnEmailCopyView.setOnClickListener(null);
    btnEmailCopyView = null;
    btnEmailAddContactView.setOnClickListener(null);
    btnEmailAddContactView = null;
    btnEmailSendView.setOnClickListener(null);
    btnEmailSendView = null;
    btnWifiCopyView.setOnClickListener(null);
    btnWifiCopyView = null;
    btnWifiCopyPassView.setOnClickListener(null);
    btnWifiCopyPassView = null;
    btnWifiSettingView.setOnClickListener(null);
    btnWifiSettingView = null;
    btnSMSCopyView.setOnClickListener(null);
    btnSMSCopyView = null;
    btnSMSSendView.setOnClickListener(null);
    btnSMSSendView = null;
    btnSMSAddContactView.setOnClickListener(null);
    btnSMSAddContactView = null;
    btnEventCopyView.setOnClickListener(null);
    btnEventCopyView = null;
    btnEventOpenView.setOnClickListener(null);
    btnEventOpenView = null;
    btnLocationCopyView.setOnClickListener(null);
    btnLocationCopyView = null;
    btnLocationOpenView.setOnClickListener(null);
    btnLocationOpenView = null;
    btnProductGoogleView.setOnClickListener(null);
    btnProductGoogleView = null;
    btnProductEBayView.setOnClickListener(null);
    btnProductEBayView = null;
    btnProductAmazonView.setOnClickListener(null);
    btnProductAmazonView = null;
    btnProductCopyView.setOnClickListener(null);
    btnProductCopyView = null;
    // Last of 31 listener removals, one for each View field declared above. A new button binding
    // needs its own View field, a listener in the constructor and a matching pair of lines here.
    btnProductShareView.setOnClickListener(null);
    btnProductShareView = null;
  }
}
