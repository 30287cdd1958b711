package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.FileUtils;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves both providers and returns a new FileRepository.
 */
public final class FileRepositoryFactory implements Factory<FileRepository> {
  private final Provider<FileUtils> pathResolverProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public FileRepositoryFactory(Provider<FileUtils> pathResolverProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.pathResolverProvider = pathResolverProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static FileRepositoryFactory create(Provider<FileUtils> pathResolverProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new FileRepositoryFactory(pathResolverProvider, preferencesProvider);
  }

  /**
   * Argument order follows the FileRepository constructor: path resolver first, then preferences.
   */
  public static FileRepository newInstance(Provider<FileUtils> pathResolverProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new FileRepository(pathResolverProvider.get(), preferencesProvider.get());
  }

  @Override
  public FileRepository get() {
    return newInstance(pathResolverProvider, preferencesProvider);
  }
}
