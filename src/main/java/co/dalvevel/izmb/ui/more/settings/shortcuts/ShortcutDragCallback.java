/*
 * Drag rules for the shortcut list: rows move up or down after a long press, and each move is
 * passed to a ShortcutItemListener by adapter position. Swiping is switched off.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ShortcutDragCallback extends ItemTouchHelper.Callback {
    private final ShortcutItemListener listener;

    public ShortcutDragCallback(ShortcutItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are UP and DOWN; swipe flags are 0, so no swipe direction is offered.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Returning true tells ItemTouchHelper the listener has applied the move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
