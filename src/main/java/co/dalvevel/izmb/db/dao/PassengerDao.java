/*
 * Room interface for saving passengers and reading them back, either once by national code or
 * continuously through LiveData.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Passenger;

import java.util.List;

/**
 * Access to the saved flight passengers.
 */
public interface PassengerDao {

    long insert(Passenger passenger);

    LiveData<List<Passenger>> observeAll();

    Passenger findByNationalCode(String nationalCode);
}
