/*
 * Checks the VISIBLE extension: false hides with GONE by default, true shows, and an optional
 * second argument picks the hiding value.
 */
package ui.visibility

import android.view.View

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewVisibilityTest {
    @Test
    fun hidesWithGoneUnlessToldOtherwise() {
        val view = View(RuntimeEnvironment.getApplication())
        view.VISIBLE(false)
        assertEquals(View.GONE, view.visibility)
        view.VISIBLE(true)
        assertEquals(View.VISIBLE, view.visibility)
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.VISIBLE(false, View.INVISIBLE)
        assertEquals(View.INVISIBLE, view.visibility)
    }
}
