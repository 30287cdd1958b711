/*
 * Shows a bottom sheet with a number picker for choosing one NotificationFilter and reports the
 * choice back to a listener. newInstance puts the current filter's code in the arguments and keeps
 * the listener in a field. setupDialog inflates the layout, binds the views and then fills the
 * picker from those arguments. Accepting reads the picker value, turns it back into a filter with
 * fromCode, dismisses the sheet and calls the listener, while rejecting only dismisses it.
 */
package co.dalvevel.izmb.ui.more.notifications;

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

public class MessagesFilterDialog extends BottomSheetDialogFragment {
    @BindView(android.R.id.title)
    TextView title;
    @BindView(R.id.tvType)
    TextView type;
    @BindView(R.id.npType)
    MyNumberPicker typePicker;

    /**
     * Not kept in the arguments bundle, so a dialog rebuilt by the framework has no listener,
     * which is why onAccept checks for null.
     */
    private FilterListener filterListener;

    private NotificationFilter currentType;

    private void setupPicker() {
        currentType = NotificationFilter.fromCode(getArguments().getInt("MsgType"));

        // The range runs from the code of All to the code of the last constant, for example 0 to
        // 4, so every picker value maps back to a filter through fromCode.
        typePicker.setMinValue(NotificationFilter.All.getCode());
        typePicker.setMaxValue(NotificationFilter.values()[NotificationFilter.values().length - 1].getCode());

        typePicker.setValue(currentType.getCode());

        // Labels are built in declaration order, so they line up with the picker values only while
        // the codes run 0, 1, 2 and so on in that same order.
        String[] labels = new String[NotificationFilter.values().length];
        for (int i = 0; i < labels.length; i++)
            labels[i] = getString(NotificationFilter.values()[i].getLabelRes());

        typePicker.setDisplayedValues(labels);
    }

    public static MessagesFilterDialog newInstance(NotificationFilter current, FilterListener filterListener) {
        MessagesFilterDialog dialog = new MessagesFilterDialog();

        Bundle args = new Bundle();
        args.putInt("MsgType", current.getCode());

        dialog.setArguments(args);
        dialog.filterListener = filterListener;
        return dialog;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_message_filter, null);


        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Views are looked up in the dialog after its content view is set, and setupPicker uses
        // typePicker, so it must run after this bind.
        ButterKnife.bind(this, dialog);

        setupPicker();
    }


    @OnClick
    public void onAccept(View v) {
        int typeCode = typePicker.getValue();
        NotificationFilter type = NotificationFilter.fromCode(typeCode);

        // The sheet is dismissed before the listener runs, and the listener gets the filter even
        // when it equals the current one.
        dismiss();
        if (filterListener != null)
            filterListener.onFilterSelected(type);
    }

    @OnClick
    public void onReject(View v) {
        dismiss();
    }


    public interface FilterListener {
        void onFilterSelected(NotificationFilter type);
    }
}
