/*
 * Binds GatewayActivity's RecyclerView, found by android.R.id.list, after the base class has bound
 * its own views, and on unbind clears it before delegating to the base. Here source is the
 * activity that receives the field, and target is the root view searched.
 */
package co.dalvevel.izmb.ui.modernservices.gateway;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class GatewayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GatewayActivity target;


    public GatewayActivity_ViewBinding(GatewayActivity source, View target) {
        super(source, target);
        this.target = source;

        source.gatewaysRecyclerView = Utils.findRequiredViewAsType(target,
                android.R.id.list,
                "field 'gatewaysRecyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        GatewayActivity target = this.target;
        // The first unbind nulls target, so a second call throws here, before it reaches
        // super.unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.gatewaysRecyclerView = null;

        super.unbind();
    }
}
