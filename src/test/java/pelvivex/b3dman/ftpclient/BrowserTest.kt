/*
 * Exercises the file browser end to end under Robolectric against a local FTP server rule whose
 * home folder the setup fills. The tests log in, then drive navigation, sorting, search, folder
 * creation, upload through a faked document picker, download, history, rename and delete. They
 * check both the screen and the server's files on disk, and ordering checks compare the on-screen
 * top edges of named nodes.
 */
package pelvivex.b3dman.ftpclient

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @get:Rule(order = 0)
    val server = FtpServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The values cycle through 0 to 250, so a truncated or misordered copy fails
     * assertArrayEquals.
     */
    private val bytes = ByteArray(70_000) { (it % 251).toByte() }

    /** A folder "z" holding "y", and files whose name, size and time orders all differ. */
    @Before
    fun files() {
        File(server.home, "z/y").mkdirs()
        // Sizes 30, 10, 20 and increasing years in the order a, c, b give three different orders:
        // by name a, b, c; by size b, c, a; by time a, c, b.
        listOf(Triple("a.txt", 30, 2020), Triple("b.txt", 10, 2022), Triple("c.txt", 20, 2021)).forEach { (name, size, year) ->
            File(server.home, name).apply { writeBytes(ByteArray(size)); setLastModified((year - 1970) * 31_557_600_000L) }
        }
        // Sorts after the three text files in every order: it is the largest, its time is the
        // moment of writing, and its first character follows ASCII in code point order.
        File(server.home, "报告.bin").writeBytes(bytes)
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    private fun clickIcon(description: String) = rule.onNodeWithContentDescription(description).performClick()
    private fun top(name: String) = rule.onNodeWithText(name).getUnclippedBoundsInRoot().top
    /**
     * Sorting the names by top edge must give back the order listed; each name must match exactly
     * one node.
     */
    private fun assertOrder(vararg names: String) = assertEquals(names.toList(), names.sortedBy { top(it) })

    private fun logIn() = rule.logIn(server, "a.txt")

    @Test
    fun browseFoldersUpAndOut() {
        logIn()
        // Folders come first, then files by name, the default sort.
        assertOrder("z", "a.txt", "b.txt", "c.txt", "报告.bin")
        click("z")
        rule.waitForText("y")
        click("y")
        // onEnter joins the path with childPath, so entering y from /z gives /z/y.
        rule.waitForText("/z/y")
        clickIcon("Back")
        rule.waitForText("/z")
        // goUp cuts /z at its last slash, leaving an empty string that becomes "/".
        clickIcon("Back")
        rule.waitForText("a.txt")
        // Back at the root ends the FTP session and leaves the browser.
        clickIcon("Back")
        rule.waitForText("添加账户")
        // disconnect runs in a coroutine, so the test waits until the server sees no open
        // connection.
        rule.waitUntil(10_000) { server.connections == 0 }
    }

    @Test
    fun listingKeepsEntriesWithUnreadableDates() {
        // A server that writes its months in German: "Mai" is no month the listing parser knows.
        server.listing = "-rw-r--r-- 1 u g 5 Mai 14  2020 mai.txt\r\n-rw-r--r-- 1 u g 5 Jun 14  2020 jun.txt\r\n"
        rule.logIn(server, "jun.txt")
        rule.onNodeWithText("mai.txt").assertExists()
    }

    @Test
    fun sortKeepsFoldersFirst() {
        logIn()
        click("按大小")
        // Folder z stays first, followed by sizes 10, 20, 30 and 70 000.
        assertOrder("z", "b.txt", "c.txt", "a.txt", "报告.bin")
        click("按时间")
        // Times ascending: 2020, 2021, 2022, then the freshly written file.
        assertOrder("z", "a.txt", "c.txt", "b.txt", "报告.bin")
        click("按名称")
        assertOrder("z", "a.txt", "b.txt", "c.txt", "报告.bin")
    }

    @Test
    fun searchNarrowsAndCloseShowsAll() {
        logIn()
        clickIcon("Search")
        // ".t" matches only the three text files; contains is case-sensitive, and neither z nor
        // 报告.bin holds it.
        rule.onNode(hasSetTextAction()).performTextInput(".t")
        rule.waitForText("z", present = false)
        rule.onNodeWithText("报告.bin").assertDoesNotExist()
        rule.onNodeWithText("b.txt").assertExists()
        clickIcon("清除")
        rule.waitForText("z")
        // Keeps only 报告.bin, so a.txt must disappear.
        rule.onNode(hasSetTextAction()).performTextInput("报")
        rule.waitForText("a.txt", present = false)
        clickIcon("关闭搜索")
        rule.waitForText("a.txt")
        rule.onNodeWithText("报告.bin").assertExists()
    }

    @Test
    fun newFolderIsMade() {
        logIn()
        click("z")
        rule.waitForText("y")
        clickIcon("新建文件夹")
        rule.onNodeWithText("文件夹名称").performTextInput("新文件夹")
        click("确定")
        rule.waitForText("新文件夹")
        // The folder is made at /z/新文件夹 on the server's disk, which the test checks directly.
        assertTrue(File(server.home, "z/新文件夹").isDirectory)
    }

    @Test
    fun uploadStoresThePickedFile() {
        logIn()
        click("z")
        rule.waitForText("y")
        // The picked document, as a documents provider serves it: a content Uri with its display name.
        val picked = Uri.parse("content://picker/document/7")
        shadowOf(rule.activity.contentResolver).apply {
            // The stream answers openInputStream, and the cursor answers the display name query in
            // StorageManager.openUri; its getString returns the name for any column.
            registerInputStream(picked, bytes.inputStream())
            setCursor(picked, object : BaseCursor() {
                override fun moveToFirst() = true
                override fun getString(column: Int) = "上传.bin"
                // Does nothing, since openUri closes the cursor through use.
                override fun close() {}
            })
        }
        clickIcon("上传文件")
        val shadow = shadowOf(rule.activity)
        // Answers the intent the upload icon started with the picked Uri, as a picker returning
        // RESULT_OK would.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        rule.waitForText("上传.bin")
        // The upload went to the current folder, /z.
        assertArrayEquals(bytes, File(server.home, "z/上传.bin").readBytes())
    }

    @Test
    fun downloadWritesTheFileByteForByte() {
        logIn()
        click("报告.bin")
        click("下载")
        val local = File(rule.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "报告.bin")
        // The download runs in the background, so the test polls the file length for up to 10
        // seconds.
        rule.waitUntil(10_000) { local.length() == bytes.size.toLong() }
        assertArrayEquals(bytes, local.readBytes())
    }

    @Test
    fun historyListsDownloadsNewestFirst() {
        logIn()
        for (name in listOf("a.txt", "c.txt")) {
            click(name)
            click("下载")
            // The browser's lock runs the downloads one after another, so c.txt is recorded later
            // and lists first.
            rule.waitUntil { File(rule.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name).exists() }
        }
        clickIcon("Download History")
        rule.waitForText("下载历史")
        rule.waitForText("c.txt")
        assertOrder("c.txt", "a.txt")
        val local = File(rule.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "c.txt")
        // The supporting text starts with the local path and a newline, before the date.
        rule.onNodeWithText(local.path + "\n", substring = true).assertExists()
        clickIcon("Back")
        rule.waitForText("按名称")
    }

    @Test
    fun renameAndDeleteAFile() {
        logIn()
        click("a.txt")
        click("重命名")
        rule.onNodeWithText("新名称").performTextReplacement("新.txt")
        click("确定")
        // The new name is joined to the current folder, giving /新.txt.
        rule.waitForText("新.txt")
        assertFalse(File(server.home, "a.txt").exists())
        click("b.txt")
        click("删除")
        rule.onNodeWithText("确认删除").assertExists()
        click("删除")
        rule.waitForText("b.txt", present = false)
        // Only the rename of a.txt and the deletion of b.txt changed the home folder; the names
        // compare by code point.
        assertEquals(listOf("c.txt", "z", "报告.bin", "新.txt"), server.home.list()!!.sorted())
    }
}
