package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Destination;

import java.util.List;

/**
 * Destination access. The List and Destination returning methods block until the read completes,
 * while the observe methods return LiveData.
 */
public interface DestinationDao {
    long insert(Destination destination);

    void insertAll(List<Destination> destinations);

    List<Destination> getAllDestinations();

    LiveData<List<Destination>> observeAllDestinations();

    List<Destination> getDestinationsByFlag(int flag);

    LiveData<List<Destination>> observeDestinationsByType(int type);

    List<Destination> getDestinationsByFlagRange(int fromFlag,int toFlag);

    Destination getDestinationByNumber(String number);

    void update(Destination destination);

    void delete(Destination destination);

    void deleteById(String id);

    void deleteAll();

}
