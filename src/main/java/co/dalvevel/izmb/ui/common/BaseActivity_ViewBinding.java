package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BaseActivity_ViewBinding implements Unbinder {

    /**
     * Fills the toolbar fields from ids toolbar and toolbar_title; subclass bindings call this
     * before binding their own fields.
     */
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        target.toolbar = Utils.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.f(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }
}
