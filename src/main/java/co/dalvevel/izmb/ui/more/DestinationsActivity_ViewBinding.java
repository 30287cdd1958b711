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

/**
 * Binds the destinations screen views by id and connects the add and refresh buttons to their
 * click handlers. The string arguments name the target field or method.
 */
public class DestinationsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DestinationsActivity_ViewBinding(final DestinationsActivity target, View source) {
        super(target, source);
        target.discreteSlider = Utils.f(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        // The list uses the platform id android.R.id.list, not an app id.
        target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
        // The same looked-up view is used for both the field and the click listener.
        View addDestinationView = Utils.e(source, R.id.fabAddDestination, "field 'addDestinationButton' and method 'onAddDestinationClick'");
        target.addDestinationButton = Utils.c(addDestinationView, R.id.fabAddDestination, "field 'addDestinationButton'", FloatingActionButton.class);
        addDestinationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onAddDestinationClick();
            }
        });
        // As with the add button, the refresh view is looked up once for both the field and the
        // listener.
        View refreshView = Utils.e(source, R.id.ivRefresh, "field 'refresh' and method 'onRefreshClick'");
        target.refresh = Utils.c(refreshView, R.id.ivRefresh, "field 'refresh'", ImageView.class);
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onRefreshClick();
            }
        });
        target.emptyList = Utils.f(source, R.id.tvEmptyList, "field 'emptyList'", TextView.class);
    }
}
