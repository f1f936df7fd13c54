/*
 * Passes the repository's download history Flow to the history screen as it is.
 */
package pelvivex.b3dman.ftpclient.ui.screens.history

import androidx.lifecycle.ViewModel
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository

class HistoryViewModel(repository: FtpRepository) : ViewModel() {
    /** Downloads, newest first. */
    val history = repository.history
}
