/*
 * Checks formatSize across unit boundaries: bytes stay whole, larger units get one decimal, and
 * values beyond TB stay in TB.
 */
package pelvivex.b3dman.ftpclient

import org.junit.Assert.assertEquals
import org.junit.Test
import pelvivex.b3dman.ftpclient.utils.Formatter

class FormatterTest {
    @Test
    fun sizesTakeTheLargestWholeUnit() {
        assertEquals(
            listOf("0 B", "1023 B", "1.0 KB", "1.5 MB", "2.0 GB", "1024.0 TB"),
            listOf(0L, 1023L, 1024L, 1536L * 1024, 2L shl 30, 1L shl 50).map(Formatter::formatSize)
        )
    }
}
