/*
 * Assigns the history fragment's view model through its package-private field.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

public final class GiftCardHistoryFragmentInjector {
    public static void injectViewModel(GiftCardHistoryFragment target, GiftCardViewModel arg) {
        target.giftCardViewModel = arg;
    }
}
