/*
 * Connects BankDepositsFragment to its inflated layout for ButterKnife. The constructor fills the
 * fragment's package-visible view fields from the source view and routes add-card clicks to
 * onAddCardClick, and unbind undoes both. The fragment binds in onCreateView, so these fields
 * exist before onActivityCreated uses them.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Finds the fragment's views by id. A missing required view makes the lookup throw. unbind clears
 * the fields and the click listener, so the views can be released.
 */
public class BankDepositsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so a second unbind returns early.
     */
    private BankDepositsFragment target;

    /**
     * The add-card view is held separately so unbind can still detach its listener after nulling
     * the fragment's field.
     */
    private View addCardView;

    @Override
    public void unbind() {
        BankDepositsFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.discreteSlider = null;
        target.lastUpdateDateText = null;
        target.swipeLayout = null;
        target.list = null;
        target.addCardButton = null;
        addCardView.setOnClickListener(null);
        addCardView = null;
    }

    public BankDepositsFragment_ViewBinding(final BankDepositsFragment target, View source) {
        this.target = target;
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.lastUpdateDateText = Utils.findRequiredViewAsType(source, R.id.tvLastUpdateDate, "field 'lastUpdateDateText'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        View view;
        // Looked up once as a plain View because it serves both the addCardButton field and the
        // click binding.
        view = Utils.findRequiredView(source, R.id.fabAddCard, "field 'addCardButton' and method 'onAddCardClick'");
        target.addCardButton = Utils.castView(view, R.id.fabAddCard, "field 'addCardButton'", FloatingActionButton.class);
        addCardView = view;
        // The debouncing listener drops a tap that comes while an earlier debounced click is still
        // pending, so a quick double tap opens the add-card screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCardClick();
            }
        });
    }
}
