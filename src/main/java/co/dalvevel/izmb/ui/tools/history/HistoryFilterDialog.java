/*
 * Shows a bottom sheet with two number pickers, one for a date range and one for a history type
 * filter, and reports the chosen pair to a FilterListener. newInstance puts both current codes
 * into the arguments under "Date" and "TxType" and keeps the listener in a field. setupDialog
 * inflates the layout, binds the views and then fills the pickers from those arguments. Accepting
 * reads both pickers, dismisses the sheet and calls the listener; rejecting only dismisses.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class HistoryFilterDialog extends BottomSheetDialogFragment {

    @BindView(android.R.id.title)
    TextView title;
    @BindView(R.id.tvTime)
    TextView time;
    @BindView(R.id.tvType)
    TextView type;
    @BindView(R.id.npDate)
    MyNumberPicker datePicker;
    @BindView(R.id.npType)
    MyNumberPicker typePicker;

    /**
     * Set from the arguments in setupPickers; onAccept reads fresh values from the pickers into
     * locals instead of using these fields.
     */
    private DateRangeFilter dateFilter;
    private HistoryTypeFilter txTypeFilter;

    private FilterListener listener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_history_filter, null);
        dialog.setContentView(contentView);

        dialog.setCanceledOnTouchOutside(true);

        // Binding must come before setupPickers, because setupPickers dereferences datePicker and
        // typePicker.
        ButterKnife.bind(this, dialog);

        setupPickers();
    }

    private void setupPickers() {
        // Relies on the bundle that newInstance sets; both keys hold filter codes, not enum
        // positions.
        dateFilter = DateRangeFilter.fromCode(getArguments().getInt("Date"));

        datePicker.setMinValue(0);
        datePicker.setMaxValue(4);
        // The picker value is the filter code, while the labels below are placed by enum order, so
        // code n shows the label of the n-th DateRangeFilter.
        datePicker.setValue(dateFilter.getCode());

        String[] displayedValues = new String[DateRangeFilter.values().length];
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = getString(DateRangeFilter.values()[i].getTitleRes());
        }
        datePicker.setDisplayedValues(displayedValues);

        txTypeFilter = HistoryTypeFilter.fromCode(getArguments().getInt("TxType"));

        typePicker.setMinValue(0);
        // The upper bound is the code of the last HistoryTypeFilter constant, so this range
        // follows the enum as constants are added.
        typePicker.setMaxValue(HistoryTypeFilter.values()[HistoryTypeFilter.values().length - 1].getCode());
        typePicker.setValue(txTypeFilter.getCode());

        String[] typeDisplayedValues = new String[HistoryTypeFilter.values().length];
        for (int i = 0; i < typeDisplayedValues.length; i++) {
            typeDisplayedValues[i] = getString(HistoryTypeFilter.values()[i].getTitleRes());
        }
        typePicker.setDisplayedValues(typeDisplayedValues);
    }

    public static HistoryFilterDialog newInstance(DateRangeFilter currentValue, HistoryTypeFilter txType, FilterListener listener) {
        HistoryFilterDialog dialog = new HistoryFilterDialog();
        Bundle args = new Bundle();
        args.putInt("Date", currentValue.getCode());
        args.putInt("TxType", txType.getCode());
        dialog.setArguments(args);
        // The listener is kept only in this field, not in the arguments bundle.
        dialog.listener = listener;
        return dialog;
    }

    @OnClick(android.R.id.button1)
    public void onAccept(View view) {
        // Both choices are read from the pickers before dismiss() runs, and the listener receives
        // them afterwards.
        DateRangeFilter dateFilter = DateRangeFilter.fromCode(datePicker.getValue());
        HistoryTypeFilter txType = HistoryTypeFilter.fromCode(typePicker.getValue());
        dismiss();
        // No callback is made when newInstance was given a null listener.
        if (listener != null)
            listener.onFilter(dateFilter, txType);
    }

    /**
     * Calls dismiss() without notifying the listener, so the current filter stays as it was.
     */
    @OnClick(android.R.id.button2)
    public void onReject(View view) {
        dismiss();
    }

    public interface FilterListener {
        void onFilter(DateRangeFilter dateFilter, HistoryTypeFilter txType);
    }

}
