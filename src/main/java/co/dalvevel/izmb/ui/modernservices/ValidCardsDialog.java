/*
 * Shows a dialog listing the banks that support one Operation, as a three-column grid of logos and
 * names. The operation's enum name travels in the "Type" argument. onCreateDialog reads it,
 * inflates the layout and binds the RecyclerView, then loadCards asks depositsViewModel for that
 * operation's BankOperation rows and resolves each swift code to a Bank. CardAdapter holds the
 * resulting BankCard2 list, and ValidCardsViewHolder draws each entry.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ValidCardsDialog extends DialogFragment implements Screen {

    /**
     * Set through ValidCardsDialogInjector; loadCards reads it without a null check, so injection
     * must happen before onCreateDialog runs.
     */
    DepositsViewModel depositsViewModel;

    @BindView(R.id.list)
    RecyclerView list;

    private Operation operation;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Saved state is used only when a "Type" string was stored; Operation.valueOf throws
        // IllegalArgumentException for a name that is not a constant.
        if (savedInstanceState != null && savedInstanceState.getString("Type") != null) {
            operation = Operation.valueOf(savedInstanceState.getString("Type"));
        }

        Bundle extras = getArguments();
        // Arguments are read after saved state, so when both are present the argument value
        // overrides the restored one; arguments without "Type" hand null to valueOf, which throws
        // NullPointerException.
        if (extras != null) {
            operation = Operation.valueOf(extras.getString("Type"));
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_valid_cards, null);
        // Binding fills the list field, and it must come before loadCards, which uses that field.
        ButterKnife.bind(this, view);
        builder.setView(view);

        loadCards();

        return builder.create();
    }

    private void loadCards() {

        CardAdapter adapter = new CardAdapter(getContext());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        list.setLayoutManager(layoutManager);

        list.setAdapter(adapter);

        List<BankCard2> cards = new ArrayList<>();

        // Operations whose swift code maps to no Bank are skipped, so the grid can be shorter than
        // the operation list; for example, three operations with one unknown code give two cells.
        for (BankOperation bankOperation : depositsViewModel.getOperations(operation)) {
            Bank b = depositsViewModel.getBank(bankOperation.getSwiftCode());
            if (b != null)
                cards.add(new BankCard2(b, bankOperation));
        }
        adapter.addCards(cards);
    }

    /**
     * Stores the operation by its enum name under "Type", the key onCreateDialog reads back with
     * valueOf.
     */
    public static ValidCardsDialog newInstance(Operation operation) {
        Bundle args = new Bundle();
        args.putString("Type", operation.name());
        ValidCardsDialog fragment = new ValidCardsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the Bank whose logo and name one grid cell shows.
     */
    static class BankCard2 {

        private Bank bank;

        public BankCard2(Bank bank, BankOperation operation) {
            this.bank = bank;
        }

        public Bank getBank() {
            return bank;
        }
    }

    static class ValidCardsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.widgetCard)
        CardView widget;

        @BindView(android.R.id.icon)
        ImageView icon;

        @BindView(android.R.id.text1)
        TextView text;

        public ValidCardsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Glide loads the bank logo into the icon without blocking, and the name goes into the
         * text view.
         */
        public void bind(BankCard2 card) {

            Glide.with(itemView.getContext())
                    .load(card.getBank().getLogo())
                    .into(icon);

            text.setText(card.getBank().getName());
            // A TextView must be selected for marquee ellipsizing to scroll a long name.
            text.setSelected(true);
        }
    }


    static class CardAdapter extends RecyclerView.Adapter<ValidCardsViewHolder> {

        private List<BankCard2> cards = new ArrayList<>();
        private Context context;

        public CardAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends rather than replaces, then redraws every row; calling it twice with the same
         * list shows each card twice.
         */
        public void addCards(List<BankCard2> chequeBooks) {
            cards.addAll(chequeBooks);
            notifyDataSetChanged();
        }


        @Override
        public ValidCardsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_valid_cards, viewGroup, false);
            return new ValidCardsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ValidCardsViewHolder chequeViewHolder, int i) {
            final BankCard2 card2 = cards.get(i);
            chequeViewHolder.bind(card2);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

}
