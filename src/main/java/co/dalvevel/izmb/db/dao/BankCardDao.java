/*
 * Declares the storage contract for bank cards: lookups by owner, number, id or sync status,
 * inserts, updates and several forms of deletion. Methods returning LiveData give the caller an
 * observable holder, while the rest return their rows or perform their write directly. The one
 * default method adds no query of its own and only forwards.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;

import java.util.List;

public interface BankCardDao {

    List<BankCard> getCardsByOwner(String owner);

    LiveData<List<BankCardListItem>> observeCardListItems(String owner);

    LiveData<BankCard> observeCardById(long id);

    BankCard getCardById(long id);

    LiveData<BankCard> observeCardByNumberAndOwner(String cardNumber, String owner);

    BankCard getCardByNumberAndOwner(String cardNumber, String owner);

    BankCard getCardByNumber(String cardNumber);

    /**
     * Same lookup as getCardByNumberAndOwner.
     */
    default BankCard findCard(String cardNumber, String owner) {
        // Because this forwards, any implementation's behaviour for getCardByNumberAndOwner,
        // including what it returns when no card matches, is also what findCard returns.
        return getCardByNumberAndOwner(cardNumber, owner);
    }

    void deleteAll();

    List<BankCard> getCardsBySyncStatuses(int syncStatus, int otherSyncStatus);

    List<BankCard> getCardsBySyncStatus(int syncStatus);

    LiveData<List<BankCard>> observeAllCards();

    void deleteCardByPan(String cardNumber);

    void deleteCard(BankCard card);

    void insertCards(List<BankCard> cards);

    long insertCard(BankCard card);

    void updateCard(BankCard card);

    void deleteCardsByOwner(String owner);

    void deleteAllCards();

    /**
     * Takes a bank account id and no owner, unlike observeCardListItems.
     */
    List<BankCardListItem> getCardListItems(long bankAccountId);
}
