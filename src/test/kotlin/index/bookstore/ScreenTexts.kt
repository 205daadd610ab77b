/*
 * Recurses depth-first through ViewGroups; a parent that is hidden or clipped away prunes its
 * whole subtree, and empty TextViews add nothing.
 */
package index.bookstore

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the TextViews under view that show on screen, in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
