/*
 * Shows a bottom sheet of fixed top-up amounts and reports the one the user taps. setupDialog
 * builds the content once the dialog exists. The inner adapter renders each entry of AMOUNTS as a
 * formatted row. A tap passes that value to the listener given to newInstance and then dismisses
 * the sheet.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.dalvevel.izmb.R;

import java.text.DecimalFormat;

public class AmountPickerSheet extends BottomSheetDialogFragment {
    private AmountAdapter amountAdapter;
    private RecyclerView amountList;
    /**
     * Fifteen ascending values from 200,000 to 5,000,000. The adapter reads this array directly
     * for both the row count and the row values, so an entry added here shows up with no other
     * change.
     */
    public static final int[] AMOUNTS = new int[]{
            200_000,
            250_000,
            300_000,
            400_000,
            500_000,
            750_000,
            1_000_000,
            1_500_000,
            2_000_000,
            2_500_000,
            3_000_000,
            3_500_000,
            4_000_000,
            4_500_000,
            5_000_000
    };

    private AmountSelectedListener listener;

    /**
     * The listener is kept only in a field, not in the fragment arguments.
     */
    public static AmountPickerSheet newInstance(AmountSelectedListener listener) {

        AmountPickerSheet sheet = new AmountPickerSheet();
        sheet.listener = listener;
        return sheet;
    }

    private void setupSheet(Dialog dialog) {
        amountAdapter = new AmountAdapter();
        // The layout is inflated with no parent and set as the dialog's content, so the list is
        // found through dialog.findViewById rather than through a fragment view.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.sheet_charge_card_amount, null);
        dialog.setContentView(view);

        amountList = dialog.findViewById(R.id.listAmount);
        amountList.setLayoutManager(new LinearLayoutManager(requireContext()));

        // After a scroll or fling settles, the row nearest the centre snaps into place.
        new LinearSnapHelper().attachToRecyclerView(amountList);
        amountList.setAdapter(amountAdapter);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        setupSheet(dialog);
    }

    private class AmountAdapter
            extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {

        @Override
        public AmountAdapter.AmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AmountAdapter.AmountViewHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_charge_gift_card_amount, parent, false));
        }

        /**
         * The listener receives AMOUNTS[position]. The sheet is dismissed whether or not a
         * listener was set.
         */
        private void onItemClick(int position, View v) {

            if (listener != null) {
                listener.onAmountSelected(AMOUNTS[position]);
            }
            dismiss();
        }

        @Override
        public void onBindViewHolder(@NonNull AmountAdapter.AmountViewHolder holder, int position) {
            holder.bindAmount(AMOUNTS[position]);
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }


        @Override
        public int getItemCount() {
            return AMOUNTS.length;
        }

        public class AmountViewHolder extends RecyclerView.ViewHolder {
            public AmountViewHolder(View itemView) {
                super(itemView);
                amountView = itemView.findViewById(R.id.tvAmount);
            }

            private final TextView amountView;
            /**
             * Each holder has its own formatter. With comma grouping in the default locale,
             * 1_500_000 becomes "1,500,000" before it is placed into the amount_with_currency
             * string.
             */
            DecimalFormat formatter = new DecimalFormat("###,###");

            public void bindAmount(int amount) {
                String amountStr = formatter.format(amount);
                amountView.setText(itemView.getContext().getString(R.string.amount_with_currency, amountStr));
            }
        }
    }

    interface AmountSelectedListener {
        void onAmountSelected(int amount);
    }
}
