/*
 * Holds one file row for display, with date and size already as text.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

data class FtpFileUiState(
    val name: String,
    val isFolder: Boolean,
    val lastUpdateTime: String,
    val size: String,
    val fullPath: String
)
