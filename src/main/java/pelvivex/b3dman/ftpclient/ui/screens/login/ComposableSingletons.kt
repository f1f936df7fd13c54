/*
 * Holds the login screen's prebuilt composable lambdas: fixed Chinese labels, dialog titles, icons
 * and a bottom-sheet drag handle. Each is a val, so every read returns the same lambda instance.
 * Lambdas with a RowScope receiver fit Row-scoped slots such as button content, while plain ones
 * fit slots like dialog titles or icons.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Stateless composable content shared by the login screen.
object ComposableSingletons {
    /**
     * Delegates to the Material 3 default, so the handle's look comes from BottomSheetDefaults,
     * not from this code.
     */
    internal val dragHandle: @Composable (() -> Unit) = { BottomSheetDefaults.DragHandle() }

    internal val deleteButtonText: @Composable (RowScope.() -> Unit) = {
        Text("删除", color = Color.Red)
    }

    internal val cancelButtonText: @Composable (RowScope.() -> Unit) = {
        Text("取消")
    }

    internal val deleteConfirmTitle: @Composable (() -> Unit) = {
        Text("确认删除")
    }

    internal val confirmButtonText: @Composable (RowScope.() -> Unit) = {
        Text("确定")
    }

    internal val loginFailedTitle: @Composable (() -> Unit) = { Text("登录失败") }

    internal val loginFailedText: @Composable (() -> Unit) = { Text("登录失败，请检查账号信息") }

    internal val editIcon: @Composable (() -> Unit) = {
        Icon(
            Icons.Default.Edit,
            contentDescription = "编辑",
            tint = Color.Gray
        )
    }

    /**
     * Uses the same red as deleteButtonText, softened to 0.8 alpha.
     */
    internal val deleteIcon: @Composable (() -> Unit) = {
        Icon(
            Icons.Default.Delete,
            contentDescription = "删除",
            tint = Color.Red.copy(alpha = 0.8f)
        )
    }

    /**
     * White text sets no background of its own, so it relies on the caller's button colour for
     * contrast.
     */
    internal val addAccountButtonText: @Composable (RowScope.() -> Unit) = {
        Text("添加账户", color = Color.White, fontSize = 18.sp)
    }
}
