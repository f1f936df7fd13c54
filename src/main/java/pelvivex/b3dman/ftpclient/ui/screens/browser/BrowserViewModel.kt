package pelvivex.b3dman.ftpclient.ui.screens.browser

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pelvivex.b3dman.ftpclient.data.model.FtpFileItem
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository
import pelvivex.b3dman.ftpclient.data.repository.childPath

class BrowserViewModel(private val repository: FtpRepository) : ViewModel() {
    var path by mutableStateOf("/")
        private set
    private var files by mutableStateOf(emptyList<FtpFileItem>())
    var sortType by mutableStateOf(SortType.NAME)
    var query by mutableStateOf("")

    /** The listing as shown: folders first, sorted by [sortType], narrowed to names containing [query]. */
    val shownFiles: List<FtpFileUiState>
        get() = files.sortedWith(compareByDescending<FtpFileItem> { it.isFolder }.then(
            when (sortType) {
                SortType.NAME -> compareBy { it.name }
                SortType.SIZE -> compareBy { it.sizeBytes }
                SortType.TIME -> compareBy { it.lastModified }
            }
        )).filter { it.name.contains(query) }.map { it.toUiState() }

    /** The FTP session answers one command at a time, so operations wait for each other. */
    private val lock = Mutex()

    init {
        change()
    }

    /** Runs an operation on the server, then lists the current folder again. */
    private fun change(operation: suspend () -> Unit = {}) {
        viewModelScope.launch {
            lock.withLock {
                operation()
                files = repository.listFiles(path)
            }
        }
    }

    fun onEnter(name: String) {
        path = childPath(path, name)
        change()
    }

    /** Opens the parent folder; at the root, ends the FTP session and returns false. */
    fun goUp(): Boolean {
        if (path == "/") {
            viewModelScope.launch { repository.disconnect() }
            return false
        }
        path = path.substringBeforeLast('/').ifEmpty { "/" }
        change()
        return true
    }

    fun mkdir(name: String) = change { repository.mkdir(childPath(path, name)) }
    fun upload(uri: Uri) = change { repository.upload(path, uri) }
    fun download(file: FtpFileUiState) = change { repository.download(file.fullPath, file.name) }
    fun rename(file: FtpFileUiState, newName: String) = change { repository.rename(file.fullPath, childPath(path, newName)) }
    fun delete(file: FtpFileUiState) = change { repository.deleteFile(file.fullPath) }
}
