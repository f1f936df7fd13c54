/*
 * Converts a data-layer file item to its display form, turning modification time and byte size
 * into text through Formatter; other fields pass through unchanged.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

import pelvivex.b3dman.ftpclient.data.model.FtpFileItem
import pelvivex.b3dman.ftpclient.utils.Formatter

fun FtpFileItem.toUiState(): FtpFileUiState = FtpFileUiState(
    name = name,
    isFolder = isFolder,
    lastUpdateTime = Formatter.formatDate(lastModified),
    size = Formatter.formatSize(sizeBytes),
    fullPath = fullPath
)
