/*
 * Defines database operations for stored User records, including LiveData observation and
 * operations affecting all rows.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.User;

public interface UserDao {

    User getUser();

    int count();

    long insert(User user);

    void deleteAll();

    void update(User model);

    void delete(User model);

    LiveData<User> observeUser();
}
