/*
 * Replaces a TextView's text with an inline image, a space and the given string, aligned by
 * verticalAlignment.
 */
package ui.tabs

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

fun appendLogo(tv: TextView, str: String, logo: Int, verticalAlignment: Int) {
    val spannable = SpannableString("logo")

    val drawable = ContextCompat.getDrawable(tv.context, logo)

    drawable?.setBounds(0, -10, drawable.intrinsicWidth + 10, drawable.intrinsicHeight)
    val span = ImageSpan(drawable!!, verticalAlignment)
    // The span covers all four characters of the placeholder text, so the image replaces it
    // entirely.
    spannable.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    tv.text = ""
    tv.append(spannable)
    tv.append(" $str")
}
