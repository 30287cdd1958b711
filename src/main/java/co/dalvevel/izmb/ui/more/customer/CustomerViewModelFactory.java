/*
 * A Dagger Factory that makes a new CustomerViewModel on each get, taking the AccountRepository
 * from the provider at construction time.
 */
package co.dalvevel.izmb.ui.more.customer;

import co.dalvevel.izmb.repository.AccountRepository;

import dagger.internal.Factory;

public final class CustomerViewModelFactory implements Factory<CustomerViewModel> {
    private final javax.inject.Provider<AccountRepository> provider;

    public CustomerViewModelFactory(javax.inject.Provider<AccountRepository> provider) {
        this.provider = provider;
    }

    public static CustomerViewModelFactory create(javax.inject.Provider<AccountRepository> provider) {
        return new CustomerViewModelFactory(provider);
    }

    /**
     * Static, so it can build a view model without a factory instance; each call takes the
     * repository from the provider again.
     */
    public static CustomerViewModel newInstance(javax.inject.Provider<AccountRepository> provider) {
        return new CustomerViewModel(provider.get());
    }

    @Override
    public CustomerViewModel get() {
        return newInstance(provider);
    }
}
