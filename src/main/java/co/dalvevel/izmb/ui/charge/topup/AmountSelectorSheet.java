/*
 * Shows a bottom-sheet picker of top-up amounts for the operator currently selected in the
 * activity-scoped TopupViewModel, and writes the chosen amount back to it. The view model is
 * fetched in onCreate. The views are bound and the picker filled in onViewCreated, and only then
 * is selectedAmount observed, so the picker follows later changes. Picker positions are indices
 * into getAmountsForOperator(), which is read again at each step rather than kept in a field.
 */
package co.dalvevel.izmb.ui.charge.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class AmountSelectorSheet extends BottomSheetDialogFragment {

    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private TopupViewModel viewModel;

    private void setupPicker() {
        tvTitle.setText(R.string.amount_rial);
        List<Long> amounts = viewModel.getAmountsForOperator();
        // Each row index maps back to its amount and is shown with digits grouped in threes, e.g.
        // index 1 of [10000, 20000] shows 20,000.
        numberPicker.setFormatter(pos -> new DecimalFormat("###,###").format(amounts.get(pos)));
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(amounts.size() - 1);
        numberPicker.setValue(0);

        // Hides the picker's first child view but keeps its space, since INVISIBLE views still
        // take part in layout; the null check covers a picker with no children.
        View divider = numberPicker.getChildAt(0);
        if (divider != null)
            divider.setVisibility(View.INVISIBLE);
    }

    private void updateSelectedAmount(Long amount) {
        List<Long> amounts = viewModel.getAmountsForOperator();

        if (amount != null) {
            boolean contains = amounts.contains(amount);
        }

        // indexOf gives -1 when the amount is null or not in the list; with wrapping off,
        // NumberPicker keeps the value inside the 0..size-1 range set in setupPicker.
        numberPicker.setValue(amounts.indexOf(amount));
    }

    private void observeAmounts() {
        viewModel.selectedAmount.observe(getViewLifecycleOwner(), this::updateSelectedAmount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to the activity lets this sheet share selectedOperator and
        // selectedAmount with other components of the same activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(TopupViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_topup_amount_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupPicker();
        observeAmounts();
    }

    /**
     * Stores the amount under the current position. Any exception shows the invalid-amount
     * message, and dismiss() runs in finally on both paths.
     */
    @OnClick
    public void onAccept() {
        try {
            // getValue() is the row index, so this reads the same list the row labels came from;
            // selectAmount ignores any amount not in that list.
            viewModel.selectAmount(viewModel.getAmountsForOperator().get(numberPicker.getValue()));
        } catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(requireContext(), getString(R.string.err_invalid_amount_input)).show();
        } finally {
            dismiss();
        }
    }

}
