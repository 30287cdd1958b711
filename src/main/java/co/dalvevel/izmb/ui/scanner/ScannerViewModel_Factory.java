package co.dalvevel.izmb.ui.scanner;

import co.dalvevel.izmb.repository.ClubRepository;

import i.b.c;

import k.a.a;

public final class ScannerViewModel_Factory implements c<ScannerViewModel> {
    private final a<ClubRepository> provider;

    public ScannerViewModel_Factory(a<ClubRepository> provider) {
        this.provider = provider;
    }

    public static ScannerViewModel_Factory create(a<ClubRepository> provider) {
        return new ScannerViewModel_Factory(provider);
    }

    public static ScannerViewModel newInstance(a<ClubRepository> provider) {
        // the repository is taken from provider at this call, not when the factory is made, so
        // each get() builds a new ScannerViewModel.
        return new ScannerViewModel(provider.get());
    }

    @Override
    public ScannerViewModel get() {
        return newInstance(provider);
    }
}
