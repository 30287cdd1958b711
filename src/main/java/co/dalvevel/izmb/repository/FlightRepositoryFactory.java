package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.AirportDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.PassengerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.FlightService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds FlightRepository from six held values, one per constructor argument.
 */
public final class FlightRepositoryFactory implements c<FlightRepository> {
  private final a<FlightService> flightApiProvider;

  private final a<AirportDao> airportDaoProvider;

  private final a<PassengerDao> passengerDaoProvider;

  private final a<UserDao> userStoreProvider;

  private final a<BankCustomerDao> tokenStoreProvider;

  private final a<ErrorMapper> errorMapperProvider;

  public FlightRepositoryFactory(
      a<FlightService> flightApiProvider,
      a<AirportDao> airportDaoProvider,
      a<PassengerDao> passengerDaoProvider,
      a<UserDao> userStoreProvider,
      a<BankCustomerDao> tokenStoreProvider,
      a<ErrorMapper> errorMapperProvider) {
    this.flightApiProvider = flightApiProvider;
    this.airportDaoProvider = airportDaoProvider;
    this.passengerDaoProvider = passengerDaoProvider;
    this.userStoreProvider = userStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static FlightRepositoryFactory create(
      a<FlightService> flightApiProvider,
      a<AirportDao> airportDaoProvider,
      a<PassengerDao> passengerDaoProvider,
      a<UserDao> userStoreProvider,
      a<BankCustomerDao> tokenStoreProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new FlightRepositoryFactory(
        flightApiProvider,
        airportDaoProvider,
        passengerDaoProvider,
        userStoreProvider,
        tokenStoreProvider,
        errorMapperProvider);
  }

  /**
   * Calls get() once on each held value and passes the results positionally. The order here must
   * match FlightRepository's constructor: service, airports, passengers, user, customer, error
   * mapper.
   */
  public static FlightRepository newInstance(
      a<FlightService> flightApiProvider,
      a<AirportDao> airportDaoProvider,
      a<PassengerDao> passengerDaoProvider,
      a<UserDao> userStoreProvider,
      a<BankCustomerDao> tokenStoreProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new FlightRepository(
        flightApiProvider.get(),
        airportDaoProvider.get(),
        passengerDaoProvider.get(),
        userStoreProvider.get(),
        tokenStoreProvider.get(),
        errorMapperProvider.get());
  }

  @Override
  public FlightRepository get() {
    return newInstance(
        flightApiProvider,
        airportDaoProvider,
        passengerDaoProvider,
        userStoreProvider,
        tokenStoreProvider,
        errorMapperProvider);
  }
}
