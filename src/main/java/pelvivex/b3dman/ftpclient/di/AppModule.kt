/*
 * Lists how the database, DAOs, FTP manager and repository are made; FtpClientApp builds its
 * objects from these same functions through their factories.
 */
package pelvivex.b3dman.ftpclient.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pelvivex.b3dman.ftpclient.data.local.AppDatabase
import pelvivex.b3dman.ftpclient.data.local.DownloadHistoryDao
import pelvivex.b3dman.ftpclient.data.local.FtpAccountDao
import pelvivex.b3dman.ftpclient.data.local.StorageManager
import pelvivex.b3dman.ftpclient.data.remote.ApacheFtpManager
import pelvivex.b3dman.ftpclient.data.remote.FtpManager
import pelvivex.b3dman.ftpclient.data.repository.FtpRepository

@Module
object AppModule {
    /**
     * Each call opens a new Room instance on "ftp_client.db"; FtpClientApp calls it once and
     * shares the result.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "ftp_client.db").build()

    @Provides
    fun provideFtpAccountDao(db: AppDatabase): FtpAccountDao = db.ftpAccountDao()

    @Provides
    fun provideDownloadHistoryDao(db: AppDatabase): DownloadHistoryDao = db.downloadHistoryDao()

    /**
     * Shared because connect and the later FtpManager calls take no session handle, so they must
     * reach the same instance.
     */
    @Provides
    @Singleton
    fun provideFtpManager(): FtpManager = ApacheFtpManager()

    @Provides
    @Singleton
    fun provideFtpRepository(
        accountDao: FtpAccountDao,
        historyDao: DownloadHistoryDao,
        ftpManager: FtpManager,
        storage: StorageManager
    ): FtpRepository = FtpRepository(accountDao, historyDao, ftpManager, storage)
}
