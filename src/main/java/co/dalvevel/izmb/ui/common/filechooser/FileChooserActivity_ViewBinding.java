/*
 * Binds the path TextView and the ListView of FileChooserActivity on top of the base activity's
 * bindings, and sets them back to null in unbind.
 */
package co.dalvevel.izmb.ui.common.filechooser;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class FileChooserActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FileChooserActivity target;

    public FileChooserActivity_ViewBinding(FileChooserActivity target, View source) {
        // The base binding runs first for its own fields.
        super(target, source);
        this.target = target;
        target.pathText = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'pathText'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        FileChooserActivity target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pathText = null;
        target.list = null;
    }
}
