/*
 * Lets the user pick a mobile operator from the top-up options loaded into the activity-scoped
 * TopupViewModel, and stores the choice there. Rows are indices into the options' item list. Each
 * row is labelled, and later converted on accept, by upper-casing the item's operator type and
 * resolving it with OperatorType.valueOf. After the picker is set up, the sheet observes
 * selectedOperator and moves the picker whenever it changes. It inflates the same layout as the
 * amount sheet and only changes the title text.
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
import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class OperatorSelectorSheet extends BottomSheetDialogFragment {

    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private TopupViewModel viewModel;

    private void setupPicker() {
        tvTitle.setText(R.string.operator);
        // Reads options synchronously, so the load started by the view model must already have
        // posted a value with data before this sheet's view is created.
        List<TopupOptionResponse.Item> items = viewModel.options.getValue().getData().getItems();

        // valueOf needs the exact constant name, so the item's type string is upper-cased to match an
        // OperatorType constant for the row label to show.
        numberPicker.setFormatter(value -> OperatorType.valueOf(items.get(value).getOperatorType().toUpperCase()).getName());
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(items.size() - 1);
        numberPicker.setValue(0);
        numberPicker.setWrapSelectorWheel(false);

        View divider = numberPicker.getChildAt(0);
        if (divider != null)
            divider.setVisibility(View.INVISIBLE);
    }

    private void updateSelectedOperator(OperatorType operator) {
        // Uses the enum's getValue() as the row index, so the order of the items has to match
        // those values; a null operator selects row 0.
        numberPicker.setValue(operator == null ? 0 : operator.getValue());
    }

    private void observeOperators() {
        viewModel.selectedOperator.observe(getViewLifecycleOwner(), this::updateSelectedOperator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        observeOperators();
    }

    @OnClick
    public void onAccept() {
        try {
            // Repeats the formatter's mapping for the current row. An operator type with no
            // matching constant makes valueOf throw IllegalArgumentException, which lands in the
            // catch and shows the error dialog, and the sheet is dismissed either way.
            OperatorType operatorType = OperatorType.valueOf(viewModel.options.getValue().getData().getItems().get(numberPicker.getValue()).getOperatorType().toUpperCase());
            viewModel.selectOperator(operatorType);
        } catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(requireContext(), getString(R.string.err_invalid_amount_input)).show();
        } finally {
            dismiss();
        }
    }

}
