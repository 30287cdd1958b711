package co.dalvevel.izmb.repository;

import android.content.Context;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import i.b.c;

import k.a.a;

/**
 * Produces LoanRepository instances from eight providers, despite the class name. Field, parameter
 * and argument order must stay in step across create, provide and get.
 */
public final class AppServiceFactory implements c<LoanRepository> {
  private final a<BankDao> bankDaoProvider;

  private final a<BankCustomerDao> bankCustomerDaoProvider;

  private final a<UserDao> userDaoProvider;

  private final a<CalendarDao> calendarDaoProvider;

  private final a<co.dalvevel.izmb.service2.LoanService> loanServiceProvider;

  private final a<ErrorMapper> errorMapperProvider;

  private final a<PreferencesHelper> preferencesHelperProvider;

  private final a<Context> contextProvider;

  public AppServiceFactory(
      a<BankDao> bankDaoProvider,
      a<BankCustomerDao> bankCustomerDaoProvider,
      a<UserDao> userDaoProvider,
      a<CalendarDao> calendarDaoProvider,
      a<co.dalvevel.izmb.service2.LoanService> loanServiceProvider,
      a<ErrorMapper> errorMapperProvider,
      a<PreferencesHelper> preferencesHelperProvider,
      a<Context> contextProvider) {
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
  public static AppServiceFactory create(
      a<BankDao> bankDaoProvider,
      a<BankCustomerDao> bankCustomerDaoProvider,
      a<UserDao> userDaoProvider,
      a<CalendarDao> calendarDaoProvider,
      a<co.dalvevel.izmb.service2.LoanService> loanServiceProvider,
      a<ErrorMapper> errorMapperProvider,
      a<PreferencesHelper> preferencesHelperProvider,
      a<Context> contextProvider) {
    return new AppServiceFactory(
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
      a<BankDao> bankDaoProvider,
      a<BankCustomerDao> bankCustomerDaoProvider,
      a<UserDao> userDaoProvider,
      a<CalendarDao> calendarDaoProvider,
      a<co.dalvevel.izmb.service2.LoanService> loanServiceProvider,
      a<ErrorMapper> errorMapperProvider,
      a<PreferencesHelper> preferencesHelperProvider,
      a<Context> contextProvider) {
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
