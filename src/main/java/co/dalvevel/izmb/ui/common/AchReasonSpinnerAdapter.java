/*
 * Spinner adapter that shows each AchReason's value text in item_spinner_ach_reason rows with
 * striped backgrounds. The closed view and the drop-down rows both go through bindView, which
 * reuses convertView through a ViewHolder kept in its tag. Rows are inflated through
 * ThemedSpinnerAdapter.Helper, so they pick up any theme set with setDropDownViewTheme.
 */
package co.dalvevel.izmb.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AchReason;
import co.dalvevel.izmb.util.ViewUtils;

public class AchReasonSpinnerAdapter extends ArrayAdapter<AchReason> implements ThemedSpinnerAdapter {

    /**
     * Read once from the colorRow theme attribute; a later theme change needs a new adapter.
     */
    private final int rowColor;
    private final LayoutInflater inflater;
    private ThemedSpinnerAdapter.Helper themeWrapper;

    public AchReasonSpinnerAdapter(Context context) {
        // Resource id 0 is passed because both view methods are overridden and inflate their own
        // layout.
        super(context, 0);
        themeWrapper = new ThemedSpinnerAdapter.Helper(context);
        inflater = themeWrapper.getDropDownViewInflater();
        rowColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorRow);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public Resources.Theme getDropDownViewTheme() {
        return themeWrapper.getDropDownViewTheme();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position, convertView, parent);
        // The closed spinner reuses the drop-down row layout and then drops the root view's
        // background.
        view.setBackground(null);
        return view;
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        themeWrapper.setDropDownViewTheme(theme);
    }

    private View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries the ViewHolder set in its tag when it was first inflated
        // here.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = themeWrapper.getDropDownViewInflater()
                    .inflate(R.layout.item_spinner_ach_reason, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        AchReason reason = getItem(position);

        // Alternate row background: odd rows get the themed row color
        holder.background.setBackgroundColor(position % 2 == 0 ? Color.TRANSPARENT : rowColor);
        // A null item at this position would throw here on getValue.
        holder.reasonText.setText(reason.getValue());

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through AchReasonSpinnerAdapter$ViewHolder_ViewBinding,
     * which throws if either id is missing from the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.background)
        ViewGroup background;
        @BindView(R.id.tvReason)
        TextView reasonText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
