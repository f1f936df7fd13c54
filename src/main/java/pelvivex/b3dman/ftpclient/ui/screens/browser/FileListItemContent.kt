/*
 * Draws the row at one index of a file list: it wraps that entry's click behaviour in a
 * FileClickAction, draws the row, then a thin divider indented from the start. Every row it draws
 * shares the same selection and sheet states.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FileListItemContent(
    private val items: List<FtpFileUiState>,
    private val vm: BrowserViewModel,
    private val selected: MutableState<FtpFileUiState?>,
    private val showSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Throws if i is outside items.
        val file = items[i]
        // Cached per file and vm, so recomposing the same row reuses its handler instead of
        // building a new one.
        val onClick = remember(file, vm) { FileClickAction(file, vm, selected, showSheet) }
        FileListItem(file, onClick)
        HorizontalDivider(modifier = Modifier.padding(start = 72.dp), thickness = 0.5.dp)
    }
}
