/*
 * Supplies spinner rows for Deposit items, with the closed view and each dropdown row drawn by the
 * same bindView. Rows are inflated once with the theme helper's dropdown inflater and then reused,
 * their ViewHolder kept in the view tag. The dropdown theme methods pass straight through to the
 * helper.
 */
package co.dalvevel.izmb.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;

/**
 * Spinner adapter of the source deposits and cards a payment can be taken from. Each row shows
 * the title, when there is one, above the number; card numbers are grouped by four digits.
 */
public class DepositsAdapter extends ArrayAdapter<Deposit> implements ThemedSpinnerAdapter {

    /**
     * Fill for odd positions; even positions are transparent, which makes the dropdown stripes.
     */
    private final int rowColor;
    private final LayoutInflater inflater;
    private final ThemedSpinnerAdapter.Helper themeHelper;

    public DepositsAdapter(Context context) {
        // Resource id 0 because getView and getDropDownView both inflate their own layout.
        super(context, 0);
        themeHelper = new ThemedSpinnerAdapter.Helper(context);
        inflater = themeHelper.getDropDownViewInflater();
        rowColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorRow);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public Resources.Theme getDropDownViewTheme() {
        return themeHelper.getDropDownViewTheme();
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        themeHelper.setDropDownViewTheme(theme);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The closed spinner shows the row without the dropdown striping.
        View view = bindView(position, convertView, parent);
        view.setBackground(null);
        return view;
    }

    private View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row carries the holder set in the else branch, so the cast holds as long as
        // every row passed in came from this method.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_spinner_deposit, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Deposit deposit = getItem(position);

        // Example: positions 0 and 2 get transparent, 1 and 3 get rowColor; the colour is set on
        // every bind because a reused row keeps its old one.
        holder.background.setBackgroundColor(position % 2 == 0 ? Color.TRANSPARENT : rowColor);
        String title = deposit.getDepositTitle();
        holder.titleText.setText(title);
        // VISIBLE is set back explicitly because a reused row may still be hidden from an earlier
        // item with no title.
        holder.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        holder.numberText.setText(formatNumber(deposit));

        return convertView;
    }

    /**
     * A null number becomes an empty string. Only a card whose number is exactly 16 characters
     * goes through insertEvery with step 4 and a dash; other lengths and other deposit types are
     * shown as stored.
     */
    private static String formatNumber(Deposit deposit) {
        String number = deposit.getDepositNumber();
        if (number == null)
            return "";
        if (deposit.getType() == Deposit.TYPE_CARD && number.length() == 16)
            return StringUtils.insertEvery(number, 4, '-');
        return number;
    }

    /**
     * The fields are package-private so the binding class in this package can assign them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.background)
        ViewGroup background;
        @BindView(R.id.tvTitle)
        TextView titleText;
        @BindView(R.id.tvNumber)
        TextView numberText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
