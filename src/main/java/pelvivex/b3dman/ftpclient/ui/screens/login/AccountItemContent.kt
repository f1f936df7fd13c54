/*
 * Draws one row of a lazy account list: it takes the account at the index, binds the select, edit
 * and delete callbacks to it, and hands them to AccountItem.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pelvivex.b3dman.ftpclient.data.model.FtpAccount

internal class AccountItemContent(
    private val items: List<FtpAccount>,
    private val onAccountSelected: (FtpAccount) -> Unit,
    private val onEditClick: (FtpAccount) -> Unit,
    private val onDeleteClick: (FtpAccount) -> Unit,
    private val accounts: List<FtpAccount>,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val account = items[index]
        // Each remember is keyed on its callback and the account, so the same action object is
        // reused across recompositions until either key changes.
        AccountItem(
            account,
            remember(onAccountSelected, account) { AccountSelectAction(onAccountSelected, account) },
            remember(onEditClick, account) { EditAccountAction(onEditClick, account) },
            remember(onDeleteClick, account) { DeleteAccountAction(onDeleteClick, account) })
        // The check counts accounts, not items: with 3 accounts, rows 0 and 1 get an inset divider
        // and row 2 gets none.
        if (index < accounts.size - 1) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp)
        }
    }
}
