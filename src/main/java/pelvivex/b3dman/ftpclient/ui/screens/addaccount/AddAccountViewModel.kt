package pelvivex.b3dman.ftpclient.ui.screens.addaccount

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pelvivex.b3dman.ftpclient.data.model.FtpAccount
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository

class AddAccountViewModel(private val repository: FtpRepository) : ViewModel() {
    /** The form's address, port, user name and password, in that order. */
    val fields = mutableStateListOf("", "21", "", "")
    private var id = 0L

    /** Fills the form with a saved account; id 0 leaves it empty for a new one. */
    fun load(accountId: Long) {
        viewModelScope.launch {
            repository.getAccount(accountId)?.let {
                id = it.id
                fields.clear()
                fields.addAll(listOf(it.ip, it.port.toString(), it.username, it.password))
            }
        }
    }

    fun save(onSaved: () -> Unit) {
        viewModelScope.launch {
            repository.saveAccount(FtpAccount(id, fields[0], fields[1].toIntOrNull() ?: 21, fields[2], fields[3]))
            onSaved()
        }
    }
}
