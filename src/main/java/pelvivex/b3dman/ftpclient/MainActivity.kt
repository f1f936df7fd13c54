/*
 * Hosts the whole UI as a Compose navigation graph that starts at login, giving every screen a
 * view model from the application's shared factory. Login pushes the account form or the browser,
 * the browser pushes history, and the form, browser and history leave by popping back.
 */
package pelvivex.b3dman.ftpclient

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import pelvivex.b3dman.ftpclient.ui.screens.addaccount.AddAccountScreen
import pelvivex.b3dman.ftpclient.ui.screens.browser.BrowserScreen
import pelvivex.b3dman.ftpclient.ui.screens.history.HistoryScreen
import pelvivex.b3dman.ftpclient.ui.screens.login.LoginScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = (application as FtpClientApp).viewModelFactory
        setContent {
            MaterialTheme {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "login") {
                    composable("login") {
                        // Route id 0 stands for a new account: load finds no row with id 0 and
                        // leaves the form blank, and saving with id 0 lets Room assign the id.
                        LoginScreen(viewModel(factory = factory), onAddAccount = { nav.navigate("account/0") },
                            onEditAccount = { nav.navigate("account/${it.id}") }, onLoggedIn = { nav.navigate("browser") })
                    }
                    // The id arrives as a string; both routes built above carry a number, so
                    // toLong and the !! calls hold.
                    composable("account/{id}") {
                        AddAccountScreen(viewModel(factory = factory), it.arguments!!.getString("id")!!.toLong(), onSaved = { nav.popBackStack() })
                    }
                    composable("browser") {
                        BrowserScreen(viewModel(factory = factory), onHistory = { nav.navigate("history") }, onExit = { nav.popBackStack() })
                    }
                    composable("history") { HistoryScreen(viewModel(factory = factory), onBack = { nav.popBackStack() }) }
                }
            }
        }
    }
}
