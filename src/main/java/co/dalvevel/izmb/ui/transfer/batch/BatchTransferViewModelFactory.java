package co.dalvevel.izmb.ui.transfer.batch;

import android.app.Application;

import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.FileRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Each get() resolves every provider again and builds a new BatchTransferViewModel. The provider
 * names do not match their types: appConfigProvider holds BookletRepository, sessionProvider holds
 * FileRepository, and databaseProvider holds ErrorMapper.
 */
public final class BatchTransferViewModelFactory implements c<BatchTransferViewModel> {
  private final a<Application> applicationProvider;

  private final a<TransferRepository> transferServiceProvider;

  private final a<BookletRepository> appConfigProvider;

  private final a<FileRepository> sessionProvider;

  private final a<ErrorMapper> databaseProvider;

  public BatchTransferViewModelFactory(a<Application> applicationProvider,
      a<TransferRepository> transferServiceProvider, a<BookletRepository> appConfigProvider,
      a<FileRepository> sessionProvider, a<ErrorMapper> databaseProvider) {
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

  public static BatchTransferViewModelFactory create(a<Application> applicationProvider,
      a<TransferRepository> transferServiceProvider, a<BookletRepository> appConfigProvider,
      a<FileRepository> sessionProvider, a<ErrorMapper> databaseProvider) {
    return new BatchTransferViewModelFactory(applicationProvider, transferServiceProvider, appConfigProvider, sessionProvider, databaseProvider);
  }

  public static BatchTransferViewModel newInstance(a<Application> applicationProvider,
      a<TransferRepository> transferServiceProvider, a<BookletRepository> appConfigProvider,
      a<FileRepository> sessionProvider, a<ErrorMapper> databaseProvider) {
    // The argument order must match the view model constructor: Application, TransferRepository,
    // BookletRepository, FileRepository, ErrorMapper.
    return new BatchTransferViewModel(applicationProvider.get(), transferServiceProvider.get(), appConfigProvider.get(), sessionProvider.get(), databaseProvider.get());
  }
}
