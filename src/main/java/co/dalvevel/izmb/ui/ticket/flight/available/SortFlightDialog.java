/*
 * A bottom sheet that lets the user pick how flights are sorted. newInstance passes in the current
 * option and a listener, and setupDialog inflates the layout, binds views and fills the number
 * picker with one entry per SortOption. Confirm maps the picker's position back to a SortOption,
 * closes the sheet and hands the option to the listener; cancel only closes the sheet.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class SortFlightDialog extends BottomSheetDialogFragment {

    @BindView(R.id.npStatus)
    MyNumberPicker npStatus;

    private SortListener listener;
    private SortOption selectedOption;

    /**
     * selectedOption must be non-null here, since its value sets the starting position. Picker
     * position i shows the label of values()[i], which lines up with fromValue only because each
     * option's value equals its declaration index (0, 1, 2).
     */
    private void populatePicker() {
        npStatus.setMinValue(0);
        npStatus.setMaxValue(SortOption.values().length - 1);
        npStatus.setValue(selectedOption.getValue());

        String[] values = new String[SortOption.values().length];
        for (int i = 0; i < values.length; i++)
            values[i] = SortOption.values()[i].getLabel();

        npStatus.setDisplayedValues(values);

    }

    public static SortFlightDialog newInstance(SortListener listener, SortOption selectedOption) {

        Bundle args = new Bundle();
        // Only the option goes into the arguments. The listener is kept in a field alone, which is
        // why onAcceptClick checks it for null.
        args.putSerializable("selectedOption", selectedOption);

        SortFlightDialog fragment = new SortFlightDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.selectedOption = selectedOption;

        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_sort_flights, null);

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        // Must come after setContentView, since the views are looked up in the dialog's content.
        ButterKnife.bind(this, dialog);

        // Falls back to the saved argument when the field is empty, as when the fragment was
        // rebuilt from its arguments.
        if (selectedOption == null && getArguments() != null)
            selectedOption = (SortOption) getArguments().getSerializable("selectedOption");

        populatePicker();

    }

    @OnClick
    public void onAcceptClick(View view) {
        // This local shadows the field, so the field keeps the option the dialog opened with.
        SortOption selectedOption = SortOption.fromValue(npStatus.getValue());
        dismiss();
        if (listener != null)
            listener.onSortSelected(selectedOption);
    }

    @OnClick
    public void onCancelClick(View view) {
        dismiss();
    }

    public interface SortListener {
        void onSortSelected(SortOption selectedOption);
    }

    public enum SortOption {
        PRICE(0) {
            @Override
            public String getLabel() {
                return "قیمت";
            }
        }, AIRLINE(1) {
            @Override
            public String getLabel() {
                return "ایرلاین";
            }
        }, TIME(2) {
            @Override
            public String getLabel() {
                return "زمان پرواز";
            }
        };

        private int value;

        SortOption(int value) {
            this.value = value;
        }

        /**
         * Returns null when no option has the value. The picker's range of 0 to length-1 keeps
         * onAcceptClick within values that match.
         */
        public static SortOption fromValue(int value) {
            for (SortOption option : SortOption.values())
                if (option.value == value)
                    return option;

            return null;
        }

        abstract public String getLabel();

        public int getValue() {
            return value;
        }
    }
}
