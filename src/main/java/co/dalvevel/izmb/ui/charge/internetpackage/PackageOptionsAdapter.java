/*
 * Feeds a RecyclerView with one flat list of mixed options: sim types, duration types or internet
 * packages, each held as Serializable. getItemCount decides whether the list is empty and records
 * it in noItems. getItemViewType maps each item's class to a view type, and onCreateViewHolder
 * picks a layout for that type. Both row holders read their item from the list by adapter position
 * and pass it to the registered listener when tapped.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.util.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PackageOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as Serializable so the chosen item can go straight into an Intent extra.
     */
    private List<Serializable> items = new ArrayList<>();
    /**
     * Shown as the duration text on every package row; it must be set before package rows bind.
     */
    private DurationType durationType;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Written by getItemCount and read by getItemViewType, so it is only accurate once the count
     * has been asked for.
     */
    private boolean noItems = false;

    public void addItem(Serializable item) {
        // Each add refreshes the whole list.
        items.add(item);
        notifyDataSetChanged();
    }

    public void setDurationType(DurationType durationType) {
        this.durationType = durationType;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so a placeholder can be shown; for example, 0 items
        // gives a count of 1 and view type 3.
        int count = items.size();
        if (count == 0) {
            noItems = true;
            return 1;
        } else
            noItems = false;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (noItems)
            return 3;
        Serializable item = items.get(position);
        // Types 0 and 1 share the simple clickable row and type 2 is a package row; any other item
        // class throws ClassCastException.
        if (item instanceof InternetPackageType)
            return 0;
        else if (item instanceof DurationType)
            return 1;
        else if (item instanceof InternetPackage)
            return 2;
        else throw new ClassCastException();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The placeholder holder matches neither branch and needs no binding. The position
        // argument is unused because each holder reads getAdapterPosition itself.
        if (viewHolder instanceof InternetPackageViewHolder) {
            ((InternetPackageViewHolder) viewHolder).bind();
        } else if (viewHolder instanceof SimTypeViewHolder) {
            ((SimTypeViewHolder) viewHolder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1:
                return new SimTypeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_simple_clickable, parent, false));
            case 2:
                return new InternetPackageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_internet_package, parent, false));
            case 3:
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_no_item, parent, false)) {
                };
                return viewHolder;
            default:
                throw new ClassCastException();
        }
    }

    interface OnItemSelectedListener {
        void onItemSelected(Serializable value);
    }

    class InternetPackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDescription)
        TextView descriptionTextView;

        @BindView(R.id.tvPrice)
        TextView priceTextView;

        @BindView(R.id.tvDuration)
        TextView durationTextView;

        InternetPackageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void bind() {

            // The cast holds only because view type 2 is created for InternetPackage items.
            InternetPackage internetPackage = (InternetPackage) items.get(getAdapterPosition());

            descriptionTextView.setText(internetPackage.getDescription());
            // TextView only runs marquee scrolling while it is selected.
            descriptionTextView.setSelected(true);

            durationTextView.setText(durationType.getPersianTitle());

            String price = formatPrice(itemView.getContext(), internetPackage.getPrice());
            priceTextView.setText(price);
        }

        private void onItemClick(View view) {
            if (onItemSelectedListener != null)
                onItemSelectedListener.onItemSelected(items.get(getAdapterPosition()));
        }

        /**
         * Compares the price with floorToMultiple(price, 1000). If they are equal, one formatted
         * value goes into the normal string; otherwise both go into the rounded string. For
         * example, if the helper returned 12000 for 12500, that string gets 12,500 and 12,000.
         */
        private String formatPrice(Context context, long price) {

            long roundedPrice = StringUtils.floorToMultiple(price, 1000);

            if (roundedPrice == price) {
                return String.format(new Locale("fa"),
                        context.getString(R.string.internet_package_normal_price),
                        new DecimalFormat("###,###").format(roundedPrice));
            } else {
                return String.format(new Locale("fa"),
                        context.getString(R.string.internet_package_rounded_price),
                        new DecimalFormat("###,###").format(price),
                        new DecimalFormat("###,###").format(roundedPrice));
            }
        }
    }

    class SimTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(android.R.id.text1)
        TextView text;

        private SimTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void bind() {

            Serializable value = items.get(getAdapterPosition());

            // Stays empty for any type other than the two handled here.
            String title = "";

            if (value instanceof InternetPackageType)
                title = ((InternetPackageType) value).getPersianTitle();
            if (value instanceof DurationType)
                title = ((DurationType) value).getPersianTitle();

            text.setText(title);
        }

        private void onItemClick(View view) {
            if (onItemSelectedListener != null)
                onItemSelectedListener.onItemSelected(items.get(getAdapterPosition()));
        }
    }
}
