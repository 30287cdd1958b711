/*
 * Displays a transfer receipt built entirely from Intent extras and lets the user share it as an
 * image. onCreate binds the views and tints the title icons, then fills the rows. These are the
 * source, the destination with its bank name resolved through the injected DepositsViewModel, the
 * holder, date, follow-up code, the amount in Rials and, for approved transfers, a note. The share
 * item briefly whitens the background while BitmapUtils builds a share intent from it, and the
 * close button finishes with RESULT_OK.
 */
package co.dalvevel.izmb.ui.transfer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;

public class ReceiptActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

	DepositsViewModel bankViewModel;

	@BindView(R.id.background)
	View background;

	@BindView(R.id.tvStatus)
	TextView statusText;

	@BindView(R.id.tvSourceTitle)
	TextView sourceTitle;
	@BindView(R.id.tvSource)
	TextView sourceText;
	@BindView(R.id.tvDestinationTitle)
	TextView destinationTitle;
	@BindView(R.id.tvDestination)
	TextView destinationText;
	@BindView(R.id.tvDestinationHolderTitle)
	TextView destinationHolderTitle;
	@BindView(R.id.tvDestinationHolder)
	TextView destinationHolderText;
	@BindView(R.id.tvDateTitle)
	TextView dateTitle;
	@BindView(R.id.tvDate)
	TextView dateText;
	@BindView(R.id.tvFollowupCodeTitle)
	TextView followupCodeTitle;
	@BindView(R.id.tvFollowupCode)
	TextView followupCodeText;
	@BindView(R.id.tvAmountTitle)
	TextView amountTitle;
	@BindView(R.id.tvAmount)
	TextView amountText;
	@BindView(R.id.tvNote)
	TextView noteText;

	@BindView(R.id.table)
	TableLayout table;
	@BindView(R.id.trHolder)
	TableRow holderRow;
	@BindView(R.id.trDestination)
	TableRow destinationRow;

	/**
	 * Every title listed here must have a start drawable, because index 0 of
	 * getCompoundDrawablesRelative is read without a check. Each one is tinted with the theme's
	 * colorPrimary.
	 */
	private void setupTints() {
		int primaryColor = ViewUtils.getThemeAttributeValue(this, R.attr.colorPrimary);

		toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
		sourceTitle.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
		destinationTitle.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
		destinationHolderTitle.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
		amountTitle.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
		dateTitle.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
		followupCodeTitle.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
	}

	/**
	 * Returns null for null input. A value starting with "ir" in any letter case is treated as an
	 * IBAN and needs at least 7 characters; anything else needs at least 6 and is looked up by its
	 * card prefix. The bank name, or valueOrDash's dash when no bank matches, follows the raw
	 * value in parentheses.
	 */
	private String formatDestination(String destination) {
		if (destination != null) {
			// IBANs carry the bank code at 4..7, cards are identified by their first six digits
			Bank bank = bankViewModel.getBank(destination.toLowerCase().startsWith("ir")
					? BankLookup.getBankByCode(destination.substring(4, 7))
					: BankLookup.getBankByCardPrefix(destination.substring(0, 6)));
			return String.format("%s (%s)", destination, StringUtils.valueOrDash(bank != null ? bank.getName() : null));
		} else {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receipt);
		ButterKnife.bind(this);
		setupTints();

		Intent intent = getIntent();

		boolean isCard = intent.getBooleanExtra("IsCard", false);
		if (isCard) {
			sourceTitle.setText(getString(R.string.source_card));
			destinationTitle.setText(getString(R.string.recipient_card));
		}

		// This local and destinationTitle below shadow the title view fields. From here on they
		// hold the Source and Destination extras, and only card sources are masked.
		String sourceTitle = intent.getStringExtra("Source");
		sourceText.setText(isCard ? StringUtils.maskCardNumber(sourceTitle) : sourceTitle);

		String destinationTitle = intent.getStringExtra("Destination");
		boolean approved = intent.getBooleanExtra("Status", false);
		statusText.setText(
				approved ? getString(R.string.successful_transaction) : getString(R.string.unsuccessful_transaction));

		// Example: an approved transfer to "IR..." shows successful_iban_request instead of
		// successful_transaction, and a rejected one keeps unsuccessful_transaction.
		if (destinationTitle != null && destinationTitle.toLowerCase().startsWith("ir")) {
			statusText.setText(getString(approved ? R.string.successful_iban_request : R.string.unsuccessful_transaction));
		}

		String destinationHolder = intent.getStringExtra("DestinationHolder");
		destinationText.setText(formatDestination(destinationTitle));
		destinationHolderText.setText(StringUtils.valueOrDash(destinationHolder));

		destinationRow.setVisibility(StringUtils.isNullOrEmpty(destinationTitle) ? View.GONE : View.VISIBLE);
		holderRow.setVisibility(StringUtils.isNullOrEmpty(destinationHolder) ? View.GONE : View.VISIBLE);

		// A destination starting with "09" removes its row from the table altogether, even though
		// it was formatted and made visible above.
		if (destinationTitle != null && destinationTitle.startsWith("09")) {
			table.removeView(destinationRow);
		}

		dateText.setText(intent.getStringExtra("Date"));
		followupCodeText.setText(intent.getStringExtra("FollowupCode"));

		// Amount must be a plain integer string, since Long.parseLong rejects anything else. With
		// comma grouping, "1500000" shows as 1,500,000 followed by the rials label.
		String v = new DecimalFormat("###,###").format(Long.parseLong(intent.getStringExtra("Amount")));
		amountText.setText(String.format("%s %s", v, getString(R.string.rials)));
		// The note is only filled for approved transfers, and a missing Note becomes an empty
		// string.
		if (approved) {
			noteText.setText(StringUtils.valueOrDefault(intent.getStringExtra("Note"), ""));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_receipt, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The toolbar close icon arrives as android.R.id.home. It finishes with RESULT_OK whatever
		// the transfer status was.
		if (id == android.R.id.home) {
			setResult(Activity.RESULT_OK);
			finish();
			return true;
		}

		if (id == R.id.action_share) {
			// Opaque background while the receipt is captured for sharing
			background.setBackgroundColor(Color.WHITE);

			// Both outcomes fall through to the reset below, so the white background lasts only
			// for createShareIntent and the chooser launch.
			Intent shareIntent = BitmapUtils.createShareIntent(this, background);
			if (shareIntent == null) {
				new MessageDialog(this, getString(R.string.err_can_not_share));
			} else {
				startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
			}

			background.setBackgroundColor(Color.parseColor("#00000000"));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
		return null;
	}
}
