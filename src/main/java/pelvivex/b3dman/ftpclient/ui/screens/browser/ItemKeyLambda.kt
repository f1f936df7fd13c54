/*
 * Turns a per-item key function into an index-based one the same way.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

internal class ItemKeyLambda(
    private val key: (FtpFileUiState) -> Any,
    private val items: List<FtpFileUiState>
) : (Int) -> Any {
    override fun invoke(i: Int) = key(items[i])
}
