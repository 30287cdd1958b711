package co.dalvevel.izmb.widget;

/**
 * Three no-argument callbacks for start, stop and refresh. Each implementor defines what they do.
 */
public interface ActionCallback {
    void onStart();

    void onStop();

    void onRefresh();
}
