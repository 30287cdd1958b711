/*
 * Registers for the theme-changed action when it is constructed and calls the listener each time
 * that broadcast arrives. Unlike LoggedInReceiver, unregister lets any error from the context
 * propagate.
 */
package co.dalvevel.izmb.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ThemeChangedReceiver extends BroadcastReceiver {

    private Context context;
    private ThemeChangedListener listener;

    public ThemeChangedReceiver(Context context, ThemeChangedListener listener) {
        this.context = context;
        this.listener = listener;

        context.registerReceiver(this, new IntentFilter(ThemeChangedListener.ACTION_THEME_CHANGED));
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is compared again before the listener is called; with a null listener the
        // broadcast does nothing.
        if (intent.getAction().equals(ThemeChangedListener.ACTION_THEME_CHANGED)) {
            if (listener != null)
                listener.onThemeChanged();
        }
    }
}
