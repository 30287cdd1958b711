/*
 * Displays one bank account as a RecyclerView row: title, number, IBAN and a balance with digit
 * grouping and a rials label. bindAccount fills the texts and re-attaches click handlers for the
 * overflow menu, balance refresh, share button and the row itself, each capturing the account just
 * bound. Overflow items and balance refresh go to the DepositActionListener when one is set.
 * Sharing goes through a second popup menu and the system chooser, and a row tap opens
 * AccountDetailsActivity with a shared-element transition. bindDeposit lets the holder serve
 * through DepositBindable.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;

public class AccountViewHolder extends RecyclerView.ViewHolder implements DepositBindable {
    @BindView(R.id.tvAccount)
    TextView account;
    @BindView(R.id.tvNumber)
    TextView number;
    @BindView(R.id.tvIBAN)
    TextView iban;
    @BindView(R.id.tvBalance)
    TextView balance;
    @BindView(R.id.btnRefreshBalance)
    View refreshBalanceButton;
    @BindView(R.id.btnShare)
    View shareButton;
    @BindView(R.id.btnOverflow)
    ImageButton moreButton;

    /**
     * The pattern groups digits in threes with the locale's separator, e.g. 1234567 becomes
     * 1,234,567.
     */
    private DecimalFormat amountFormat;

    private Context context;
    /**
     * May be null; every listener call below checks it first.
     */
    private DepositActionListener listener;

    public AccountViewHolder(ViewGroup parent, DepositActionListener listener) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_account, parent, false));
        ButterKnife.bind(this, itemView);
        // Taken from the parent's context; openDetails casts it to AppCompatActivity, so the list
        // must live in one.
        this.context = itemView.getContext();
        amountFormat = new DecimalFormat("###,###");

        this.listener = listener;
    }

    private void showMoreMenu(BankAccount account, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.action_account, popup.getMenu());
        // The lambda captures the account this menu was opened for.
        popup.setOnMenuItemClickListener(item -> onMoreMenuItemClick(account, item));
        ViewUtils.applyFontToMenu(context, popup.getMenu());
        popup.show();
    }

    private void onRefreshBalance(BankAccount account, View view) {
        if (listener != null) {
            listener.refreshBalance(account, this);
        }
    }

    private void onShare(BankAccount account, View view) {
        // Sharing is only offered when the item view can be rendered
        if (BitmapUtils.createShareIntent(context, itemView) == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
        } else {
            showShareMenu(view, account);
        }
    }

    private void openDetails(BankAccount account, View view) {
        // The row itself is the shared element under the name account; the details screen must use
        // the same transition name for the animation to match.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (AppCompatActivity) context,
                itemView,
                "account");

        // The details screen receives only the account id, under the AccountId key.
        context.startActivity(
                new Intent(context, AccountDetailsActivity.class)
                        .putExtra("AccountId", account.getId()),
                optionsCompat.toBundle());
    }

    /**
     * action_chart calls showAccountDetails, action_report calls reportDeposit and action_qr calls
     * showQr on the listener; other ids return false, so the popup treats them as unhandled.
     */
    private boolean onMoreMenuItemClick(BankAccount account, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_chart:

                if (listener != null) {
                    listener.showAccountDetails(account, this);
                }
                return true;

            case R.id.action_report:
                if (listener != null) {
                    listener.reportDeposit(account, this);
                }
                return true;

            case R.id.action_qr:
                if (listener != null) {
                    listener.showQr(account);
                }
                return false;
        }

        return false;
    }

    private boolean onShareMenuItemClick(BankAccount account, MenuItem item) {
        String textToShare = null;
        switch (item.getItemId()) {
            case R.id.share_all:
                // share_all sends three lines, number, title and IBAN, while the other items each
                // send a single field.
                textToShare = account.getNumber() + "\n" + account.getTitle() + "\n" + account.getIban();
                break;
            case R.id.share_account_number:
                textToShare = account.getNumber();
                break;
            case R.id.share_title:
                textToShare = account.getTitle();
                break;
            case R.id.share_iban:
                textToShare = account.getIban();
                break;

            default:
                // Unknown items return false without starting a share.
                return false;
        }

        shareText(textToShare);
        return true;
    }

    private void shareText(String text) {
        // Wraps a plain-text ACTION_SEND in a chooser titled with the share string, so the user
        // always picks the target app.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share)));
    }

    private void showShareMenu(View view, BankAccount account) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.action_share_account, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> onShareMenuItemClick(account, item));
        ViewUtils.applyFontToMenu(context, popup.getMenu());
        popup.show();
    }

    /**
     * Holders are reused for other rows, so every bind replaces the click listeners to capture the
     * current account instead of one bound earlier.
     */
    public void bindAccount(BankAccount account) {
        this.account.setText(account.getTitle());
        this.number.setText(account.getNumber());
        // Shows the IBAN label followed by the IBAN after StringUtils.insertEvery with 4 and a
        // space.
        this.iban.setText(String.format("%s: %s",
                context.getString(R.string.iban),
                StringUtils.insertEvery(account.getIban(), 4, ' ')));
        // For example, a balance of 2500000 renders as the balance label, then 2,500,000, then the
        // rials label.
        this.balance.setText(String.format("%s: %s %s",
                context.getString(R.string.balance),
                amountFormat.format(account.getBalance()),
                context.getString(R.string.rials)));

        moreButton.setOnClickListener((view) -> {
            showMoreMenu(account, view);
        });

        refreshBalanceButton.setOnClickListener((view) -> {
            onRefreshBalance(account, view);
        });

        shareButton.setOnClickListener((view) -> {
            onShare(account, view);
        });

        itemView.setOnClickListener((view) -> {
            openDetails(account, view);
        });
    }

    @Override
    public void bindDeposit(Deposit deposit) {
        // Casts without checking, so only BankAccount deposits may be routed to this holder;
        // anything else throws ClassCastException.
        bindAccount((BankAccount) deposit);
    }
}
