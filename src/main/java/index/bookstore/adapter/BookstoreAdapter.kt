/*
 * Drives a store page whose rows come from a resource array of layout IDs: each array entry is one
 * row, and that layout ID is also the row's view type. Data arrives as one BookstoreBean assigned
 * to bookstore, which redraws the rows, and each holder pulls its own list (banners, recommended,
 * new, classic, heat) from that shared field while binding. Section titles and their navigation
 * index into the gender-specific column list, and the ordered-list route receives that index with
 * the gender. Carousel holders start auto-play on bind and stop it when their view leaves the
 * window.
 */
package index.bookstore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.theme.skin.SkinApplier
import app.theme.skin.SkinView
import app.theme.skin.applySkin
import cn.fxlcy.widget.SimpleRecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.basic.adapter.BaseViewHolder
import com.lanlatra.basic.adapter.SimpleAdapter
import com.lanlatra.basic.adapter.SimpleAdapterHolder
import com.lanlatra.basic.adapter.setSimpleList
import com.lanlatra.basic.util.applyDefaultOptions
import com.lanlatra.basic.util.safeGet
import com.lanlatra.basic.util.withAlpha
import com.lanlatra.basic.widget.Star
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import com.lanlatra.novel.modules.index.widget.MyRectangleIndicator
import com.lanlatra.novel.modules_index.R
import com.lanlatra.novel.sharebean.BookStoreColumn
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.view.binding.ext.bindViewLazy
import com.youth.banner.Banner
import com.youth.banner.indicator.Indicator
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import skin.Skin
import skin.SkinManager

class BookstoreAdapter(

    private val context: Context,
    private val gender: Int,
    classifyJumper: (String) -> Unit

) : RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {

    /**
     * Column list for this adapter's gender. Indices 0 to 3 are read by the title rows and by
     * bindColumnItem; when safeGet yields null, the ?.title call leaves the text null.
     */
    private val columns = BookStoreColumn.getColumns(gender)


    /**
     * Shared source for every row. The setter compares with equals and only then calls
     * notifyDataSetChanged, so assigning an equal bean causes no rebind; the holders also compare
     * their cached lists so they skip rebuilding.
     */
    var bookstore: BookstoreBean? = null
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Reads the layout array once, at construction; getResourceIdOrThrow throws if an entry is not
     * a resource reference. The typed array is recycled before the plain array is returned.
     */
    private val childLayouts: Array<Int> = context.resources.run {
        val array = obtainTypedArray(R.array.fragment_index_boostore_child_layouts)
        val arrayInt = Array(array.length()) { i ->
            array.getResourceIdOrThrow(i)
        }

        array.recycle()
        arrayInt
    }

    /**
     * The row count is the array length whether or not bookstore is loaded, so rows first bind
     * with null data and fill in once the bean is set.
     */
    override fun getItemCount(): Int {
        return childLayouts.size
    }

    /**
     * Each position maps straight to its layout ID, and both onCreateViewHolder and
     * onBindViewHolder switch on that ID.
     */
    override fun getItemViewType(position: Int): Int {
        return childLayouts[position]
    }

    /**
     * Handles views whose id is cl_recommend. Their tag must already hold a SimpleNovelBean or the
     * cast throws; the detail route gets both the id and the whole bean.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_recommend -> {
                val bean = v.tag as SimpleNovelBean

                ARouter.getInstance()
                    .build("/bookstore/book_detail")
                    .withString("book_id", bean.bookId)
                    .withSerializable("book_detail", bean)
                    .navigation(context)
            }
        }
    }

    fun onBannerPageSelected(position: Int) {

    }


    /**
     * Layouts without a dedicated holder, such as the nested grid rows and the recommend title,
     * get a plain BaseViewHolder and are filled directly in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            R.layout.item_index_bookstore_child_banner -> BannerHolder(parent, viewType)
            R.layout.item_index_bookstore_child_rv_recommend -> RecommendListHolder(
                parent,
                viewType
            )
            R.layout.item_index_bookstore_child_menu_new -> MenuHolder(
                parent,
                viewType
            )
            R.layout.item_index_bookstore_child_title_with_more -> TitleHolder(
                parent,
                viewType
            )
            R.layout.item_index_bookstore_child_recommend_banner -> RecommendBannerHolder(
                parent,
                viewType
            )
            else -> BaseViewHolder(parent, viewType)
        }
    }


    /**
     * Lets a holder pause work when its row scrolls off; the carousel holders stop auto-play here
     * and start it again on their next bind.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached(holder.adapterPosition)
    }


    /**
     * Three binding styles: some types delegate to holder.bind, the nested grid types are filled
     * inline here, and the menu row is left untouched.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.item_index_bookstore_child_banner -> {
                holder.bind(position)
            }

            R.layout.item_index_bookstore_child_menu_new -> {

            }
            R.layout.item_index_bookstore_child_rv_recommend -> {
                holder.bind(position)
            }

            R.layout.item_index_bookstore_child_rv_new -> {
                val rvNew =
                    holder.itemView.findViewById<SimpleRecyclerView>(R.id.rv_new)


                // The helper is cached in the inner list's tag, so a recycled row reuses it
                // instead of creating one per bind; its callbacks set up and fill each cell of the
                // six-span grid.
                val helper: NewListHelper =
                    rvNew.tag as? NewListHelper ?: NewListHelper(this).also {
                        rvNew.tag = it
                    }
                rvNew.setSimpleList(
                    layoutId = R.layout.item_index_bookstore_new2,
                    list = bookstore?.newNovel,
                    spanCount = 6,
                    onHolderCreated = { helper.onHolderCreated(it) },
                    onBindAction = { h, item, _ -> helper.bind(h, item) }
                )

                // Column 1 labels this section, and tapping its container opens that column's
                // ordered list.
                bindColumnItem(holder.itemView.findViewById(R.id.container), 1)
            }

            R.layout.item_index_bookstore_child_rv_final -> {
                val rvFinal =
                    holder.itemView.findViewById<SimpleRecyclerView>(R.id.rv_final)

                // Same tag-cached helper pattern as the new-book grid, over classicNovel, with
                // column 2 as its header.
                val helper: FinalListHelper =
                    rvFinal.tag as? FinalListHelper ?: FinalListHelper(this).also {
                        rvFinal.tag = it
                    }

                rvFinal.setSimpleList(
                    layoutId = R.layout.item_index_bookstore_final2,
                    list = bookstore?.classicNovel,
                    spanCount = 6,
                    onHolderCreated = { helper.onHolderCreated(it) },
                    onBindAction = { h, item, _ -> helper.bind(h, item) }
                )

                bindColumnItem(holder.itemView.findViewById(R.id.container), 2)
            }

            R.layout.item_index_bookstore_child_rv_heat -> {
                val rvHeat =
                    holder.findView<SimpleRecyclerView>(R.id.rv_heat)


                // The heat grid uses four spans and column 3 for its header; otherwise it follows
                // the same pattern.
                val helper: HeatListHelper =
                    rvHeat.tag as? HeatListHelper ?: HeatListHelper(this).also {
                        rvHeat.tag = it
                    }

                rvHeat.setSimpleList(
                    layoutId = R.layout.item_index_bookstore_heat,
                    list = bookstore?.heatNovel,
                    spanCount = 4,
                    onHolderCreated = { helper.onHolderCreated(it) },
                    onBindAction = { h, item, _ -> helper.bind(h, item) }
                )

                bindColumnItem(holder.itemView.findViewById(R.id.container), 3)
            }

            R.layout.item_index_bookstore_child_recommend_title -> {
                val tvTitle = holder.findView<TextView>(R.id.tv_title)
                // The recommend title row always shows column 0.
                tvTitle.text = columns.safeGet(0)?.title
            }

            else -> {
                // TitleHolder and RecommendBannerHolder reach their bind through this branch.
                holder.bind(position)
            }
        }
    }

    /**
     * Sets a section header's text from columns[index] and replaces its click listener on every
     * call, so the listener always carries the current index and gender.
     */
    fun bindColumnItem(view: View, index: Int) {
        view.findViewById<TextView>(R.id.tv_container).text =
            columns.safeGet(index)?.title

        view.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouter.getInstance()
                        .build("/bookstore/book_by_order_list")
                        .withInt("index", index)
                        .withInt("gender", gender)
                        .navigation(context)
                }

            }
        )
    }

    /**
     * Top carousel. It keeps the last list it was given, so rebinding with the same list only
     * resumes auto-play and does not rebuild the adapter.
     */
    private inner class BannerHolder(parent: ViewGroup, viewType: Int) :
        BaseViewHolder(parent, viewType) {


        private val indicator: MyRectangleIndicator = itemView.findViewById(R.id.indicator)
        private val banner: Banner<BookstoreBanner, BookstoreBannerAdapter> =
            itemView.findViewById(R.id.banner)

        private var banners: List<BookstoreBanner>? = null

        override fun bind(position: Int) {
            // With no bean or no banners yet, this only resumes play; nothing is set up until real
            // data arrives.
            val newBanners = bookstore?.banners ?: run {
                banner.start()
                return
            }

            if (newBanners == banners) {
                banner.start()
                return
            }
            banners = newBanners


            // A new list gets a fresh adapter. The indicator is attached with false, and page
            // selections are forwarded to onBannerPageSelected.
            banner.setAdapter(BookstoreBannerAdapter(newBanners))
                .setIndicator(indicator, false)
                .addOnPageChangeListener(
                    object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {

                            onBannerPageSelected(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    }
                )
                .start()


            // Keep the selected indicator color in sync with the current skin
            SkinManager.getInstance().register(
                SkinView.create(
                    indicator,
                    null,
                    listOf(object : SkinApplier<MyRectangleIndicator> {
                        override fun apply(
                            skinView: SkinView?,
                            view: MyRectangleIndicator?,
                            skin: Skin
                        ) {
                            // Reads color 5 from the new skin into the selected indicator color;
                            // invalidate makes the indicator repaint with it.
                            indicator.indicatorConfig.selectedColor = skin.getColor(5)
                            indicator.invalidate()
                        }
                    }),
                    true
                )
            )
        }

        /**
         * Jumps to the current item without smooth scrolling, then stops auto-play. The jump is
         * skipped when no banner list was ever set.
         */
        override fun onDetached(position: Int) {
            if (banners != null) {
                banner.setCurrentItem(banner.currentItem, false)
            }
            banner.stop()
        }
    }

    /**
     * Menu row holder. Its bind only sets checked on the first call, and the menu branch of
     * onBindViewHolder does not call it.
     */
    private inner class MenuHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder(parent, viewType) {

        private var checked: Boolean = false


        override fun bind(position: Int) {
            if (!checked) {
                checked = true
            }
        }


    }

    private inner class TitleHolder(parent: ViewGroup, viewType: Int) :
        BaseViewHolder(parent, viewType) {
        private val titleView: TextView = findView(R.id.tv_title)
        private val moreView: TextView = findView(R.id.tv_more)

        private var boundPosition: Int = RecyclerView.NO_POSITION

        override fun bind(position: Int) {
            // Rebinding at the same position returns early and keeps the text and listener set
            // last time.
            if (boundPosition == position) {
                return
            }

            boundPosition = position
            // Maps the row position to a column index. For example, a title at position 4 shows
            // columns[2], and its "more" view opens the list with index 2; any other position
            // falls back to 0.
            val index = when (position) {
                6 -> 3
                4 -> 2
                1 -> 1
                else -> 0
            }

            titleView.text = columns.safeGet(index)?.title
            moreView.setOnClickListener {
                ARouter.getInstance()
                    .build("/bookstore/book_by_order_list")
                    .withInt("index", index)
                    .withInt("gender", gender)
                    .navigation(getContext())
            }
        }
    }

    /**
     * Recommended section that shows one book list two ways: a list of up to three entries, and a
     * ViewPager2 of covers whose selected page fills the name, author and score views. Views are
     * looked up lazily on first use.
     */
    private inner class RecommendListHolder(parent: ViewGroup, viewType: Int) :
        BaseViewHolder(parent, viewType) {

        val recyclerView: RecyclerView by bindViewLazy(R.id.rv_recommend)

        val container: View by bindViewLazy(R.id.container)

        val viewPager: ViewPager2 by bindViewLazy(R.id.view_pager)

        val nameView: TextView by bindViewLazy(R.id.tv_name)

        val authorView: TextView by bindViewLazy(R.id.tv_author)

        val scoreView: TextView by bindViewLazy(R.id.tv_score)

        val starView: Star by bindViewLazy(R.id.star)

        private var recommends: List<SimpleNovelBean>? = null


        /**
         * Shared by both inner adapters. Each cell's tag is set to its book before this listener
         * is attached, and the cast depends on that.
         */
        private val clickListener: View.OnClickListener = View.OnClickListener {
            val bean = it.tag as SimpleNovelBean
            ARouter.getInstance()
                .build("/bookstore/book_detail")
                .withString("book_id", bean.bookId)
                .withSerializable("book_detail", bean)
                .navigation(getContext())
        }


        private inner class RecommendItemAdapter : SimpleAdapter<SimpleNovelBean>() {
            override fun getLayoutId(i: Int): Int {
                return R.layout.item_index_bookstore_recommend
            }

            override fun onBind(holder: SimpleAdapterHolder, i: Int, item: SimpleNovelBean) {
                holder.loadImage(R.id.iv_cover, item.cover) {
                    applyDefaultOptions(this@RecommendItemAdapter.getContext())
                }
                holder.setText(R.id.tv_name, item.bookName)
                holder.setText(R.id.tv_author, "作者:" + item.author)
                // The score is halved for the star widget while the text shows the raw score; for
                // example, a score of 8.6 gives 4.3 stars.
                holder.findView<Star>(R.id.star).mark = item.score / 2f
                holder.setText(R.id.tv_score, "${item.score}")
                holder.setText(R.id.tv_intro, item.intro)

                holder.setItemTag(item)
                holder.setItemClickListener(clickListener)
            }

            /**
             * Caps the list at three rows, however many books are supplied.
             */
            override fun getMaxItemCount(): Int {
                return 3
            }
        }

        /**
         * Created while the holder is constructed, so the lazy recyclerView lookup resolves here.
         */
        private val itemAdapter = RecommendItemAdapter().also { adapter ->
            recyclerView.adapter = adapter
        }

        private val pageCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Takes the book at the selected page from recommends. Before any list is set the
                // bean is null, and the star falls back to 10 / 2 = 5.
                val bean = recommends?.get(position)

                authorView.text = bean?.author
                nameView.text = bean?.bookName
                scoreView.text = "${bean?.score}分"
                starView.mark = (bean?.score ?: 10f) / 2f
            }
        }

        inner class PagerAdapter : SimpleAdapter<SimpleNovelBean>() {
            override fun getLayoutId(i: Int): Int {
                return R.layout.item_index_bookstore_recommend2
            }

            override fun onBind(holder: SimpleAdapterHolder, i: Int, item: SimpleNovelBean) {
                holder.loadImage(R.id.iv_cover, item.cover) {
                    applyDefaultOptions(this@RecommendListHolder.getContext())
                }
                holder.setItemTag(item)
                holder.setItemClickListener(clickListener)
            }
        }

        private val pagerAdapter = PagerAdapter()


        /**
         * Both adapters receive new data only when a non-null list differs from the cached one; a
         * null list keeps what is already shown.
         */
        override fun bind(position: Int) {
            val oldBooks = recommends
            val books = bookstore?.recommendsNovel
            if (books != null && books != oldBooks) {
                recommends = books
                itemAdapter.setData(books)
                pagerAdapter.setData(books)
            }

            bindColumnItem(container, 0)

            // A null adapter marks the first bind. The pager is configured and the page callback
            // is registered only then, so rebinding does not stack callbacks.
            if (viewPager.adapter == null) {
                viewPager.offscreenPageLimit = 3
                viewPager.configViewPager2()
                viewPager.registerOnPageChangeCallback(pageCallback)
            }

            // Every bind reassigns the adapter and selects page 1, the second book.
            viewPager.adapter = pagerAdapter
            viewPager.currentItem = 1

        }
    }

    /**
     * Carousel of recommended books. Like BannerHolder, it rebuilds only when the list changes,
     * and it creates its indicator and skin hook only on the first bind that has data.
     */
    private inner class RecommendBannerHolder(parent: ViewGroup, viewType: Int) :
        BaseViewHolder(parent, viewType) {

        private val banner: Banner<SimpleNovelBean, RecommendBannerAdapter> =
            findView(R.id.banner)

        private var recommends: List<SimpleNovelBean>? = null

        private var indicator: Indicator? = null

        override fun bind(position: Int) {
            val books = bookstore?.recommendsNovel
            if (books == null || books == recommends) {
                banner.start()
                return
            }
            recommends = books

            // A null indicator marks the first real bind. The same indicator instance is reused
            // for every later adapter.
            val isFirst = indicator == null
            if (isFirst) {
                indicator = RectangleIndicator(getContext())
            }
            val indicator = indicator!!


            // The banner adapter receives the gender, the list and this BookstoreAdapter.
            banner.setAdapter(RecommendBannerAdapter(gender, books, this@BookstoreAdapter))
                .setIndicator(indicator)
                .start()
            if (isFirst) {
                (indicator as View).applySkin(
                    skinAppliers = listOf(object : SkinApplier<RectangleIndicator> {
                        override fun apply(
                            skinView: SkinView?,
                            view: RectangleIndicator?,
                            skin: Skin
                        ) {
                            // Unselected dots use the skin's color 1 at alpha 40 via withAlpha;
                            // selected dots use the same color unchanged.
                            val color = skin.getColor(1)
                            indicator.indicatorConfig.normalColor = withAlpha(color, 40)
                            indicator.indicatorConfig.selectedColor = color
                            (indicator as View).invalidate()
                        }
                    }),
                    attach = true,
                    skinColorUpdatable = true
                )
            }
        }

        /**
         * Same detach handling as BannerHolder: a non-animated jump to the current item when a
         * list exists, then auto-play stops.
         */
        override fun onDetached(position: Int) {
            if (recommends != null) {
                banner.setCurrentItem(banner.currentItem, false)
            }
            banner.stop()
        }


    }
}
