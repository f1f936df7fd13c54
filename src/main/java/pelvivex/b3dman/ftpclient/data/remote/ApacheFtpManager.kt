/*
 * Wraps one shared Apache commons-net FTPClient behind the FtpManager interface and runs its
 * operations on the IO dispatcher. connect has to succeed first: it logs in and then sets passive
 * mode and binary transfers, and every later call reuses that session. Each operation except
 * disconnect catches exceptions, prints them and reports failure as false or an empty list.
 * Because the class is a singleton with one client, all callers share a single control connection.
 */
package pelvivex.b3dman.ftpclient.data.remote

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import pelvivex.b3dman.ftpclient.data.model.FtpFileItem

@Singleton
class ApacheFtpManager @Inject constructor() : FtpManager {

    /**
     * Holds the session state for every call; connect replaces any earlier session.
     */
    private val ftpClient = FTPClient()

    override suspend fun connect(ip: String, port: Int, username: String, password: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // Drops an existing connection so that connecting again, perhaps to another host,
            // starts fresh.
            if (ftpClient.isConnected) {
                ftpClient.disconnect()
            }
            // commons-net applies the control encoding when the connection opens.
            ftpClient.controlEncoding = "UTF-8"
            ftpClient.connect(ip, port)
            val success = ftpClient.login(username, password)
            // Passive mode and binary type are set only after a login succeeds.
            if (success) {
                // Configure standard behaviors
                ftpClient.enterLocalPassiveMode()
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
            }
            return@withContext success
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext false
        }
    }

    override suspend fun listFiles(path: String): List<FtpFileItem> = withContext(Dispatchers.IO) {
        try {
            val files = ftpClient.listFiles(path)
            return@withContext files.map { file ->
                val fullPath = if (path.endsWith("/")) path + file.name else "$path/${file.name}"
                FtpFileItem(
                    name = file.name,
                    isFolder = file.isDirectory,
                    // An entry whose date the parser can't read has no timestamp.
                    lastModified = file.timestamp?.time?.time ?: 0L,
                    sizeBytes = file.size,
                    fullPath = fullPath
                )
            }.sortedWith(compareByDescending<FtpFileItem> { it.isFolder }.thenBy { it.name })
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext emptyList()
        }
    }

    override suspend fun downloadFile(remotePath: String, outputStream: OutputStream?): Boolean = withContext(Dispatchers.IO) {
        try {
            // A null stream fails at once without contacting the server; a non-null one is left
            // open for the caller to close.
            if (outputStream == null) return@withContext false
            return@withContext ftpClient.retrieveFile(remotePath, outputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext false
        }
    }

    override suspend fun uploadFile(remotePath: String, inputStream: InputStream?): Boolean = withContext(Dispatchers.IO) {
        try {
            if (inputStream == null) return@withContext false
            // The stream is closed after the transfer, whether it succeeds or throws, so callers
            // give up ownership.
            return@withContext inputStream.use { ftpClient.storeFile(remotePath, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext false
        }
    }

    /**
     * The Boolean here and in mkdir and rename is the client's success flag for the server's
     * reply.
     */
    override suspend fun deleteFile(path: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            ftpClient.deleteFile(path)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun mkdir(path: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            ftpClient.makeDirectory(path)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun rename(fromPath: String, toPath: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            ftpClient.rename(fromPath, toPath)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Unlike the other methods this neither switches to the IO dispatcher nor catches errors, so
     * an IOException from disconnecting reaches the caller.
     */
    @Throws(IOException::class)
    override suspend fun disconnect() {
        if (ftpClient.isConnected) {
            ftpClient.disconnect()
        }
    }
}
