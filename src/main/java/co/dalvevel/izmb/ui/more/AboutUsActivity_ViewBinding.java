/*
 * Connects AboutUsActivity to its inflated layout. The constructor looks up three views by id and
 * stores them in the activity's fields, then attaches click listeners to the mail, call and share
 * buttons that forward to the activity's handlers. unbind clears the stored views and the target
 * reference.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'versionName'", TextView.class);
        target.latestVersionMessage = Utils.findRequiredViewAsType(source, R.id.tvLatestVersionMessage, "field 'latestVersionMessage'", TextView.class);
        target.update = Utils.findRequiredViewAsType(source, R.id.btnUpdateVersion, "field 'update'", Button.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnMail, "method 'onMailClicked'");
        // DebouncingOnClickListener ignores a rapid second tap, so a double tap starts one intent
        // instead of two.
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

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind fails fast instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.versionName = null;
        target.latestVersionMessage = null;
        target.update = null;
    }
}
