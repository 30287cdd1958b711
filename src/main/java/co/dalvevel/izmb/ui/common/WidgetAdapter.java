/*
 * RecyclerView adapter that shows a list of Widget rows. Each row is bound by a WidgetViewHolder
 * with the adapter-wide login flag, login title and firstSelected flag. The list grows through
 * insertWidget, which sends a per-item insert notification, and clearWidgets replaces it with an
 * empty list.
 */
package co.dalvevel.izmb.ui.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Widget;

import java.util.ArrayList;

public class WidgetAdapter extends RecyclerView.Adapter {

    private ArrayList<Widget> widgets = new ArrayList<>();
    private boolean requireLogin;
    private String loginTitle;
    private boolean firstSelected;

    public WidgetAdapter(boolean requireLogin, String title) {
        this.requireLogin = requireLogin;
        this.loginTitle = title;
        this.firstSelected = false;
    }

    public WidgetAdapter(boolean requireLogin, String title, boolean firstSelected) {
        this.requireLogin = requireLogin;
        this.loginTitle = title;
        this.firstSelected = firstSelected;
    }

    /**
     * index must be between 0 and the current size; otherwise ArrayList throws
     * IndexOutOfBoundsException before any notification is sent.
     */
    public void insertWidget(int index, Widget widget) {
        widgets.add(index, widget);
        notifyItemInserted(index);
    }

    public void clearWidgets() {
        widgets = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, because each holder works out its enabled look from this flag.
     */
    public void setRequireLogin(boolean login) {
        this.requireLogin = login;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Widget model = widgets.get(i);
        if (holder instanceof WidgetViewHolder) {
            ((WidgetViewHolder) holder).bind(model, requireLogin, loginTitle,firstSelected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WidgetViewHolder(viewGroup);
    }
}
