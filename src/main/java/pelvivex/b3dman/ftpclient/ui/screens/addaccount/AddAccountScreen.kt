/*
 * Draws the account form as one text field per entry of the view model's fields, labelled by
 * position, with a save button that runs onSaved once the account is written.
 */
package pelvivex.b3dman.ftpclient.ui.screens.addaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Indexed like AddAccountViewModel.fields, so both lists must keep the same length and order;
 * index 3 is the masked password.
 */
private val labels = listOf("服务器地址", "端口", "用户名", "密码")

@Composable
fun AddAccountScreen(vm: AddAccountViewModel, accountId: Long, onSaved: () -> Unit) {
    // Keyed on accountId, so loading runs when the screen enters and again only if the id changes.
    LaunchedEffect(accountId) { vm.load(accountId) }
    Column(Modifier.padding(16.dp)) {
        vm.fields.forEachIndexed { i, value ->
            OutlinedTextField(
                value, { vm.fields[i] = it }, Modifier.fillMaxWidth(), label = { Text(labels[i]) }, singleLine = true,
                visualTransformation = if (i == 3) PasswordVisualTransformation() else VisualTransformation.None
            )
        }
        Button(onClick = { vm.save(onSaved) }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text("保存") }
    }
}
