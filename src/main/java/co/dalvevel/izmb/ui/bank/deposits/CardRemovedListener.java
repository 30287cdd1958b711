/*
 * Callback that a card row passes to removeCard, to be told the card was removed.
 */
package co.dalvevel.izmb.ui.bank.deposits;

public interface CardRemovedListener {
    void onRemoved();
}
