/*
 * Declares the Room database with its two tables and the DAOs over them; list queries return Flows
 * that emit again after each change to their table, and single reads and writes are suspend calls.
 */
package pelvivex.b3dman.ftpclient.data.local

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import pelvivex.b3dman.ftpclient.data.model.DownloadHistory
import pelvivex.b3dman.ftpclient.data.model.FtpAccount

/**
 * With version 1 and no exported schema, changing an entity needs a version bump and a migration
 * before an existing database will open.
 */
@Database(entities = [FtpAccount::class, DownloadHistory::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun ftpAccountDao(): FtpAccountDao
    abstract fun downloadHistoryDao(): DownloadHistoryDao
}

@Dao
interface FtpAccountDao {
    @Query("SELECT * FROM ftp_accounts ORDER BY id")
    fun getAll(): Flow<List<FtpAccount>>

    /**
     * Returns null when no row matches, as for the id 0 of a new account.
     */
    @Query("SELECT * FROM ftp_accounts WHERE id = :id")
    suspend fun getById(id: Long): FtpAccount?

    /** Inserts a new account (id 0) or replaces the one with the same id. */
    @Upsert
    suspend fun save(account: FtpAccount)

    @Delete
    suspend fun delete(account: FtpAccount)
}

@Dao
interface DownloadHistoryDao {
    /**
     * Newest first; id DESC orders downloads stamped in the same millisecond by insertion, the
     * later one first.
     */
    @Query("SELECT * FROM download_history ORDER BY downloadTime DESC, id DESC")
    fun getAll(): Flow<List<DownloadHistory>>

    @Insert
    suspend fun insert(history: DownloadHistory)
}
