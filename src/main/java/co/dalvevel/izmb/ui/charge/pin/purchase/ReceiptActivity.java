/*
 * Shows the result of a pin purchase from Intent extras and lets the user share the receipt or
 * apply the pin. onCreate reads the status flag and, only on success, fills the receipt fields and
 * stores the operator. The two charge buttons check the call permission and either dial at once or
 * request it with a code that onRequestPermissionsResult maps back to the matching plain or
 * surprise call. The menu's share action builds an intent from the receipt card view.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;

public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.cardBackground)
    View background;
    @BindView(R.id.tvStatus)
    TextView statusText;
    @BindView(R.id.tvSource)
    TextView sourceText;
    @BindView(R.id.tvPinCode)
    TextView pinCodeText;
    @BindView(R.id.tvChargeSerial)
    TextView chargeSerialText;
    @BindView(R.id.tvDate)
    TextView dateText;
    @BindView(R.id.tvFollowupCode)
    TextView followupCodeText;
    @BindView(R.id.tvAmount)
    TextView amountText;

    /**
     * Null until onCreate sees a true Status extra; startCall reads it, so it relies on that
     * success path having run.
     */
    private String operator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receipt_pin_purchase);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        Intent intent = getIntent();
        // A missing Status extra counts as failure, which leaves every detail field at its layout
        // value.
        boolean isSuccess = intent.getBooleanExtra("Status", false);
        statusText.setText(getString(isSuccess ? R.string.successful_transaction : R.string.unsuccessful_transaction));

        if (isSuccess) {
            sourceText.setText(intent.getStringExtra("Source"));
            pinCodeText.setText(intent.getStringExtra("PinCode"));
            chargeSerialText.setText(intent.getStringExtra("ChargeSerial"));
            dateText.setText(intent.getStringExtra("Date"));
            followupCodeText.setText(intent.getStringExtra("FollowupCode"));
            // Amount arrives as a numeric string; Long.parseLong throws on null or non-digits, and
            // "50000" becomes "50,000" followed by the rials label.
            amountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(Long.parseLong(intent.getStringExtra("Amount"))), getString(R.string.rials)));

            operator = intent.getStringExtra("Operator");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // The card is white only while createShareIntent receives the view, and is set back
            // below whether or not an intent was produced.
            background.setBackgroundColor(Color.WHITE);
            Intent shareIntent = BitmapUtils.createShareIntent(this, background);
            // A null intent means nothing can be shared, so a MessageDialog with the cannot-share
            // text is created instead of opening a chooser.
            if (shareIntent == null)
                new MessageDialog(this, getString(R.string.err_can_not_share));
            else
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
            // Resets the card to a fully transparent background once sharing has been handled.
            background.setBackgroundColor(Color.parseColor("#00000000"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnCharge)
    public void onChargeClick() {
        // The pin comes from the launch Intent rather than from the text on screen.
        String pinCode = getIntent().getStringExtra("PinCode");
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startCall(pinCode, false);
        } else {
            // 1001 must match the case in onRequestPermissionsResult that retries the plain
            // charge; the surprise button uses 1002 in the same way.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
        }
    }

    @OnClick(R.id.btnSurpriseCharge)
    public void onSurpriseChargeClick() {
        String pinCode = getIntent().getStringExtra("PinCode");
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startCall(pinCode, true);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String pinCode = getIntent().getStringExtra("PinCode");
        switch (requestCode) {
            case 1001:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before the first entry is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCall(pinCode, false);
                }
                break;
            case 1002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCall(pinCode, true);
                }
        }
    }

    // Dials the operator's USSD code that applies the charge pin
    @SuppressLint("MissingPermission")
    private void startCall(String pinCode, boolean isSurprise) {
        // Needs operator to be set. One operator gets a # both before and after the pin, giving
        // "*140*%231234%23" for pin 1234 without surprise; any other operator gets the pin
        // followed by #, e.g. "*141*1234%23". Uri.encode turns # into %23 so the tel: URI keeps it
        // as part of the number.
        String phoneNumber;
        if (operator.equals("MCI")) {
            phoneNumber = String.format("*%s*%s%s%s", isSurprise ? "142" : "140", Uri.encode("#"), pinCode, Uri.encode("#"));
        } else {
            phoneNumber = String.format("*%s*%s%s", isSurprise ? "144" : "141", pinCode, Uri.encode("#"));
        }
        // ACTION_CALL places the call directly and needs CALL_PHONE, which is why both callers
        // check or request it first; the annotation above silences the lint warning.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }
}
