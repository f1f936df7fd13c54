/*
 * Test helpers: a JUnit rule that starts an embedded Apache FTP server before each test and stops
 * it afterwards, and Compose test extensions that add and open an account through the UI. The
 * extensions read the rule's port. An ftplet lets a test swap LIST replies for canned text, and
 * logIn expects firstName to appear in the server's root folder.
 */
package pelvivex.b3dman.ftpclient

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.ftplet.DefaultFtplet
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.FtpletResult
import org.apache.ftpserver.impl.DefaultFtpServer
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.rules.ExternalResource

/** An FTP server on 127.0.0.1 and a free port that serves [home] to user "u" with password "p". */
class FtpServerRule : ExternalResource() {
    val home: File = Files.createTempDirectory("ftphome").toFile()
    /**
     * Binding port 0 makes the OS choose a free port; the socket is closed at once so the server
     * can take that port.
     */
    val port = ServerSocket(0).use { it.localPort }
    private lateinit var server: FtpServer

    /** When set, LIST answers with these lines instead of the folder's own listing. */
    var listing: String? = null

    override fun before() {
        val factory = FtpServerFactory()
        factory.addListener("default", ListenerFactory().apply { port = this@FtpServerRule.port; serverAddress = "127.0.0.1" }.createListener())
        factory.userManager = PropertiesUserManagerFactory().createUserManager().apply {
            // WritePermission lets the client create and delete files under home.
            save(BaseUser().apply { name = "u"; password = "p"; homeDirectory = home.absolutePath; authorities = listOf(WritePermission()) })
        }
        factory.ftplets = mutableMapOf("listing" to object : DefaultFtplet() {
            override fun beforeCommand(session: FtpSession, request: FtpRequest): FtpletResult {
                // Any other command, or LIST while listing is null, goes to the server's normal
                // handling.
                val lines = listing?.takeIf { request.command == "LIST" } ?: return FtpletResult.DEFAULT
                // Sending 150 before the transfer and 226 after it follows the usual LIST reply
                // sequence that the client waits for.
                session.write(DefaultFtpReply(150, "Listing"))
                session.dataConnection.openConnection().transferToClient(session, lines)
                session.dataConnection.closeDataConnection()
                session.write(DefaultFtpReply(226, "Done"))
                // SKIP stops the server's own LIST handler from sending a second listing.
                return FtpletResult.SKIP
            }
        })
        server = factory.createServer().apply { start() }
    }

    override fun after() = server.stop()

    /**
     * This is the count of client connections currently open, so tests can check that the client
     * closed its sessions.
     */
    val connections get() = (server as DefaultFtpServer).serverContext.ftpStatistics.currentConnectionNumber
}

/**
 * Polls for up to 10 seconds and then throws; when present is false, it waits for the text to
 * disappear.
 */
fun ComposeTestRule.waitForText(text: String, present: Boolean = true) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

/** Adds an account for the test server through the add-account screen and waits for its row. */
fun ComposeTestRule.addAccount(port: Int, password: String = "p") {
    onNodeWithText("添加账户").performClick()
    onNodeWithText("服务器地址").performTextInput("127.0.0.1")
    // Replacing rather than typing clears whatever the port field already holds.
    onNodeWithText("端口").performTextReplacement("$port")
    onNodeWithText("用户名").performTextInput("u")
    onNodeWithText("密码").performTextInput(password)
    onNodeWithText("保存").performClick()
    waitForText("u@127.0.0.1:$port")
}

/** Adds an account for [server], taps it, and waits for the browser to list the server's root folder. */
fun ComposeTestRule.logIn(server: FtpServerRule, firstName: String) {
    addAccount(server.port)
    onNodeWithText("u@127.0.0.1:${server.port}").performClick()
    waitForText(firstName)
}
