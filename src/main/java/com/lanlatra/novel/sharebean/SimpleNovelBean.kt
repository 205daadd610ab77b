package com.lanlatra.novel.sharebean

import java.io.Serializable

/** A book as lists show it; score is out of 10. */
data class SimpleNovelBean(
    val bookId: String,
    val bookName: String?,
    val author: String?,
    val cover: String?,
    val score: Float,
    val intro: String?
) : Serializable
