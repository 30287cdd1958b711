/*
 * Shows one deposit linked to a card as a list row. create picks one of three holder classes by
 * view type. All three share bind, which sets the deposit number, optional title, main-deposit
 * icon, remove action and bottom padding; the two subclasses then also show a header above the
 * row. The remove button reports the bound item to the CardDepositListener given at construction.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.util.StringUtils;

public class CardDepositViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.actions_layout)
    View actions;

    @BindView(R.id.btnRemove)
    View btnRemove;

    @BindView(R.id.holder)
    View holder;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    Context context;
    CardDepositListener listener;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    @BindView(R.id.tvDepositName)
    TextView tvDepositName;
    @BindView(R.id.tvHeader)
    TextView tvHeader;

    public CardDepositViewHolder(ViewGroup parent, CardDepositListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_deposit, parent, false));
        ButterKnife.bind(this, this.itemView);
        this.context = parent.getContext();
        this.listener = listener;
    }

    /**
     * Does nothing when no listener was supplied.
     */
    private void onRemoveClicked(CardDepositsResponse.CardDeposit deposit, View view) {
        if (this.listener != null) {
            this.listener.onRemoveDeposit(deposit);
        }
    }

    /**
     * Type 0 gets the main-account header, type 1 the additional-accounts header, and any other
     * type a plain row. The adapter maps position 0 to type 0, position 1 to type 1 and every
     * later position to type 2.
     */
    public static CardDepositViewHolder create(ViewGroup parent, int viewType, CardDepositListener listener) {
        if (viewType == 0) {
            return new MainAccountViewHolder(parent, listener);
        }
        if (viewType == 1) {
            return new AdditionalAccountViewHolder(parent, listener);
        }
        return new CardDepositViewHolder(parent, listener);
    }

    public void bind(CardDepositsResponse.CardDeposit item) {
        // Bottom padding is 10 for a main deposit and 3 otherwise, passed through dp2px with the
        // row's context.
        holder.setPaddingRelative(0, 0, 0, com.etiennelawlor.discreteslider.library.utilities.DisplayUtility.dp2px(context, item.isMain() ? 10 : 3));
        tvDeposit.setText(item.getDeposit());
        ivMain.setVisibility(item.isMain() ? View.VISIBLE : View.GONE);
        // Icon and actions are exclusive: a main deposit shows the icon and hides the actions
        // layout, and any other deposit does the reverse.
        actions.setVisibility(item.isMain() ? View.GONE : View.VISIBLE);
        tvDepositName.setText(item.getDepositTitle());
        tvDepositName.setVisibility(TextUtils.isEmpty(item.getDepositTitle()) ? View.GONE : View.VISIBLE);
        // Holders are reused, so the header is hidden here, and only the subclasses turn it back
        // on after calling super.bind.
        tvHeader.setVisibility(View.GONE);
        // The click listener is replaced on every bind, so a reused row reports its current item
        // rather than the one it showed before.
        btnRemove.setOnClickListener(v -> onRemoveClicked(item, v));
    }

    public static class AdditionalAccountViewHolder extends CardDepositViewHolder {
        public AdditionalAccountViewHolder(ViewGroup parent, CardDepositListener listener) {
            super(parent, listener);
        }

        public void bind(CardDepositsResponse.CardDeposit item) {
            super.bind(item);
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.additional_accounts);
        }
    }

    public static class MainAccountViewHolder extends CardDepositViewHolder {
        public MainAccountViewHolder(ViewGroup parent, CardDepositListener listener) {
            super(parent, listener);
        }

        public void bind(CardDepositsResponse.CardDeposit item) {
            super.bind(item);
            tvHeader.setVisibility(View.VISIBLE);
            // getPan returns the card number the activity copied from its "source" extra. Here it
            // is passed through insertEvery with 4 and '-' to fill the main_account string.
            tvHeader.setText(context.getString(R.string.main_account, StringUtils.insertEvery(item.getPan(), 4, '-')));
        }
    }
}
