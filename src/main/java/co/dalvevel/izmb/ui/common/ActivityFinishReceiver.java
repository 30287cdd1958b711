/*
 * Lets other code close one particular activity by broadcasting an intent whose action is that
 * activity's class name. Each instance registers itself for that action when it is constructed,
 * sendCloseBroadcast sends the matching intent, and onReceive finishes the activity. The owner
 * calls unregister before the activity goes away.
 */
package co.dalvevel.izmb.ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ActivityFinishReceiver extends BroadcastReceiver {

    private Activity activity;

    private String action;

    public ActivityFinishReceiver(Activity activity) {
        this.activity = activity;
        // The action is the runtime class name, so a subclass gets its own action and
        // sendCloseBroadcast must be given that exact class.
        action = activity.getClass().getName();
        IntentFilter intentFilter = new IntentFilter(action);
        activity.registerReceiver(this, intentFilter);
    }

    public static <T> void sendCloseBroadcast(Context context, Class<T> cls) {
        context.sendBroadcast(new Intent(cls.getName()));
    }

    public void unregister() {
        activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            if (intent.getAction().equals(action)) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
