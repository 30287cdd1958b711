/*
 * Connects the four views of MyAlertDialog's layout to its fields and clears them again. The
 * constructor looks each view up by the platform title, text1, button1 and button2 ids, and fails
 * if one is missing or of the wrong type. unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAlertDialog_ViewBinding implements Unbinder {
    private MyAlertDialog target;

    public MyAlertDialog_ViewBinding(MyAlertDialog target, View source) {
        this.target = target;
        target.titleText = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'titleText'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'messageText'", TextView.class);
        target.positiveButton = Utils.findRequiredViewAsType(source, android.R.id.button1, "field 'positiveButton'", Button.class);
        target.negativeButton = Utils.findRequiredViewAsType(source, android.R.id.button2, "field 'negativeButton'", Button.class);
    }

    @Override
    public void unbind() {
        MyAlertDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleText = null;
        target.messageText = null;
        target.positiveButton = null;
        target.negativeButton = null;
    }
}
