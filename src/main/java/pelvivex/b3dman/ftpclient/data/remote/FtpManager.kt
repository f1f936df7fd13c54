/*
 * Describes one FTP session: connect opens it, the file operations act on remote paths within it,
 * and disconnect ends it. Success is reported as a Boolean, and no call takes a session handle, so
 * every call after connect must go to the same instance.
 */
package pelvivex.b3dman.ftpclient.data.remote

import java.io.InputStream
import java.io.OutputStream
import pelvivex.b3dman.ftpclient.data.model.FtpFileItem

interface FtpManager {
    suspend fun connect(ip: String, port: Int, username: String, password: String): Boolean
    suspend fun listFiles(path: String): List<FtpFileItem>
    suspend fun downloadFile(remotePath: String, outputStream: OutputStream?): Boolean
    suspend fun uploadFile(remotePath: String, inputStream: InputStream?): Boolean
    suspend fun deleteFile(path: String): Boolean
    suspend fun mkdir(path: String): Boolean
    suspend fun rename(fromPath: String, toPath: String): Boolean
    suspend fun disconnect()
}
