/*
 * Asks the user to confirm deleting a custom calendar event in a bottom sheet. The caller supplies
 * a click listener that runs when the user confirms. Either button dismisses the sheet.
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

public class DeleteCalendarEventTypeCustomConfirmDialogFragment extends BottomSheetDialogFragment {

    @BindView(android.R.id.button1)
    Button button;

    private View.OnClickListener confirmListener;

    /**
     * The listener is held only in a field, not in the arguments Bundle.
     */
    public static DeleteCalendarEventTypeCustomConfirmDialogFragment newInstance(View.OnClickListener confirmListener) {
        DeleteCalendarEventTypeCustomConfirmDialogFragment fragment = new DeleteCalendarEventTypeCustomConfirmDialogFragment();
        fragment.confirmListener = confirmListener;
        return fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(requireContext(), R.layout.dialog_delete_calendar_event_confirm, null);
        dialog.setContentView(contentView);

        // Binds the confirm and cancel buttons from the dialog's view hierarchy so the click
        // handlers can fire.
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    private void setupViews() {
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @OnClick
    public void onConfirmClick() {
        if (confirmListener != null) {
            // The bound confirm button is passed as the clicked view. The listener runs before
            // dismiss. With no listener, only dismiss runs.
            confirmListener.onClick(button);
        }
        dismiss();
    }
}
