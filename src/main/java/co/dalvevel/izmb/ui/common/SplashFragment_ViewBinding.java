package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashFragment_ViewBinding implements Unbinder {
    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        target.icon = Utils.f(source, android.R.id.icon, "field 'icon'", ImageView.class);
    }
}
