/*
 * Binds one account to the delete callback, so the row's delete control needs no arguments.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import pelvivex.b3dman.ftpclient.data.model.FtpAccount

internal class DeleteAccountAction(private val onDeleteClick: (FtpAccount) -> Unit, private val account: FtpAccount) : () -> Unit {
    override fun invoke() {
        onDeleteClick(account)
    }
}
