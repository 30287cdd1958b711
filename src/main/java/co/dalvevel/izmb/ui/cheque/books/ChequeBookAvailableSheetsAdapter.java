/*
 * Shows a list of integer sheet counts in a spinner, one formatted text row per value. The closed
 * spinner view and its drop-down share one inflation path that recycles rows through a holder
 * stored in the view's tag. The closed view also drops its background.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class ChequeBookAvailableSheetsAdapter extends ArrayAdapter<Integer> {

    private LayoutInflater inflater;

    public ChequeBookAvailableSheetsAdapter(Context context) {
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reuses the holder of a recycled convertView, or else inflates item_simple and stores a new
     * holder as its tag, so later calls skip the text1 lookup.
     */
    private View inflateItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_simple, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Integer bank = getItem(position);
        // An item of 25 shows the cheque_book_pages string formatted with 25.
        holder.title.setText(getContext().getString(R.string.cheque_book_pages, bank));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflateItemView(position, convertView, parent);
        view.setBackground(null);
        return view;
    }

    static class ViewHolder {

        @BindView(android.R.id.text1)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
