/*
 * Callback for theme changes, plus the broadcast action string that ThemeChangedReceiver registers
 * for.
 */
package co.dalvevel.izmb.ui.common;

public interface ThemeChangedListener {

    String ACTION_THEME_CHANGED = ThemeChangedListener.class.getName() + ".THEME_CHANGED";

    void onThemeChanged();
}
