/*
 * Registers AddAccountViewModel in Hilt's ViewModel map under a lazy class key. BindsModule maps
 * that key to the view model itself, and KeyModule puts true under the same key, giving a map of
 * keys that names the view model without constructing it.
 */
package pelvivex.b3dman.ftpclient.ui.screens.addaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddAccountViewModel_HiltModules {
  private AddAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddAccountViewModel.class)
    public abstract ViewModel binds(AddAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
