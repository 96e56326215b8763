/*
 * Shows a set of barcode-format buttons and opens CreatorBarCodeActivity with the chosen format
 * name. Views are bound in onCreateView. On a tap, CreatorBarCodeFragment_ViewBinding calls the
 * matching ...Clicked method, which defers the launch to the button's ripple-complete callback.
 * Every handler passes its own fixed format string to startCreatorActivity, the single place that
 * builds and sends the intent. A banner ad is added to the layout only for free users.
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
import com.galtator.smartbarcode.scanner.ui.CreatorBarCodeActivity;

import unnamed.AdManager;

public class CreatorBarCodeFragment extends Fragment {

  @BindView(R.id.btnCreateEan8)
  public RippleView btnCreateEan8;

  @BindView(R.id.btnCreateEan13)
  public RippleView btnCreateEan13;

  @BindView(R.id.btnCreateCodaBar)
  public RippleView btnCreateCodaBar;

  @BindView(R.id.btnCreateITF)
  public RippleView btnCreateITF;

  @BindView(R.id.btnCreateUPCA)
  public RippleView btnCreateUPCA;

  @BindView(R.id.btnCreateUPCE)
  public RippleView btnCreateUPCE;

  @BindView(R.id.btnCreateCode39)
  public RippleView btnCreateCode39;

  @BindView(R.id.btnCreateCode93)
  public RippleView btnCreateCode93;

  @BindView(R.id.btnCreateCode128)
  public RippleView btnCreateCode128;

  @BindView(R.id.btnCreateAZTEC)
  public RippleView btnCreateAZTEC;

  @BindView(R.id.btnCreateDataMatrix)
  public RippleView btnCreateDataMatrix;

  @BindView(R.id.btnCreatePdf417)
  public RippleView btnCreatePdf417;

  /**
   * Empty public constructor, used by newInstance and required so the framework can recreate the
   * fragment.
   */
  public CreatorBarCodeFragment() {
  }

  public static CreatorBarCodeFragment newInstance() {
    return new CreatorBarCodeFragment();
  }

  /**
   * The handler does not start the activity directly; it installs a ripple-complete listener on
   * the button so startCreatorActivity runs from that callback once the ripple finishes, and each
   * tap installs the listener again with the same format string.
   */
  @OnClick
  public void btnCreateAZTECClicked() {
    btnCreateAZTEC.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("AZTEC");
      }
    });
  }

  /**
   * Same deferred pattern as the AZTEC handler; only the format string differs.
   */
  @OnClick
  public void btnCreateCodaBarClicked() {
    btnCreateCodaBar.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("CODABAR");
      }
    });
  }

  @OnClick
  public void btnCreateCode128Clicked() {
    btnCreateCode128.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("CODE_128");
      }
    });
  }

  @OnClick
  public void btnCreateCode39Clicked() {
    btnCreateCode39.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("CODE_39");
      }
    });
  }

  @OnClick
  public void btnCreateCode93Clicked() {
    btnCreateCode93.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("CODE_93");
      }
    });
  }

  @OnClick
  public void btnCreateDataMatrixClicked() {
    btnCreateDataMatrix.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("DATA_MATRIX");
      }
    });
  }

  @OnClick
  public void btnCreateEan13Clicked() {
    btnCreateEan13.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("EAN_13");
      }
    });
  }

  @OnClick
  public void btnCreateEan8Clicked() {
    btnCreateEan8.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("EAN_8");
      }
    });
  }

  @OnClick
  public void btnCreateITFClicked() {
    btnCreateITF.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("ITF");
      }
    });
  }

  @OnClick
  public void btnCreatePdf417Clicked() {
    btnCreatePdf417.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("PDF_417");
      }
    });
  }

  @OnClick
  public void btnCreateUPCAClicked() {
    btnCreateUPCA.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("UPC_A");
      }
    });
  }

  /**
   * Last of the twelve handlers; each passes a distinct string, so editing one string changes only
   * what that button requests from CreatorBarCodeActivity.
   */
  @OnClick
  public void btnCreateUPCEClicked() {
    btnCreateUPCE.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        startCreatorActivity("UPC_E");
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // ADJUST_PAN makes the window pan rather than resize when the soft keyboard opens;
    // getActivity() is used without a null check, so this relies on the fragment being attached at
    // this lifecycle point.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_creator_bar, container, false);
    // Binding must come before anything uses the button fields, which stay null until then.
    ButterKnife.bind(this, rootView);

    // Premium users get no banner; the ad manager receives the root view just inflated.
    if (PageMultiDexApplication.isFreeUser()) {
      AdManager.getInstance().showBannerAd(getActivity(), rootView);
    }
    return rootView;
  }

  /**
   * The extra key is CreatorBarCodeActivity's canonical class name, e.g.
   * "com.galtator.smartbarcode.scanner.ui.CreatorBarCodeActivity". The activity must read the
   * value with that same key.
   */
  public final void startCreatorActivity(String barcodeType) {
    Intent intent = new Intent(getContext(), CreatorBarCodeActivity.class);
    intent.putExtra(CreatorBarCodeActivity.class.getCanonicalName(), barcodeType);
    startActivity(intent);
  }
}
