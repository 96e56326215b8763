/*
 * Displays a freshly created code and lets the user save or share its image; the code arrives as a
 * serialized QRCode in the "CREATE_QR_CODE" extra. onCreate chooses the barcode or QR layout from
 * the "CREATE_TYPE" extra, binds the views, then calls setupResultView to fill them, so the view
 * fields are usable only after binding. Save and share both read the bitmap back out of ivQRCode
 * and write it as a PNG into a "QR Code" folder on external storage; share then hands that file to
 * a chooser through FileProvider. A failed storage permission check only issues a request, and
 * leaving the screen may first pass through a rating dialog or an interstitial ad.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AdsManager;
import android.view.ContextThemeWrapper;
import unnamed.AnalyticsLogger;
import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.RateDialog;
import androidx.core.content.ContextCompat;

public class ResultCreatedActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    public RippleView btnBack;

    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;

    @BindView(R.id.btnSave)
    public RippleView btnSave;

    @BindView(R.id.btnShare)
    public RippleView btnShare;

    @BindView(R.id.layoutType)
    public RelativeLayout layoutType;

    @BindView(R.id.tvType)
    public TextView tvType;

    @BindView(R.id.tvCreatedAt)
    public TextView tvCreatedAt;

    @BindView(R.id.ivType)
    public ImageView ivType;

    /**
     * Rebuilt from scratch on every requestStoragePermissions call, and holds only the storage
     * permissions that are not yet granted at that moment.
     */
    public ArrayList<String> pendingPermissions;

    /**
     * Set by setupResultView from the intent and read again when sharing, where its data becomes
     * the share message text.
     */
    public QRCode qrCode;

    @BindView(R.id.tvText)
    public TextView tvText;

    /**
     * Returns true outright below Android 6.0, where storage permissions are granted at install
     * time. Otherwise both write and read external storage must be granted, so one missing
     * permission is enough to fail.
     */
    public final boolean hasStoragePermissions() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Builds the target path inside a "QR Code" folder at the root of external storage and creates
     * the folder on first use. For fileName "invoice" the result is "<storage root>/QR
     * Code/invoice.png". The extension is always appended, so callers pass a bare name, and an
     * existing file with that name is overwritten by the later write.
     */
    public final String getImageFilePath(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "QR Code");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/" + fileName + ".png";
    }

    /**
     * Requires a non-null "CREATE_TYPE" extra, since both the ad branch and the switch below
     * dereference it.
     */
    public final void setupResultView() {
        Intent intent = getIntent();
        qrCode = (QRCode) intent.getSerializableExtra("CREATE_QR_CODE");
        // A missing code ends the screen through onBackPressed, which can still show the rate
        // dialog or an ad before finishing.
        if (qrCode == null) {
            onBackPressed();
            return;
        }
        // Free users get an ad loaded that matches the created type: the barcode ad for "Barcode"
        // and the QR ad for every other type.
        if (PageMultiDexApplication.isFreeUser()) {
            String typeCreate = intent.getStringExtra("CREATE_TYPE");
            if (typeCreate.equals("Barcode")) {
                AdsManager.getInstance().loadBarcodeAd(ResultCreatedActivity.this);
            } else {
                AdsManager.getInstance().loadQrCodeAd(ResultCreatedActivity.this);
            }
        }

        // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
        // empty, and later save and share attempts then have no bitmap to write.
        if (qrCode.getImages() != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(qrCode.getImages(), 0, qrCode.getImages().length);
            ivQRCode.setImageBitmap(bmp);
        }
        tvType.setText(qrCode.getType());
        tvCreatedAt.setText(qrCode.getDate());
        // Hidden by default; only the "Barcode" case makes it visible, to show the raw data under
        // the image.
        tvText.setVisibility(View.GONE);

        // Pick the type icon and header background for the created code
        int background = R.drawable.t4de0e86c66f44da9d5e4b4d13223dd8;
        // Each case sets the icon and, except SMS and Barcode, overrides the default header
        // background chosen above. Website data is tested against the social link checks in a
        // fixed order, so the first check that passes supplies the label. Links that match no
        // check keep the website label and background, and unlisted types fall to default.
        switch (intent.getStringExtra("CREATE_TYPE")) {
            case "Website":
                background = R.drawable.de55ff9bf15d43f7a2bbaeac23f54a2d;
                if (AppUtils.isYoutubeLink(qrCode.getData())) {
                    tvType.setText(getResources().getString(R.string.you_tube));
                    ivType.setImageResource(R.drawable.vf6b231242c44d9b99c18842f840594c);
                    background = R.drawable.xecdd2352c58452996a1498377fed2bd;
                } else if (AppUtils.isFacebookLink(qrCode.getData())) {
                    tvType.setText(getResources().getString(R.string.facebook));
                    ivType.setImageResource(R.drawable.b47b3c9b07a246fa80e90206990ac753);
                    background = R.drawable.wca887ca35ea46bfa41e6e4742ea9506;
                } else if (AppUtils.isTwitterLink(qrCode.getData())) {
                    tvType.setText(getResources().getString(R.string.twitter));
                    ivType.setImageResource(R.drawable.m5549dc224f3466ebde766e24cb60a9e);
                    background = R.drawable.v39cc75b055a4475a0b559e66627cefc;
                } else if (AppUtils.isInstagramLink(qrCode.getData())) {
                    tvType.setText(getResources().getString(R.string.instagram));
                    ivType.setImageResource(R.drawable.rcc4292638564e628b886cb5763f7177);
                    background = R.drawable.wb88206079364f4784fcfb4ec0d46b53;
                } else if (AppUtils.isPinterestLink(qrCode.getData())) {
                    tvType.setText(getResources().getString(R.string.pinterest));
                    ivType.setImageResource(R.drawable.da6e42bcc8694c44ad7334dd9dee955b);
                    background = R.drawable.pae2de907c1443acbc70dbbf595c4bc5;
                } else {
                    ivType.setImageResource(R.drawable.me8839da41124b86b67ccba82d47c861);
                    tvType.setText(getResources().getString(R.string.website));
                }
                break;
            case "Location":
                ivType.setImageResource(R.drawable.f1664aab0f00444b983a6b727156ee80);
                background = R.drawable.a24ff863eeeb4b4883f4d5df24424996;
                break;
            case "SMS":
                ivType.setImageResource(R.drawable.seb081d4fdff4cf3b5b7359e3faa5bf8);
                break;
            case "Email":
                ivType.setImageResource(R.drawable.s974419a16c544928fbe5831b9f79abf);
                background = R.drawable.md20499d18634fc383a390f90f326c31;
                break;
            case "Phone Number":
                ivType.setImageResource(R.drawable.b7189d2186484f73aa0ec6c98430eee2);
                background = R.drawable.pa867b770bf946de96ff2a35bed1940e;
                break;
            case "Contact":
                ivType.setImageResource(R.drawable.s3ec8395e1a2402eb53fc66531a17da4);
                background = R.drawable.q50212ee822b4f09afe4cb737ff2acd1;
                break;
            case "Wifi":
                ivType.setImageResource(R.drawable.oba62148050a46a1ab47bec8aa14aae5);
                background = R.drawable.ge1d498e988543c2a8501cdafe58cafd;
                break;
            case "Event":
                ivType.setImageResource(R.drawable.nf590b31820344b58b86c843eb2de519);
                background = R.drawable.ef4485c10b3f49eeb98659c1b9932ced;
                break;
            case "Barcode":
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(qrCode.getData());
                ivType.setImageResource(R.drawable.d7a4375473744d32a681e8f376f8fd80);
                break;
            default:
                ivType.setImageResource(R.drawable.h74ce5b00d3547aea021a72928a9f0c6);
                background = R.drawable.ne8aa2e711c645058d22e4b3ad9b0649;
        }
        // setBackground only exists from API 16, so older devices get the same drawable through
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layoutType.setBackgroundDrawable(ContextCompat.getDrawable(this, background));
        } else {
            layoutType.setBackground(ContextCompat.getDrawable(this, background));
        }
    }

    /**
     * Does nothing below Android 6.0 or when both permissions are already held. Otherwise it
     * requests only the missing ones, with request code 100. The action that triggered the request
     * is not retried after a grant, so the user has to tap again.
     */
    public final void requestStoragePermissions() {
        pendingPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!pendingPermissions.isEmpty()) {
                requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 100);
            }
        }
    }

    /**
     * The cast throws, or getDrawable yields null, when the view holds no bitmap. The exception is
     * swallowed and a null bitmap is passed on.
     */
    public final String saveQRCodeFromImageView(String fileName, boolean isShowToast) {
        Bitmap bitmap = null;
        try {
            BitmapDrawable drawable = (BitmapDrawable) ivQRCode.getDrawable();
            bitmap = drawable.getBitmap();
        } catch (Exception ex) {
        }
        return saveBitmapToFile(bitmap, fileName, isShowToast);
    }

    /**
     * Returns the computed path whatever happens: a null bitmap or an I/O error is caught and
     * printed, so the return value does not show whether the file was written. The toast appears
     * only after compress returns without throwing, and PNG is lossless, so the quality value of
     * 100 has no effect.
     */
    public final String saveBitmapToFile(Bitmap bitmap, String fileName, boolean isShowToast) {
        String qrCodePath = getImageFilePath(fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(qrCodePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            if (isShowToast) {
                Toast.makeText(this, "Saved to 'QR Code' directory", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return qrCodePath;
    }

    /**
     * The authority must match a FileProvider declared under the package name plus ".provider",
     * and the file must lie in a path that provider exposes. Otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    public final void shareImage(Activity activity, String filePath, String message) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        Uri fileUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                new File(filePath));
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Builds the input dialog in code: an EditText inside a vertical LinearLayout with 60 px left
     * and 45 px right margins.
     */
    public final void showFileNameDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogStyle));
        alertDialogBuilder.setTitle(getResources().getString(R.string.file_name));
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        parms.setMargins(60, 0, 45, 0);
        layout.setLayoutParams(parms);
        final EditText input = new EditText(this);
        input.setHint(getResources().getString(R.string.enter_file_name));
        layout.addView(input, parms);
        alertDialogBuilder.setView(layout);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String fileName = input.getText().toString();
                // Permission is checked again at confirm time. If it is missing, the dialog closes
                // after a permission request alone and nothing is saved.
                if (hasStoragePermissions()) {
                    // Only the exact empty string is rejected; any other text becomes the file
                    // name as typed.
                    if (!fileName.equals("")) {
                        saveQRCodeFromImageView(fileName, true);
                    } else {
                        Toast.makeText(ResultCreatedActivity.this, getResources().getString(R.string.please_enter_file_name),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    requestStoragePermissions();
                }
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The click only installs a listener, so navigation runs once the button's ripple completes
     * rather than at tap time. The save and share handlers below follow the same pattern.
     */
    @OnClick(R.id.btnBack)
    public void btnBackClicked() {
        btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClicked() {
        btnSave.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Without permission the name dialog is never shown; the user must tap Save again
                // after granting.
                if (hasStoragePermissions()) {
                    showFileNameDialog();
                } else {
                    requestStoragePermissions();
                }
            }
        });
    }

    @OnClick(R.id.btnShare)
    public void btnShareClicked() {
        btnShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (hasStoragePermissions()) {
                    // The name is precise to the second, so two shares within the same second
                    // write to the same file name. Saving without a toast keeps the share flow
                    // silent.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                    Date date = new Date();
                    // saveQRCodeFromImageView runs first, and its returned path is shared even if
                    // the write failed. The code's data goes along as the message text.
                    shareImage(ResultCreatedActivity.this,
                            saveQRCodeFromImageView(sdf.format(date), false), qrCode.getData());
                } else {
                    requestStoragePermissions();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before any dialog or ad, so the caller receives RESULT_OK however this
        // screen finally closes.
        setResult(RESULT_OK);
        // Ask for a rating first; otherwise show an interstitial before leaving
        if (PageMultiDexApplication.getAppPrefs().isShowRateDialog() &&
                PageMultiDexApplication.getAppPrefs().getRating() < 5) {
            // Both callbacks clear the show flag, and onRate also stores the chosen star count.
            // Either way the screen closes through the superclass back handling, which skips this
            // override's ad branch.
            new RateDialog(this, new RateDialog.OnRateListener() {
                @Override
                public void onDismiss() {
                    PageMultiDexApplication.getAppPrefs().setShowRateDialog(false);
                    ResultCreatedActivity.super.onBackPressed();
                }

                @Override
                public void onRate(int star) {
                    PageMultiDexApplication.getAppPrefs().setShowRateDialog(false);
                    PageMultiDexApplication.getAppPrefs().setRating(star);
                    // The market scheme opens the store app. If no activity handles it,
                    // startActivity throws, and the web page for the same package is opened
                    // instead.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.galtator.smartbarcode.scanner"));
                        startActivity(intent);
                    } catch (Exception ex) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.galtator.smartbarcode.scanner"));
                        startActivity(intent);
                    }
                    ResultCreatedActivity.super.onBackPressed();
                }
            }).show();
        } else if (PageMultiDexApplication.isFreeUser()) {
            // Free users who skip the rating branch see an interstitial, and finishing is left to
            // onAdClosed or onAdFailed.
            AdsManager.getInstance().showInterstitial(new AdsManager.InterstitialListener() {
                @Override
                public void onAdClosed() {
                    AnalyticsLogger.logEvent("a202011_bar_code_1_count_interstitial_ads_result_created_activity_close");
                    ResultCreatedActivity.super.onBackPressed();
                }

                @Override
                public void onAdFailed() {
                    ResultCreatedActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra makes equals throw here. The value picks the layout, which must be set
        // before ButterKnife.bind looks up the views in it.
        String typeCreate = getIntent().getStringExtra("CREATE_TYPE");
        if (typeCreate.equals("Barcode")) {
            setContentView(R.layout.activity_result_created_bar);
        } else {
            setContentView(R.layout.activity_result_created_qr);
        }
        ButterKnife.bind(this);
        // Must follow bind, because setupResultView writes into the bound view fields.
        setupResultView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is ignored and only the first entry of grantResults is checked. A
        // denied first permission shows a toast; a grant shows nothing and does not redo the
        // tapped action.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getResources().getString(R.string.permission_camera_require), Toast.LENGTH_LONG).show();
        }
    }
}
