/*
 * Shows a bottom sheet asking the user to confirm deleting a calendar event. newInstance stores
 * the confirm callback, and setupDialog inflates the confirmation layout into the dialog and binds
 * its views. Both the confirm click and the cancel click end with dismiss().
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomEventDeleteDialog extends BottomSheetDialogFragment {

    @BindView(R.id.btnConfirm)
    Button button;

    /**
     * Set only by newInstance and not saved anywhere, so a dialog the system recreates has a null
     * listener, and confirming then only dismisses.
     */
    private View.OnClickListener confirmListener;

    private void initViews() {

    }

    public static CustomEventDeleteDialog newInstance(View.OnClickListener confirmListener) {
        CustomEventDeleteDialog fragment = new CustomEventDeleteDialog();

        fragment.confirmListener = confirmListener;

        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(requireContext(), R.layout.dialog_delete_calendar_event_confirm, null);
        dialog.setContentView(contentView);

        // Binding against the dialog finds views in the content view set just above, so
        // setContentView has to come first.
        ButterKnife.bind(this, dialog);

        initViews();
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @OnClick
    public void onConfirmClick() {
        // The listener receives the bound button, not the clicked view; with a null listener only
        // dismiss() runs.
        if (confirmListener != null)
            confirmListener.onClick(button);

        dismiss();
    }
}
