/*
 * Connects DestinationsActivity's bound fields to the views under the given root by id. It also
 * wires the add and refresh buttons to their click handlers through debouncing listeners. Every
 * lookup is required, so a missing id or a wrong view type fails while the constructor runs, not
 * later. unbind clears the five fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DestinationsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DestinationsActivity target;

    public DestinationsActivity_ViewBinding(final DestinationsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        // The button is looked up once and used both for the field and for the click listener. The
        // description text names both so that a failed lookup reports each use.
        View addDestinationView = Utils.findRequiredView(source, R.id.fabAddDestination, "field 'addDestinationButton' and method 'onAddDestinationClick'");
        target.addDestinationButton = Utils.castView(addDestinationView, R.id.fabAddDestination, "field 'addDestinationButton'", FloatingActionButton.class);
        // The debouncing listener drops rapid repeated taps, so one burst of taps starts the add
        // screen only once.
        addDestinationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddDestinationClick();
            }
        });
        View refreshView = Utils.findRequiredView(source, R.id.ivRefresh, "field 'refresh' and method 'onRefreshClick'");
        target.refresh = Utils.castView(refreshView, R.id.ivRefresh, "field 'refresh'", ImageView.class);
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRefreshClick();
            }
        });
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.tvEmptyList, "field 'emptyList'", TextView.class);
    }

    @Override
    public void unbind() {
        DestinationsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.discreteSlider = null;
        target.list = null;
        target.addDestinationButton = null;
        target.refresh = null;
        target.emptyList = null;
    }
}
