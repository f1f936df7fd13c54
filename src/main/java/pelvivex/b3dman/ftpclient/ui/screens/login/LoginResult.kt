/*
 * Sealed with two object cases, so a when over the result needs no else branch.
 */
package pelvivex.b3dman.ftpclient.ui.screens.login

sealed class LoginResult {
    data object Success : LoginResult()
    data object Failed : LoginResult()
}
