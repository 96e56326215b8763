/*
 * Shows saved codes of type "Scan" in a RecyclerView and lets the user filter them by keyword,
 * open one, or delete one. initViewModel fetches the view model once. Each switch between the full
 * list and a search builds a new HistoryAdapter and observes a new query, with the activity as
 * owner. refreshList or refreshResults then fill that adapter and toggle the empty layout. Item
 * taps pass through an interstitial for free users before opening ResultScannedActivity, and
 * deletes pass through a confirm dialog. navigator comes from the constructor or, after
 * recreation, from the parent fragment.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.history;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.ui.ResultScannedActivity;

import java.util.List;

import unnamed.AppAlertDialog;
import unnamed.EventLogger;
import unnamed.HistoryAdapter;
import unnamed.HistoryViewModel;
import unnamed.InterstitialAdManager;
import unnamed.KeyboardUtils;
import unnamed.TabNavigator;
import unnamed.ViewModelInjector;
import unnamed.ViewModelLocator;

public class ScanHistoryFragment extends Fragment
        implements HistoryAdapter.OnItemListener {
    /**
     * Used by emptyLayoutClicked; it is null until the constructor or onAttach sets it.
     */
    public TabNavigator navigator;

    public ScanHistoryFragment(TabNavigator navigator) {
        this.navigator = navigator;
    }

    /** Used when the system recreates the fragment; the hosting HistoryFragment is the navigator. */
    public ScanHistoryFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the no-arg path leaves navigator null here. The cast throws ClassCastException if
        // the parent fragment does not implement TabNavigator, and gives null if there is no
        // parent fragment.
        if (navigator == null) {
            navigator = (TabNavigator) getParentFragment();
        }
    }

    public static ScanHistoryFragment newInstance(TabNavigator navigator) {
        return new ScanHistoryFragment(navigator);
    }

    /**
     * Set in initViewModel during onCreateView, and every list, search and delete call goes
     * through it, so none of them may run before the view is created.
     */
    public HistoryViewModel viewModel;

    @BindView(R.id.rvQRCode)
    public RecyclerView rvQRCode;

    @BindView(R.id.layoutSearch)
    public RelativeLayout layoutSearch;

    @BindView(R.id.edKeyword)
    public EditText edKeyword;

    @BindView(R.id.btnClearSearch)
    public RippleView btnClearSearch;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_tab, container, false);
        // Binding has to come before initEmptyText and initViewModel, because both touch bound
        // views (tvEmpty, rvQRCode).
        ButterKnife.bind(this, view);
        initEmptyText();
        initViewModel();
        return view;
    }


    public final void initEmptyText() {
        tvEmpty.setText(getResources().getString(R.string.history_scan_not_found));
    }


    /**
     * Restores the unfiltered list. A fresh adapter replaces any search adapter, so results of an
     * earlier keyword query are not mixed into the full list.
     */
    public final void setupHistoryList() {
        adapter = new HistoryAdapter(requireContext(), this);
        rvQRCode.setAdapter(adapter);
        // The query shown before stops filling the adapter.
        if (viewModel.shownCodes != null) viewModel.shownCodes.removeObservers(getActivity());
        // The activity, not this fragment, is passed as lifecycle owner, so the registration is
        // tied to the activity and older ones have to be removed by hand as above.
        viewModel.getCodesByType("Scan")
                .observe(
                        getActivity(),
                        list -> ScanHistoryFragment.this.refreshList(list));
    }

    @OnTextChanged({R.id.edKeyword})
    public void onTextChanged(CharSequence s) {
        // Whitespace-only input counts as empty: "  " trims to "" and restores the full list. The
        // search itself gets the untrimmed text, so " abc" is searched with its leading space.
        if (s.toString().trim().equals("")) {
            btnClearSearch.setVisibility(View.GONE);
            setupHistoryList();
        } else {
            btnClearSearch.setVisibility(View.VISIBLE);

            // Each non-empty keystroke builds a new adapter and starts a new search query bound to
            // it.
            adapter = new HistoryAdapter(requireContext(), this);
            rvQRCode.setAdapter(adapter);
            viewModel.shownCodes.removeObservers(getActivity());
            viewModel.searchCodes("Scan", s.toString()).observe(
                    getActivity(),
                    list -> ScanHistoryFragment.this.refreshResults(list));
        }
    }

    @OnClick(R.id.btnClearSearch)
    public void btnClearSearchClicked() {
        // The clearing runs in the ripple-complete callback registered here, not in the click
        // itself, so the text is reset once the ripple finishes.
        btnClearSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                edKeyword.setText("");
                btnClearSearch.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(requireContext(), edKeyword);
                setupHistoryList();
            }
        });
    }

    /**
     * Replaced on every switch between list and search. refreshList and refreshResults always
     * write into whichever instance is current.
     */
    public HistoryAdapter adapter;

    public final void initViewModel() {
        viewModel = ViewModelLocator.of(this, ViewModelInjector.provideFactory(requireContext())).get(HistoryViewModel.class);
        setupHistoryList();
    }

    /**
     * Full-list callback: an empty history also hides the search bar, since there is nothing to
     * filter.
     */
    private void refreshList(List<QRCode> list) {
        adapter.setItems(list);
        if (list.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvQRCode.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rvQRCode.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search callback: unlike refreshList, it leaves layoutSearch visible, so a search with no
     * hits still lets the user edit the keyword.
     */
    private void refreshResults(List<QRCode> list) {
        adapter.setItems(list);
        if (list.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvQRCode.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rvQRCode.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.emptyLayout)
    public void emptyLayoutClicked() {
        // Tapping the empty placeholder sends the user to the "Scan" tab through navigator.
        this.navigator.openTab("Scan");
    }

    @Override
    public void onItemClick(QRCode qrCode) {
        Intent intent = new Intent(requireContext(), ResultScannedActivity.class);
        intent.putExtra("SCAN_RESULT", qrCode);
        // Free users see an interstitial first. The result screen opens whether the ad closes or
        // fails, but the event is logged only when it closes.
        if (PageMultiDexApplication.isFreeUser()) {
            InterstitialAdManager.getInstance().show(new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    EventLogger.logEvent("a202011_bar_code_1_count_interstitial_ads_result_scanned_activity_open");
                    ScanHistoryFragment.this.startActivity(intent);
                }

                @Override
                public void onAdFailed() {
                    ScanHistoryFragment.this.startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }

    }

    @Override
    public void onDeleteClick(int position) {
        // The dialog cannot be cancelled by tapping outside. Only the yes button deletes, passing
        // the adapter position straight to the view model.
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(requireContext(), R.style.DialogStyle);
        builder
                .setTitle(getResources().getString(R.string.delete_title))
                .setMessage(getResources().getString(R.string.confirm_delete))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.deleteCode(position);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
