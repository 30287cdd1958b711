/*
 * Declares blocking and LiveData reads, inserts and updates for the imported System entity, which
 * shadows java.lang.System in this file.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.System;

public interface SystemDao {

    System get();

    LiveData<System> observe();

    void insert(System system);

    void update(System system);
}
