/*
 * Binds one account to the edit callback, so the row's edit control needs no arguments.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import pelvivex.b3dman.ftpclient.data.model.FtpAccount

internal class EditAccountAction(private val onEditClick: (FtpAccount) -> Unit, private val account: FtpAccount) : () -> Unit {
    override fun invoke() {
        onEditClick(account)
    }
}
