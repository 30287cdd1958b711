/*
 * Shows one bank card row. It fills in the PAN, title, expiry, masked CVV2 and balance, tints the
 * card, loads its logo, and wires the refresh, share and overflow buttons. Button and menu taps
 * become DepositActionListener calls with this holder as the callback target; refresh and report
 * consult LoginChecker first. Sharing first checks that the row can be captured as an image, then
 * offers a text menu limited to the fields the card holds and sends the chosen text through the
 * system chooser. Click listeners are set again on each bind, so a recycled holder acts on the
 * card it now shows.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;

public class CardViewHolder extends RecyclerView.ViewHolder implements DepositBindable, CardRemovedListener {
    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tvPan)
    TextView pan;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.tvExpirationDate)
    TextView expirationDate;
    @BindView(R.id.tvCVV2)
    TextView cvv2;
    @BindView(R.id.tvBalance)
    TextView balance;
    @BindView(R.id.btnRefreshBalance)
    View refreshBalanceButton;
    @BindView(R.id.btnShare)
    View shareButton;
    @BindView(R.id.background)
    CardView background;

    @BindView(R.id.btnOverflow)
    View moreButton;

    /**
     * Asked before refresh and report. When it answers false, an error MessageDialog is created
     * instead of calling the listener.
     */
    private LoginChecker loginChecker;

    private DepositActionListener actionListener;
    private Context context;
    /**
     * The pattern ###,### groups thousands: a balance of 1234567 prints as 1,234,567 in a locale
     * that groups with commas.
     */
    private DecimalFormat decimalFormat;

    public CardViewHolder(ViewGroup parent, DepositActionListener actionListener, LoginChecker loginChecker) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false));

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        decimalFormat = new DecimalFormat("###,###");
        this.actionListener = actionListener;
        this.loginChecker = loginChecker;
    }

    @Override
    public void onRemoved() {

    }

    private void openCardDetails(BankCardListItem cardItem, View view) {
        // The cast needs the item view's context to be an AppCompatActivity. The row itself is the
        // shared element, named card, for the transition.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) context, itemView, "card");
        Intent openCardIntent = new Intent(context, CardDetailsActivity.class)
                .putExtra("CardId", cardItem.card.getId());
        context.startActivity(openCardIntent, activityOptions.toBundle());
    }

    private void showMoreMenu(BankCard card, View view) {
        PopupMenu menu = new PopupMenu(context, view);
        // Cards with no CIF get the manual-card menu and all others get the full menu; a menu
        // click goes to onActionSelected for this card.
        menu.getMenuInflater().inflate(card.getCif() == null ? R.menu.actions_card_manual : R.menu.actions_card, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> onActionSelected(card, item));
        ViewUtils.applyFontToMenu(context, menu.getMenu());
        menu.show();
    }

    private void refreshBalance(BankCard card, View view) {
        // Without a listener the tap does nothing. With one, the login check decides between a
        // balance request and the error dialog.
        if (actionListener != null) {
            if (loginChecker.isLoggedIn())
                actionListener.refreshBalance(card, this);
            else {
                new MessageDialog(context, context.getString(R.string.err_login_to_use_service));
            }

        }
    }

    private void onShareClicked(BankCard card, View view) {
        // A null image intent for the row stops here with an error dialog; otherwise the text
        // share menu is shown for this card.
        Intent shareIntent = BitmapUtils.createShareIntent(context, itemView);
        if (shareIntent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
            return;
        }
        showShareMenu(view, card);

    }

    /**
     * Returns true for every known menu id, consuming the click even when no listener is set.
     * Unknown ids return false, so PopupMenu leaves them unhandled.
     */
    private boolean onActionSelected(BankCard card, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_deposits:
                if (actionListener != null)
                    actionListener.showDeposits(card, this);
                return true;
            case R.id.action_block:
                if (actionListener != null)
                    actionListener.blockCard(card, this);
                return true;
            case R.id.action_edit:
                if (actionListener != null)
                    actionListener.editCard(card, this);
                return true;
            case R.id.action_change_pin:
                if (actionListener != null)
                    actionListener.changePin(card, this);
                return true;
            case R.id.action_remove:
                if (actionListener != null)
                    actionListener.removeCard(card, this);
                return true;
            case R.id.action_report:
                // Among the menu actions, only report checks login.
                if (actionListener != null) {
                    if (loginChecker.isLoggedIn())
                        actionListener.reportDeposit(card, this);
                    else
                        new MessageDialog(context, context.getString(R.string.err_login_to_use_service));
                }
                return true;
            case R.id.action_qr:
                if (actionListener != null)
                    actionListener.showQr(card);
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the text for the chosen share item. hasCVV2 and hasExpirationDate are the flags
     * showShareMenu computed when the menu opened, and only share_all uses them.
     */
    private boolean handleShareSelection(BankCard card, boolean hasCVV2, boolean hasExpirationDate, MenuItem item) {
        String shareText;
        switch (item.getItemId()) {
            case R.id.share_pan:
                // The text is the card-number label, the PAN, a title line when the title is
                // neither null nor the literal string null, and then the shared-by footer, with
                // each part on its own line.
                shareText = context.getResources().getString(R.string.card_number) + "\n" + card.getPan() + "\n"
                        + ((card.getTitle() != null && !card.getTitle().equals("null"))
                        ? card.getTitle() + "\n"
                        : "")
                        + context.getResources().getString(R.string.shared_by_izmb);
                break;
            case R.id.share_cvv2:
                // An empty field creates an error dialog and returns false without sharing.
                if (!TextUtils.isEmpty(card.getCvv2())) {
                    shareText = card.getCvv2();
                } else {
                    new MessageDialog(context, context.getString(R.string.err_empty_selected_share_deposit, context.getString(R.string.cvv2)));
                    return false;
                }
                break;
            case R.id.share_exp:
                if (!TextUtils.isEmpty(card.getExpirationDate())) {
                    shareText = card.getExpirationDate();
                } else {
                    new MessageDialog(context, context.getString(R.string.err_empty_selected_share_deposit, context.getString(R.string.expiration_date)));
                    return false;
                }
                break;
            case R.id.share_all:
                // Same layout as share_pan, with a cvv line and an expiry line inserted after the
                // PAN when their flags are set.
                shareText = context.getResources().getString(R.string.card_number) + "\n" + card.getPan() + "\n" +
                        (hasCVV2 ? ("cvv: " + card.getCvv2() + "\n") : "") +
                        (hasExpirationDate ? (context.getResources().getString(R.string.expiration_date) + ":" + card.getExpirationDate() + "\n") : "")
                        + ((card.getTitle() != null && !card.getTitle().equals("null"))
                        ? card.getTitle() + "\n"
                        : "")
                        + context.getResources().getString(R.string.shared_by_izmb);
                break;
            default:
                return false;

        }
        // Reached only by the four share ids, since every case either assigns shareText or
        // returns.
        shareText(shareText);
        return true;
    }

    private void shareText(String shareText) {
        // Sends plain text through a chooser titled with the share string.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
    }

    private void showShareMenu(View view, BankCard card) {
        PopupMenu shareMenu = new PopupMenu(context, view);
        shareMenu.getMenuInflater().inflate(R.menu.action_share_card, shareMenu.getMenu());
        // Only offer sharing for the fields the card actually has
        boolean hasCvv2 = card.getCvv2() != null && card.getCvv2().matches(".*\\d.*");
        // The expiry counts as present when it is non-null and non-empty.
        boolean hasExpirationDate = card.getExpirationDate() != null && !card.getExpirationDate().isEmpty() ? true : false;
        shareMenu.getMenu().findItem(R.id.share_cvv2).setVisible(hasCvv2);
        shareMenu.getMenu().findItem(R.id.share_exp).setVisible(hasExpirationDate);
        // share_all appears when at least one of the two fields exists; share_pan keeps the
        // visibility it has after inflation.
        shareMenu.getMenu().findItem(R.id.share_all).setVisible(hasCvv2 || hasExpirationDate);
        shareMenu.setOnMenuItemClickListener(item -> handleShareSelection(card, hasCvv2, hasExpirationDate, item));
        ViewUtils.applyFontToMenu(context, shareMenu.getMenu());
        shareMenu.show();
    }

    @Override
    public void bindDeposit(Deposit deposit) {
        // Throws ClassCastException if the deposit is not a BankCard.
        BankCard card = (BankCard) deposit;
        bindCard(card);
    }

    public void bind(BankCardListItem cardItem) {
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        background.setCardBackgroundColor(Color.parseColor(cardItem.color));
        bindCard(cardItem.card);
        // The logo is center-cropped and not cached on disk, so each load comes from the source or
        // from Glide's memory cache.
        com.bumptech.glide.Glide.with(context)
                .load(cardItem.logo)
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                .into(icon);
        // Tapping the row opens the details screen for this list item.
        itemView.setOnClickListener(view -> openCardDetails(cardItem, view));
    }

    public void bindCard(BankCard card) {
        // A null title hides the view; an empty title stays visible.
        title.setVisibility(card.getTitle() == null ? View.GONE : View.VISIBLE);

        // StringUtils.insertEvery receives 4 and '-' for the PAN, and 2 and '/' for the expiry.
        pan.setText(StringUtils.insertEvery(card.getPan(), 4, '-'));
        title.setText(card.getTitle());
        // A null expiry shows as -.
        expirationDate.setText(String.format("%s: %s", context.getString(R.string.expiration), card.getExpirationDate() == null ? "-" : StringUtils.insertEvery(card.getExpirationDate(), 2, '/')));
        // The CVV2 value is never printed; this view always shows ***.
        cvv2.setText(String.format("%s: %s", context.getString(R.string.cvv2), "***"));
        // A null balance shows as -; otherwise it is formatted with the thousands pattern.
        balance.setText(String.format("%s: %s %s", context.getString(R.string.balance)
                , card.getBalance() != null ? decimalFormat.format(card.getBalance()) : "-", context.getString(R.string.rials)));
        moreButton.setOnClickListener(view -> showMoreMenu(card, view));

        // Balance refresh is only available for cards of this bank
        String bank = BankLookup.getBankByCardPrefix(card.getPan().substring(0, 6));
        // The prefix passed to BankLookup is the first six PAN characters, so a PAN shorter than
        // six makes substring throw StringIndexOutOfBoundsException. Only a lookup result equal to
        // IRZAIR shows the button.
        refreshBalanceButton.setVisibility(bank != null && bank.equals("IRZAIR")
                ? View.VISIBLE
                : View.GONE);

        // These lambdas capture this bind's card and replace any listeners set for a card the
        // holder showed before.
        refreshBalanceButton.setOnClickListener(view -> refreshBalance(card, view));

        shareButton.setOnClickListener(view -> onShareClicked(card, view));
    }

    /**
     * Answers whether the user is logged in; the holder consults it on balance refresh and on
     * report.
     */
    public interface LoginChecker {
        boolean isLoggedIn();
    }

}
