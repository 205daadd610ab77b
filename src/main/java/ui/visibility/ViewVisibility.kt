/*
 * Shows a view, or hides it with GONE unless another state is given.
 */
package ui.visibility

import android.view.View

fun View.VISIBLE(visible: Boolean) {
    VISIBLE(visible, View.GONE)
}

fun View.VISIBLE(visible: Boolean, visibilityIfNot: Int) {
    visibility = if (visible) View.VISIBLE else visibilityIfNot
}
