/*
 * Defines a fixed set of three action kinds for files on the browser screen.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

enum class FileAction { DOWNLOAD, RENAME, DELETE }
