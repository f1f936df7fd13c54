/*
 * Starts the app the way a launcher would, saves the first screen as an image and checks that the
 * add-account label is shown.
 */
package pelvivex.b3dman.ftpclient

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes drawing the view paint real pixels, so the saved image shows the
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * The rule is empty because ActivityScenario starts the activity; the rule only queries its
     * Compose content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Starts the app from its launcher intent, as a device would, and saves the screen to target/start.png. */
    @Test
    fun startsOnTheLoginScreen() {
        val context = ApplicationProvider.getApplicationContext<FtpClientApp>()
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)).onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The relative path resolves against the working directory, and opening the stream
            // throws if the target folder is missing.
            File("target/start.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        rule.onNodeWithText("添加账户").assertIsDisplayed()
    }
}
