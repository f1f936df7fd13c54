/*
 * Turns epoch milliseconds and byte counts into display text.
 */
package pelvivex.b3dman.ftpclient.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Formatter {
    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < 3) {
            value /= 1024
            unit++
        }
        // Example: 1536 bytes gives 1.5 and "1.5 KB"; the unit stops at TB, so larger values stay
        // in TB, and Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.1f %s", value, listOf("KB", "MB", "GB", "TB")[unit])
    }
}
