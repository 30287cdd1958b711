/*
 * A non-cancelable AlertDialog that shows a message, a 0–100 progress bar and a percentage label.
 * Views are bound only in onCreate, which runs on the first show(), so setMessageResource and
 * getProgress need the dialog to have been shown first, while setProgressValue skips unbound
 * views. Instances come from create, which stores the message for resetViews.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import java.util.Locale;

public class HorizontalProgressDialog extends AlertDialog {

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Set by create and shown when onCreate resets the views.
     */
    private String message = "";

    protected HorizontalProgressDialog(Context context) {
        super(context);
    }

    private void resetViews() {
        tvMessage.setText(message);
        setCancelable(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    public static HorizontalProgressDialog create(Context context, String message) {
        HorizontalProgressDialog progressDialog = new HorizontalProgressDialog(context);
        progressDialog.message = message;
        return progressDialog;
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setMessageResource(int messageResource) {
        tvMessage.setText(messageResource);
    }

    /**
     * Updates the bar and the label; for example, 45 gives the text 45% with digits formatted for
     * the fa locale. Before the first show both views are null and the call does nothing.
     */
    public void setProgressValue(int value) {
        if (progressBar != null)
            progressBar.setProgress(value);

        if (tvProgress != null)
            tvProgress.setText(String.format(new Locale("fa"), "%d%s", value, "%"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_horizontal);

        ButterKnife.bind(this);

        resetViews();
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate the first time, so the views exist here. Progress and label
        // are reset to zero on every show.
        setProgressValue(0);
    }
}
