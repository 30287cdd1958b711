package co.dalvevel.izmb.ui.modernservices.gateway;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class GatewayActivity_ViewBinding extends BaseActivity_ViewBinding {

    public GatewayActivity_ViewBinding(GatewayActivity source, View target) {
        super(source, target);

        source.gatewaysRecyclerView = Utils.f(target,
                android.R.id.list,
                "field 'gatewaysRecyclerView'",
                RecyclerView.class);
    }
}
