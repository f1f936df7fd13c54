/*
 * Drives the login and account form screens end to end under Robolectric against a local FTP
 * server rule. Each test adds an account through the UI with the server's port, then checks
 * listing, editing, deletion with its confirmation, login, and the failure dialog by the texts the
 * screens show.
 */
package pelvivex.b3dman.ftpclient

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Order 0 puts the server rule outside the compose rule, so the server is running before the
     * activity starts and until it ends.
     */
    @get:Rule(order = 0)
    val server = FtpServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The row text LoginScreen draws for user "u" on the server's port.
     */
    private val row get() = "u@127.0.0.1:${server.port}"

    @Test
    fun addedAccountIsListed() {
        rule.addAccount(server.port)
        rule.onNodeWithText(row).assertIsDisplayed()
    }

    @Test
    fun editChangesTheAccountInPlace() {
        rule.addAccount(server.port)
        rule.onNodeWithContentDescription("编辑").performClick()
        // Waits for load to fill the form, because an edit made earlier would be overwritten by
        // the loaded values.
        rule.waitForText("127.0.0.1")
        rule.onNodeWithText("用户名").performTextReplacement("v")
        rule.onNodeWithText("保存").performClick()
        rule.waitForText("v@127.0.0.1:${server.port}")
        // The old row must vanish, showing that the save replaced the account rather than adding
        // another.
        rule.waitForText(row, present = false)
    }

    @Test
    fun deleteAsksFirst() {
        rule.addAccount(server.port)
        rule.onNodeWithContentDescription("删除").performClick()
        rule.onNodeWithText("确认删除").assertIsDisplayed()
        rule.onNodeWithText("取消").performClick()
        rule.waitForText("确认删除", present = false)
        rule.onNodeWithText(row).assertIsDisplayed()
        rule.onNodeWithContentDescription("删除").performClick()
        // Matches the sheet's button, since the row icon carries "删除" only as a content
        // description.
        rule.onNodeWithText("删除").performClick()
        rule.waitForText(row, present = false)
    }

    @Test
    fun loginOpensTheRootFolder() {
        File(server.home, "a.txt").writeText("a")
        rule.logIn(server, "a.txt")
        rule.onNodeWithText("/").assertIsDisplayed()
    }

    @Test
    fun wrongPasswordShowsLoginFailed() {
        rule.addAccount(server.port, password = "x")
        rule.onNodeWithText(row).performClick()
        rule.waitForText("登录失败，请检查账号信息")
        rule.onNodeWithText("确定").performClick()
        rule.waitForText("登录失败", present = false)
        rule.onNodeWithText(row).assertIsDisplayed()
    }
}
