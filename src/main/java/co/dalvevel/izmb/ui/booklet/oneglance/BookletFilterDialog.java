/*
 * Bottom sheet that lets the user pick a booklet status from a number picker and hands it back
 * through OnFilterListener. newInstance stores the listener and the preselected status in fields.
 * setupDialog inflates the layout, binds the views and then fills the picker, which must come
 * after binding since npStatus is only set then. Accept maps the picker value back to a status,
 * dismisses and notifies; cancel only dismisses.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BookletFilterDialog extends BottomSheetDialogFragment {
    @BindView(R.id.npStatus)
    MyNumberPicker npStatus;
    private BookletFilterDialog.OnFilterListener listener;
    private BookletStatus status;

    private void initNumberPicker() {
        NumberPicker numberPicker = this.npStatus;
        numberPicker.setMinValue(0);
        this.npStatus.setMaxValue(6);
        // The current status is preselected by its numeric value, so the picker position equals
        // the status value; a null status leaves the picker at its default.
        if (status != null) this.npStatus.setValue(status.getValue());
        // Labels are taken in enum declaration order, so label i is shown at picker value i, and
        // getType reads the same value back on accept.
        String[] strings = new String[BookletStatus.values().length];
        for (int i = 0; i < strings.length; ++i) {
            strings[i] = BookletStatus.values()[i].getName();
        }
        this.npStatus.setDisplayedValues(strings);
    }

    public static BookletFilterDialog newInstance(BookletFilterDialog.OnFilterListener listener, BookletStatus status) {
        Bundle bundle = new Bundle();
        BookletFilterDialog filterDialog = new BookletFilterDialog();
        // The bundle carries no data; listener and status live only in the instance fields set
        // here.
        filterDialog.setArguments(bundle);
        filterDialog.listener = listener;
        filterDialog.status = status;
        return filterDialog;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_filter_booklet, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
        initNumberPicker();
    }

    /**
     * No ids are given here; the accept and cancel buttons are wired to these methods in
     * BookletFilterDialog_ViewBinding.
     */
    @OnClick
    public void onAcceptClick(View view) {
        BookletStatus filter = BookletStatus.getType(npStatus.getValue());
        // The dialog is dismissed before the listener runs, and with a null listener accept just
        // closes the sheet.
        dismiss();
        if (listener != null) listener.onFilterSelected(filter);
    }

    @OnClick
    public void onCancelClick(View view) {
        dismiss();
    }

    public interface OnFilterListener {
        void onFilterSelected(BookletStatus status);
    }
}
