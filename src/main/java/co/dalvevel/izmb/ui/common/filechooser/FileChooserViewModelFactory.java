/*
 * Builds FileChooserViewModel around a FileRepository. get takes a repository from the stored
 * provider on each call and passes it to newInstance, which callers that already hold a repository
 * can use directly.
 */
package co.dalvevel.izmb.ui.common.filechooser;

import co.dalvevel.izmb.repository.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileChooserViewModelFactory implements Factory<FileChooserViewModel> {
    private final Provider<FileRepository> fileRepositoryProvider;

    public FileChooserViewModelFactory(Provider<FileRepository> fileRepositoryProvider) {
        this.fileRepositoryProvider = fileRepositoryProvider;
    }

    public static FileChooserViewModelFactory create(Provider<FileRepository> fileRepositoryProvider) {
        return new FileChooserViewModelFactory(fileRepositoryProvider);
    }

    public static FileChooserViewModel newInstance(FileRepository fileRepository) {
        return new FileChooserViewModel(fileRepository);
    }

    @Override
    public FileChooserViewModel get() {
        // Each call yields a new view model.
        return newInstance(fileRepositoryProvider.get());
    }
}
