/*
 * Connects BookletActivity's fields to views in its layout after the base class binding runs. Taps
 * on the filter button are routed to onFilterClick, with the clicked view cast to Button. unbind
 * releases the four view references and marks the binding as cleared.
 */
package co.dalvevel.izmb.ui.booklet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BookletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BookletActivity target;


    public BookletActivity_ViewBinding(BookletActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, naming the field
        // in the message.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list,
                "field 'list'", RecyclerView.class);
        target.tvNoBooklet = Utils.findRequiredViewAsType(source, R.id.tvNoBooklet,
                "field 'tvNoBooklet'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source,
                R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        View view;

        view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method" +
                " 'onFilterClick'");
        // The view found for the click is the one cast and stored, so the field and the listener
        // refer to one button.
        target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'",
                Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClick(Utils.castParam(p0, "doClick", 0, "onFilterClick", 0,
                        Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        BookletActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.tvNoBooklet = null;
        target.swipeToRefresh = null;
        target.btnFilter = null;
    }
}
