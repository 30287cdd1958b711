/*
 * Dagger factory that builds BatchTransferViewModel from providers of the application, the
 * transfer, booklet and file repositories, and an error mapper. The constructor and create only
 * store the providers, and the static newInstance does the building; it can also be called
 * directly with providers.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.app.Application;

import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.FileRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves every provider again and builds a new BatchTransferViewModel.
 */
public final class BatchTransferViewModelFactory implements Factory<BatchTransferViewModel> {
  /**
   * Providers are held unresolved; nothing is fetched until get or newInstance runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<BookletRepository> bookletRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public BatchTransferViewModelFactory(Provider<Application> applicationProvider,
      Provider<TransferRepository> transferRepositoryProvider, Provider<BookletRepository> bookletRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.bookletRepositoryProvider = bookletRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public BatchTransferViewModel get() {
    // Delegates to newInstance, so both entry points build the view model the same way.
    return newInstance(applicationProvider, transferRepositoryProvider, bookletRepositoryProvider, fileRepositoryProvider, errorMapperProvider);
  }

  /**
   * Static alternative to the constructor, taking the same arguments.
   */
  public static BatchTransferViewModelFactory create(Provider<Application> applicationProvider,
      Provider<TransferRepository> transferRepositoryProvider, Provider<BookletRepository> bookletRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<ErrorMapper> errorMapperProvider) {
    return new BatchTransferViewModelFactory(applicationProvider, transferRepositoryProvider, bookletRepositoryProvider, fileRepositoryProvider, errorMapperProvider);
  }

  public static BatchTransferViewModel newInstance(Provider<Application> applicationProvider,
      Provider<TransferRepository> transferRepositoryProvider, Provider<BookletRepository> bookletRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<ErrorMapper> errorMapperProvider) {
    // Provider.get is called in constructor argument order: application, transfer repository,
    // booklet repository, file repository, error mapper; whether each call returns a shared or a
    // fresh object depends on that provider's binding.
    return new BatchTransferViewModel(applicationProvider.get(), transferRepositoryProvider.get(), bookletRepositoryProvider.get(), fileRepositoryProvider.get(), errorMapperProvider.get());
  }
}
