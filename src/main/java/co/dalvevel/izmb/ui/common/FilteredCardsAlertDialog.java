package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;

/**
 * Tells the user that none of the loaded cards can be used for this service and offers the list
 * of cards that can. The action runs only from the "valid cards" button, before the dialog closes.
 */
public class FilteredCardsAlertDialog extends DialogFragment {

    private Runnable showValidCardsAction;

    /**
     * The action is kept only in a field, as in the other message dialogs, so the arguments bundle
     * stays empty.
     */
    public static FilteredCardsAlertDialog newInstance(Runnable showValidCardsAction) {
        FilteredCardsAlertDialog fragment = new FilteredCardsAlertDialog();
        fragment.showValidCardsAction = showValidCardsAction;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.filtered_cards_message)
                .setPositiveButton(R.string.filtered_cards_show_valid, (dialog, which) -> onShowValidCards())
                .setNegativeButton(R.string.close, (dialog, which) -> dismiss())
                .create();
    }

    private void onShowValidCards() {
        if (showValidCardsAction != null)
            showValidCardsAction.run();
        dismiss();
    }
}
