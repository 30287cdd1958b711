/*
 * Supplies HistoryViewModel instances to Dagger. Both get and the static provide build a view
 * model from the repository that the provider returns, and create wraps a provider in a new
 * factory.
 */
package co.dalvevel.izmb.ui.tools.history;

import co.dalvevel.izmb.repository.TransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModelFactory implements Factory<HistoryViewModel> {
    private final Provider<TransactionRepository> repositoryProvider;

    public HistoryViewModelFactory(Provider<TransactionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HistoryViewModel get() {
        return provide(repositoryProvider);
    }

    public static HistoryViewModelFactory create(Provider<TransactionRepository> repositoryProvider) {
        return new HistoryViewModelFactory(repositoryProvider);
    }

    public static HistoryViewModel provide(Provider<TransactionRepository> repositoryProvider) {
        // Each call builds a new HistoryViewModel; nothing is cached between calls.
        return new HistoryViewModel(repositoryProvider.get());
    }
}
