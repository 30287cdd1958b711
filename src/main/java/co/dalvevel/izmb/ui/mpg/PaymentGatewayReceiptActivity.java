/*
 * Shows the outcome of a merchant purchase as a column of labelled rows and lets the user share it
 * or leave it. onCreate reads every value once from the Intent extras, and keeps only the approval
 * flag and the return address, which canReturnToMerchant combines into one rule. That rule decides
 * both whether the return button is visible and whether back, the toolbar close icon and the
 * confirmation dialog ask before finishing. Sharing temporarily paints the rows' parent white so
 * the captured image has a solid background.
 */
package co.dalvevel.izmb.ui.mpg;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;

/**
 * Receipt of a merchant purchase paid in PaymentActivity, built from the Intent extras. After a
 * successful payment with a "RedirectUrl" the user returns to the merchant from here; leaving
 * another way asks first through CloseWithoutConfirmDialog.
 */
public class PaymentGatewayReceiptActivity extends BaseActivity {

    @BindView(R.id.tvStatus)
    TextView statusText;
    @BindView(R.id.tvSource)
    TextView sourceText;
    @BindView(R.id.tvMerchantTitle)
    TextView merchantTitleText;
    @BindView(R.id.tvMerchantCode)
    TextView merchantCodeText;
    @BindView(R.id.tvTerminalTitle)
    TextView terminalTitleText;
    @BindView(R.id.tvTerminalCode)
    TextView terminalCodeText;
    @BindView(R.id.tvAmount)
    TextView amountText;
    @BindView(R.id.tvDate)
    TextView dateText;
    @BindView(R.id.tvFollowupCode)
    TextView followupCodeText;
    @BindView(R.id.tvTraceNumber)
    TextView traceNumberText;
    @BindView(R.id.tvTxSerial)
    TextView txSerialText;
    @BindView(R.id.btnFinishPurchase)
    Button finishPurchaseButton;

    /**
     * Set once in onCreate and only read afterwards; canReturnToMerchant combines them, so the
     * button's visibility and the close confirmation always agree.
     */
    private boolean approved;
    private String redirectUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_receipt);
        ButterKnife.bind(this);
        // The close icon fires android.R.id.home, which onOptionsItemSelected routes through
        // close() just like the back key.
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        Intent intent = getIntent();
        // A missing "Status" extra counts as unsuccessful, which also hides the return button and
        // lets the screen close without asking.
        approved = intent.getBooleanExtra("Status", false);
        redirectUrl = intent.getStringExtra("RedirectUrl");

        statusText.setText(approved ? R.string.successful_transaction : R.string.unsuccessful_transaction);
        // Every row except the amount passes its raw extra through StringUtils.valueOrDash before
        // it is inserted into that row's string template, so absent extras still produce a filled
        // row.
        sourceText.setText(getString(R.string.place_holder_source, StringUtils.valueOrDash(intent.getStringExtra("Source"))));
        merchantTitleText.setText(getString(R.string.mpg_merchant_title_holder, StringUtils.valueOrDash(intent.getStringExtra("Merchant"))));
        merchantCodeText.setText(getString(R.string.mpg_merchant_code_holder, StringUtils.valueOrDash(intent.getStringExtra("MerchantCode"))));
        terminalTitleText.setText(getString(R.string.mpg_terminal_title_holder, StringUtils.valueOrDash(intent.getStringExtra("Terminal"))));
        terminalCodeText.setText(getString(R.string.mpg_terminal_code_holder, StringUtils.valueOrDash(intent.getStringExtra("TerminalCode"))));
        // The amount goes through formatAmount instead, so numeric text gets digit grouping before
        // it reaches the template.
        amountText.setText(getString(R.string.mpg_amount_holder, formatAmount(intent.getStringExtra("Amount"))));
        dateText.setText(getString(R.string.mpg_date_holder, StringUtils.valueOrDash(intent.getStringExtra("Date"))));
        followupCodeText.setText(getString(R.string.followup_code_desc, StringUtils.valueOrDash(intent.getStringExtra("FollowupCode"))));
        traceNumberText.setText(getString(R.string.mpg_trace_number_holder, StringUtils.valueOrDash(intent.getStringExtra("TraceNumber"))));
        txSerialText.setText(getString(R.string.mpg_tx_serial_holder, StringUtils.valueOrDash(intent.getStringExtra("TxSerial"))));

        finishPurchaseButton.setText(R.string.mpg_return_to_merchant);
        finishPurchaseButton.setVisibility(canReturnToMerchant() ? View.VISIBLE : View.GONE);
    }

    /**
     * Groups the digits, e.g. "1500000" shows as "1,500,000"; text that is not a number shows as
     * it came.
     */
    private String formatAmount(String amount) {
        try {
            // Long.parseLong throws NumberFormatException for null, blank, decimal or out-of-range
            // text, so all of these fall through to the catch; "-2500" still parses and shows as
            // "-2,500". The grouping separator comes from the default locale's DecimalFormat
            // symbols.
            return new DecimalFormat("###,###").format(Long.parseLong(amount));
        } catch (NumberFormatException e) {
            return StringUtils.valueOrDash(amount);
        }
    }

    private boolean canReturnToMerchant() {
        // Both parts are needed: an approved payment with a null or empty "RedirectUrl" has
        // nowhere to return to, so the button stays hidden and closing needs no confirmation.
        return approved && !TextUtils.isEmpty(redirectUrl);
    }

    /**
     * Opens the merchant's return address and closes the receipt.
     */
    @OnClick(R.id.btnFinishPurchase)
    public void onFinishPurchaseClick() {
        try {
            // Any installed app that handles ACTION_VIEW for this URI receives the address; if
            // none does, the dialog is shown and the return skips finish(), so the receipt stays
            // open.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
        } catch (ActivityNotFoundException e) {
            new MessageDialog(this, getString(R.string.operation_failed));
            return;
        }
        // Reached only after startActivity succeeded, so the receipt closes only once the merchant
        // address has actually been handed off.
        finish();
    }

    /**
     * Leaving a paid purchase without returning to the merchant is confirmed first.
     */
    private void close() {
        if (canReturnToMerchant()) {
            // The first callback leaves without returning to the merchant; the second runs the
            // same path as the return button, including its failure dialog.
            CloseWithoutConfirmDialog.newInstance(view -> finish(), view -> onFinishPurchaseClick())
                    .show(getSupportFragmentManager(), "close");
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super directly; close() decides whether to finish at once or ask first.
        close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's navigation icon arrives as the platform home id, not an id from the menu
        // resource.
        if (id == android.R.id.home) {
            close();
            return true;
        }
        if (id == R.id.action_share) {
            // The rows' common parent is captured, opaque while it is drawn and transparent again
            // afterwards.
            View background = (View) statusText.getParent();
            background.setBackgroundColor(Color.WHITE);
            Intent shareIntent = BitmapUtils.createShareIntent(this, background);
            // A null result means no share Intent could be built from the view, so only an error
            // dialog is shown.
            if (shareIntent == null) {
                new MessageDialog(this, getString(R.string.err_can_not_share));
            } else {
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
            }
            background.setBackgroundColor(Color.TRANSPARENT);
            return true;
        }
        // Items this screen does not handle are left to BaseActivity.
        return super.onOptionsItemSelected(item);
    }
}
