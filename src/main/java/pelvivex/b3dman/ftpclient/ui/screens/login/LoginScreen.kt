/*
 * Shows the saved accounts with an add button and handles login, edit and delete from the list.
 * Tapping an account calls login; the outcome lands in vm.loginResult, which the effect turns into
 * navigation on success and the dialog turns into a failure notice. Deletion goes through a bottom
 * sheet held in local state, so an account is removed only after confirmation. AccountItem draws
 * one row.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pelvivex.b3dman.ftpclient.data.model.FtpAccount

@Composable
fun LoginScreen(
    vm: LoginViewModel,
    onAddAccount: () -> Unit,
    onEditAccount: (FtpAccount) -> Unit,
    onLoggedIn: () -> Unit
) {
    val accounts by vm.accounts.collectAsState(emptyList())
    // The account awaiting delete confirmation; while it is non-null the bottom sheet shows.
    var accountToDelete by remember { mutableStateOf<FtpAccount?>(null) }
    // Reruns on each change of loginResult; Success is cleared before navigating, so coming back
    // to this screen does not navigate again, while Failed is left for the dialog below.
    LaunchedEffect(vm.loginResult) {
        if (vm.loginResult == LoginResult.Success) {
            vm.loginResult = null
            onLoggedIn()
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        LazyColumn(Modifier.weight(1f)) {
            // Selecting a row logs in with that account; the delete action only marks the account,
            // so nothing is removed before the sheet is confirmed.
            val content = AccountItemContent(accounts, vm::login, onEditAccount, { accountToDelete = it }, accounts)
            // The key lambda gives each account's id, so rows keep their identity when accounts
            // are added or removed.
            items(accounts.size, AccountKeyFunction({ _, account -> account.id }, accounts), AccountContentTypeFunction(accounts)) { index ->
                with(content) { invoke(index) }
            }
        }
        Button(onClick = onAddAccount, modifier = Modifier.fillMaxWidth(), content = ComposableSingletons.addAccountButtonText)
    }
    accountToDelete?.let { account ->
        ModalBottomSheet(onDismissRequest = { accountToDelete = null }, dragHandle = ComposableSingletons.dragHandle) {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                ComposableSingletons.deleteConfirmTitle()
                Text(account.username + "@" + account.ip)
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Deletion runs in the view model's scope while the sheet closes at once; the
                    // row disappears when the accounts Flow emits.
                    Button(onClick = { vm.delete(account); accountToDelete = null }, content = ComposableSingletons.deleteButtonText)
                    OutlinedButton(onClick = { accountToDelete = null }, content = ComposableSingletons.cancelButtonText)
                }
            }
        }
    }
    // Failed stays set until the dialog is confirmed or dismissed, and both of those clear it.
    if (vm.loginResult == LoginResult.Failed) {
        AlertDialog(
            onDismissRequest = { vm.loginResult = null },
            confirmButton = { TextButton(onClick = { vm.loginResult = null }, content = ComposableSingletons.confirmButtonText) },
            title = ComposableSingletons.loginFailedTitle,
            text = ComposableSingletons.loginFailedText
        )
    }
}

@Composable
fun AccountItem(account: FtpAccount, onSelect: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("${account.username}@${account.ip}:${account.port}", Modifier.weight(1f))
        IconButton(onClick = onEdit, content = ComposableSingletons.editIcon)
        IconButton(onClick = onDelete, content = ComposableSingletons.deleteIcon)
    }
}
