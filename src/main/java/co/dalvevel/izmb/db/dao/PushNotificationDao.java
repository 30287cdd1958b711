package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.PushNotification;

public interface PushNotificationDao {

    PushNotification findLatest();

    void insert(PushNotification anything);

    void update(PushNotification anything);

    void clear();

    LiveData<Integer> observeNextCall();
}
