/*
 * Builds FtpRepository instances for Dagger. The factory holds four providers, and each get()
 * pulls one account DAO, one history DAO, one FTP manager and one storage manager from them and
 * passes them to the repository constructor through newInstance. The constructor is private, so
 * create() is the only way to obtain a factory. newInstance lets a caller that already holds the
 * four dependencies build a repository without any providers.
 */
package pelvivex.b3dman.ftpclient.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pelvivex.b3dman.ftpclient.data.local.DownloadHistoryDao;
import pelvivex.b3dman.ftpclient.data.local.FtpAccountDao;
import pelvivex.b3dman.ftpclient.data.local.StorageManager;
import pelvivex.b3dman.ftpclient.data.remote.FtpManager;

public final class FtpRepository_Factory implements Factory<FtpRepository> {
  private final Provider<FtpAccountDao> accountDaoProvider;

  private final Provider<DownloadHistoryDao> historyDaoProvider;

  private final Provider<FtpManager> ftpManagerProvider;

  private final Provider<StorageManager> storageProvider;

  private FtpRepository_Factory(Provider<FtpAccountDao> accountDaoProvider,
      Provider<DownloadHistoryDao> historyDaoProvider, Provider<FtpManager> ftpManagerProvider,
      Provider<StorageManager> storageProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.ftpManagerProvider = ftpManagerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FtpRepository get() {
    // Every provider is asked again on each call and nothing is cached here, so whether
    // repositories share their dependencies depends only on how those providers are scoped.
    return newInstance(accountDaoProvider.get(), historyDaoProvider.get(), ftpManagerProvider.get(), storageProvider.get());
  }

  public static FtpRepository_Factory create(Provider<FtpAccountDao> accountDaoProvider,
      Provider<DownloadHistoryDao> historyDaoProvider, Provider<FtpManager> ftpManagerProvider,
      Provider<StorageManager> storageProvider) {
    return new FtpRepository_Factory(accountDaoProvider, historyDaoProvider, ftpManagerProvider, storageProvider);
  }

  public static FtpRepository newInstance(FtpAccountDao accountDao, DownloadHistoryDao historyDao,
      FtpManager ftpManager, StorageManager storage) {
    return new FtpRepository(accountDao, historyDao, ftpManager, storage);
  }
}
