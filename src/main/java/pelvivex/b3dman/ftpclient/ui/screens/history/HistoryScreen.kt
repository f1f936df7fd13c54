/*
 * Lists recorded downloads under a top bar with a back button, collecting the history Flow so a
 * new download appears without reloading.
 */
package pelvivex.b3dman.ftpclient.ui.screens.history

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import pelvivex.b3dman.ftpclient.ui.screens.browser.backIcon
import pelvivex.b3dman.ftpclient.utils.Formatter

@Composable
fun HistoryScreen(vm: HistoryViewModel, onBack: () -> Unit) {
    // Empty until the first query result arrives.
    val history by vm.history.collectAsState(emptyList())
    Scaffold(topBar = {
        TopAppBar(title = { Text("下载历史") }, navigationIcon = { IconButton(onClick = onBack, content = backIcon) })
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Keyed by row id so items keep their identity when a newer download is inserted at
            // the top.
            items(history, key = { it.id }) {
                // The second line holds the absolute local path, then the time as yyyy-MM-dd HH:mm
                // in the device's time zone.
                ListItem(
                    headlineContent = { Text(it.fileName) },
                    supportingContent = { Text(it.localPath + "\n" + Formatter.formatDate(it.downloadTime)) }
                )
            }
        }
    }
}
