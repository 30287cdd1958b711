package co.dalvevel.izmb.ui.bank.deposits.charts;

import co.dalvevel.izmb.repository.TurnoversReportRepository;

import i.b.c;

import k.a.a;

/**
 * Builds a fresh ChartsViewModel on every get(), asking the provider for a repository each time.
 * Nothing is cached here.
 */
public final class ChartsViewModelFactory implements c<ChartsViewModel> {

    private final a<TurnoversReportRepository> provider;

    public ChartsViewModelFactory(a<TurnoversReportRepository> provider) {
        this.provider = provider;
    }

    public static ChartsViewModelFactory create(a<TurnoversReportRepository> provider) {
        return new ChartsViewModelFactory(provider);
    }

    public static ChartsViewModel provideViewModel(a<TurnoversReportRepository> provider) {
        return new ChartsViewModel(provider.get());
    }

    @Override
    public ChartsViewModel get() {
        return provideViewModel(provider);
    }
}
