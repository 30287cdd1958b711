/*
 * Shows a delay message with a countdown and an accept button that dismisses the dialog. show
 * stores the starting value, shows the fragment and starts a CountDownTimer. Each tick updates
 * remainingMillis and the timer view, the finish callback dismisses the dialog, and onDestroy
 * cancels the timer. The countdown starts only through show(manager, long).
 */
package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class TransferTimerAlertDialog extends DialogFragment {

    @BindView(R.id.tvMessage)
    TextView message;

    @BindView(R.id.tvTimer)
    TextView timer;

    @BindView(R.id.btnAccept)
    Button accept;

    /**
     * Until the first tick stores milliseconds, the value from show is in seconds, so the view's
     * division by 1000 shows 0 for a start value of 30.
     */
    private volatile long remainingMillis;

    private CountDownTimer countDownTimer;

    private void onAcceptClick(View view) {
        dismiss();
    }

    public static TransferTimerAlertDialog newInstance() {
        Bundle args = new Bundle();

        TransferTimerAlertDialog fragment = new TransferTimerAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ticks once a second: 30 from show becomes a 30000 ms timer, and each tick shows the whole
     * seconds left, rounded down.
     */
    private void startCountdown() {
        // The initial value is given in seconds; each tick stores the remaining milliseconds.
        countDownTimer =
                new CountDownTimer(remainingMillis * 1000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        remainingMillis = millisUntilFinished;
                        // A tick can arrive before the views are bound or after the fragment is
                        // detached, so the text is set only while both checks pass.
                        if(timer!=null&&isAdded()) timer.setText(String.valueOf(remainingMillis / 1000));
                    }

                    public void onFinish() {
                        dismiss();
                    }
                };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops further ticks, and stops the finish callback from calling dismiss
        // on a destroyed fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_transfer_timer, null);
        ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        message.setText(getString(R.string.transaction_delay_message));
        timer.setText(String.valueOf(remainingMillis / 1000));
        accept.setOnClickListener(this::onAcceptClick);

        builder.setView(view);
        return builder.create();
    }

    public void show(FragmentManager manager, long remainingMillis) {
        this.remainingMillis = remainingMillis;

        // show commits the fragment transaction without waiting for the dialog to be created, so
        // the timer may start before onCreateDialog binds the views.
        show(manager, null);
        startCountdown();
    }

}
