/*
 * Compose screen for browsing a remote directory through BrowserViewModel: the top bar shows
 * either the current path with actions or a search field bound to vm.query, a row of chips picks
 * vm.sortType, and a lazy list renders vm.shownFiles. The selected and showSheet state holders are
 * handed to FileListItemContent for the rows and read here to show a bottom sheet of per-file
 * actions. Download runs at once from the sheet, while rename and delete set fileDialog, which
 * picks the matching dialog. The one name buffer is shared by the new-folder and rename dialogs,
 * so each entry point sets it before its dialog opens.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Slot contents are top-level vals, so each one is a single lambda instance that every
 * recomposition reuses instead of building a new closure.
 */
internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBackIos, contentDescription = "Back") }

internal val downloadHistoryIcon: @Composable () -> Unit = { Icon(Icons.Default.Download, contentDescription = "Download History") }

internal val searchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = "Search") }

internal val newFolderText: @Composable () -> Unit = { Text("新建文件夹") }

internal val folderNameText: @Composable () -> Unit = { Text("文件夹名称") }

internal val confirmButtonText: @Composable RowScope.() -> Unit = { Text("确定") }

internal val cancelButtonText: @Composable RowScope.() -> Unit = { Text("取消") }

internal val searchPlaceholder: @Composable () -> Unit = { Text("搜索文件名...", color = Color.Gray) }

internal val closeSearchIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBackIos, contentDescription = "关闭搜索") }

internal val clearIcon: @Composable () -> Unit = { Icon(Icons.Default.Clear, contentDescription = "清除") }

internal val confirmDeleteText: @Composable () -> Unit = { Text("确认删除") }

internal val deleteButtonText: @Composable RowScope.() -> Unit = { Text("删除", color = Color.Red) }

internal val deleteCancelButtonText: @Composable RowScope.() -> Unit = { Text("取消") }

internal val newNameText: @Composable () -> Unit = { Text("新名称") }

internal val renameConfirmButtonText: @Composable RowScope.() -> Unit = { Text("确定") }

internal val renameCancelButtonText: @Composable RowScope.() -> Unit = { Text("取消") }

internal val uploadFileIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.FileUpload,
        contentDescription = "上传文件",
        modifier = Modifier.size(26.dp)
    )
}

internal val newFolderIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.CreateNewFolder,
        contentDescription = "新建文件夹",
        modifier = Modifier.size(26.dp)
    )
}

@Composable
fun BrowserScreen(vm: BrowserViewModel, onHistory: () -> Unit, onExit: () -> Unit) {
    // Kept as MutableState objects rather than delegated properties so the holders themselves can
    // be passed to FileListItemContent, which can then read and write the same state this screen
    // reads at 141 and 142.
    val selected = remember { mutableStateOf<FtpFileUiState?>(null) }
    val showSheet = remember { mutableStateOf(false) }
    var newFolder by remember { mutableStateOf(false) }
    var fileDialog by remember { mutableStateOf<FileAction?>(null) }
    // Text buffer for both dialogs: it is set to "" before the new-folder dialog opens and to the
    // file's current name when a sheet action is tapped.
    var name by remember { mutableStateOf("") }
    var searching by remember { mutableStateOf(false) }
    // OpenDocument yields null when the picker is cancelled, so uri?.let calls vm.upload only when
    // a document was actually chosen.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(vm::upload) }
    // vm.goUp() reports whether it could move up; when it returns false the screen is left through
    // onExit. The same lambda serves the system back gesture and the toolbar back icon, so both
    // behave alike.
    val goBack = { if (!vm.goUp()) onExit() }
    BackHandler(onBack = goBack)
    Scaffold(topBar = {
        if (searching) {
            // The search field writes straight into vm.query. The clear icon appears only while
            // the query is non-empty, and closing search both hides the field and empties the
            // query.
            TopAppBar(
                title = {
                    TextField(vm.query, { vm.query = it }, placeholder = searchPlaceholder, singleLine = true, trailingIcon = {
                        if (vm.query.isNotEmpty()) IconButton(onClick = { vm.query = "" }, content = clearIcon)
                    })
                },
                navigationIcon = { IconButton(onClick = { searching = false; vm.query = "" }, content = closeSearchIcon) }
            )
        } else {
            TopAppBar(
                title = { Text(vm.path) },
                navigationIcon = { IconButton(onClick = goBack, content = backIcon) },
                actions = {
                    IconButton(onClick = { searching = true }, content = searchIcon)
                    IconButton(onClick = { name = ""; newFolder = true }, content = newFolderIcon)
                    IconButton(onClick = { picker.launch(arrayOf("*/*")) }, content = uploadFileIcon)
                    IconButton(onClick = onHistory, content = downloadHistoryIcon)
                }
            )
        }
    }) { padding ->
        Column(Modifier.padding(padding)) {
            Row {
                // One chip per SortType entry; a chip is checked when it equals vm.sortType, and
                // tapping it makes that entry the current sort.
                SortType.entries.forEach {
                    FilterChip(vm.sortType == it, { vm.sortType = it }, { Text(it.displayName) }, Modifier.padding(start = 8.dp))
                }
            }
            // Read once so the key lambda, content-type lambda and row content all index into the
            // same list instance during this composition.
            val files = vm.shownFiles
            LazyColumn {
                val content = FileListItemContent(files, vm, selected, showSheet)
                // Keys come from fullPath; LazyColumn requires keys to be unique, so two entries
                // with the same fullPath in one list would fail at runtime.
                items(files.size, ItemKeyLambda({ it.fullPath }, files), ItemContentTypeLambda(NullItemLambda, files)) { i ->
                    content(this, i)
                }
            }
        }
    }
    // Snapshot of the selected file shared by the sheet and both dialogs below.
    val file = selected.value
    if (showSheet.value && file != null) {
        ModalBottomSheet(onDismissRequest = { showSheet.value = false }) {
            Text(file.name, Modifier.padding(16.dp))
            // Labels are looked up by action.ordinal in a three-element list, so FileAction must
            // keep its entries in the order download, rename, delete, and a fourth entry would
            // index past the list.
            FileAction.entries.forEach { action ->
                ListItem(
                    headlineContent = { Text(listOf("下载", "重命名", "删除")[action.ordinal]) },
                    modifier = Modifier.clickable {
                        // The sheet closes first so that any dialog opened through fileDialog
                        // appears on its own. The name is prefilled so the rename field starts
                        // with the current file name.
                        showSheet.value = false
                        name = file.name
                        if (action == FileAction.DOWNLOAD) vm.download(file) else fileDialog = action
                    }
                )
            }
        }
    }
    // The confirm button passes name to vm.mkdir exactly as typed, with no trimming or empty check
    // here, and then closes the dialog.
    if (newFolder) {
        AlertDialog(
            onDismissRequest = { newFolder = false }, title = newFolderText,
            text = { OutlinedTextField(name, { name = it }, label = folderNameText, singleLine = true) },
            confirmButton = { TextButton(onClick = { vm.mkdir(name); newFolder = false }, content = confirmButtonText) },
            dismissButton = { TextButton(onClick = { newFolder = false }, content = cancelButtonText) }
        )
    }
    // Shown only while fileDialog is RENAME; confirming or dismissing resets fileDialog to null,
    // which removes the dialog.
    if (fileDialog == FileAction.RENAME) {
        AlertDialog(
            onDismissRequest = { fileDialog = null },
            text = { OutlinedTextField(name, { name = it }, label = newNameText, singleLine = true) },
            confirmButton = { TextButton(onClick = { vm.rename(file!!, name); fileDialog = null }, content = renameConfirmButtonText) },
            dismissButton = { TextButton(onClick = { fileDialog = null }, content = renameCancelButtonText) }
        )
    }
    // Delete asks for confirmation and shows the target's name; only the red delete button calls
    // vm.delete.
    if (fileDialog == FileAction.DELETE) {
        AlertDialog(
            onDismissRequest = { fileDialog = null }, title = confirmDeleteText, text = { Text(file!!.name) },
            confirmButton = { TextButton(onClick = { vm.delete(file!!); fileDialog = null }, content = deleteButtonText) },
            dismissButton = { TextButton(onClick = { fileDialog = null }, content = deleteCancelButtonText) }
        )
    }
}

/**
 * Renders one row: folders show only lastUpdateTime as supporting text, while files show size and
 * time separated by two spaces, and the leading icon is a folder or a file icon depending on
 * isFolder.
 */
@Composable
fun FileListItem(file: FtpFileUiState, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(file.name) },
        supportingContent = { Text(if (file.isFolder) file.lastUpdateTime else "${file.size}  ${file.lastUpdateTime}") },
        leadingContent = { Icon(if (file.isFolder) Icons.Default.Folder else Icons.AutoMirrored.Filled.InsertDriveFile, null) },
        modifier = Modifier.clickable(onClick = onClick)
    )
}
