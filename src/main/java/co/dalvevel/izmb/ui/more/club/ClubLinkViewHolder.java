/*
 * Shows one club link as an icon and a title, and opens its url with the system when the row is
 * tapped. ButterKnife fills the icon and text fields once, in the constructor, so bind can run
 * many times as the RecyclerView recycles the holder. Each bind replaces the image, text, click
 * listener and background.
 */
package co.dalvevel.izmb.ui.more.club;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ClubLinkViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(android.R.id.icon)

    ImageView icon;

    @BindView(android.R.id.text1)

    TextView text;

    public ClubLinkViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * An ACTION_VIEW intent lets the system choose an app that can show the url; startActivity
     * throws ActivityNotFoundException if no app can handle it.
     */
    private void onLinkClick(ClubLinkAdapter.ClubLink link, View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link.getUrl()));
        context.startActivity(intent);
    }

    public void bind(ClubLinkAdapter.ClubLink link) {
        com.bumptech.glide.Glide.with(context).load(link.getIconResId()).into(icon);
        text.setText(link.getTitle());
        // The lambda captures this link, so a recycled holder gets a fresh listener for its new
        // item on every bind.
        itemView.setOnClickListener(v -> onLinkClick(link, v));

        // resolveRefs is true, so theme references are followed to a final value before resourceId
        // or data is read.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        int selectableItemBackgroundResId = outValue.resourceId;
        if (selectableItemBackgroundResId != 0) {
            itemView.setBackgroundResource(selectableItemBackgroundResId);
        } else {
            // The attribute resolved to a color instead of a drawable resource.
            itemView.setBackgroundColor(outValue.data);
        }
    }
}
