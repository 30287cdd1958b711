package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Destination;

import java.util.List;

/**
 * Destination access. The List and Destination returning methods block until the read completes,
 * while the observe methods return LiveData. getDestinationByName and deleteByName take a value
 * named cardNumber.
 */
public interface DestinationDao {
    long insert(Destination destination);

    void insertAll(List<Destination> destinations);

    List<Destination> getAllDestinations();

    LiveData<List<Destination>> observeAllDestinations();

    List<Destination> getDestinationsByType(int type);

    LiveData<List<Destination>> observeDestinationsByType(int type);

    List<Destination> getDestinationsInRange(int offset,int last);

    Destination getDestinationByName(String cardNumber);

    void update(Destination destination);

    void delete(Destination destination);

    void deleteByName(String cardNumber);

    void deleteAll();

}
