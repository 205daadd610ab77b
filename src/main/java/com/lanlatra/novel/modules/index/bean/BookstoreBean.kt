/*
 * Holds the data of one bookstore page; every list may be null, so readers must handle a missing
 * section.
 */
package com.lanlatra.novel.modules.index.bean

import com.lanlatra.novel.sharebean.SimpleNovelBean

/** One gender's bookstore page: the top banners and the book lists of its sections. */
data class BookstoreBean(
    val banners: List<BookstoreBanner>?,
    val recommendsNovel: List<SimpleNovelBean>?,
    val newNovel: List<SimpleNovelBean>?,
    val classicNovel: List<SimpleNovelBean>?,
    val heatNovel: List<SimpleNovelBean>?
)

data class BookstoreBanner(val image: String?)
