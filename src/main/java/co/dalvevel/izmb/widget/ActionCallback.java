package co.dalvevel.izmb.widget;

/**
 * Three no-argument callbacks; ClipboardListenableEditText calls them for copy, cut and paste.
 */
public interface ActionCallback {
    void onStart();

    void onStop();

    void onRefresh();
}
