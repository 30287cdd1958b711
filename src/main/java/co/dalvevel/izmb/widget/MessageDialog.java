package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import co.dalvevel.izmb.R;

/**
 * Plain message box with one accept button that closes it. Creating one shows it right away, so
 * callers may drop the instance; a later show() on the same instance does not show it twice.
 */
public class MessageDialog extends AlertDialog {

    private final String message;
    // A toast duration (Toast.LENGTH_SHORT or LENGTH_LONG), or -1 for the dialog form
    private final int toastDuration;
    private boolean toastShown;

    public MessageDialog(Context context, String message) {
        this(context, message, -1);
    }

    /**
     * With a Toast duration the message is shown as a toast instead, which stays on screen after
     * the calling activity finishes (its callers finish right after showing it).
     */
    public MessageDialog(Context context, String message, int toastDuration) {
        super(context);
        this.message = message;
        this.toastDuration = toastDuration;

        setMessage(message);
        setCancelable(true);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.accept),
                (dialog, which) -> dialog.dismiss());
        show();
    }

    @Override
    public void show() {
        if (toastDuration < 0) {
            // Dialog.show() on a dialog already showing only brings it to the front.
            super.show();
            return;
        }
        if (!toastShown) {
            toastShown = true;
            Toast.makeText(getContext(), message, toastDuration).show();
        }
    }
}
