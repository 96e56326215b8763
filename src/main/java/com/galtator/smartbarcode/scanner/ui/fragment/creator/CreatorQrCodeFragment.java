/*
 * Shows a grid of RippleView buttons, one per QR content kind, and opens CreatorQrCodeActivity
 * with the chosen kind once the tapped button's ripple finishes. ButterKnife.bind hands the
 * inflated view to CreatorQrCodeFragment_ViewBinding, which fills the button fields and routes
 * each click to the matching handler here. Each handler only installs a ripple-complete listener.
 * The launch itself happens in startCreateActivity, which every listener calls with a fixed type
 * string. Free users also get a creator ad placed on the inflated root.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.creator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.CreatorQrCodeActivity;

import unnamed.AdsManager;

public class CreatorQrCodeFragment extends Fragment {

	/**
	 * The nine button fields are assigned by the binding class, not by this fragment, so they stay
	 * null until ButterKnife.bind has run in onCreateView.
	 */
	@BindView(R.id.btnCreateSMS)
	public RippleView btnCreateSMS;
	@BindView(R.id.btnCreateWebsite)
	public RippleView btnCreateWebsite;
	@BindView(R.id.btnCreateContact)
	public RippleView btnCreateContact;
	@BindView(R.id.btnCreateText)
	public RippleView btnCreateText;
	@BindView(R.id.btnCreateEvent)
	public RippleView btnCreateEvent;
	@BindView(R.id.btnCreateEmail)
	public RippleView btnCreateEmail;
	@BindView(R.id.btnCreateLocation)
	public RippleView btnCreateLocation;
	@BindView(R.id.btnCreateWifi)
	public RippleView btnCreateWifi;
	@BindView(R.id.btnCreatePhoneNumber)
	public RippleView btnCreatePhoneNumber;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View root = inflater.inflate(R.layout.fragment_creator_qr, container, false);
		// Must run before anything reads the button fields, since every click handler below
		// dereferences one of them.
		ButterKnife.bind(this, root);
		// isFreeUser is checked on each view creation, so the ad decision follows the status at
		// the moment the view is rebuilt.
		if (PageMultiDexApplication.isFreeUser()) {
			AdsManager.getInstance().showCreatorAd(getActivity(), root);
		}

		return root;
	}

	/**
	 * The soft input mode is set on the activity's window, so it stays in effect for whatever that
	 * window shows afterwards; nothing in this fragment restores the earlier mode.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// pan the window instead of resizing it when the keyboard opens
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	/**
	 * Clicks do not launch directly: each handler sets the button's ripple-complete listener, so
	 * the launch waits for the ripple animation, and repeated taps replace the one listener rather
	 * than stacking several.
	 */
	@OnClick(R.id.btnCreateText)
	public void btnCreateTextClicked() {
		btnCreateText.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rv) {
				startCreateActivity("Text");
			}
		});
	}

	@OnClick(R.id.btnCreateWebsite)
	public void btnCreateWebsiteClicked() {
		btnCreateWebsite.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rv) {
				startCreateActivity("Website");
			}
		});
	}


	@OnClick(R.id.btnCreateContact)
	public void btnCreateContactClicked() {
		btnCreateContact.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rv) {
				startCreateActivity("Contact");
			}
		});
	}

	@OnClick(R.id.btnCreatePhoneNumber)
	public void btnCreatePhoneNumberClicked() {
		btnCreatePhoneNumber.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rv) {

				// The type string contains a space, so the receiving activity must compare against
				// "Phone Number" exactly.
				startCreateActivity("Phone Number");
			}
		});
	}

	@OnClick(R.id.btnCreateEmail)
	public void btnCreateEmailClicked() {
		btnCreateEmail.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rv) {
				startCreateActivity("Email");
			}
		});
	}

	@OnClick(R.id.btnCreateWifi)
	public void btnCreateWifiClicked() {
		btnCreateWifi.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rv) {

				startCreateActivity("Wifi");
			}
		});
	}

	@OnClick(R.id.btnCreateSMS)
	public void btnCreateSMSClicked() {
		btnCreateSMS.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView view) {
				startCreateActivity("SMS");
			}
		});
	}

	@OnClick(R.id.btnCreateEvent)
	public void btnCreateEventClicked() {
		btnCreateEvent.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView view) {
				startCreateActivity("Event");
			}
		});
	}

	@OnClick(R.id.btnCreateLocation)
	public void btnCreateLocationClicked() {
		btnCreateLocation.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView view) {
				startCreateActivity("Location");
			}
		});
	}

	/**
	 * Sends the type as a string extra whose key is CreatorQrCodeActivity's canonical class name,
	 * so the activity must read back the same key; tapping Wifi, for example, yields an extra
	 * mapping that name to "Wifi".
	 */
	public final void startCreateActivity(String type) {
		Intent intent = new Intent(getContext(), CreatorQrCodeActivity.class);
		intent.putExtra(CreatorQrCodeActivity.class.getCanonicalName(), type);
		startActivity(intent);
	}

	/**
	 * Takes no arguments, so the plain constructor is all the system needs when it recreates this
	 * fragment.
	 */
	public static CreatorQrCodeFragment newInstance() {
		return new CreatorQrCodeFragment();
	}


}
