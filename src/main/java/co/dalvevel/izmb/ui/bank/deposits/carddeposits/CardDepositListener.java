/*
 * Lets a row ask for its deposit to be removed; CardDepositsActivity implements it.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;

public interface CardDepositListener {
    void onRemoveDeposit(CardDepositsResponse.CardDeposit cardDeposit);
}
