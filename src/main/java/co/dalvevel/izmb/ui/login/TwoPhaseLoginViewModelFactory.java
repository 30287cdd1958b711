package co.dalvevel.izmb.ui.login;

import co.dalvevel.izmb.repository.LoginRepository;

import i.b.c;

import k.a.a;

/**
 * Builds a new TwoPhaseLoginViewModel on every get(), reading the repository from its provider at
 * that moment.
 */
public final class TwoPhaseLoginViewModelFactory implements c<TwoPhaseLoginViewModel> {
  private final a<LoginRepository> repositoryProvider;

  public TwoPhaseLoginViewModelFactory(a<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TwoPhaseLoginViewModelFactory create(a<LoginRepository> repositoryProvider) {
    return new TwoPhaseLoginViewModelFactory(repositoryProvider);
  }

  /**
   * Takes the provider rather than the repository, so the provider is only asked when an instance
   * is made.
   */
  public static TwoPhaseLoginViewModel newInstance(a<LoginRepository> repositoryProvider) {
    return new TwoPhaseLoginViewModel(repositoryProvider.get());
  }

  @Override
  public TwoPhaseLoginViewModel get() {
    return newInstance(repositoryProvider);
  }
}
