/*
 * Turns a per-item content-type function into an index-based one by looking up items.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

internal class ItemContentTypeLambda(
    private val contentType: (FtpFileUiState) -> Any?,
    private val items: List<FtpFileUiState>
) : (Int) -> Any? {
    override fun invoke(i: Int) = contentType(items[i])
}
