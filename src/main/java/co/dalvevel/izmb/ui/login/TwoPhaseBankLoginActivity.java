/*
 * Runs a second login step for the token passed in the "token" extra. The activity first requests
 * a security ticket, then lets the user enter the received code and log in with it. Both requests
 * go through TwoPhaseLoginViewModel and return LiveResponse values on two LiveData streams, which
 * share one progress dialog shown while a response is in progress. After a ticket is issued, a
 * 60-second timer keeps the request link disabled and shows the remaining time. A successful login
 * returns the session ID and encrypted code to the caller as the activity result.
 */
package co.dalvevel.izmb.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Locale;

public class TwoPhaseBankLoginActivity extends AppCompatActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.etTicket)
    EditText etTicket;

    @BindView(R.id.tvRequestTicket)
    TextView tvRequest;

    ViewModelProvider.Factory viewModelFactory;

    private TwoPhaseLoginViewModel viewModel;

    /**
     * Created once in onCreate and shared by both observers, which show it for in-progress states
     * and dismiss it otherwise.
     */
    private ProgressDialog progressDialog;

    /**
     * Kept so it can be cancelled before a new timer starts, on a failed ticket request, and in
     * onDestroy.
     */
    private CountDownTimer ticketTimer;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void createProgressDialog() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
    }

    /**
     * requestTicket disabled the link before this runs. On success the link stays disabled until
     * the retry timer ends. On failure any running timer is cancelled and the link is re-enabled
     * at once with the retry text.
     */
    private void onTicketResponse(LiveResponse<LoginTicketResponse> response) {
        if (response == null)
            return;

        if (response.isInProgress()) {
            progressDialog.show();
            return;
        }

        progressDialog.dismiss();

        if (response.isSucceeded()) {
            new MessageDialog(this, "درخواست بلیت امنیتی صادر گردید.").show();

            startRetryTimer();
        } else {
            if (ticketTimer != null) {
                ticketTimer.cancel();
            }
            tvRequest.setEnabled(true);
            tvRequest.setText(R.string.security_ticket_retry_request);

            ErrorDialog.newInstance(response.getMessage()).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * There are three outcomes. Success sets RESULT_OK with "token" and "encrypted_token" extras
     * and finishes. Error code "31" shows a message and finishes without setting a result, so the
     * caller sees RESULT_CANCELED. Any other error shows an ErrorDialog and keeps the screen open
     * for another attempt.
     */
    private void onLoginResponse(LiveResponse<TwoPhaseLoginResponse> response) {
        if (response == null)
            return;

        if (response.isInProgress()) {
            progressDialog.show();
            return;
        }

        progressDialog.dismiss();

        if (response.isSucceeded()) {
            setResult(RESULT_OK, new Intent()
                    .putExtra("token", response.getData().getSessionID())
                    .putExtra("encrypted_token", response.getData().getEncryptCode()));
        } else if (response.getError().equals("31")) {
            new MessageDialog(this, response.getMessage(), 1).show();
        } else {
            ErrorDialog.newInstance(response.getMessage()).show(getSupportFragmentManager(), null);
            return;
        }

        finish();
    }

    /**
     * Counts down 60 seconds in one-second steps. With 59000 ms left, minutes = 59000 / 1000 / 60
     * = 0 and seconds = 59 % 60 = 59. The label then reads the retry text followed by (00:59),
     * with the digits formatted for the Persian locale.
     */
    private void startRetryTimer() {
        if (ticketTimer != null) {
            ticketTimer.cancel();
        }

        final String retryText = getString(R.string.security_ticket_retry_request);
        ticketTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long minutesUntilFinished = millisUntilFinished / 1000 / 60;
                long secondsUntilFinished = millisUntilFinished / 1000 % 60;
                tvRequest.setText(String.format(new Locale("fa"), "%s (%02d:%02d)", retryText, minutesUntilFinished, secondsUntilFinished));
            }

            // Restores the plain retry text and re-enables the link once the minute is up.
            @Override
            public void onFinish() {
                tvRequest.setText(R.string.security_ticket_retry_request);
                tvRequest.setEnabled(true);
            }
        }.start();
    }

    private void observeViewModel() {
        viewModel.twoPhaseLoginLiveData.observe(this, this::onLoginResponse);
        viewModel.loginTicketLiveData.observe(this, this::onTicketResponse);
    }

    /**
     * The ticket must consist of 6 to 10 digits and nothing else: "123456" passes, while "12345"
     * and "12ab56" are rejected. Empty input gets its own message. The accepted code is sent with
     * the same "token" extra used for the ticket request.
     */
    @OnClick
    public void onAccept() {
        Editable editable = etTicket.getText();
        if (editable == null || editable.length() == 0) {
            new MessageDialog(this, getString(R.string.security_ticket_err_empty)).show();
            return;
        } else if (!editable.toString().matches("\\d{6,10}")) {
            new MessageDialog(this, getString(R.string.security_ticket_err_invalid)).show();
            return;
        }

        viewModel.login(getIntent().getStringExtra("token"), editable.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The theme must be set before super.onCreate so the views created afterwards use it. The
        // stored theme id falls back to the default transparent theme.
        setTheme(sharedPreferences.getInt("TransparentSelectedTheme", R.style.AppTheme_Default_Transparent));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_two_phase_login);

        ButterKnife.bind(this);

        createProgressDialog();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(TwoPhaseLoginViewModel.class);

        // The ticket is requested as soon as the screen opens and the observers are attached
        // after. LiveData still hands each observer its latest value once the activity is active.
        requestTicket();
        observeViewModel();
    }

    /**
     * Disabling the link first blocks repeat requests until a failed response or the retry timer
     * enables it again.
     */
    @OnClick
    public void requestTicket() {
        tvRequest.setEnabled(false);
        viewModel.fetchLoginTicket(getIntent().getStringExtra("token"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps onTick and onFinish from writing to the views of a destroyed activity.
        if (ticketTimer != null) {
            ticketTimer.cancel();
        }
    }
}
