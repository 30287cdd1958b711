/*
 * Dagger Factory that builds a BankRepository from a BankDao provider; get delegates to the static
 * newInstance, so every get call resolves the provider and returns a new repository.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankRepositoryFactory implements Factory<BankRepository> {
  private final Provider<BankDao> dao;

  public BankRepositoryFactory(Provider<BankDao> dao) {
    this.dao = dao;
  }

  public static BankRepositoryFactory create(Provider<BankDao> dao) {
    return new BankRepositoryFactory(dao);
  }

  public static BankRepository newInstance(Provider<BankDao> dao) {
    return new BankRepository(dao.get());
  }

  @Override
  public BankRepository get() {
    return newInstance(dao);
  }
}
