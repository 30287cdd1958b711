/*
 * Declares airport storage: a row count, a bulk insert, and live lists filtered by the domestic
 * flag.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Airport;

import java.util.List;

public interface AirportDao {
    int count();

    void insert(List<Airport> airports);

    LiveData<List<Airport>> observeAirports(boolean domestic);
}
