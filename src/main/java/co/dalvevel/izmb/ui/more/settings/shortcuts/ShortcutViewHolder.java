/*
 * Row holder for one shortcut: a checkbox whose label is the widget title and whose check state
 * mirrors the item's visible value. Ticking it writes back into that same WidgetListItem, which
 * the adapter keeps and saveShortcutOrder later reads.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.WidgetListItem;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {

    Context context;
    @BindView(R.id.cbVisibility)
    CheckBox visibilityBox;

    public ShortcutViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_shortcut, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    public void bind(WidgetListItem shortcut) {
        visibilityBox.setTypeface(ResourcesCompat.getFont(context, R.font.iransansmobile));
        // detach the listener of a recycled binding before changing the checked state
        visibilityBox.setOnCheckedChangeListener(null);
        // A visible value of 1 means checked; any other value shows unchecked.
        visibilityBox.setChecked(shortcut.getVisible() == 1);
        visibilityBox.setText(shortcut.getWidget().getTitle());
        // The listener captures this bind's item, so toggles write 1 or 0 into the item now shown.
        visibilityBox.setOnCheckedChangeListener((compoundButton, isChecked) -> shortcut.setVisible(isChecked ? 1 : 0));
    }
}
