/*
 * Connects BookletDetailsActivity's fields to the views of its layout after the base class binding
 * runs. Each of the five action buttons is routed to its click method, with the tapped view as the
 * argument. Every lookup requires the view to exist with the expected type and otherwise fails
 * with the quoted field or method name. unbind clears the sixteen references, refuses a second
 * call, and then lets the base class release its own bindings.
 */
package co.dalvevel.izmb.ui.booklet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BookletDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BookletDetailsActivity target;


    public BookletDetailsActivity_ViewBinding(BookletDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Containers come first: the root that showDetails reveals, the two lists and the refresh
        // layout.
        target.detailsRoot = Utils.findRequiredViewAsType(source, R.id.detailsRootView,
                "field 'detailsRoot'", ViewGroup.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list,
                "field 'list'", RecyclerView.class);
        target.usersList = Utils.findRequiredViewAsType(source, R.id.usersList,
                "field 'usersList'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh,
                "field 'swipeRefresh'", SwipeRefreshLayout.class);

        // Text and card views filled by showCommonDetails and by the type-specific display
        // methods.
        target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tvDetailType,
                "field 'tvDetailType'", TextView.class);
        target.sourceDeposit = Utils.findRequiredViewAsType(source, R.id.tvSourceDeposit,
                "field 'sourceDeposit'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.tvDescription,
                "field 'description'", TextView.class);
        target.destinationCard = Utils.findRequiredViewAsType(source, R.id.cardDestinationDetails,
                "field 'destinationCard'", CardView.class);
        target.destinationDeposit = Utils.findRequiredViewAsType(source, R.id.tvDestinationDeposit,
                "field 'destinationDeposit'", TextView.class);
        target.owner = Utils.findRequiredViewAsType(source, R.id.tvOwner,
                "field 'owner'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tvAmount,
                "field 'amount'", TextView.class);
        View view;
        // Each button is found once, stored in its field through castView, and given a click
        // listener on that same view. The enabled state set through the field therefore applies to
        // the view that receives taps.
        view = Utils.findRequiredView(source, R.id.btnApprove,
                "field 'approve' and method 'onApproveClick'");
        target.approve = Utils.castView(view, R.id.btnApprove, "field 'approve'", Button.class);
        // The debouncing listener drops a tap that follows too quickly after one already handled,
        // so one quick double press opens a single description dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApproveClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeny,
                "field 'deny' and method 'onDenyClick'");
        target.deny = Utils.castView(view, R.id.btnDeny, "field 'deny'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDenyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnExecute,
                "field 'execute' and method 'onExecuteClick'");
        target.execute = Utils.castView(view, R.id.btnExecute, "field 'execute'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExecuteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel,
                "field 'cancel' and method 'onCancelClick'");
        target.cancel = Utils.castView(view, R.id.btnCancel, "field 'cancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
        // Edit forwards to onEditClick, which opens the edit dialog instead of the description
        // dialog.
        view = Utils.findRequiredView(source, R.id.btnEdit,
                "field 'edit' and method 'onEditClick'");
        target.edit = Utils.castView(view, R.id.btnEdit, "field 'edit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        BookletDetailsActivity target = this.target;
        // A cleared binding has a null target, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to its views; any later use of them
        // in the activity sees null.
        target.detailsRoot = null;
        target.list = null;
        target.usersList = null;
        target.swipeRefresh = null;
        target.tvDetailType = null;
        target.sourceDeposit = null;
        target.description = null;
        target.destinationCard = null;
        target.destinationDeposit = null;
        target.owner = null;
        target.amount = null;
        target.approve = null;
        target.deny = null;
        target.execute = null;
        target.cancel = null;
        target.edit = null;

        // The base class unbind runs last, after this binding's own fields are cleared.
        super.unbind();
    }
}
