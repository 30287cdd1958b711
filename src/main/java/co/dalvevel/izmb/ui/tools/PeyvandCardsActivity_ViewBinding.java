/*
 * Connects PeyvandCardsActivity to its layout: the constructor first lets the base binding bind
 * shared views, then looks up the swipe container, list and add-card button by id and routes
 * button clicks to onAddCardClick. unbind works in the opposite order, clearing the activity's
 * fields and the click listener before the base binding unbinds.
 */
package co.dalvevel.izmb.ui.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PeyvandCardsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PeyvandCardsActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view after the activity's field
     * has been nulled.
     */
    private View viewAddCard;

    public PeyvandCardsActivity_ViewBinding(final PeyvandCardsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.fabAddPeyvandCard, "field 'addCardButton' and method 'onAddCardClick'");
        target.addCardButton = Utils.castView(view, R.id.fabAddPeyvandCard, "field 'addCardButton'", FloatingActionButton.class);
        viewAddCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        PeyvandCardsActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeLayout = null;
        target.list = null;
        target.addCardButton = null;

        viewAddCard.setOnClickListener(null);
        viewAddCard = null;

        super.unbind();
    }
}
