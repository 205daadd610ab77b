/*
 * Adapts the bookstore banners to the banner library, loading each banner image through Glide with
 * the app's default cover options.
 */
package index.bookstore.adapter

import com.bumptech.glide.Glide
import com.lanlatra.basic.util.applyDefaultOptions
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BookstoreBannerAdapter(banners: List<BookstoreBanner>) : BannerImageAdapter<BookstoreBanner>(banners) {
    /**
     * Only the image is bound; size and position are not used.
     */
    override fun onBindView(holder: BannerImageHolder, data: BookstoreBanner, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.image)
            .applyDefaultOptions(holder.imageView.context)
            .into(holder.imageView)
    }
}
