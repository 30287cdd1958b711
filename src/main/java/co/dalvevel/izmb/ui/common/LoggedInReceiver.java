/*
 * Registers itself for the logged-in action when it is constructed and passes each broadcast it
 * receives on to its listener. unregister detaches it from the same context it registered with.
 */
package co.dalvevel.izmb.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LoggedInReceiver extends BroadcastReceiver {

    Context context;
    LoggedInListener listener;

    public LoggedInReceiver(Context context, LoggedInListener listener) {
        this.listener = listener;
        this.context = context;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LoggedInListener.ACTION_LOGGED_IN);
        context.registerReceiver(this, intentFilter);
    }

    /**
     * Any error from unregistering, such as a receiver that is no longer registered, is printed
     * and swallowed, so calling this twice does not throw.
     */
    public void unregister() {
        try {
            context.unregisterReceiver(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (listener != null)
            listener.onLoggedIn();
    }
}
