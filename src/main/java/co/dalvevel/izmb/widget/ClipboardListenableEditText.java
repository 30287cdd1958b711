/*
 * An EditText that, once a listener is set, takes over the copy, cut and paste items of the text
 * context menu and reports each one to that listener instead of doing the default clipboard work.
 * With no listener, or for any other menu item, the normal handling runs.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ClipboardListenableEditText extends AppCompatEditText {
    private ActionCallback clipboardListener;

    public ClipboardListenableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionCallback getClipboardListener() {
        return clipboardListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (clipboardListener == null) return super.onTextContextMenuItem(id);

        // Copy maps to onStart, cut to onStop and paste to onRefresh. Returning true marks the
        // item as handled, so no text is copied, removed or inserted.
        switch (id) {
            case android.R.id.copy:
                clipboardListener.onStart();
                return true;
            case android.R.id.cut:
                clipboardListener.onStop();
                return true;
            case android.R.id.paste:
                clipboardListener.onRefresh();
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    public void setClipboardListener(ActionCallback clipboardListener) {
        this.clipboardListener = clipboardListener;
    }
}
