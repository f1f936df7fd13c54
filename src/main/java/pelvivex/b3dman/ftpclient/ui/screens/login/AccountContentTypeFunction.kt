/*
 * Gives every lazy-list row a null content type, though reading items[index] first makes an
 * out-of-range index throw.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import pelvivex.b3dman.ftpclient.data.model.FtpAccount

internal class AccountContentTypeFunction(private val items: List<FtpAccount>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
