/*
 * Builds the bookstore screen in code: two RecyclerViews, one per gender, served by a ViewPager
 * whose adapter hands out those same views. A MagicIndicator above it switches pages on click and
 * follows swipes through bindViewPager.
 */
package index.bookstore

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import index.bookstore.adapter.BookstoreAdapter

import net.lucode.hackware.magicindicator.MagicIndicator

import ui.tabs.bindViewPager
import ui.tabs.initDefaultIndicator3

/** The bookstore screen: the gender tab over a pager of one bookstore list per gender (0 male, 1 female). */
class BookstoreActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists are created now and kept for the activity's life; the pager only adds and
        // removes them.
        val lists = listOf(0, 1).map { gender ->
            RecyclerView(this).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = BookstoreAdapter(context, gender) {}
            }
        }
        val pager = ViewPager(this)
        // Android neither saves nor restores the state of a view without an id, so the pager gets
        // a generated one.
        pager.id = View.generateViewId()
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = lists.size

            // instantiateItem returns the page view itself as its key, so identity is the match.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                lists[position].also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        val indicator = MagicIndicator(this)
        // A click reports the other title's index, so tapping the first title sets the pager to
        // page 1.
        indicator.initDefaultIndicator3(true, listOf("男生", "女生")) { pager.currentItem = it }
        indicator.bindViewPager(pager)

        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // 44dp in pixels: at density 3 the bar is 132px high.
            addView(indicator, LinearLayout.LayoutParams(MATCH_PARENT, (44 * resources.displayMetrics.density).toInt()))
            // Height 0 with weight 1 gives the pager all the height left under the bar.
            addView(pager, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
    }
}
