/*
 * Exercises BookstoreAdapter on the first page of the bookstore's gender pager. Each test gets a
 * fresh activity and a local HTTP server that serves one generated PNG as every cover. It sets a
 * BookstoreBean through show, then reads views by adapter position and checks texts, counts,
 * routes and colours.
 */
package index.bookstore.adapter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.lanlatra.basic.widget.Star
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import com.lanlatra.novel.modules.index.widget.MyRectangleIndicator
import com.lanlatra.novel.modules_index.R
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.sun.net.httpserver.HttpServer
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import index.bookstore.BookstoreActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import skin.Skin
import skin.SkinManager

import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/**
 * The 4000dp-tall window lets all eleven sections be laid out at once, because
 * findViewHolderForAdapterPosition returns null for any position with no bound holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class BookstoreAdapterTest {
    /**
     * JUnit makes a new instance per test, so the activity, its views and the cover server below
     * are rebuilt for every test.
     */
    private val activity = Robolectric.buildActivity(BookstoreActivity::class.java).setup().get()
    /**
     * Child 1 of the screen root is the gender ViewPager, and its child 0 is the first page's
     * RecyclerView.
     */
    private val pager = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewPager
    private val list = pager.getChildAt(0) as RecyclerView
    private val adapter = list.adapter as BookstoreAdapter
    /**
     * Port 0 binds a free port and backlog 0 takes the system default; the 6 by 8 PNG is encoded
     * once and reused for every request, each answered with status 200.
     */
    private val covers = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        createContext("/cover.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        start()
    }
    private val cover = "http://localhost:${covers.address.port}/cover.png"

    /**
     * Each list gets four books with ids like new-1 and scores of 7f + n, so book 4 scores 11.0
     * and book 2 scores 9.0.
     */
    private fun books(list: String) =
        (1..4).map { SimpleNovelBean("$list-$it", "$list 书$it", "作者$it", cover, 7f + it, "简介$it") }

    private val bean = BookstoreBean(
        listOf(BookstoreBanner(cover), BookstoreBanner(cover)),
        books("recommend"), books("new"), books("final"), books("heat")
    )

    @After
    fun stopCovers() {
        covers.stop(0)
    }

    /**
     * Idling the main looper runs any work the setter posted, so holders are bound before the
     * lookups that follow.
     */
    private fun show(bookstore: BookstoreBean) {
        adapter.bookstore = bookstore
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun section(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun <T : View> find(position: Int, id: Int): T = section(position).findViewById(id)

    /**
     * A nested list binds only what it lays out, so the row is scrolled to and the looper idled
     * before its holder is looked up.
     */
    private fun item(recyclerView: RecyclerView, position: Int): View {
        recyclerView.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView at child 0; the banner's currentItem
     * is used as that list's adapter position.
     */
    private fun bannerPage(banner: Banner<*, *>) =
        item(banner.viewPager2.getChildAt(0) as RecyclerView, banner.currentItem)

    /**
     * The Postcard stub starts each route as an Intent, and nextStartedActivity takes the latest
     * one off Robolectric's queue, so each click is read exactly once.
     */
    private fun route(click: View): Intent {
        click.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun everySectionShowsTheBeansBooksCoversAndColumnTitles() {
        show(bean)

        assertEquals(11, list.childCount)
        assertEquals(listOf("新书抢先", "完本精选", "热门排行"), listOf(1, 4, 6).map { find<TextView>(it, R.id.tv_title).text })
        assertEquals("男生推荐", find<TextView>(8, R.id.tv_title).text)
        assertEquals(listOf("新书抢先", "完本精选", "热门排行", "男生推荐"), listOf(2, 5, 7, 9).map { find<TextView>(it, R.id.tv_container).text })
        // Positions 2, 5 and 7 hold the new, final and heat grids; each shows all four books, and
        // its last row carries that book's name and author.
        for ((position, id, books) in listOf(Triple(2, R.id.rv_new, bean.newNovel), Triple(5, R.id.rv_final, bean.classicNovel), Triple(7, R.id.rv_heat, bean.heatNovel))) {
            val grid = find<RecyclerView>(position, id)
            assertEquals(4, grid.adapter!!.itemCount)
            assertEquals(books!![3].bookName, item(grid, 3).findViewById<TextView>(R.id.tv_name).text)
            assertEquals("作者4", item(grid, 3).findViewById<TextView>(R.id.tv_author).text)
        }
        // Heat book 4 scores 7 + 4 = 11, shown as 11.0分.
        assertEquals("11.0分", item(find(7, R.id.rv_heat), 3).findViewById<TextView>(R.id.tv_score).text)

        val recommends = find<RecyclerView>(9, R.id.rv_recommend)
        // The recommend list holds three of the four books. The same section also names recommend
        // book 2, with a score of 7 + 2 = 9.0 and a star mark of 4.5, half that score.
        assertEquals(3, recommends.adapter!!.itemCount)
        assertEquals("作者:作者1", item(recommends, 0).findViewById<TextView>(R.id.tv_author).text)
        assertEquals("recommend 书2", find<TextView>(9, R.id.tv_name).text)
        assertEquals("9.0分", find<TextView>(9, R.id.tv_score).text)
        assertEquals(4.5f, find<Star>(9, R.id.star).mark)
        // realCount follows the lists: two top banners and four recommend pages, the first of
        // which shows recommend book 1.
        assertEquals(2, find<Banner<*, *>>(0, R.id.banner).realCount)
        val recommendBanner = find<Banner<*, *>>(10, R.id.banner)
        assertEquals(4, recommendBanner.realCount)
        assertEquals("recommend 书1", bannerPage(recommendBanner).findViewById<TextView>(R.id.tv_name).text)

        val firstCover = item(find(2, R.id.rv_new), 0).findViewById<ImageView>(R.id.iv_cover)
        // Covers arrive over HTTP asynchronously, so this polls every 20 ms, idling the main
        // looper, until a BitmapDrawable is set or 10 s pass; the assert after it turns a timeout
        // into a failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (firstCover.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(firstCover.drawable is BitmapDrawable)
    }

    @Test
    fun aBookInAnySectionOpensItsDetailAndMoreOpensItsColumn() {
        show(bean)
        val recommendPager = find<ViewPager2>(9, R.id.view_pager)
        // Maps each clickable book view to the book it must open: grid rows, the first recommend
        // row, page 1 of the recommend ViewPager2 and the current recommend banner page.
        val books = mapOf(
            item(find(2, R.id.rv_new), 1) to bean.newNovel!![1],
            item(find(5, R.id.rv_final), 2) to bean.classicNovel!![2],
            item(find(7, R.id.rv_heat), 3) to bean.heatNovel!![3],
            item(find(9, R.id.rv_recommend), 0) to bean.recommendsNovel!![0],
            item(recommendPager.getChildAt(0) as RecyclerView, 1) to bean.recommendsNovel!![1],
            bannerPage(find(10, R.id.banner)) to bean.recommendsNovel!![0]
        )
        for ((view, book) in books) {
            val intent = route(view)
            assertEquals("/bookstore/book_detail", intent.data!!.path)
            assertEquals(book.bookId, intent.getStringExtra("book_id"))
            assertEquals(book, intent.getSerializableExtra("book_detail"))
        }

        // These are three title-row more buttons and four section containers, in adapter order;
        // all of them open the column list for gender 0, the first page.
        val more = listOf(1, 4, 6).map { find<View>(it, R.id.tv_more) } + listOf(2, 5, 7, 9).map { find<View>(it, R.id.container) }
        val indexes = more.map { view ->
            val intent = route(view)
            assertEquals("/bookstore/book_by_order_list", intent.data!!.path)
            assertEquals(0, intent.getIntExtra("gender", -1))
            intent.getIntExtra("index", -1)
        }
        // Each title row and its grid give the same index (1, 2, 3), while the recommend container
        // at position 9 gives 0.
        assertEquals(listOf(1, 2, 3, 1, 2, 3, 0), indexes)
    }

    @Test
    fun aBeanWithoutListsStillShowsEverySection() {
        // With every list null there are still eleven sections, with empty grids and the titles
        // kept.
        show(BookstoreBean(null, null, null, null, null))

        assertEquals(11, list.childCount)
        assertEquals(0, find<RecyclerView>(2, R.id.rv_new).adapter!!.itemCount)
        assertEquals(0, find<RecyclerView>(9, R.id.rv_recommend).adapter!!.itemCount)
        assertEquals("热门排行", find<TextView>(6, R.id.tv_title).text)
    }

    @Test
    fun theRecommendBannerTakesItsGendersBackgrounds() {
        show(bean)
        // ViewPager keeps one offscreen page by default, so child 1, the second gender's list,
        // exists and can be given the same bean.
        val girls = pager.getChildAt(1) as RecyclerView
        (girls.adapter as BookstoreAdapter).bookstore = bean
        shadowOf(Looper.getMainLooper()).idle()
        val girlsBanner = girls.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<Banner<*, *>>(R.id.banner)

        // With the same bean on both lists, the page background still differs, so it follows the
        // list's gender rather than the data.
        assertEquals(0xFFE3EEFF.toInt(), (bannerPage(find(10, R.id.banner)).background as ColorDrawable).color)
        assertEquals(0xFFFFE4EE.toInt(), (bannerPage(girlsBanner).background as ColorDrawable).color)
    }

    @Test
    fun bannerIndicatorsTakeTheirColoursFromTheSkin() {
        show(bean)
        try {
            // Entries 1 and 5 are the only non-zero colours, so each asserted colour shows which
            // entry an indicator reads. The top banner's indicator takes entry 5 and the recommend
            // banner's takes entry 1, with its unselected colour the same RGB at alpha 0x28.
            SkinManager.getInstance().currentSkin = Skin(true, intArrayOf(0, 0xFF00AA00.toInt(), 0, 0, 0, 0xFF0000AA.toInt()))
            assertEquals(0xFF0000AA.toInt(), find<MyRectangleIndicator>(0, R.id.indicator).indicatorConfig.selectedColor)
            val indicator = find<Banner<*, *>>(10, R.id.banner).indicator as RectangleIndicator
            assertEquals(0xFF00AA00.toInt(), indicator.indicatorConfig.selectedColor)
            assertEquals(0x2800AA00, indicator.indicatorConfig.normalColor)
        } finally {
            // SkinManager is a shared singleton, so the default skin is restored even when an
            // assertion fails.
            SkinManager.getInstance().currentSkin = Skin.DEFAULT
        }
    }
}
