/*
 * Binds BookletSignersActivity's view fields to views in the inflated layout by their ids, and
 * routes clicks on the accept button to onAcceptClick. unbind clears the bound fields again and
 * refuses a second call.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class BookletSignersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BookletSignersActivity target;


    public BookletSignersActivity_ViewBinding(BookletSignersActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the error message.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source,R.id.etDescription,"field 'etDescription'", TextInputEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap calls onAcceptClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAcceptClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        BookletSignersActivity target = this.target;
        // The first call sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeRefresh = null;
        target.rootView = null;
        target.list = null;
        target.etExpireDate = null;
        target.etDescription = null;
    }
}
