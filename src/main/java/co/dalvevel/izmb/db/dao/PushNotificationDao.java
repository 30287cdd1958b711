/*
 * Declares the operations on stored push notification rows: read the latest, insert, update, clear
 * all, and observe nextCall.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.PushNotification;

public interface PushNotificationDao {

    PushNotification findLatest();

    void insert(PushNotification notification);

    void update(PushNotification notification);

    void clear();

    LiveData<Integer> observeNextCall();
}
