/*
 * Backs the login screen: exposes the saved accounts, runs logins and deletions in its own scope,
 * and reports each login outcome through loginResult, which the screen reads and clears.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pelvivex.b3dman.ftpclient.data.model.FtpAccount
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository

class LoginViewModel(private val repository: FtpRepository) : ViewModel() {
    val accounts = repository.accounts

    /** The outcome of the last login, until the screen has handled it. */
    var loginResult by mutableStateOf<LoginResult?>(null)

    fun login(account: FtpAccount) {
        viewModelScope.launch {
            // Set only after connect returns, so the screen shows no change while a login is in
            // progress.
            loginResult = if (repository.login(account)) LoginResult.Success else LoginResult.Failed
        }
    }

    fun delete(account: FtpAccount) {
        viewModelScope.launch { repository.deleteAccount(account) }
    }
}
