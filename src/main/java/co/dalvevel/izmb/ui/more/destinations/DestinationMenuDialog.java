/*
 * Shows a bottom sheet with sync, edit and cancel buttons. Sync reports option 0 and edit reports
 * option 1 to the OptionListener, and each button then closes the sheet.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DestinationMenuDialog extends BottomSheetDialogFragment {
    /**
     * When no listener is set, sync and edit only close the sheet without reporting anything.
     */
    private OptionListener listener;

    private void initViews() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setContentView(View.inflate(getContext(),R.layout.dialog_destination_menu,null));
        // Tapping outside also cancels the sheet, like the cancel button, without reporting an
        // option.
        dialog.setCanceledOnTouchOutside(true);
        // Binding must come after setContentView so the three button ids exist in the dialog.
        ButterKnife.bind(this, dialog);

        initViews();
    }

    @OnClick(R.id.btnCancel)
    protected void onCancelClick(View view) {
        dismiss();
    }

    @OnClick(R.id.btnEdit)
    protected void onEditClick(View view) {
        if (listener != null) {
            listener.onOptionSelected(1);
        }
        dismiss();
    }

    @OnClick(R.id.btnSync)
    protected void onSyncClick(View view) {
        if (listener != null) {
            listener.onOptionSelected(0);
        }
        dismiss();
    }

    public interface OptionListener {

        void onOptionSelected(int option);
    }
}
