/*
 * Lets the user choose deposit numbers in a bottom sheet. newInstance stores the candidate list
 * both on the fragment and in its arguments. setupDialog inflates the layout, binds the views and
 * fills a DepositsDialogAdapter, whose rows report toggles back here. Accept hands the toggled
 * selection to the host activity, which onAttach found as a DepositsSelectedListener, and then
 * closes the sheet.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.otc.assessment.depositsdialog.DepositViewHolder;
import co.dalvevel.izmb.ui.otc.assessment.depositsdialog.DepositsDialogAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DepositsDialog extends BottomSheetDialogFragment implements DepositViewHolder.OnDepositToggleListener {

    private static final String ARG_DEPOSITS = "deposits";

    /**
     * Set directly by newInstance; after the fragment is recreated it is null, and
     * setupRecyclerView reloads it from the arguments.
     */
    private List<String> deposits;
    /**
     * Starts empty for every new dialog, so only toggles made in this dialog are passed on.
     */
    private List<String> selectedDeposits = new ArrayList<>();
    private DepositsSelectedListener listener;

    @BindView(R.id.list)
    RecyclerView list;

    private void setupRecyclerView() {
        // The arguments hold a copy, so the candidates survive recreation even though the field
        // does not.
        if (deposits == null && getArguments() != null)
            deposits = getArguments().getStringArrayList(ARG_DEPOSITS);
        DepositsDialogAdapter adapter = new DepositsDialogAdapter(getActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        // deposits can still be null here if newInstance was given null, since the arguments then
        // hold no list.
        adapter.addDeposits(deposits);
    }

    public static DepositsDialog newInstance(List<String> deposits) {
        DepositsDialog fragment = new DepositsDialog();
        Bundle args = new Bundle();
        fragment.deposits = deposits;
        // The bundle gets a copy: later changes to the caller's list reach the field but not the
        // saved arguments.
        if (deposits != null)
            args.putStringArrayList(ARG_DEPOSITS, new ArrayList<>(deposits));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the cast fails, the stack trace is
            // printed and listener stays null.
            listener = (DepositsSelectedListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        // Content is built in setupDialog, so ButterKnife binds against the dialog;
        // setupRecyclerView must come after bind because it uses list.
        super.setupDialog(dialog, style);
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_deposits, null));
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDepositToggled(String deposit, boolean isSelected) {
        // remove drops only the first equal string, so a deposit toggled off is taken out once.
        if(isSelected)
            selectedDeposits.add(deposit);
        else
            selectedDeposits.remove(deposit);
    }

    /**
     * The binding class routes btnAccept here; the listener receives this dialog's own list, not a
     * copy.
     */
    @OnClick
    protected void onAcceptClick(View v) {
        listener.onDepositsSelected(selectedDeposits);
        dismiss();
    }

    @OnClick
    protected void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Package-private, so only classes in this package can implement it as hosts.
     */
    interface DepositsSelectedListener {
        void onDepositsSelected(List<String> selectedDeposits);
    }
}
