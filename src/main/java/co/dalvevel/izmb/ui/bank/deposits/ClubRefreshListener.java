/*
 * Called on a club row's refresh tap, with that row passed so it can be rebound.
 */
package co.dalvevel.izmb.ui.bank.deposits;

public interface ClubRefreshListener {
    void onRefreshRequested(ClubBindable viewHolder);
}
