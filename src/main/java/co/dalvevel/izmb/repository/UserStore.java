/*
 * Thin read view over UserDao: getUser() reads the stored user once, getUserLiveData() returns the
 * DAO's observable, and hasUser() is true when the DAO counts at least one user.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.User;

public class UserStore {

    private final UserDao userDao;

    public UserStore(UserDao userDao) {
        this.userDao = userDao;
    }

    public User getUser() {
        return userDao.getUser();
    }

    public LiveData<User> getUserLiveData() {
        return userDao.observeUser();
    }

    public boolean hasUser() {
        return userDao.count() > 0;
    }

}
