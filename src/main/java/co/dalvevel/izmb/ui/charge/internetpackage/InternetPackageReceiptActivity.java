/*
 * Shows the result of an internet package purchase, read from Intent extras, and offers to share
 * it as an image. The status line is always set from the "Status" flag. The amount, date, phone,
 * operator, package type and tracking code are filled only when that flag is true. The extra keys
 * must match those written by InternetPackageViewModel.putReceiptExtras.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

public class InternetPackageReceiptActivity extends BaseActivity {

    @BindView(R.id.cardBackground)
    View background;

    @BindView(R.id.tvStatus)
    TextView statusText;

    @BindView(R.id.tvAmount)
    TextView amountText;

    @BindView(R.id.tvDate)
    TextView dateText;

    @BindView(R.id.tvPhoneNumber)
    TextView phoneNumberText;

    @BindView(R.id.tvOperator)
    TextView operatorText;

    @BindView(R.id.tvType)
    TextView internetPackageTypeText;

    @BindView(R.id.tvTrackingCode)
    TextView trackingCodeText;

    /**
     * Parses the string as epoch milliseconds, converts it with CalendarUtils.persianFromDate and
     * prints each field zero-padded to two digits, so minute 7 becomes 07. Null or non-numeric
     * input makes Long.valueOf throw NumberFormatException.
     */
    private String formatDate(String persianDate) {

        Long l = Long.valueOf(persianDate);
        DateTime pDate = CalendarUtils.persianFromDate(new Date(l));

        return String.format(new Locale("fa"), "%02d/%02d/%02d - %02d:%02d", pDate.getYear(), pDate.getMonth(), pDate.getDay(), pDate.getHour(), pDate.getMinute());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_internet_package_purchase);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        Intent intent = getIntent();

        // A missing flag counts as a failed transaction.
        boolean status = intent.getBooleanExtra("Status", false);
        statusText.setText(getString(status ? R.string.successful_transaction : R.string.unsuccessful_transaction));

        if (status) {
            // A missing amount gives 0; the package list applies the same floorToMultiple call
            // with 1000 to its prices.
            long amount = StringUtils.floorToMultiple(intent.getLongExtra("Amount", 0), 1000);

            // The pattern groups thousands, so 1234000 prints as 1,234,000 before the rials label.
            amountText.setText(String.format("%s %s",
                    new DecimalFormat("###,###").format(amount),
                    getString(R.string.rials)));
            dateText.setText(formatDate(intent.getStringExtra("Date")));
            phoneNumberText.setText(intent.getStringExtra("PhoneNumber"));
            operatorText.setText(intent.getStringExtra("Operator"));
            internetPackageTypeText.setText(intent.getStringExtra("Type"));
            trackingCodeText.setText(intent.getStringExtra("FollowupCode"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // The card is painted white only while the share intent is built, so the captured
                // view has a solid background. It is then reset to fully transparent whatever the
                // outcome.
                background.setBackgroundColor(Color.WHITE);
                Intent sharingIntent = BitmapUtils.createShareIntent(this, background);
                // Null means no share intent could be built, so an error MessageDialog is created
                // instead of opening the chooser.
                if (sharingIntent == null)
                    new MessageDialog(this, getString(R.string.err_can_not_share));
                else startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_receipt)));
                background.setBackgroundColor(Color.parseColor("#00000000"));

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
