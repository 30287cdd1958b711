/*
 * Callback for login events, plus the broadcast action string that LoggedInReceiver listens for.
 */
package co.dalvevel.izmb.ui.common;

public interface LoggedInListener {
    String ACTION_LOGGED_IN = LoggedInListener.class.getName() + ".LOGGED_IN";

    void onLoggedIn();
}
