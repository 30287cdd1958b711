package co.dalvevel.izmb.ui.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Widget;

import java.util.ArrayList;

public class WidgetAdapter extends RecyclerView.g_2 {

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

    public void insertWidget(int index, Widget widget) {
        widgets.add(index, widget);
        l(index);
    }

    public void clearWidgets() {
        widgets = new ArrayList<>();
        k();
    }

    public void setRequireLogin(boolean login) {
        this.requireLogin = login;
        k();
    }

    @Override
    public int f() {
        return widgets.size();
    }

    @Override
    public void p(RecyclerView.d0 holder, int i) {
        Widget model = widgets.get(i);
        if (holder instanceof WidgetViewHolder) {
            ((WidgetViewHolder) holder).bind(model, requireLogin, loginTitle,firstSelected);
        }
    }

    @Override
    public RecyclerView.d0 r(ViewGroup viewGroup, int i) {
        return new WidgetViewHolder(viewGroup);
    }
}
