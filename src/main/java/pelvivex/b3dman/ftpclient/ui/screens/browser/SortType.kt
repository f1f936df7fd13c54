/*
 * Sort orders for the file list, each carrying its display label.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser

enum class SortType(val displayName: String) {
    NAME("按名称"), SIZE("按大小"), TIME("按时间")
}
