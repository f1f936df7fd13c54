/*
 * Creates the app's objects by hand when the process starts and hands every screen one
 * ViewModelProvider.Factory. onCreate opens the Room database, gives the repository factory
 * providers for both DAOs, the FTP manager and a StorageManager, and wraps the result in
 * DoubleCheck. Every view model provider draws from that wrapped provider, so all screens share
 * one repository and, through it, one FtpManager session. MainActivity reads viewModelFactory,
 * which works because Android runs Application.onCreate before any activity starts.
 */
package pelvivex.b3dman.ftpclient

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import pelvivex.b3dman.ftpclient.data.local.StorageManager
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository
import pelvivex.b3dman.ftpclient.di.AppModule
import pelvivex.b3dman.ftpclient.di.AppModule_ProvideFtpAccountDaoFactory
import pelvivex.b3dman.ftpclient.di.AppModule_ProvideFtpManagerFactory
import pelvivex.b3dman.ftpclient.di.AppModule_ProvideFtpRepositoryFactory
import pelvivex.b3dman.ftpclient.ui.screens.addaccount.AddAccountViewModel
import pelvivex.b3dman.ftpclient.ui.screens.addaccount.AddAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import pelvivex.b3dman.ftpclient.ui.screens.browser.BrowserViewModel_Factory
import pelvivex.b3dman.ftpclient.ui.screens.browser.BrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import pelvivex.b3dman.ftpclient.ui.screens.history.HistoryViewModel
import pelvivex.b3dman.ftpclient.ui.screens.history.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import pelvivex.b3dman.ftpclient.ui.screens.login.LoginViewModel
import pelvivex.b3dman.ftpclient.ui.screens.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey

/** Builds the object graph once, through the module's factories, as the generated component would. */
class FtpClientApp : Application() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate() {
        super.onCreate()
        // Opened once here; the DAO providers below capture this instance, so both DAOs work on
        // the same database.
        val database = AppModule.provideDatabase(this)
        // DoubleCheck keeps the first repository built and returns it on every later get, so the
        // FTP manager and StorageManager factories run only once.
        val repository = DoubleCheck.provider<FtpRepository>(AppModule_ProvideFtpRepositoryFactory.create(
            AppModule_ProvideFtpAccountDaoFactory.create { database },
            Provider { AppModule.provideDownloadHistoryDao(database) },
            AppModule_ProvideFtpManagerFactory.create(),
            Provider { StorageManager(this) }
        ))
        // The view model map, keyed by each view model's LazyClassKey name.
        val viewModels = mapOf<String, Provider<out ViewModel>>(
            LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { LoginViewModel(repository.get()) },
            AddAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { AddAccountViewModel(repository.get()) },
            BrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to BrowserViewModel_Factory.create(repository),
            HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { HistoryViewModel(repository.get()) }
        )
        // Looks the provider up by Class.name, so each map key must equal the view model's full
        // class name; getValue throws NoSuchElementException for any class that is not mapped.
        viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels.getValue(modelClass.name).get() as T
        }
    }
}
