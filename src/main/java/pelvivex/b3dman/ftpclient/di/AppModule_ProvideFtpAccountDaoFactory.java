/*
 * Supplies FtpAccountDao to the graph: each get() takes an AppDatabase from its provider and asks
 * AppModule's singleton INSTANCE for the DAO.
 */
package pelvivex.b3dman.ftpclient.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pelvivex.b3dman.ftpclient.data.local.AppDatabase;
import pelvivex.b3dman.ftpclient.data.local.FtpAccountDao;

public final class AppModule_ProvideFtpAccountDaoFactory implements Factory<FtpAccountDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideFtpAccountDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FtpAccountDao get() {
    return provideFtpAccountDao(dbProvider.get());
  }

  public static AppModule_ProvideFtpAccountDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideFtpAccountDaoFactory(dbProvider);
  }

  public static FtpAccountDao provideFtpAccountDao(AppDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DAO fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFtpAccountDao(db));
  }
}
