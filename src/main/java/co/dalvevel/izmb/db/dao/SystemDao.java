package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.System;

public interface SystemDao {

    System get();

    LiveData<System> observe();

    void insert(System anything);

    void update(System anything);
}
