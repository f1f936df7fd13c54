/*
 * Binds one account to the selection callback, so a row gets a click action that takes no
 * arguments.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import pelvivex.b3dman.ftpclient.data.model.FtpAccount

internal class AccountSelectAction(
    private val onAccountSelected: (FtpAccount) -> Unit,
    private val account: FtpAccount,
) : () -> Unit {
    override fun invoke() {
        onAccountSelected(account)
    }
}
