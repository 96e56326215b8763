/*
 * Runs the live barcode scanner screen. onCreateView binds the views, reads the scan preferences,
 * wires the history and billing view models and adds a CameraPreview to the frame. onResume then
 * starts the camera or asks for permission, and onPause stops it. Results reach handleResult
 * either from the camera through the ResultHandler callback or from a gallery image that ZXing
 * decodes in onActivityResult. handleScanResult turns the parsed type into a title, a data string
 * and a type label, and saveAndShowResult renders a PNG of the code, stores it in history and
 * opens the result screen. Zoom and camera switching are gated by zoomLocked, rotateInProgress and
 * switchingCamera during a two-second window.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingInAppClientLifecycle;
import com.galtator.smartbarcode.scanner.ui.BillingActivity;
import com.galtator.smartbarcode.scanner.ui.ResultScannedActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

import com.google.zxing.client.result.AddressBookParsedResult;
import unnamed.AdsManager;
import unnamed.Analytics;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import unnamed.BaseFragment;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import unnamed.CalendarEventBuilder;
import unnamed.CameraPreview;
import unnamed.ContactBuilder;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import unnamed.GeoBuilder;
import com.google.zxing.client.result.GeoParsedResult;
import unnamed.HistoryViewModel;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.result.ParsedResult;
import unnamed.PermissionUtils;
import unnamed.PlanarLuminanceSource;
import unnamed.PremiumDialog;
import unnamed.PremiumViewModel;
import com.google.zxing.client.result.ResultParser;
import unnamed.ScanFeedback;
import unnamed.ScanSettings;
import unnamed.ScannerView;
import com.google.zxing.client.result.SMSParsedResult;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviders;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * Implements ScannerView.ResultHandler so the preview can hand decoded codes to handleResult once
 * startCameraScanning has registered this fragment as the handler.
 */
public class ScannerFragment extends BaseFragment implements ScannerView.ResultHandler {
    @BindView(R.id.ivFlash)
    public ImageView ivFlash;

    @BindView(R.id.btnFlash)
    public RippleView btnFlash;

    @BindView(R.id.btnPremium)
    public RelativeLayout btnPremium;

    @BindView(R.id.btnRotateCamera)
    public RippleView btnRotateCamera;

    @BindView(R.id.scanFrame)
    public ViewGroup scanFrame;

    /**
     * Not bound by ButterKnife; it is created in setupCameraPreview, so it is null until
     * onCreateView has run, which is why onPause checks it before stopping the camera.
     */
    public CameraPreview cameraPreview;

    @BindView(R.id.btnScanFromImage)
    public RippleView btnScanFromImage;

    @BindView(R.id.bannerAdsLayout)
    public View bannerAdsLayout;

    @BindView(R.id.layoutMain)
    public RelativeLayout layoutMain;

    @BindView(R.id.ivPlus)
    public ImageView ivPlus;

    @BindView(R.id.zoomSeekbar)
    public SeekBar zoomSeekbar;

    @BindView(R.id.ivMinus)
    public ImageView ivMinus;

    @BindView(R.id.tvBillingButtonLabel)
    public TextView tvBillingButtonLabel;

    /**
     * Set during the camera-switch timer and checked by the seekbar listener and the plus and
     * minus buttons, so no zoom is applied while the camera is being restarted.
     */
    public boolean zoomLocked;

    public PremiumViewModel premiumViewModel;
    public BillingInAppClientLifecycle billingLifecycle;

    /**
     * Created in onCreateView before refreshPremiumState, which copies the vibrate, beep and
     * history flags from it.
     */
    public ScanSettings appPrefs;
    public HistoryViewModel historyViewModel;

    /**
     * Pattern gives an abbreviated month, two-digit day, four-digit year and 24-hour time,
     * formatted in the device's default locale; used to stamp each saved scan.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    public boolean autoFocusEnabled = true; // Whether the scanning should be auto focused
    public boolean flashOn = false; // Whether the flash should be turned on initially
    /**
     * Passed straight to startCamera; -1 means no camera was chosen yet. Switching maps 1 to 0 and
     * every other value to 1, so the first switch from -1 selects camera 1.
     */
    public int cameraId = -1; // The camera to use to scan QR-Code
    public boolean vibrateEnabled = true;
    public boolean beepEnabled = false;
    public boolean historyEnabled = false;
    /**
     * These three strings are overwritten by every scan in handleScanResult and then passed on to
     * saveAndShowResult.
     */
    public String barcodeType = "";
    public String resultData = "";
    public String resultTitle = "";

    /**
     * Replaced by a new QRCode in handleResult before each scan is processed. handleScanResult and
     * saveAndShowResult fill it, so both depend on handleResult having run first.
     */
    public QRCode scannedCode;

    /**
     * rotateInProgress blocks a new switch timer while one is running; switchingCamera makes only
     * the first tick of that timer perform the switch.
     */
    public boolean rotateInProgress = false;
    public boolean switchingCamera = false;

    /**
     * Rebuilt on every permission request, so it only holds the permissions missing at the time of
     * the latest request.
     */
    public ArrayList<String> pendingPermissions;

    public static ScannerFragment newInstance() {
        return new ScannerFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_scanner, container, false);
        // Binding must come before anything touches the bound views; refreshPremiumState and
        // setupZoomSeekbar below both use them.
        ButterKnife.bind(this, v);

        // The purchase receiver is registered only for users who are not premium; onDestroyView
        // unregisters it under the same condition.
        if (!PageMultiDexApplication.isPremium()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
            // From Android 13 the call takes an export flag; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps from reaching the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(purchaseReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(purchaseReceiver, filter);
            }
        }

        appPrefs = new ScanSettings(getContext());

        initViews();

        trackScreen("scanner_fragment");

        // Needs both appPrefs and the bound views, so it must stay after the two steps above.
        refreshPremiumState();

        initHistoryViewModel();

        setupPurchaseObserver();

        // Restores the flash, focus and camera-id fields and adds the preview view only; the
        // camera itself is opened later in onResume.
        setupCameraPreview(savedInstanceState);

        setupZoomSeekbar();

        // The native ad is gated on isFreeUser, a different check from the isPremium test used for
        // the receiver and the premium button.
        if (PageMultiDexApplication.isFreeUser()) {
            AdsManager.getInstance().showNativeAd(getActivity(), v);
        }

        return v;
    }


    /**
     * Below Android 6.0 permissions are granted at install time, so no runtime check is needed.
     */
    public final boolean hasCameraPermission() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return PermissionUtils.isGranted(getActivity(), Manifest.permission.CAMERA);
    }


    public final boolean hasStoragePermission() {
        // From Android 13 the external storage permissions are never granted; the picked image
        // is readable through the URI the gallery hands back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        // Both storage permissions must be granted; if either is missing, openGallery falls back
        // to requestStoragePermission.
        return PermissionUtils.isGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtils.isGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * Encodes the input as a 400 by 400 BitMatrix in the given format, renders it with
     * BarcodeEncoder and returns PNG bytes. Any exception, such as content that the format cannot
     * hold (letters in EAN_13, for example), is logged and yields null, which then becomes the
     * stored image.
     */
    public final byte[] generateBarcodeImage(String input, BarcodeFormat barcodeFormat) {
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

            return bitmapToPngBytes(barcodeEncoder.createBitmap(multiFormatWriter.encode(input, barcodeFormat, 400, 400)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Compresses the bitmap to PNG in memory and returns the whole buffer.
     */
    public final byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* PNG is lossless, just ignore quality range*/, bos);

        return bos.toByteArray();
    }

    /**
     * Attaches the application-wide billing lifecycle to this fragment's lifecycle and observes
     * purchases, using the activity as lifecycle owner. A non-null purchase records its SKU, sets
     * two static flags and is passed to handlePurchase with the activity.
     */
    public final void setupPurchaseObserver() {
        billingLifecycle = ((PageMultiDexApplication) getActivity().getApplication()).getBillingInAppLifecycle();
        getLifecycle().addObserver(billingLifecycle);
        premiumViewModel = ViewModelProviders.of(this).get(PremiumViewModel.class);
        premiumViewModel.purchaseLiveData.observe(getActivity(), purchase -> {
            if (purchase != null) {
                PageMultiDexApplication.defaultPremiumSku = purchase.getSku();
                // The chained assignment sets both static flags to true.
                PageMultiDexApplication.defaultTrue = PageMultiDexApplication.fallbackFalse = true;
                billingLifecycle.handlePurchase(getActivity(), purchase);
            }
        });
    }

    /**
     * The singleton factory supplies the history view model, scoped to this fragment;
     * saveAndShowResult inserts every scan through it.
     */
    public final void initHistoryViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getContext());
        historyViewModel = ViewModelProviders.of(this, factory).get(HistoryViewModel.class);
    }

    /**
     * Copies the feedback flags read by handleScanResult and shows the premium button only to
     * non-premium users. In this class it is called only from onCreateView, so preference changes
     * take effect the next time the view is created.
     */
    public final void refreshPremiumState() {
        vibrateEnabled = appPrefs.isVibrateEnabled();
        beepEnabled = appPrefs.isBeepEnabled();
        historyEnabled = appPrefs.isHistoryEnabled();

        if (PageMultiDexApplication.isPremium()) {
            btnPremium.setVisibility(View.GONE);
        } else {
            btnPremium.setVisibility(View.VISIBLE);
        }

        // The same getSubCase() == 1 test decides whether btnPremiumClicked and onResume open the
        // billing screen; here it chooses the button label.
        if(PageMultiDexApplication.getSubCase() == 1) {
            tvBillingButtonLabel.setText(getResources().getString(R.string.go_premium));
        } else {
            tvBillingButtonLabel.setText(getResources().getString(R.string.remove_ads));
        }
    }

    /**
     * Request code 102 is the one onActivityResult matches. Without permission it asks for storage
     * access, and a grant under code 100 calls openGallery again from onRequestPermissionsResult.
     */
    public final void openGallery() {
        if (hasStoragePermission()) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 102);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestStoragePermission();
        }
    }


    /**
     * Gives vibrate and beep feedback first, then classifies the result. Only QR codes are split
     * by ZXing's parsed type (URI, EMAIL_ADDRESS, WIFI and so on), each case shaping the title and
     * data. Every other format is saved as "Barcode" together with its real format name.
     */
    public final void handleScanResult(Result result) {
        ScanFeedback.vibrate(getContext(), vibrateEnabled);

        ScanFeedback.beep(getContext(), beepEnabled);

        // getType() is a ParsedResultType, so its string is the enum name that the switch below
        // matches, such as "URI" or "WIFI".
        barcodeType = ResultParser.parseResult(result).getType().toString();
        resultData = ResultParser.parseResult(result).getDisplayResult().trim();
        // The title starts as the same display text as the data; the email, SMS, Wi-Fi and contact
        // cases replace it with a single field when that field is present.
        resultTitle = ResultParser.parseResult(result).getDisplayResult().trim();

        ScanFeedback.processText(getContext(), resultData, historyEnabled);

        // Use this parsedResult to set data to scannedCode QRCode object
        ParsedResult parsedResult = ResultParser.parseResult(result);
        String codeType = "";

        // The format is compared by name. For example, an EAN_13 product code skips the switch and
        // is saved as "Barcode" with format "EAN_13", so its image is regenerated in that format.
        if (result.getBarcodeFormat().toString().equals("QR_CODE")) {
            switch (barcodeType) {
                case "URI":
                    if (!resultData.contains("")) {
                        resultData = "" + result.getText();
                        resultTitle = "" + result.getText();
                    }
                    codeType = "Website";
                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                case "EMAIL_ADDRESS":
                    resultData = "";
                    codeType = "Email";
                    EmailAddressParsedResult emailParsedResult = (EmailAddressParsedResult) parsedResult;
                    if (emailParsedResult.getTos() != null) {
                        String email = Arrays.toString(emailParsedResult.getTos()).replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat("mailto:").concat(email);
                        resultTitle = email;

                        // Writes directly into scannedCode, so this case relies on handleResult
                        // having created it.
                        scannedCode.setDataFirst(email);
                    }

                    if (emailParsedResult.getSubject() != null) {
                        String subject = emailParsedResult.getSubject().replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat("?subject=").concat(Uri.encode(subject));

                        scannedCode.setDataSecond(subject);
                    }

                    if (emailParsedResult.getBody() != null) {
                        String body = emailParsedResult.getBody().replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat("&body=").concat(Uri.encode(body));

                        scannedCode.setDataThird(body);
                    }

                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                // A phone number keeps the display text for both title and data.
                case "TEL":
                    codeType = "Phone Number";
                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                // Rebuilds an SMSTO string: numbers ["12345"] with body "hello" give
                // "SMSTO:12345:hello", and the title becomes the number.
                case "SMS":
                    resultData = "";
                    codeType = "SMS";
                    SMSParsedResult smsParsedResult = (SMSParsedResult) parsedResult;
                    String number = Arrays.toString(smsParsedResult.getNumbers());
                    if (number != null) {
                        String realNumber = number.replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat("SMSTO:").concat(realNumber);
                        resultTitle = realNumber;

                        scannedCode.setDataFirst(realNumber);
                    }

                    if (smsParsedResult.getBody() != null) {
                        String smsBody = smsParsedResult.getBody().replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat(":").concat(smsBody);

                        scannedCode.setDataSecond(smsBody);
                    }

                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                // Rebuilds a Wi-Fi string in the order type, network, password. For WPA, "Home"
                // and "secret" it gives "WIFI:T:WPA;S:Home;P:secret;;", and the trailing ";;" is
                // added only when a password is present.
                case "WIFI":
                    resultData = "";
                    codeType = "Wifi";
                    WifiParsedResult wifiParsedResult = (WifiParsedResult) parsedResult;
                    if (wifiParsedResult.getNetworkEncryption() != null) {
                        String security = wifiParsedResult.getNetworkEncryption().replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat("WIFI:T:").concat(security);

                        scannedCode.setDataFirst(security);
                    }

                    if (wifiParsedResult.getSsid() != null) {
                        String networkId = wifiParsedResult.getSsid().replace("[", "").replace("]", "").trim();
                        // The network name replaces the display text as the title.
                        resultTitle = networkId;

                        resultData = resultData.concat(";S:").concat(networkId);

                        scannedCode.setDataSecond(networkId);
                    }

                    if (wifiParsedResult.getPassword() != null) {
                        String password = wifiParsedResult.getPassword().replace("[", "").replace("]", "").trim();
                        resultData = resultData.concat(";P:").concat(password).concat(";;");

                        scannedCode.setDataThird(password);
                    }

                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                // Collects each non-null field into a ContactBuilder, with multi-value arrays
                // reduced to comma-separated text. The title is the name when one exists,
                // otherwise the display text set earlier.
                case "ADDRESSBOOK":
                    ContactBuilder contactBuilder = new ContactBuilder();
                    codeType = "Contact";
                    AddressBookParsedResult addressBookParsedResult = (AddressBookParsedResult) parsedResult;
                    if (addressBookParsedResult.getNames() != null) {
                        String name = Arrays.toString(addressBookParsedResult.getNames()).replace("[", "").replace("]", "").trim();
                        contactBuilder.setName(name);
                        resultTitle = name;
                    }

                    if (addressBookParsedResult.getPhoneNumbers() != null) {
                        String phone = Arrays.toString(addressBookParsedResult.getPhoneNumbers()).replace("[", "").replace("]", "").trim();
                        contactBuilder.setPhone(phone);
                    }

                    if (addressBookParsedResult.getEmails() != null) {
                        String email = Arrays.toString(addressBookParsedResult.getEmails()).replace("[", "").replace("]", "").trim();
                        contactBuilder.setEmail(email);
                    }

                    if (addressBookParsedResult.getURLs() != null) {
                        String web = Arrays.toString(addressBookParsedResult.getURLs()).replace("[", "").replace("]", "").trim();
                        contactBuilder.setUrl(web);
                    }

                    if (addressBookParsedResult.getAddresses() != null) {
                        String address = Arrays.toString(addressBookParsedResult.getAddresses()).replace("[", "").replace("]", "").trim();
                        contactBuilder.setAddress(address);
                    }

                    if (addressBookParsedResult.getNote() != null) {
                        String note = addressBookParsedResult.getNote().replace("[", "").replace("]", "").trim();
                        contactBuilder.setNote(note);
                    }

                    if (addressBookParsedResult.getOrg() != null) {
                        String org = addressBookParsedResult.getOrg().replace("[", "").replace("]", "").trim();
                        contactBuilder.setOrganization(org);
                    }

                    resultData = contactBuilder.build().trim();

                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                // Latitude and longitude go through GeoBuilder, and its output is used as both the
                // title and the data.
                case "GEO":
                    codeType = "Location";
                    GeoBuilder builder = new GeoBuilder();
                    GeoParsedResult geoParsedResult = (GeoParsedResult) parsedResult;
                    builder.setLatitude(geoParsedResult.getLatitude());
                    builder.setLongitude(geoParsedResult.getLongitude());
                    resultData = builder.build().trim();

                    saveAndShowResult(resultData, resultData, codeType, "QR_CODE");
                    break;
                // The raw text is parsed again by CalendarEventBuilder rather than taken from the
                // ZXing result; the title stays the display text.
                case "CALENDAR":
                    CalendarEventBuilder calendarEventBuilder = CalendarEventBuilder.parse(result.getText());
                    codeType = "Event";
                    resultData = calendarEventBuilder.build().trim();

                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
                // Every other parsed type, such as TEXT, PRODUCT, ISBN or VIN, is saved as plain
                // text with the display text unchanged.
                default:
                    codeType = "Text";

                    saveAndShowResult(resultTitle, resultData, codeType, "QR_CODE");
                    break;
            }
        } else {
            codeType = "Barcode";

            saveAndShowResult(resultTitle, resultData, codeType, result.getBarcodeFormat().toString());
        }
    }

    /**
     * Only a successful pick under request code 102 is handled. The stream is closed by
     * try-with-resources, and a missing URI, an unreadable image or a failed decode all leave
     * decodedResult null and end in the toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                Result decodedResult = null;
                try (InputStream in = getContext().getContentResolver().openInputStream(Objects.requireNonNull(data.getData()))) {
                    // decodeStream returns null for data it cannot read as an image; decodeBarcode
                    // then fails on getWidth, and the outer catch handles that too.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);

                    decodedResult = decodeBarcode(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (decodedResult != null) {
                    // Goes through handleResult rather than handleScanResult so that a fresh
                    // scannedCode exists before the result is processed.
                    this.handleResult(decodedResult);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_qr_barcode_detect), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     *  Requests the camera permission if it has not been granted yet.
     */
    public final void requestCameraPermission() {
        pendingPermissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!PermissionUtils.isGranted(getActivity(), Manifest.permission.CAMERA)) {
                pendingPermissions.add(Manifest.permission.CAMERA);
            }

            if(!pendingPermissions.isEmpty()) {
                // Request code 101 marks the camera request; a refusal under that code sends the
                // task to the background in onRequestPermissionsResult.
                requestPermissions(pendingPermissions.toArray(new String[0]), 101);
            }
        }
    }


    /**
     * Asks under request code 100 for whichever storage permissions are missing. On Android 13 and
     * later hasStoragePermission already returns true, so openGallery never reaches this.
     */
    public final void requestStoragePermission() {
        pendingPermissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!PermissionUtils.isGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(!PermissionUtils.isGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if(!pendingPermissions.isEmpty()) {
                requestPermissions(pendingPermissions.toArray(new String[0]), 100);
            }
        }
    }


    /**
     * Maps the format name to a BarcodeFormat, defaulting to QR_CODE for names not listed, such as
     * UPC_E. In that case the stored image is a QR code of the data while the format field keeps
     * the real name. It then fills scannedCode, saves it and opens the result screen.
     */
    public final void saveAndShowResult(String title, String data, String type, String format) {
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;

        switch (format) {
            case "CODE_39":
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case "CODABAR":
                barcodeFormat = BarcodeFormat.CODABAR;
                break;
            case "ITF":
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case "EAN_8":
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case "UPC_A":
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
            case "EAN_13":
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case "CODE_128":
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case "AZTEC":
                barcodeFormat = BarcodeFormat.AZTEC;
                break;
            case "PDF_417":
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            case "DATA_MATRIX":
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                break;
        }

        // May be null when encoding fails; the null is stored as the image.
        byte[] bytes = generateBarcodeImage(data, barcodeFormat);

        String date = dateFormat.format(Calendar.getInstance().getTime());

        scannedCode.setTitle(title);
        scannedCode.setType(type);
        scannedCode.setData(data);
        scannedCode.setImages(bytes);
        scannedCode.setDate(date);
        scannedCode.setDImage(0);
        scannedCode.setBarcodeFormat(format);
        scannedCode.setCategory("Scan");

        // Insertion happens before navigation and is unconditional in this method; historyEnabled
        // is only passed to processText.
        historyViewModel.insert(scannedCode);

        Intent intent = new Intent(getActivity(), ResultScannedActivity.class);
        // The filled QRCode travels to ResultScannedActivity under the "SCAN_RESULT" key.
        intent.putExtra("SCAN_RESULT", scannedCode);

        // Free users see an interstitial first. The result screen opens only once the ad fails or
        // is closed, and a close is also logged to analytics.
        if (PageMultiDexApplication.isFreeUser()) {
            AdsManager.getInstance().showInterstitial(new AdsManager.AdCallback() {
                @Override
                public void onAdFailed() {
                    startActivity(intent);
                }

                @Override
                public void onAdClosed() {
                    Analytics.logEvent("a202011_bar_code_1_count_interstitial_ads_result_scanned_activity_open");

                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }


    /**
     * Copies the bitmap's ARGB pixels into one int array of width times height, so a 1080 by 1920
     * image needs 2,073,600 ints (about 8.3 MB). MultiFormatReader then tries every format it
     * supports on the hybrid-binarized image. Any decode exception yields null, but a null bitmap
     * fails before the try and propagates to the caller.
     */
    public final Result decodeBarcode(Bitmap bitmap) {
        int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        try {
            PlanarLuminanceSource source = new PlanarLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();

            return reader.decode(binaryBitmap);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Each call registers a ripple-complete listener, so toggleFlash runs after btnFlash's ripple
     * animation finishes rather than inside this call.
     */
    @OnClick
    public void btnFlashClicked() {
        btnFlash.setOnRippleCompleteListener(rippleView -> toggleFlash());
    }


    /**
     * Does nothing for premium users. When getSubCase() is 1 it opens the billing screen;
     * otherwise it shows PremiumDialog, whose upgrade action calls premiumViewModel.upgrade, and
     * setupPurchaseObserver observes that view model's purchases.
     */
    @OnClick
    public void btnPremiumClicked() {
        if(!PageMultiDexApplication.isPremium()) {
            if(PageMultiDexApplication.getSubCase() == 1) {
                openBillingScreen();
            } else {
                new PremiumDialog(getActivity(), new PremiumDialog.Listener() {
                    @Override
                    public void onUpgrade() {
                        premiumViewModel.upgrade();
                    }
                }).show();
            }
        }
    }

    @OnClick
    public void btnRotateCameraClicked() {
        // The switch starts only when the ripple completes, and switchCameraAfterDelay ignores
        // taps while a previous switch window is still open.
        btnRotateCamera.setOnRippleCompleteListener(rippleView -> switchCameraAfterDelay());
    }


    @OnClick
    public void btnScanFromImageClicked() {
        // The gallery opens after the ripple completes and goes through the storage permission
        // check in openGallery.
        btnScanFromImage.setOnRippleCompleteListener(rippleView -> openGallery());
    }


    @Override
    public void handleResult(Result result) {
        // A new object for every scan keeps fields from the previous scan, such as dataSecond,
        // from carrying over.
        scannedCode = new QRCode();
        if (result.getText().equals(null)) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_qr_barcode_detect), Toast.LENGTH_LONG).show();
        } else {
            handleScanResult(result);
        }
    }

    /**
     * The bundle keys must match those written in onSaveInstanceState exactly, including the
     * mixed-case "SET_FlASH". Without a saved state the fields return to flash off, autofocus on
     * and camera -1.
     */
    public final void setupCameraPreview(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.flashOn = savedInstanceState.getBoolean("SET_FlASH", false);
            this.autoFocusEnabled = savedInstanceState.getBoolean("SET_AUTO_FOCUS_STATE", true);
            this.cameraId = savedInstanceState.getInt("SET_CAMERA_ID", -1);
        } else {
            this.flashOn = false;
            this.autoFocusEnabled = true;
            this.cameraId = -1;
        }

        // The preview view lives inside scanFrame for the life of this view; only the camera
        // behind it is started and stopped in onResume and onPause.
        cameraPreview = new CameraPreview(getContext());
        scanFrame.addView(cameraPreview);
    }

    /**
     * The icon is swapped for the state being entered before the flag flips, and the flag changes
     * even when no camera is open. The setting reaches the hardware only when the preview
     * currently holds a camera with parameters.
     */
    public void toggleFlash() {
        if (!flashOn) { // flash is going to be turned on
            ivFlash.setBackgroundResource(R.drawable.bcca3f944cd9461f983d48668f8d5a06);
        } else {
            ivFlash.setBackgroundResource(R.drawable.a2112c0e5bc641629d1de3f75bf9f6e9);
        }

        flashOn = !flashOn;

        if(this.cameraPreview.getCamera() != null && this.cameraPreview.getCamera().getParameters() != null) {
            this.cameraPreview.setFlash(flashOn);
        }
    }

    public final void setupZoomSeekbar() {
        // The progress value is used directly as the camera zoom index, which runs from 0 to 30.
        zoomSeekbar.setMax(30);

        zoomSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if(!zoomLocked) {
                        if (cameraPreview.getCamera() != null) {
                            // Tints the progress bar with colorPrimary on every change while a
                            // camera is open.
                            seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                            if (cameraPreview != null && cameraPreview.getCamera().getParameters().isZoomSupported()) {
                                // Zoom is applied only below the camera's maximum. With
                                // getMaxZoom() of 20, for example, progress 25 moves the bar but
                                // the camera stays at the last value it accepted.
                                if (progress < cameraPreview.getCamera().getParameters().getMaxZoom()) {
                                    Camera.Parameters params = cameraPreview.getCamera().getParameters();
                                    params.setZoom(progress);
                                    cameraPreview.getCamera().setParameters(params);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Camera errors, such as parameters read from a camera that has just been
                    // released, are logged and leave the zoom unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    // Switches the camera once and blocks further switching and zooming for 2 seconds
    public final void switchCameraAfterDelay() {
        // A CountDownTimer delivers its first tick immediately on start(), so the switch happens
        // at once. switchingCamera keeps the one-second second tick from switching again, and
        // onFinish clears all three flags after about two seconds. The timer callbacks run on the
        // main thread, so the flags need no synchronization.
        if(!rotateInProgress) {
            new CountDownTimer(2000, 1000) {
                @Override
                public void onFinish() {
                    rotateInProgress = false;
                    switchingCamera = false;
                    zoomLocked = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    rotateInProgress = true;
                    zoomLocked = true;

                    if (!switchingCamera) {
                        switchingCamera = true;

                        try {
                            // stopCamera() when tapping Rotate button
                            cameraPreview.stopCamera();

                            // Toggles between cameras 0 and 1; any other value, including the
                            // initial -1, becomes 1.
                            if (cameraId == 1) {
                                cameraId = 0;
                            } else {
                                cameraId = 1;
                            }

                            // startCamera() again when tapping Rotate button
                            cameraPreview.startCamera(cameraId);

                            // Resetting the bar fires onProgressChanged, but zoomLocked is already
                            // true, so the listener skips it and the zoom is reset directly on the
                            // new camera below.
                            zoomSeekbar.setProgress(0);

                            Camera.Parameters params = cameraPreview.getCamera().getParameters();
                            params.setZoom(0);
                            cameraPreview.getCamera().setParameters(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Called from onResume, whose catch absorbs start failures. It opens the camera chosen by
     * cameraId, routes decoded results to handleResult and always begins with the flash off.
     */
    public final void startCameraScanning() {
        cameraPreview.setAspectTolerance(0.5f);
        cameraPreview.startCamera(cameraId);
        cameraPreview.setResultHandler(this);
        cameraPreview.setFlash(false);
    }

    /**
     * Only the first grant result is examined, so for the two-permission storage request the
     * outcome depends on the first entry alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if ((grantResults.length > 0) &&  (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(getContext(), getResources().getString(R.string.permission_camera_require), Toast.LENGTH_LONG).show();
            // Without the camera the scanner tab cannot work; a refused gallery only stays closed.
            if (requestCode == 101) {
                getActivity().moveTaskToBack(true);
            }
        } else if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    /**
     * A pending billing request from a non-premium user with getSubCase() of 1 opens the billing
     * screen instead of starting the camera on this resume. Otherwise the camera starts, or its
     * permission is requested.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!PageMultiDexApplication.isPremium() && PageMultiDexApplication.getAppPrefs().isBillingPending() && PageMultiDexApplication.getSubCase() == 1) {
            // The flag is cleared before the billing screen opens, so returning from it does not
            // reopen it.
            PageMultiDexApplication.getAppPrefs().setBillingPending(false);
            openBillingScreen();
        } else {
            if (hasCameraPermission()) {
                try {
                    startCameraScanning();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestCameraPermission();
            }
        }
    }

    public final void openBillingScreen() {
        startActivity(new Intent(getContext(), BillingActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Unregisters under the same isPremium condition that onCreateView used to register the
        // receiver.
        super.onDestroyView();

        if(!PageMultiDexApplication.isPremium()) {
            getContext().unregisterReceiver(purchaseReceiver);
        }
    }

    @OnClick
    public void ivMinusClicked() {
        // Steps the zoom down by one; SeekBar clamps the progress at 0. setProgress also triggers
        // onProgressChanged, so the same zoom may be applied twice, once there and once below.
        if(!zoomLocked) {
            zoomSeekbar.setProgress(zoomSeekbar.getProgress() - 1);

            try {
                if (cameraPreview.getCamera().getParameters() != null && cameraPreview.getCamera() != null) {
                    if (cameraPreview != null && zoomSeekbar.getProgress() < cameraPreview.getCamera().getParameters().getMaxZoom()) {
                        Camera.Parameters params = cameraPreview.getCamera().getParameters();
                        params.setZoom(zoomSeekbar.getProgress());
                        cameraPreview.getCamera().setParameters(params);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick
    public void ivPlusClicked() {
        // Steps the zoom up by one; SeekBar clamps the progress at its maximum of 30. The camera
        // takes the new value only while it stays below getMaxZoom().
        if(!zoomLocked) {
            zoomSeekbar.setProgress(zoomSeekbar.getProgress() + 1);

            try {
                if (cameraPreview.getCamera().getParameters() != null && cameraPreview.getCamera() != null) {
                    if (cameraPreview != null && zoomSeekbar.getProgress() < cameraPreview.getCamera().getParameters().getMaxZoom()) {
                        Camera.Parameters params = cameraPreview.getCamera().getParameters();
                        params.setZoom(zoomSeekbar.getProgress());
                        cameraPreview.getCamera().setParameters(params);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Releasing the camera here pairs with startCameraScanning in onResume, so the camera is
        // held only while the fragment is in the foreground.
        super.onPause();

        if (this.cameraPreview != null) {
            this.cameraPreview.stopCamera();
        }
    }

    /*
    * Callback function while app is paid
    * */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        // On a successful purchase broadcast it marks the app premium, keeps notifications on and
        // hides the premium button and banner at once, without waiting for the view to be
        // recreated.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                //Success
                Toast.makeText(getContext(), getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
                PageMultiDexApplication.setPremium(true);
                PageMultiDexApplication.getAppPrefs().setKeepNotification(true);

                btnPremium.setVisibility(View.GONE);
                bannerAdsLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Saves the flash, autofocus and camera-id fields under the keys setupCameraPreview reads
     * back. Zoom is not saved, so it restarts at the camera's default.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        try {
            savedInstanceState.putBoolean("SET_FlASH", this.flashOn);
            savedInstanceState.putBoolean("SET_AUTO_FOCUS_STATE", this.autoFocusEnabled);
            savedInstanceState.putInt("SET_CAMERA_ID", this.cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
