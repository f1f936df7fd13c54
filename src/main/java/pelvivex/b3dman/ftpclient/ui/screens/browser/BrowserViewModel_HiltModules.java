/*
 * Registers BrowserViewModel in Hilt's ViewModel map under a lazy class key. BindsModule maps that
 * key to the view model, and KeyModule maps the same key to true, which names the view model
 * without constructing it.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrowserViewModel_HiltModules {
  private BrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrowserViewModel.class)
    public abstract ViewModel binds(BrowserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BrowserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
