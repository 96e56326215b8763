/*
 * Lists QR codes of type "Create" with a keyword search, an empty placeholder, delete confirmation
 * and a tap-to-open result screen. A QRCodeViewModel supplies observable lists: loadAllItems
 * observes every "Create" code, and onTextChanged switches to observing searchCodes for the typed
 * keyword, each time with a fresh QRCodeAdapter. Both paths feed an update method that toggles the
 * list against the placeholder; only the unfiltered path also hides or shows the search bar. The
 * adapter calls back into showDeleteDialog and openResult, and an OnTypeSelectedListener, given at
 * construction or taken from the parent fragment, handles placeholder taps.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.ui.ResultCreatedActivity;

import java.util.List;

import unnamed.AppAlertDialog;
import unnamed.KeyboardUtils;
import unnamed.ModelProviders;
import unnamed.OnTypeSelectedListener;
import unnamed.QRCodeAdapter;
import unnamed.QRCodeViewModel;
import unnamed.ViewModelFactory;

public class CreateHistoryFragment extends Fragment implements QRCodeAdapter.OnItemListener {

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
    /**
     * Replaced on every reload and every search; the observer callbacks write into whichever
     * adapter is current at the time they fire.
     */
    public QRCodeAdapter adapter;
    public QRCodeViewModel viewModel;
    /**
     * Receives "Create" when the empty placeholder is tapped; set by the one-argument constructor
     * or, failing that, by onAttach.
     */
    public OnTypeSelectedListener listener;

    public CreateHistoryFragment(OnTypeSelectedListener onItemSelectedListener) {
        this.listener = onItemSelectedListener;
    }

    /** Used when the system recreates the fragment; the hosting HistoryFragment is the listener. */
    public CreateHistoryFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A recreated instance comes through the no-argument constructor, so listener is null and
        // the parent fragment stands in; a parent that does not implement OnTypeSelectedListener
        // makes this cast throw ClassCastException.
        if (listener == null) {
            listener = (OnTypeSelectedListener) getParentFragment();
        }
    }

    public static CreateHistoryFragment newInstance(OnTypeSelectedListener onItemSelectedListener) {
        return new CreateHistoryFragment(onItemSelectedListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history_tab, container, false);
        // Binding comes first because setEmptyText writes tvEmpty and setupViewModel ends in
        // loadAllItems, which sets rvQRCode's adapter.
        ButterKnife.bind(this, root);
        setEmptyText();
        setupViewModel();
        return root;
    }

    public final void setupViewModel() {
        // The view model is scoped to this fragment and built through ViewModelFactory, which is
        // given the context.
        viewModel = ModelProviders.of(this, ViewModelFactory.getInstance(requireContext())).get(QRCodeViewModel.class);
        loadAllItems();
    }

    public final void loadAllItems() {
        // Every call installs a new adapter and starts a new observation. The callbacks write
        // through the adapter field; the observation of the query shown before is dropped first.
        adapter = new QRCodeAdapter(requireContext(), this);
        rvQRCode.setAdapter(adapter);
        if (viewModel.shownCodes != null) viewModel.shownCodes.removeObservers(getActivity());
        viewModel.getCodesByType("Create").observe(getActivity(), scanHistories -> updateResultsWithSearch(scanHistories));
    }

    public final void setEmptyText() {
        tvEmpty.setText(getResources()
                .getString(R.string.history_create_not_found));
    }

    @OnClick(R.id.btnClearSearch)
    public void btnClearSearchClicked() {
        // The clear runs after the ripple, not on the tap. setText("") itself fires the text
        // watcher, which already reloads the full list, so loadAllItems then runs a second time
        // with yet another fresh adapter.
        btnClearSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                edKeyword.setText("");
                btnClearSearch.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(requireContext(), edKeyword);

                loadAllItems();
            }
        });
    }

    @OnClick(R.id.emptyLayout)
    public void emptyLayoutClicked() {
        // When hosted by HistoryFragment, "Create" leads to the creator screen, so an empty
        // created list sends the user to make a code.
        listener.onTypeSelected("Create");
    }

    @OnTextChanged(R.id.edKeyword)
    public void onTextChanged(CharSequence text) {
        // Whitespace-only text counts as empty: typing two spaces shows the full list again and
        // hides the clear button. Otherwise the text is passed to searchCodes as typed, leading
        // and trailing spaces included.
        if (text.toString().trim().equals("")) {
            btnClearSearch.setVisibility(View.GONE);
            loadAllItems();
        } else {
            btnClearSearch.setVisibility(View.VISIBLE);
            adapter = new QRCodeAdapter(requireContext(), this);
            rvQRCode.setAdapter(adapter);
            viewModel.shownCodes.removeObservers(getActivity());
            // Search results go to updateResults, which leaves layoutSearch visible even when
            // nothing matches, so the user can still edit or clear the keyword.
            viewModel.searchCodes("Create", text.toString()).observe(getActivity(), scanHistories -> updateResults(scanHistories));
        }
    }

    @Override
    public void showDeleteDialog(final int position) {
        // Not cancelable, so the dialog closes only through yes or no; yes passes the adapter
        // position straight to deleteCode.
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(requireContext(), R.style.DialogStyle);
        builder.setTitle(getResources().getString(R.string.delete_title))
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

    /**
     * Used for keyword results and toggles only the list and the placeholder; an empty list shows
     * the placeholder, whose text is the create-history not-found message.
     */
    private void updateResults(List<QRCode> historyList) {
        adapter.setData(historyList);
        if (historyList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvQRCode.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rvQRCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for the unfiltered list: when there are no "Create" codes at all, the search bar is
     * hidden as well, since there is nothing to search.
     */
    private void updateResultsWithSearch(List<QRCode> historyList) {
        adapter.setData(historyList);
        if (historyList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvQRCode.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rvQRCode.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openResult(QRCode createHistory) {
        // Putting the QRCode in as an extra requires it to be Parcelable or Serializable; its type
        // is also sent separately under CREATE_TYPE.
        Intent intent = new Intent(requireContext(), ResultCreatedActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("CREATE_QR_CODE", createHistory);
        intent.putExtra("CREATE_TYPE", createHistory.getType());
        startActivity(intent);
    }
}
