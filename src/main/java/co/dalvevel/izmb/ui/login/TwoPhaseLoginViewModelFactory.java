/*
 * Creates TwoPhaseLoginViewModel instances for Dagger from a LoginRepository provider. get
 * resolves the provider again on every call through newInstance, so each call returns a new view
 * model; create and the constructor only store the provider.
 */
package co.dalvevel.izmb.ui.login;

import co.dalvevel.izmb.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoPhaseLoginViewModelFactory implements Factory<TwoPhaseLoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  public TwoPhaseLoginViewModelFactory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TwoPhaseLoginViewModelFactory create(Provider<LoginRepository> repositoryProvider) {
    return new TwoPhaseLoginViewModelFactory(repositoryProvider);
  }

  public static TwoPhaseLoginViewModel newInstance(Provider<LoginRepository> repositoryProvider) {
    // One provider lookup per view model created.
    return new TwoPhaseLoginViewModel(repositoryProvider.get());
  }

  @Override
  public TwoPhaseLoginViewModel get() {
    return newInstance(repositoryProvider);
  }
}
