/*
 * Looks up the swipe-refresh layout, the list and the empty-text view by id and assigns them to
 * FinancialAssessmentsActivity's fields. It also attaches the add button's click handler; unbind
 * clears the three fields. Every lookup throws if the view is missing or has another type, and the
 * quoted name identifies the field or method in the message.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class FinancialAssessmentsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FinancialAssessmentsActivity target;

    public FinancialAssessmentsActivity_ViewBinding(final FinancialAssessmentsActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        activity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        activity.empty = Utils.findRequiredViewAsType(view, R.id.tvEmptyList, "field 'empty'", TextView.class);
        // The add view gets no field, only a click listener. DebouncingOnClickListener drops
        // clicks that arrive in quick succession, so one tap starts one request screen.
        Utils.findRequiredView(view, R.id.add, "method 'onAddClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onAddClick(clickedView);
            }
        }
        );
    }

    @Override
    public void unbind() {
        FinancialAssessmentsActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call. The click listener
        // on add stays attached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeRefresh = null;
        target.list = null;
        target.empty = null;
    }
}
