/*
 * Dagger factory for LoanRepository. The constructor or create stores eight providers. get()
 * passes them to the static provide, which reads each one and calls the LoanRepository constructor
 * with the results. No provider is read until get() or provide runs, so a provider whose value is
 * not yet available fails only at that point.
 */
package co.dalvevel.izmb.repository;

import android.content.Context;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces LoanRepository instances from eight providers. Field, parameter
 * and argument order must stay in step across create, provide and get.
 */
public final class LoanRepositoryFactory implements Factory<LoanRepository> {
  /**
   * Fields follow LoanRepository's constructor order, and provide reads them in that order, so
   * bankDaoProvider.get() runs first and contextProvider.get() last.
   */
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<BankCustomerDao> bankCustomerDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CalendarDao> calendarDaoProvider;

  /**
   * The type is written with its full package name because this file has no import for
   * LoanService.
   */
  private final Provider<co.dalvevel.izmb.service2.LoanService> loanServiceProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * This provider supplies the store in which LoanRepository.getLoanDetail reads and writes the
   * SyncedLoans set.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * The repository uses the Context only to read the loan_event_title string for calendar entries.
   */
  private final Provider<Context> contextProvider;

  public LoanRepositoryFactory(
      Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<co.dalvevel.izmb.service2.LoanService> loanServiceProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    // No null checks are made here; a null provider is only detected when provide calls get() on
    // it.
    this.bankDaoProvider = bankDaoProvider;
    this.bankCustomerDaoProvider = bankCustomerDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.loanServiceProvider = loanServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point equal to the constructor; it only stores the providers and reads none of
   * them.
   */
  public static LoanRepositoryFactory create(
      Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<co.dalvevel.izmb.service2.LoanService> loanServiceProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new LoanRepositoryFactory(
        bankDaoProvider,
        bankCustomerDaoProvider,
        userDaoProvider,
        calendarDaoProvider,
        loanServiceProvider,
        errorMapperProvider,
        preferencesHelperProvider,
        contextProvider);
  }

  /**
   * Reads each provider once per call and hands the values to LoanRepository in its constructor
   * order, ending with the Context.
   */
  public static LoanRepository provide(
      Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<co.dalvevel.izmb.service2.LoanService> loanServiceProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    // Java evaluates the arguments left to right, so if one provider's get() throws, the providers
    // after it are not read and no repository is built.
    return new LoanRepository(
        bankDaoProvider.get(),
        bankCustomerDaoProvider.get(),
        userDaoProvider.get(),
        calendarDaoProvider.get(),
        loanServiceProvider.get(),
        errorMapperProvider.get(),
        preferencesHelperProvider.get(),
        contextProvider.get());
  }

  /**
   * Every call yields a fresh LoanRepository with freshly read dependencies; no instance is kept
   * by this factory.
   */
  @Override
  public LoanRepository get() {
    // The fields themselves are passed, so provide sees exactly the providers given to the
    // constructor.
    return provide(
        bankDaoProvider,
        bankCustomerDaoProvider,
        userDaoProvider,
        calendarDaoProvider,
        loanServiceProvider,
        errorMapperProvider,
        preferencesHelperProvider,
        contextProvider);
  }
}
