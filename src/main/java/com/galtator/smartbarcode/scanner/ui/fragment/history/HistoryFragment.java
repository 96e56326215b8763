/*
 * Hosts the history screen: a back button and tabs over a ViewPager holding a scanned-history page
 * and a created-history page. setupPager builds both pages through the child fragment manager and
 * passes this fragment as their OnTypeSelectedListener, so page requests come back to
 * onTypeSelected. Navigation from the system back action, the back button or a page swaps the
 * parent container's content for a new ScannerFragment or CreatorFragment via showFragment and
 * records it on the back stack. Free users also get a history ad on the inflated root.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.fragment.creator.CreatorFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import unnamed.AdsManager;
import unnamed.BaseFragment;
import unnamed.OnTypeSelectedListener;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ViewPagerAdapter;

public class HistoryFragment extends BaseFragment implements OnTypeSelectedListener {
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.btnBack)
    public RippleView btnBack;

    public ViewPagerAdapter pagerAdapter;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, root);
        initView();
        setCurrentTag("history_fragment");

        setupPager(viewpager);
        // Runs after setupPager, so the tabs are populated from an adapter that already holds both
        // pages.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }
        });

        if (PageMultiDexApplication.isFreeUser()) {
            AdsManager.getInstance().showHistoryAd(getActivity(), root);
        }

        return root;
    }

    public final void setupPager(ViewPager viewpager) {

        // The child fragment manager makes this fragment each page's parent, which is what
        // CreateHistoryFragment's onAttach falls back on after recreation.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ScanHistoryFragment.newInstance(this), getResources().getString(R.string.scanned));
        pagerAdapter.addFragment(CreateHistoryFragment.newInstance(this), getResources().getString(R.string.created));
        viewpager.setAdapter(pagerAdapter);

    }

    @Override
    public boolean onBackPressed() {
        showFragment(ScannerFragment.newInstance(), "scanner_fragment");
        return true;
    }

    public final void showFragment(Fragment fragment, String tag) {
        // Uses the parent's manager so the swap happens in the container holding this fragment;
        // R.id.fragmentContainer must exist in that host's layout, and the tag names the back
        // stack entry.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public void onTypeSelected(String type) {
        // Any type other than "Create" falls through to the scanner, so requests from the scanned
        // page need no exact match here.
        if (type.equals("Create")) {
            showFragment(CreatorFragment.newInstance(), "creator_fragment");
        } else {
            showFragment(ScannerFragment.newInstance(), "scanner_fragment");
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackClicked() {
        // As with the other buttons, the back action runs when the ripple completes, not on the
        // tap.
        btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                onBackPressed();
            }
        });
    }
}
