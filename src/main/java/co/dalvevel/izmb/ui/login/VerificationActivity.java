/*
 * Confirms the mobile number registered in RegisterActivity, reading the "Number", "UUID" and
 * "IsFirstLogin" extras that activity puts on its intent. The entered code and an optional reagent
 * number go through BankLoginViewModel.registerCustomer, and success opens MainActivity. A
 * Handler-driven three-minute countdown keeps the send-again text inert. When the countdown runs
 * out, that text becomes a link that asks for a new code through registerPhone. The minutes,
 * seconds and handler fields hold the countdown state, shared by startCountdown and the runnable,
 * and onDestroy removes the pending tick.
 */
package co.dalvevel.izmb.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.MainActivity;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.VerifyResponse;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public class VerificationActivity extends AppCompatActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.etVerificationCode)
    EditText verificationCodeText;

    @BindView(R.id.tvSendAgain)
    TextView sendAgainText;

    @BindView(R.id.etReagentPhoneNumber)
    EditText reagentNumberText;

    @BindView(R.id.tvVerificationDescription)
    TextView verificationDescriptionText;

    @BindView(R.id.btnVerify)
    Button verifyButton;

    ViewModelProvider.Factory viewModelFactory;

    private BankLoginViewModel viewModel;

    /**
     * Countdown state: seconds runs down to -1, where the runnable borrows a minute, and minutes
     * reaching -1 marks the end.
     */
    private int minutes;
    private int seconds;
    private Handler handler;
    // Ticks once a second; when the countdown runs out the "send again" text becomes clickable.
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from startCountdown's 3:00. The first tick shows (03:00) and leaves seconds at
            // -1, and the next tick resets to 2:59 and shows (02:59). After (00:00) is shown,
            // seconds drops to -1, so the following tick sets minutes to -1 and stops. That is
            // about 181 ticks, one per second.
            if (seconds == -1) {
                seconds = 59;
                minutes--;
            }

            if (minutes == -1) {
                sendAgainText.setText(Html.fromHtml(String.format("<u>%s</u>", getString(R.string.send_again, ""))));
                sendAgainText.setOnClickListener(VerificationActivity.this::onSendAgainClick);
                // Returning without posting again ends the chain of ticks.
                return;
            }

            String countdownString = String.format("(%s:%s)", StringUtils.padTwoDigits(minutes), StringUtils.padTwoDigits(seconds));
            sendAgainText.setText(getString(R.string.send_again, countdownString));

            seconds--;
            // Each tick schedules the next one, so the countdown lasts only as long as this
            // self-posting chain.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Only an empty code is rejected here. The reagent number is passed on unchecked, and it is
     * empty text when its field is hidden.
     */
    private void verifyCode(String verificationCode, String reagentNumber) {
        if (verificationCode.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_code));
            return;
        }

        verify(verificationCode, reagentNumber);
    }

    private void showDescription() {
        verificationDescriptionText.setText(getString(R.string.verification_description, getIntent().getStringExtra("Number")));

        // The reagent field is shown only for a first login; the flag defaults to false when the
        // extra is absent.
        reagentNumberText.setVisibility(getIntent().getBooleanExtra("IsFirstLogin", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Attached to the reagent field, so pressing Go there submits both the code and the reagent
     * number.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            verifyCode(verificationCodeText.getText().toString(), reagentNumberText.getText().toString());
            return true;
        }
        return false;
    }

    private void onVerifyClick(View view) {
        verifyCode(verificationCodeText.getText().toString(), reagentNumberText.getText().toString());
    }

    private void onResendError(ProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();
        new MessageDialog(this, throwable.getMessage());
    }

    /**
     * Any result other than a VerifyResponse, including null, only closes the progress dialog.
     */
    private void onVerifySuccess(ProgressDialog progressDialog, Object response) {
        progressDialog.dismiss();

        if (response != null && response instanceof VerifyResponse) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void onVerifyError(ProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();
        new MessageDialog(this, throwable.getMessage());
    }

    private void onSendAgainClick(View view) {
        resendCode(getIntent().getStringExtra("Number"));
    }

    /**
     * Uses the same registerPhone call as RegisterActivity to send a new code; success only closes
     * the progress dialog.
     */
    private void resendCode(String mobileNumber) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        final ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        viewModel.registerPhone(mobileNumber,
                response -> progressDialog.dismiss(),
                throwable -> onResendError(progressDialog, throwable));
    }

    /**
     * Sets the text before the first tick and clears the listener, so send-again cannot be clicked
     * while the countdown runs. The post call runs the first tick right away.
     */
    private void startCountdown() {
        minutes = 3;
        seconds = 0;

        handler = new Handler();
        sendAgainText.setText(getString(R.string.send_again, String.format("(%s:%s)", StringUtils.padTwoDigits(minutes), StringUtils.padTwoDigits(seconds))));
        sendAgainText.setOnClickListener(null);
        handler.post(countDownRunnable);
    }

    private void verify(String verificationCode, String reagentNumber) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        final ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        // Both values come from the extras that RegisterActivity set from its RegisterResponse.
        String uuid = getIntent().getStringExtra("UUID");
        String mobileNumber = getIntent().getStringExtra("Number");

        viewModel.registerCustomer(uuid, mobileNumber, verificationCode, reagentNumber,
                response -> onVerifySuccess(progressDialog, response),
                throwable -> onVerifyError(progressDialog, throwable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verification);

        ButterKnife.bind(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BankLoginViewModel.class);

        showDescription();
        // The countdown starts in onCreate, so each time the activity is recreated it starts again
        // at three minutes.
        startCountdown();

        reagentNumberText.setOnEditorActionListener((view, actionId, event) -> VerificationActivity.this.onEditorAction(view, actionId, event));

        verifyButton.setOnClickListener(this::onVerifyClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the runnable from updating views after the activity is
        // destroyed.
        if (handler != null && countDownRunnable != null) {
            handler.removeCallbacks(countDownRunnable);
        }
    }
}
