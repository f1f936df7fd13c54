/*
 * Handles a click on one list entry: a folder is entered through the view model by its name, while
 * any other file is stored as the selected file and the sheet flag is set to true.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

import androidx.compose.runtime.MutableState

internal class FileClickAction(
    private val file: FtpFileUiState,
    private val vm: BrowserViewModel,
    private val selectedFileState: MutableState<FtpFileUiState?>,
    private val showSheetState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (file.isFolder) vm.onEnter(file.name) else {
            selectedFileState.value = file
            showSheetState.value = true
        }
    }
}
