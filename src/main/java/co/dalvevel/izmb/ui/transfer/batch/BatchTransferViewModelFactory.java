package co.dalvevel.izmb.ui.transfer.batch;

import android.app.Application;

import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.FileRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves every provider again and builds a new BatchTransferViewModel. The provider
 * names do not match their types: appConfigProvider holds BookletRepository, sessionProvider holds
 * FileRepository, and databaseProvider holds ErrorMapper.
 */
public final class BatchTransferViewModelFactory implements Factory<BatchTransferViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TransferRepository> transferServiceProvider;

  private final Provider<BookletRepository> appConfigProvider;

  private final Provider<FileRepository> sessionProvider;

  private final Provider<ErrorMapper> databaseProvider;

  public BatchTransferViewModelFactory(Provider<Application> applicationProvider,
      Provider<TransferRepository> transferServiceProvider, Provider<BookletRepository> appConfigProvider,
      Provider<FileRepository> sessionProvider, Provider<ErrorMapper> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.transferServiceProvider = transferServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionProvider = sessionProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BatchTransferViewModel get() {
    return newInstance(applicationProvider, transferServiceProvider, appConfigProvider, sessionProvider, databaseProvider);
  }

  public static BatchTransferViewModelFactory create(Provider<Application> applicationProvider,
      Provider<TransferRepository> transferServiceProvider, Provider<BookletRepository> appConfigProvider,
      Provider<FileRepository> sessionProvider, Provider<ErrorMapper> databaseProvider) {
    return new BatchTransferViewModelFactory(applicationProvider, transferServiceProvider, appConfigProvider, sessionProvider, databaseProvider);
  }

  public static BatchTransferViewModel newInstance(Provider<Application> applicationProvider,
      Provider<TransferRepository> transferServiceProvider, Provider<BookletRepository> appConfigProvider,
      Provider<FileRepository> sessionProvider, Provider<ErrorMapper> databaseProvider) {
    // The argument order must match the view model constructor: Application, TransferRepository,
    // BookletRepository, FileRepository, ErrorMapper.
    return new BatchTransferViewModel(applicationProvider.get(), transferServiceProvider.get(), appConfigProvider.get(), sessionProvider.get(), databaseProvider.get());
  }
}
