/*
 * A bottom sheet that lets the user pick one deposit from a spinner and passes the pick to a
 * DepositSelectionListener. newInstance stores the deposit numbers to leave out in the arguments
 * and keeps the listener in a field. setupDialog inflates the layout, binds the views, builds the
 * adapter and view model, and starts observing the deposit list, which addFilteredDeposits filters
 * into the spinner. viewModelFactory must be set before setupDialog runs, because the view model
 * is obtained there. Accept passes the selected deposit on, and reject only closes the sheet.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.util.ListUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CardAddDepositDialog extends BottomSheetDialogFragment implements Screen {

    @BindView(R.id.spAccounts)
    Spinner accountsSpinner;

    @BindView(R.id.btnAccept)
    TextView btnAccept;

    @BindView(R.id.btnReject)
    TextView btnReject;

    /**
     * Set from outside through CardAddDepositDialogInjector and read in setupDialog to obtain the
     * DepositsViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;

    private DepositsAdapter depositsAdapter;
    /**
     * Not kept in the arguments, so it lasts only as long as this instance, and setupDialog falls
     * back to the activity when it is null.
     */
    private DepositSelectionListener listener;

    private DepositsViewModel viewModel;

    /**
     * Keeps every deposit whose number equals none of the excluded strings, where a deposit counts
     * as excluded when findFirst returns non-null. With excludes ["A"] and deposits A and B, only
     * B is kept. A null excludes list keeps everything. The kept deposits are then handed to the
     * adapter's addAll.
     */
    private void addFilteredDeposits(List<Deposit> list) {
        List<Deposit> result = new ArrayList<>();
        ArrayList<String> excludes = getArguments().getStringArrayList("excludes");
        if (excludes != null) {
            for (final Deposit deposit : list) {
                if (ListUtils.findFirst(excludes, s -> s.equals(deposit.getDepositNumber())) == null) {
                    result.add(deposit);
                }
            }
        } else {
            result.addAll(list);
        }
        depositsAdapter.addAll(result);
    }

    /**
     * The exclusions go into the argument bundle under "excludes", the key addFilteredDeposits
     * reads. A null list is stored as it is and means nothing is excluded.
     */
    public static CardAddDepositDialog newInstance(ArrayList<String> excludedDeposits, DepositSelectionListener listener) {
        CardAddDepositDialog dialog = new CardAddDepositDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("excludes", excludedDeposits);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_card_deposits, null));
        dialog.setCanceledOnTouchOutside(true);
        // Binding against the dialog fills the @BindView fields and click handlers. It must come
        // before the adapter setup below, which uses accountsSpinner.
        ButterKnife.bind(this, dialog);
        // A dialog rebuilt after a turn of the phone has lost its listener and reports to its
        // activity instead.
        if (listener == null && getActivity() instanceof DepositSelectionListener) {
            listener = (DepositSelectionListener) getActivity();
        }
        depositsAdapter = new DepositsAdapter(getActivity());
        accountsSpinner.setAdapter(depositsAdapter);
        // Scoped to this fragment, so the dialog gets its own DepositsViewModel rather than the
        // activity's.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        // Uses the same arguments, true and false, that CardDepositsActivity passes. Each emission
        // is filtered and added to the spinner.
        viewModel.getDeposits(true, false).observe(this, this::addFilteredDeposits);
    }

    /**
     * If a listener is set, it receives the deposit at the spinner's selected position. With no
     * deposit listed, accepting only closes the sheet.
     */
    @OnClick
    protected void onAccept(View view) {
        dismiss();
        if (listener != null && accountsSpinner.getSelectedItem() != null) {
            listener.onDepositSelected(depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition()));
        }
    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }

    /**
     * Implemented by CardDepositsActivity, which turns the chosen deposit into a link request.
     */
    public interface DepositSelectionListener {
        void onDepositSelected(Deposit deposit);
    }
}
