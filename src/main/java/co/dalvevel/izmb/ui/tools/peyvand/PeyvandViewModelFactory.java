/*
 * Dagger factory that builds a PeyvandViewModel from a CardRepository taken from its provider.
 * Each get call builds a new view model and asks the provider again, so whether the repository is
 * shared depends on how that provider is scoped.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import co.dalvevel.izmb.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeyvandViewModelFactory implements Factory<PeyvandViewModel> {
  private final Provider<CardRepository> repositoryProvider;

  public PeyvandViewModelFactory(Provider<CardRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static PeyvandViewModelFactory create(
      Provider<CardRepository> repositoryProvider) {
    return new PeyvandViewModelFactory(repositoryProvider);
  }

  public static PeyvandViewModel newInstance(Provider<CardRepository> repositoryProvider) {
    return new PeyvandViewModel(repositoryProvider.get());
  }

  @Override
  public PeyvandViewModel get() {  
    return newInstance(repositoryProvider);
  }
}
