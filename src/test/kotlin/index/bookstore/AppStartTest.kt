/*
 * Starts the app through the manifest's launch intent under native graphics, drains the main
 * looper, then draws the decor to a bitmap and walks it with shownTexts.
 */
package index.bookstore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper

import com.lanlatra.basic.app.App

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/** The start: App and the launcher activity as Android starts them; saves target/screen.png and prints the screen's texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startsOnTheBookstoreScreen() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity; the !! fails the
        // test at once if none is declared.
        val launch = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val activity = Robolectric.buildActivity(BookstoreActivity::class.java, launch).setup().get()
        // Runs messages posted during setup, so the screen has settled before the singleton and
        // the pixels are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance())
        assertEquals(BookstoreActivity::class.java.name, launch.component!!.className)

        val decor = activity.window.decorView
        // The decor's size comes from the layout pass in setup(); createBitmap throws if either
        // side is zero.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening the stream throws unless the
        // target folder already exists.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = shownTexts(decor)
        println("On screen (target/screen.png): $texts")

        // Only visible texts count, so 女生 must be hidden while 男生 and the section titles show.
        assertTrue(texts.containsAll(listOf("书城", "男生", "新书抢先", "更多")))
        assertFalse("女生" in texts)
    }
}
