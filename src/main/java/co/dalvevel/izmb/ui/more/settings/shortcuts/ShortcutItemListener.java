/*
 * Position-based callbacks for moving a list item or removing one.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

public interface ShortcutItemListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
