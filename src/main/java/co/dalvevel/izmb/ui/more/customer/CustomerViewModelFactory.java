package co.dalvevel.izmb.ui.more.customer;

import co.dalvevel.izmb.repository.AccountRepository;

import i.b.c;

public final class CustomerViewModelFactory implements c<CustomerViewModel> {
    private final k.a.a<AccountRepository> provider;

    public CustomerViewModelFactory(k.a.a<AccountRepository> provider) {
        this.provider = provider;
    }

    public static CustomerViewModelFactory create(k.a.a<AccountRepository> provider) {
        return new CustomerViewModelFactory(provider);
    }

    /**
     * The repository is taken from the provider at each creation, and get() builds a new
     * CustomerViewModel every time.
     */
    public static CustomerViewModel newInstance(k.a.a<AccountRepository> provider) {
        return new CustomerViewModel(provider.get());
    }

    @Override
    public CustomerViewModel get() {
        return newInstance(provider);
    }
}
