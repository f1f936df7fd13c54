/*
 * One entry of a remote folder listing, as FtpManager.listFiles returns it.
 */
package pelvivex.b3dman.ftpclient.data.model

data class FtpFileItem(
    val name: String,
    val isFolder: Boolean,
    val lastModified: Long,
    val sizeBytes: Long,
    val fullPath: String
)
