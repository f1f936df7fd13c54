/*
 * Room rows for saved FTP accounts and for finished downloads; an id of 0 marks a row not yet
 * stored, and Room generates the id on insert.
 */
package pelvivex.b3dman.ftpclient.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ftp_accounts")
data class FtpAccount(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val ip: String,
    val port: Int,
    val username: String,
    val password: String
)

@Entity(tableName = "download_history")
data class DownloadHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fileName: String,
    val localPath: String,
    val downloadTime: Long
)
