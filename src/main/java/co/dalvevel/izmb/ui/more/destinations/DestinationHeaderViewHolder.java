/*
 * Shows a section title row. The adapter uses it for destinations whose type is -1 and passes that
 * destination's title as the text.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class DestinationHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView title;

    public DestinationHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination_header, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String text) {
        title.setText(text);
    }
}
