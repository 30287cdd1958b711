/*
 * Rebinding contract for a club row; ClubRefreshListener hands rows out through it.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import co.dalvevel.izmb.db.entity.User;

public interface ClubBindable {
    void bind(User user);
}
