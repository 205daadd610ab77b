/*
 * Sets an image resource directly on the view, with no request or caching.
 */
package image

import android.widget.ImageView

fun ImageView.load(resId: Int) {
    setImageResource(resId)
}
