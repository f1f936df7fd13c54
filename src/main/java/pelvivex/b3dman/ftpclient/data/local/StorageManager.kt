package pelvivex.b3dman.ftpclient.data.local

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import java.io.File
import java.io.InputStream

class StorageManager(private val context: Context) {

    /** The file in the app's own download folder that a download of [name] is written to. */
    fun downloadFile(name: String): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)

    /** The display name and content of a picked file. */
    fun openUri(uri: Uri): Pair<String, InputStream?> {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        return name to context.contentResolver.openInputStream(uri)
    }
}
