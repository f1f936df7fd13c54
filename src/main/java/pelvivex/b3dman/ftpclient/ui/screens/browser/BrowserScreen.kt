package pelvivex.b3dman.ftpclient.ui.screens.browser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Held as a top-level value so every recomposition passes the same lambda instance into slot
 * parameters. The auto-mirrored arrow flips in right-to-left layouts.
 */
internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBackIos, contentDescription = "Back") }

internal val downloadHistoryIcon: @Composable () -> Unit = { Icon(Icons.Default.Download, contentDescription = "Download History") }

internal val searchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = "Search") }

internal val newFolderText: @Composable () -> Unit = { Text("新建文件夹") }

internal val folderNameText: @Composable () -> Unit = { Text("文件夹名称") }

/**
 * The RowScope receiver matches the content slot type of Material 3 buttons, so this can be passed
 * directly as a button's content.
 */
internal val confirmButtonText: @Composable RowScope.() -> Unit = { Text("确定") }

internal val cancelButtonText: @Composable RowScope.() -> Unit = { Text("取消") }

internal val searchPlaceholder: @Composable () -> Unit = { Text("搜索文件名...", color = Color.Gray) }

/**
 * Closing search reuses the back arrow and differs from backIcon only in its content description.
 */
internal val closeSearchIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBackIos, contentDescription = "关闭搜索") }

internal val clearIcon: @Composable () -> Unit = { Icon(Icons.Default.Clear, contentDescription = "清除") }

internal val confirmDeleteText: @Composable () -> Unit = { Text("确认删除") }

/**
 * Red marks the destructive choice in the delete confirmation.
 */
internal val deleteButtonText: @Composable RowScope.() -> Unit = { Text("删除", color = Color.Red) }

internal val cancelButtonText2: @Composable RowScope.() -> Unit = { Text("取消") }

internal val newNameText: @Composable () -> Unit = { Text("新名称") }

internal val confirmButtonText2: @Composable RowScope.() -> Unit = { Text("确定") }

internal val cancelButtonText3: @Composable RowScope.() -> Unit = { Text("取消") }

/**
 * 26.dp makes this icon larger than the 24.dp Material default.
 */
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
