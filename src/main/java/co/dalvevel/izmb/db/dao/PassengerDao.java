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

    /**
     * Looks a passenger up by national code.
     */
    Passenger findById(String nationalCode);
}
