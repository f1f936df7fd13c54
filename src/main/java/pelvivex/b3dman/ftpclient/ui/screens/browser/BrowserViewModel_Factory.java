/*
 * Builds a BrowserViewModel from one FtpRepository, which is taken from the provider on each
 * get(). create() wraps the provider, and newInstance builds the view model from a repository
 * already in hand.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pelvivex.b3dman.ftpclient.data.repository.FtpRepository;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<FtpRepository> repositoryProvider;

  private BrowserViewModel_Factory(Provider<FtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BrowserViewModel get() {
    // newInstance always calls the constructor, so every get() yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static BrowserViewModel_Factory create(Provider<FtpRepository> repositoryProvider) {
    return new BrowserViewModel_Factory(repositoryProvider);
  }

  public static BrowserViewModel newInstance(FtpRepository repository) {
    return new BrowserViewModel(repository);
  }
}
