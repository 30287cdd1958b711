package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the help WebView by its id after the base binding runs.
 */
public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
    public HelpActivity_ViewBinding(HelpActivity activity, View view) {
        super(activity, view);
        activity.helpView = Utils.f(view, R.id.helpView, "field 'helpView'", WebView.class);
    }
}
