package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the views and click handlers declared with annotations in AboutUsActivity. The base-class
 * constructor binds the inherited ones first.
 */
public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        super(target, source);

        target.versionName = Utils.f(source, R.id.tvVersionName, "field 'versionName'", TextView.class);
        target.latestVersionMessage = Utils.f(source, R.id.tvLatestVersionMessage, "field 'latestVersionMessage'", TextView.class);
        target.update = Utils.f(source, R.id.btnUpdateVersion, "field 'update'", Button.class);
        View view;
        // findRequiredView throws if the layout lacks the view, so every button bound here must
        // exist in activity_about_us.
        view = Utils.findRequiredView(source, R.id.btnMail, "method 'onMailClicked'");
        // DebouncingOnClickListener drops rapid repeat taps, so one press opens one chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMailClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCall, "method 'onCallClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShareAppClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareAppClicked();
            }
        });
    }
}
