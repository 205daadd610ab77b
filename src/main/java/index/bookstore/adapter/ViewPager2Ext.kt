/*
 * Configures a ViewPager2 as a centred-page carousel through its internal RecyclerView, which is
 * its first child.
 */
package index.bookstore.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/** Narrows each page to the middle third, so the neighbouring covers show on both sides. */
fun ViewPager2.configViewPager2() {
    // On a full-width pager on a 1080px screen, side is 360, so pages are 360px wide with 45px
    // margins between them.
    val side = resources.displayMetrics.widthPixels / 3
    (getChildAt(0) as RecyclerView).apply {
        setPadding(side, 0, side, 0)
        clipToPadding = false
    }
    setPageTransformer(MarginPageTransformer(side / 8))
}
