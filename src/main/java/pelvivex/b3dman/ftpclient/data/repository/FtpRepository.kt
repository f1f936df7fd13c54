/*
 * Gives the view models one entry point over the account and history tables, the FTP session and
 * local storage. Account and history reads pass straight through to the DAOs as Flows, and FTP
 * calls pass to FtpManager, whose session login opens and disconnect closes. Upload and download
 * add the glue: the remote name comes from the picked file, and a finished download is recorded in
 * the history.
 */
package pelvivex.b3dman.ftpclient.data.repository

import android.net.Uri
import javax.inject.Inject
import pelvivex.b3dman.ftpclient.data.local.DownloadHistoryDao
import pelvivex.b3dman.ftpclient.data.local.FtpAccountDao
import pelvivex.b3dman.ftpclient.data.local.StorageManager
import pelvivex.b3dman.ftpclient.data.model.DownloadHistory
import pelvivex.b3dman.ftpclient.data.model.FtpAccount
import pelvivex.b3dman.ftpclient.data.remote.FtpManager

class FtpRepository @Inject constructor(
    private val accountDao: FtpAccountDao,
    private val historyDao: DownloadHistoryDao,
    private val ftpManager: FtpManager,
    private val storage: StorageManager
) {
    /**
     * Created once per repository; each collector runs the query itself and is updated after every
     * change to the table.
     */
    val accounts = accountDao.getAll()
    val history = historyDao.getAll()

    suspend fun getAccount(id: Long) = accountDao.getById(id)
    suspend fun saveAccount(account: FtpAccount) = accountDao.save(account)
    suspend fun deleteAccount(account: FtpAccount) = accountDao.delete(account)

    suspend fun login(account: FtpAccount) =
        ftpManager.connect(account.ip, account.port, account.username, account.password)

    suspend fun disconnect() = ftpManager.disconnect()
    suspend fun listFiles(path: String) = ftpManager.listFiles(path)
    suspend fun mkdir(path: String) = ftpManager.mkdir(path)
    suspend fun rename(fromPath: String, toPath: String) = ftpManager.rename(fromPath, toPath)
    suspend fun deleteFile(path: String) = ftpManager.deleteFile(path)

    /** Stores the picked file under its own name in [folder]. */
    suspend fun upload(folder: String, uri: Uri): Boolean {
        val (name, input) = storage.openUri(uri)
        // childPath avoids a doubled slash: folder "/z" gives "/z/上传.bin" and folder "/" gives
        // "/上传.bin".
        return ftpManager.uploadFile(childPath(folder, name), input)
    }

    /** Writes the remote file to the download folder and records it in the history. */
    suspend fun download(remotePath: String, name: String): Boolean {
        val file = storage.downloadFile(name)
        // outputStream creates or truncates the local file before the transfer, so downloading the
        // same name twice overwrites the earlier copy; use closes it even if the transfer throws.
        val success = file.outputStream().use { ftpManager.downloadFile(remotePath, it) }
        if (success) historyDao.insert(DownloadHistory(fileName = name, localPath = file.path, downloadTime = System.currentTimeMillis()))
        return success
    }
}

/** The path of [name] inside [folder], joined as ApacheFtpManager joins full paths. */
fun childPath(folder: String, name: String) = if (folder.endsWith("/")) folder + name else "$folder/$name"
