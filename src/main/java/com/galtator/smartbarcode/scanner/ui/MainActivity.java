/*
 * Hosts a four-tab screen whose content lives in one fragment container. A tab click only installs
 * a ripple-complete listener on its button. When that listener fires and at least 100 ms have
 * passed since the last accepted switch (tracked in the shared lastClickTime), the matching show
 * method recolors every tab label and icon and swaps that tab's fragment into the container,
 * pushing the change on the back stack. Back presses go first to the top fragment, then pop the
 * stack, and on the last entry either return to the scanner tab or send the task to the
 * background.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.fragment.SettingFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.creator.CreatorFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.history.HistoryFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends BaseActivity {

    /**
     * Each tab has a ripple button, a label and an icon, and every show method restyles all four
     * triples together so only one tab looks active.
     */
    @BindView(R.id.btnScanner)
    public RippleView btnScanner;
    @BindView(R.id.txtScanner)
    public TextView txtScanner;
    @BindView(R.id.icScanner)
    public ImageView icScanner;
    @BindView(R.id.btnCreator)
    public RippleView btnCreator;
    @BindView(R.id.txtCreator)
    public TextView txtCreator;
    @BindView(R.id.icCreator)
    public ImageView icCreator;
    @BindView(R.id.btnHistory)
    public RippleView btnHistory;
    @BindView(R.id.txtHistory)
    public TextView txtHistory;
    @BindView(R.id.icHistory)
    public ImageView icHistory;
    @BindView(R.id.btnSetting)
    public RippleView btnSetting;
    @BindView(R.id.txtSetting)
    public TextView txtSetting;
    @BindView(R.id.icSetting)
    public ImageView icSetting;
    /**
     * onCreate sets its text to "scanner_fragment", and onBackPressed compares it with that tag to
     * decide whether back leaves the app.
     */
    @BindView(R.id.txtTabSelected)
    public TextView txtTabSelected;

    /**
     * Time of the last accepted tab switch in elapsedRealtime milliseconds, shared by all four tab
     * listeners so one debounce window covers the whole bar; at 0 the first callback passes once
     * the device has been up 100 ms.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView because the bound views are looked up in the
        // inflated layout; the view fields stay null until this call.
        ButterKnife.bind(this);

        //show home page
        addFragment(ScannerFragment.newInstance(), "scanner_fragment");
        // Marks the scanner as the selected tab so that a back press on the last stack entry moves
        // the task back instead of reloading the scanner.
        txtTabSelected.setText("scanner_fragment");
    }

    /**
     * Adds the fragment on top of whatever the container holds and is used only for the first
     * screen; the entry is pushed with the tag as its back-stack name, and commit schedules the
     * transaction rather than running it at once.
     */
    public final void addFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragments currently in fragmentContainer before adding the new one; since each
     * switch is also pushed on the back stack, popping undoes the replace and brings back the
     * previous tab's fragment.
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Clicking does not switch tabs by itself: it sets the button's ripple-complete listener,
     * replacing any set before, and the switch runs from that callback when the ripple ends.
     */
    @OnClick(R.id.btnScanner)
    public void btnScannerClicked() {
        btnScanner.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Debounce: with lastClickTime 5000 and a callback at 5080 the gap is 80 ms and
                // nothing happens; at 5100 the gap is 100, the time is stored and the tab
                // switches.
                if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showScannerTab();
            }
        });
    }

    /**
     * Scanner gets colorActive and its active icon, while the other three get colorWhite and their
     * inactive icons; because each show method sets all four tabs, the bar's look never depends on
     * the tab shown before.
     */
    public final void showScannerTab() {
        txtScanner.setTextColor(getResources().getColor(R.color.colorActive));
        icScanner.setImageResource(R.drawable.y4c9e8fcb19c44649fdeb70a6bf25ea6);
        txtCreator.setTextColor(getResources().getColor(R.color.colorWhite));
        icCreator.setImageResource(R.drawable.n1aa718c0cec45a19335fd53db749808);
        txtHistory.setTextColor(getResources().getColor(R.color.colorWhite));
        icHistory.setImageResource(R.drawable.b9d74c7a2f294f4aac239d301ab9ad1d);
        txtSetting.setTextColor(getResources().getColor(R.color.colorWhite));
        icSetting.setImageResource(R.drawable.h694fe88f83e45e4aced6640bc49e13f);
        // A new fragment instance is created on every switch, even when the same tab is chosen
        // again.
        replaceFragment(ScannerFragment.newInstance(), "scanner_fragment");
    }

    /**
     * Same ripple-then-debounce flow as the scanner button, ending in showCreatorTab.
     */
    @OnClick(R.id.btnCreator)
    public void btnCreatorClicked() {
        btnCreator.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showCreatorTab();
            }
        });
    }

    /**
     * Same restyling pattern with the creator tab active.
     */
    public final void showCreatorTab() {
        txtScanner.setTextColor(getResources().getColor(R.color.colorWhite));
        icScanner.setImageResource(R.drawable.h6f7a6d4a98d4b9e91290ca3c2560694);
        txtCreator.setTextColor(getResources().getColor(R.color.colorActive));
        icCreator.setImageResource(R.drawable.s52556ea6bf14f59ab334895e8f7adfe);
        txtHistory.setTextColor(getResources().getColor(R.color.colorWhite));
        icHistory.setImageResource(R.drawable.b9d74c7a2f294f4aac239d301ab9ad1d);
        txtSetting.setTextColor(getResources().getColor(R.color.colorWhite));
        icSetting.setImageResource(R.drawable.h694fe88f83e45e4aced6640bc49e13f);
        replaceFragment(CreatorFragment.newInstance(), "creator_fragment");
    }

    /**
     * Same ripple-then-debounce flow, ending in showHistoryTab.
     */
    @OnClick(R.id.btnHistory)
    public void btnHistoryClicked() {
        btnHistory.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showHistoryTab();
            }
        });
    }

    public final void showHistoryTab() {
        txtScanner.setTextColor(getResources().getColor(R.color.colorWhite));
        icScanner.setImageResource(R.drawable.h6f7a6d4a98d4b9e91290ca3c2560694);
        txtCreator.setTextColor(getResources().getColor(R.color.colorWhite));
        icCreator.setImageResource(R.drawable.n1aa718c0cec45a19335fd53db749808);
        txtHistory.setTextColor(getResources().getColor(R.color.colorActive));
        icHistory.setImageResource(R.drawable.a8a6b6eb0df3460d99ce9dbc24b5f708);
        txtSetting.setTextColor(getResources().getColor(R.color.colorWhite));
        icSetting.setImageResource(R.drawable.h694fe88f83e45e4aced6640bc49e13f);
        replaceFragment(HistoryFragment.newInstance(), "history_fragment");
    }

    /**
     * Same ripple-then-debounce flow, ending in showSettingTab.
     */
    @OnClick(R.id.btnSetting)
    public void btnSettingClicked() {
        btnSetting.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showSettingTab();
            }
        });
    }

    public final void showSettingTab() {
        txtScanner.setTextColor(getResources().getColor(R.color.colorWhite));
        icScanner.setImageResource(R.drawable.h6f7a6d4a98d4b9e91290ca3c2560694);
        txtCreator.setTextColor(getResources().getColor(R.color.colorWhite));
        icCreator.setImageResource(R.drawable.n1aa718c0cec45a19335fd53db749808);
        txtHistory.setTextColor(getResources().getColor(R.color.colorWhite));
        icHistory.setImageResource(R.drawable.b9d74c7a2f294f4aac239d301ab9ad1d);
        txtSetting.setTextColor(getResources().getColor(R.color.colorActive));
        icSetting.setImageResource(R.drawable.y9d5e7b5778c4d5e8524074562693043);
        replaceFragment(SettingFragment.newInstance(), "setting_fragment");
    }

    @Override
    public void onBackPressed() {

        // get the current top fragment.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // True when the top fragment did not consume the event: BaseFragment.onBackPressed
        // returning true means it handled back itself, and a top fragment that is not a
        // BaseFragment leaves the press ignored entirely.
        boolean isBackPressedToHandle;

        // The last element of getFragments is taken as the top fragment.
        if (fragments.get(fragments.size() - 1) instanceof BaseFragment) {
            isBackPressedToHandle = !((BaseFragment) fragments.get(fragments.size() - 1)).onBackPressed();
        } else {
            isBackPressedToHandle = false;
        }

        if (isBackPressedToHandle) {

            // if the backstack has more than one elements, pop it.
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                // popBackStack is asynchronous, so the pop happens after this method returns.
                getFragmentManager().popBackStack();
            } else {
                //handle back press
                if (txtTabSelected.getText().equals("scanner_fragment")) {
                    // With one entry left on the scanner tab, the activity is sent to the
                    // background rather than finished, so it stays alive.
                    moveTaskToBack(true);
                } else {
                    // From any other tab, back shows the scanner again and pushes one more
                    // back-stack entry instead of leaving.
                    replaceFragment(ScannerFragment.newInstance(), "scanner_fragment");
                }
            }
        }
    }
}
