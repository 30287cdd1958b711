/*
 * Shows a dialog that offers two ways to add a card, automatic and manual, and reports the choice
 * to the listener given for it before closing. newInstance stores the two listeners directly in
 * fields next to an empty arguments bundle. onCreateDialog inflates the layout and binds it with
 * ButterKnife, which is how the two click methods get attached to their buttons. Either button
 * runs its listener, if set, and then dismisses the dialog.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class AddCardDialog extends DialogFragment {

    private ManualSelectListener manualListener;
    private AutoSelectListener autoListener;

    public static AddCardDialog newInstance(AutoSelectListener listener, ManualSelectListener manualListener) {
        AddCardDialog frag = new AddCardDialog();
        Bundle args = new Bundle();

        frag.autoListener = listener;
        frag.manualListener = manualListener;

        // The bundle carries nothing; the listeners live only in fields.
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alert = new AlertDialog.Builder(
                getActivity());

        View view = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_add_card, null);

        ButterKnife.bind(this, view);

        alert.setView(view);
        // Cancelling closes the dialog without calling either listener.
        setCancelable(true);

        return alert.create();
    }


    /**
     * The listener runs before dismiss, so it still sees the dialog attached. A dialog the system
     * recreated has no listeners, so it only closes.
     */
    @OnClick
    public void onManualClick(View view) {
        if (manualListener != null)
            manualListener.onManualSelected();
        dismiss();
    }

    @OnClick
    public void onAutoClick(View view) {
        if (autoListener != null)
            autoListener.onAutoSelected();
        dismiss();
    }

    public interface ManualSelectListener {
        void onManualSelected();
    }

    public interface AutoSelectListener {
        void onAutoSelected();
    }
}
