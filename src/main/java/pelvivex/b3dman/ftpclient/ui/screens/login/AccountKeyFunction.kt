/*
 * Turns a key function over index and account into an index-only key lookup for lazy lists.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import pelvivex.b3dman.ftpclient.data.model.FtpAccount

internal class AccountKeyFunction(private val key: (Int, FtpAccount) -> Any, private val items: List<FtpAccount>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
