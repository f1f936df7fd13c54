/*
 * Supplies FtpManager from AppModule with no inputs, so one stateless factory, created lazily in
 * InstanceHolder, serves every create() call.
 */
package pelvivex.b3dman.ftpclient.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelvivex.b3dman.ftpclient.data.remote.FtpManager;

public final class AppModule_ProvideFtpManagerFactory implements Factory<FtpManager> {
  @Override
  public FtpManager get() {
    return provideFtpManager();
  }

  public static AppModule_ProvideFtpManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FtpManager provideFtpManager() {
    // Sharing the factory does not cache the manager: each get() calls AppModule.provideFtpManager
    // again.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFtpManager());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideFtpManagerFactory INSTANCE = new AppModule_ProvideFtpManagerFactory();
  }
}
