/*
 * Dagger Factory that supplies FileRepository instances from providers of FileUtils and
 * PreferencesHelper. create builds the factory, get delegates to newInstance, and newInstance
 * resolves both providers at that moment, so every get call yields a new repository holding
 * whatever the providers return then.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.FileUtils;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepositoryFactory implements Factory<FileRepository> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public FileRepositoryFactory(Provider<FileUtils> fileUtilsProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static FileRepositoryFactory create(Provider<FileUtils> fileUtilsProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new FileRepositoryFactory(fileUtilsProvider, preferencesProvider);
  }

  public static FileRepository newInstance(Provider<FileUtils> fileUtilsProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    // The providers are read in constructor argument order, path resolver first and preferences
    // second.
    return new FileRepository(fileUtilsProvider.get(), preferencesProvider.get());
  }

  @Override
  public FileRepository get() {
    return newInstance(fileUtilsProvider, preferencesProvider);
  }
}
