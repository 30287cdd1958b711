/*
 * Draws one purchasable pin option as a card: the constructor inflates the row and binds its
 * widgets, and bind() styles the card by the option's operator type and shows the formatted price
 * and title. The OperatorType looked up from the option supplies the card colour, the amount's
 * background drawable and the icon, and the adapter's click listener is attached to the whole row.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.pin.PinOption;
import co.dalvevel.izmb.model.OperatorType;

import java.text.DecimalFormat;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    @BindString(R.string.rials)
    String rials;
    @BindView(R.id.background)
    CardView background;
    @BindView(R.id.tvAmount)
    TextView amountText;
    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tvTitle)
    TextView titleText;

    private DecimalFormat priceFormatter;

    public OptionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_pin, parent, false));
        ButterKnife.bind(this, itemView);
        priceFormatter = new DecimalFormat("###,###");
    }

    public void bind(PinOption option, View.OnClickListener clickListener) {
        // valueOf needs the operator string to match an OperatorType constant exactly; any other
        // value, including a different letter case, throws IllegalArgumentException.
        OperatorType type = OperatorType.valueOf(option.getOperatorType());

        background.setCardBackgroundColor(Color.parseColor(type.getBackgroundColor()));
        amountText.setBackgroundResource(type.getBackgroundDrawableId());
        // Groups digits in threes with no decimals, so an amount of 1250000 reads "1,250,000"
        // followed by the rials string, with the separator taken from the default locale.
        amountText.setText(String.format("%s %s", priceFormatter.format(option.getAmount()), rials));
        titleText.setText(option.getTitle());

        Glide.with(itemView).load(type.getDrawableId()).into(icon);

        // Replaces any listener from an earlier bind, so a recycled row never keeps the previous
        // option's click.
        itemView.setOnClickListener(clickListener);
    }
}
