/*
 * Supplies FtpRepository through AppModule's provideFtpRepository rather than the repository
 * constructor, using the same four dependencies as FtpRepository_Factory. Each get() pulls the
 * account DAO, history DAO, FTP manager and storage manager from their providers and hands them to
 * the module's singleton INSTANCE. It then rejects a null result. Instances come only from
 * create(), which stores the providers as given.
 */
package pelvivex.b3dman.ftpclient.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pelvivex.b3dman.ftpclient.data.local.DownloadHistoryDao;
import pelvivex.b3dman.ftpclient.data.local.FtpAccountDao;
import pelvivex.b3dman.ftpclient.data.local.StorageManager;
import pelvivex.b3dman.ftpclient.data.remote.FtpManager;
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository;

public final class AppModule_ProvideFtpRepositoryFactory implements Factory<FtpRepository> {
  private final Provider<FtpAccountDao> accountDaoProvider;

  private final Provider<DownloadHistoryDao> historyDaoProvider;

  private final Provider<FtpManager> ftpManagerProvider;

  private final Provider<StorageManager> storageProvider;

  private AppModule_ProvideFtpRepositoryFactory(Provider<FtpAccountDao> accountDaoProvider,
      Provider<DownloadHistoryDao> historyDaoProvider, Provider<FtpManager> ftpManagerProvider,
      Provider<StorageManager> storageProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.ftpManagerProvider = ftpManagerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FtpRepository get() {
    // The providers are resolved on every call and nothing is cached, so each get() returns
    // whatever the module method returns for that fresh set of dependencies.
    return provideFtpRepository(accountDaoProvider.get(), historyDaoProvider.get(), ftpManagerProvider.get(), storageProvider.get());
  }

  public static AppModule_ProvideFtpRepositoryFactory create(
      Provider<FtpAccountDao> accountDaoProvider, Provider<DownloadHistoryDao> historyDaoProvider,
      Provider<FtpManager> ftpManagerProvider, Provider<StorageManager> storageProvider) {
    return new AppModule_ProvideFtpRepositoryFactory(accountDaoProvider, historyDaoProvider, ftpManagerProvider, storageProvider);
  }

  public static FtpRepository provideFtpRepository(FtpAccountDao accountDao,
      DownloadHistoryDao historyDao, FtpManager ftpManager, StorageManager storage) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFtpRepository(accountDao, historyDao, ftpManager, storage));
  }
}
