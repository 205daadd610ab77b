/*
 * Checks appendLogo on a TextView that already holds text: the old text is dropped, a 4-character
 * placeholder carries the one ImageSpan, and the given string follows after a space.
 */
package ui.tabs

import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView

import com.lanlatra.novel.modules_index.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextLogoTest {
    @Test
    fun replacesTheTextWithTheLogoThenAppendsTheString() {
        val tv = TextView(RuntimeEnvironment.getApplication())
        tv.text = "old"
        appendLogo(tv, "男生", R.mipmap.ic_gender_male, DynamicDrawableSpan.ALIGN_BASELINE)

        assertEquals("logo 男生", tv.text.toString())
        val span = (tv.text as Spanned).getSpans(0, tv.text.length, ImageSpan::class.java).single()
        assertEquals(0, (tv.text as Spanned).getSpanStart(span))
        assertEquals(4, (tv.text as Spanned).getSpanEnd(span))
        val drawable = span.drawable
        // The drawable's bounds reach 10 px above its top and 10 px past its intrinsic width.
        assertEquals(-10, drawable.bounds.top)
        assertEquals(drawable.intrinsicWidth + 10, drawable.bounds.right)
        // The alignment argument reaches the span unchanged.
        assertEquals(DynamicDrawableSpan.ALIGN_BASELINE, span.verticalAlignment)
    }
}
