/*
 * Builds a FlightRepository from six providers, one per constructor argument, as a Dagger Factory.
 * create wraps the providers in a factory, and get delegates to the static newInstance, which
 * calls get() on each provider and passes the results to the FlightRepository constructor. Each
 * get() call on the factory therefore yields a new repository. Whether the collaborators are
 * shared between repositories depends on how the providers themselves behave.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.AirportDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.PassengerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.FlightService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightRepositoryFactory implements Factory<FlightRepository> {
  private final Provider<FlightService> flightApiProvider;

  private final Provider<AirportDao> airportDaoProvider;

  private final Provider<PassengerDao> passengerDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> bankCustomerDaoProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public FlightRepositoryFactory(
      Provider<FlightService> flightApiProvider,
      Provider<AirportDao> airportDaoProvider,
      Provider<PassengerDao> passengerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.flightApiProvider = flightApiProvider;
    this.airportDaoProvider = airportDaoProvider;
    this.passengerDaoProvider = passengerDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.bankCustomerDaoProvider = bankCustomerDaoProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static FlightRepositoryFactory create(
      Provider<FlightService> flightApiProvider,
      Provider<AirportDao> airportDaoProvider,
      Provider<PassengerDao> passengerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new FlightRepositoryFactory(
        flightApiProvider,
        airportDaoProvider,
        passengerDaoProvider,
        userDaoProvider,
        bankCustomerDaoProvider,
        errorMapperProvider);
  }

  /**
   * Argument order follows the FlightRepository constructor: API, airport, passenger, user, bank
   * customer, error mapper. The types all differ, so a mismatch fails to compile.
   */
  public static FlightRepository newInstance(
      Provider<FlightService> flightApiProvider,
      Provider<AirportDao> airportDaoProvider,
      Provider<PassengerDao> passengerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new FlightRepository(
        flightApiProvider.get(),
        airportDaoProvider.get(),
        passengerDaoProvider.get(),
        userDaoProvider.get(),
        bankCustomerDaoProvider.get(),
        errorMapperProvider.get());
  }

  /**
   * Returns a fresh FlightRepository on every call rather than caching one.
   */
  @Override
  public FlightRepository get() {
    return newInstance(
        flightApiProvider,
        airportDaoProvider,
        passengerDaoProvider,
        userDaoProvider,
        bankCustomerDaoProvider,
        errorMapperProvider);
  }
}
