/*
 * Hosts two creator pages, QR code and barcode, in a ViewPager kept in step with a TabLayout; the
 * back button swaps this screen for a new ScannerFragment. onCreateView binds the views, then
 * builds the pager and connects the tabs, and that order matters because both steps use bound
 * fields. Navigation goes through replaceFragment on the parent fragment manager and is recorded
 * on the back stack.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import unnamed.BaseFragment;
import unnamed.TabPagerAdapter;

/**
 * 创建页面
 */

public class CreatorFragment extends BaseFragment {

    @BindView(R.id.btnBack)
    public RippleView btnBack;

    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.headerTitle)
    public TextView headerTitle;

    /**
     * Created anew each time setupViewPager runs, which is once per onCreateView.
     */
    public TabPagerAdapter pagerAdapter;

    public CreatorFragment() {
    }

    public static CreatorFragment newInstance() {
        return new CreatorFragment();
    }

    public final void replaceFragment(Fragment fragment, String tag) {
        // Uses the parent manager so the swap happens in R.id.fragmentContainer of whatever hosts
        // this fragment; addToBackStack lets back navigation restore this screen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public final void setupViewPager(ViewPager viewPager) {
        // The child fragment manager owns the pages because they live inside this fragment's view.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        CreatorQrCodeFragment qrCodeFragment = CreatorQrCodeFragment.newInstance();
        pagerAdapter.addFragment(qrCodeFragment, getResources().getString(R.string.qr_code));

        CreatorBarCodeFragment barCodeFragment = CreatorBarCodeFragment.newInstance();
        pagerAdapter.addFragment(barCodeFragment, getResources().getString(R.string.barcode));

        viewPager.setAdapter(pagerAdapter);
    }

    @OnClick
    public void btnBackClicked() {
        // Navigation waits for the ripple to finish, the same deferred pattern as
        // CreatorBarCodeFragment.
        btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                showScannerFragment();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_creator, container, false);
        ButterKnife.bind(this, rootView);

        setupBaseViews();

        trackScreen("creator_fragment");
        // Set up the viewpager.
        setupViewPager(viewpager);
        // setupWithViewPager needs the adapter already set, which is why setupViewPager runs
        // first.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Also moves the pager when a tab is picked; reselecting the current tab does
                // nothing.
                viewpager.setCurrentItem(tab.getPosition());
            }
        });

        return rootView;
    }

    @Override
    public boolean showScannerFragment() {
        // Returns true unconditionally once the replacement is committed under the tag
        // "scanner_fragment".
        replaceFragment(ScannerFragment.newInstance(), "scanner_fragment");
        return true;
    }
}
