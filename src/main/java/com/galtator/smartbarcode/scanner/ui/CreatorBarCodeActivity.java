/*
 * Builds a barcode image from text the user types, for a barcode type passed in through the
 * launching intent. onCreate reads the type string, and applyBarcodeType turns it into a ZXing
 * BarcodeFormat plus matching input limits and hint text. The Create button runs
 * validateAndCreate, which checks per-type length rules before generateBarcode encodes the text,
 * stores a QRCode record through the view model and opens ResultCreatedActivity. The barcodeType
 * and barcodeFormat fields are the state shared by these steps; without applyBarcodeType,
 * generateBarcode would encode with the default EAN_8 format. When the result screen returns
 * RESULT_OK for request 202, this screen closes too.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AdsManager;
import unnamed.Analytics;
import com.google.zxing.BarcodeFormat;
import unnamed.BaseActivity;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import unnamed.CreatorViewModel;
import com.google.zxing.MultiFormatWriter;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviders;

public class CreatorBarCodeActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate; these view fields are null before that call, so
     * nothing that touches them may run earlier.
     */
    @BindView(R.id.btnBack) public RippleView btnBack;
    @BindView(R.id.edContentText) public EditText edContentText;
    @BindView(R.id.btnReset) public RippleView btnReset;
    @BindView(R.id.tvProductIdRequire) public TextView tvProductIdRequire;
    @BindView(R.id.btnCreate) public RippleView btnCreate;

    /**
     * Obtained in initViewModel; generateBarcode uses it to insert each created record.
     */
    public CreatorViewModel viewModel;
    /**
     * Formats the creation time stored with each record as abbreviated month, two-digit day,
     * four-digit year and 24-hour time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    /**
     * Overwritten in onCreate from the intent extra; both switches compare it against these
     * upper-case type names.
     */
    public String barcodeType = "EAN_8";
    /**
     * The format actually handed to the encoder; only applyBarcodeType changes it, keeping it in
     * step with barcodeType.
     */
    public BarcodeFormat barcodeFormat = BarcodeFormat.EAN_8;

    @OnClick(R.id.btnBack)
    public void btnBackClicked() {
        // The click only registers a ripple-complete listener, so going back happens from the
        // RippleView callback rather than directly inside the click.
        btnBack.setOnRippleCompleteListener(rippleView -> {
            onBackPressed();
        });
    }

    @OnClick(R.id.btnCreate)
    public void btnCreateClicked() {
        // Same ripple-complete pattern: validation and creation start from the RippleView
        // callback.
        btnCreate.setOnRippleCompleteListener(rippleView -> {
            validateAndCreate();
        });
    }

    @OnClick(R.id.btnReset)
    public void btnResetClicked() {
        btnReset.setOnRippleCompleteListener(rippleView -> {
            // Clears the input and returns focus so the user can retype; the input type and
            // filters set by configureInput stay in place.
            edContentText.setText("");
            edContentText.requestFocus();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leave this screen once the created-result screen finished successfully
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator_bar);
        // Must come before applyBarcodeType, which writes to edContentText and tvProductIdRequire.
        ButterKnife.bind(this);

        // The extra key is this class's canonical name, so a caller must put the type string under
        // that same key.
        barcodeType = getIntent().getStringExtra(CreatorBarCodeActivity.class.getCanonicalName());

        applyBarcodeType();
        // generateBarcode depends on viewModel being set here before any create tap.
        initViewModel();

        // Ads are shown only when the application reports a free user.
        if (PageMultiDexApplication.isFreeUser()) {
            AdsManager.getInstance().showAd(this);
        }
    }

    /**
     * Encodes the rendered barcode as PNG bytes for storage in the record; PNG is lossless, so
     * Bitmap.compress ignores the quality argument 0.
     */
    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outStr);
        return outStr.toByteArray();
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory.create(this)).get(CreatorViewModel.class);
    }

    /**
     * Maps the type string to a BarcodeFormat, an input type with an optional length cap and
     * upper-casing, and the matching requirement text. Any unrecognised string, including "EAN_8"
     * itself, falls to the default branch, which sets EAN_8 with an 8-character numeric field.
     */
    public final void applyBarcodeType() {
        switch (barcodeType) {
            case "CODE_128":
                barcodeFormat = BarcodeFormat.CODE_128;
                // A maxLength of -1 means no length filter; text the encoder cannot represent is
                // reported through the catch block in generateBarcode.
                configureInput(InputType.TYPE_CLASS_TEXT, -1, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_code_128_require));
                break;
            case "EAN_13":
                barcodeFormat = BarcodeFormat.EAN_13;
                configureInput(InputType.TYPE_CLASS_NUMBER, 13, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_ean_13_require));
                break;
            case "UPC_A":
                barcodeFormat = BarcodeFormat.UPC_A;
                configureInput(InputType.TYPE_CLASS_NUMBER, 12, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_upc_a_require));
                break;
            case "UPC_E":
                barcodeFormat = BarcodeFormat.UPC_E;
                configureInput(InputType.TYPE_CLASS_NUMBER, 8, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_upc_e_require));
                break;
            case "ITF":
                barcodeFormat = BarcodeFormat.ITF;
                configureInput(InputType.TYPE_CLASS_NUMBER, 14, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_itf_require));
                break;
            case "DATA_MATRIX":
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                configureInput(InputType.TYPE_CLASS_TEXT, -1, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_data_matrix_require));
                break;
            case "CODE_39":
                barcodeFormat = BarcodeFormat.CODE_39;
                // CODE_39 and CODE_93 get an AllCaps filter but no length cap, so typed letters
                // are upper-cased as they enter the field.
                configureInput(InputType.TYPE_CLASS_TEXT, -1, true);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_code_39_require));
                break;
            case "CODE_93":
                barcodeFormat = BarcodeFormat.CODE_93;
                configureInput(InputType.TYPE_CLASS_TEXT, -1, true);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_code_93_require));
                break;
            case "CODABAR":
                barcodeFormat = BarcodeFormat.CODABAR;
                // CODABAR uses a numeric keyboard capped at 16 characters, the same upper bound
                // validateAndCreate checks.
                configureInput(InputType.TYPE_CLASS_NUMBER, 16, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_coda_bar_require));
                break;
            case "AZTEC":
                barcodeFormat = BarcodeFormat.AZTEC;
                configureInput(InputType.TYPE_CLASS_TEXT, -1, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_aztec_require));
                break;
            case "PDF_417":
                barcodeFormat = BarcodeFormat.PDF_417;
                configureInput(InputType.TYPE_CLASS_TEXT, -1, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_pdf_417_require));
                break;
            default:
                barcodeFormat = BarcodeFormat.EAN_8;
                configureInput(InputType.TYPE_CLASS_NUMBER, 8, false);
                tvProductIdRequire.setText(getResources().getString(R.string.product_id_ean_8_require));
                break;
        }
    }

    /**
     * Encodes with the barcodeFormat field, not the barcodeType argument; the argument is only
     * stored on the record as its type label. The requested image size is 768 by 256 pixels, a 3:1
     * ratio.
     */
    public final void generateBarcode(String text, String barcodeType) {
        int width = 768;
        int height = 256;

        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // MultiFormatWriter throws for contents the chosen format cannot encode, such as 8 or
            // 13 digits with a wrong check digit for EAN_8 or EAN_13; BarcodeEncoder turns the
            // resulting BitMatrix into a Bitmap.
            byte[] imageBytes = bitmapToBytes(new BarcodeEncoder().createBitmap(writer.encode(text, barcodeFormat, width, height)));

            if (imageBytes != null) {
                String savedDate = dateFormat.format(Calendar.getInstance().getTime());
                // The text fills both the first and third arguments, followed by the PNG bytes,
                // the formatted time, 0, the type label and the fixed markers "Barcode" and
                // "Create"; this same object is inserted and passed to the result screen.
                QRCode qrCode = new QRCode(text, "Barcode", text, imageBytes, savedDate, 0, barcodeType, "Create");
                viewModel.insert(qrCode);
                Intent intent = new Intent(this, ResultCreatedActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                intent.putExtra("CREATE_QR_CODE", qrCode);
                intent.putExtra("CREATE_TYPE", "Barcode");
                // Free users see an interstitial first; the result screen opens from either
                // callback, so a failed ad still lets the flow continue, and only a closed ad logs
                // the analytics event.
                if (PageMultiDexApplication.isFreeUser()) {
                    AdsManager.getInstance().showInterstitialAd(new AdsManager.AdListener() {
                        @Override
                        public void onAdFailed() {
                            startActivityForResult(intent, 202);
                        }

                        @Override
                        public void onAdClosed() {
                            Analytics.logEvent("a202011_bar_code_1_count_interstitial_ads_result_created_activity_open");
                            startActivityForResult(intent, 202);
                        }
                    });
                } else {
                    // Request code 202 is the value onActivityResult checks before closing this
                    // screen.
                    startActivityForResult(intent, 202);
                }
            } else Toast.makeText(this, getResources().getString(R.string.could_not_create_barcode),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // A failure in encoding, compressing, inserting or launching lands here, and the
            // exception's own message is shown to the user.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sets the keyboard type and replaces the filters so none from an earlier call survive; a
     * maxLength of zero or below means no length cap. For example, CODE_39 passes TEXT, -1, true
     * and ends with only an AllCaps filter, while EAN_13 passes NUMBER, 13, false and gets only a
     * 13-character LengthFilter.
     */
    public final void configureInput(int inputType, int maxLength, boolean toCaps) {
        edContentText.setInputType(inputType);
        edContentText.setFilters(new InputFilter[]{});
        if (maxLength > 0 && toCaps) {
            edContentText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()});
        } else if (maxLength > 0) {
            edContentText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else if (toCaps) {
            edContentText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        } else {
            edContentText.setFilters(new InputFilter[]{});
        }
    }

    /**
     * Rejects blank or whitespace-only input first, then applies per-type length rules to the
     * trimmed text before calling generateBarcode. On a failed rule the error appears on the field
     * and nothing is encoded or stored.
     */
    public final void validateAndCreate() {
        if (TextUtils.isEmpty(edContentText.getText().toString().trim())) {
            edContentText.setError(getResources().getString(R.string.please_product_id));
            return;
        }
        switch (barcodeType) {
            // The default branch handles EAN_8 and any unlisted type, matching the default in
            // applyBarcodeType; it needs exactly 8 characters after trimming.
            default:
                if (edContentText.getText().toString().trim().length() == 8) {
                    generateBarcode(edContentText.getText().toString().trim(), "EAN_8");
                } else {
                    edContentText.setError(getResources().getString(R.string.product_id_ean_8_require));
                }
                break;
            case "EAN_13":
                if (edContentText.getText().toString().trim().length() == 13) {
                    generateBarcode(edContentText.getText().toString().trim(), "EAN_13");
                } else {
                    edContentText.setError(getResources().getString(R.string.product_id_ean_13_require));
                }
                break;
            case "UPC_A":
                // UPC_A accepts 11 digits, for which ZXing computes the check digit, or 12 digits,
                // for which ZXing verifies it.
                if (edContentText.getText().toString().trim().length() == 11 || edContentText.getText().toString().trim().length() == 12) {
                    generateBarcode(edContentText.getText().toString().trim(), "UPC_A");
                } else {
                    edContentText.setError(getResources().getString(R.string.product_id_upc_a_require));
                }
                break;
            case "UPC_E":
                if (edContentText.getText().toString().trim().length() == 8) {
                    generateBarcode(edContentText.getText().toString().trim(), "UPC_E");
                } else {
                    edContentText.setError(getResources().getString(R.string.product_id_upc_e_require));
                }
                break;
            case "ITF":
                // ITF and CODABAR are only bounded from above here; input ZXing rejects, such as
                // an odd digit count for ITF, reaches the catch in generateBarcode.
                if (edContentText.getText().toString().trim().length() <= 14) {
                    generateBarcode(edContentText.getText().toString().trim(), "ITF");
                } else {
                    edContentText.setError(getResources().getString(R.string.product_id_itf_require));
                }
                break;
            // The free-text formats go straight to the encoder with no length check.
            case "CODE_128":
                generateBarcode(edContentText.getText().toString().trim(), "CODE_128");
                break;
            case "DATA_MATRIX":
                generateBarcode(edContentText.getText().toString().trim(), "DATA_MATRIX");
                break;
            case "CODE_39":
                generateBarcode(edContentText.getText().toString().trim(), "CODE_39");
                break;
            case "CODE_93":
                generateBarcode(edContentText.getText().toString().trim(), "CODE_93");
                break;
            case "CODABAR":
                if (edContentText.getText().toString().trim().length() <= 16) {
                    generateBarcode(edContentText.getText().toString().trim(), "CODABAR");
                } else {
                    edContentText.setError(getResources().getString(R.string.product_id_coda_bar_require));
                }
                break;
            case "AZTEC":
                generateBarcode(edContentText.getText().toString().trim(), "AZTEC");
                break;
            case "PDF_417":
                generateBarcode(edContentText.getText().toString().trim(), "PDF_417");
                break;
        }
    }

}
