/*
 * Confirmation dialog that cannot be cancelled. Each of its two buttons passes the click to a
 * listener given to newInstance and then closes the dialog. onCreateDialog inflates the layout,
 * binds the views with ButterKnife and makes the error text scrollable.
 */
package co.dalvevel.izmb.ui.mpg;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

/**
 * Asks whether to leave without confirming. Both buttons run their listener, if any, and then dismiss.
 */
public class CloseWithoutConfirmDialog extends androidx.fragment.app.DialogFragment {


    @BindView(R.id.tvError)
    TextView errorText;

    /**
     * Kept only in fields and not in the arguments Bundle, so after the system recreates the
     * fragment both are null and the buttons only dismiss.
     */
    private View.OnClickListener exitListener;
    private View.OnClickListener finishListener;

    private void setupErrorText() {
        // Without a movement method a TextView does not scroll, so error text longer than its
        // height could not be read.
        errorText.setMovementMethod(new ScrollingMovementMethod());
    }

    public static CloseWithoutConfirmDialog newInstance(View.OnClickListener exitListener, View.OnClickListener finishListener) {
        Bundle bundle = new Bundle();

        CloseWithoutConfirmDialog dialog = new CloseWithoutConfirmDialog();
        dialog.exitListener = exitListener;
        dialog.finishListener = finishListener;
        // The Bundle holds nothing; it is set so the fragment has an arguments object.
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(requireActivity());

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_mpg_receipt_close, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        setCancelable(false);
        setupErrorText();

        return builder.create();
    }

    @OnClick
    public void onExitClick(View view) {
        // The listener runs before dismiss, so it runs while the dialog is still shown.
        if (exitListener != null) {
            exitListener.onClick(view);
        }
        dismiss();
    }

    @OnClick
    public void onFinishPurchaseClick(View view) {
        if (finishListener != null) {
            finishListener.onClick(view);
        }
        dismiss();
    }
}
