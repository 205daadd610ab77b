/*
 * Builds the fixed, ordered list of four bookstore column titles for a gender.
 */
package com.lanlatra.novel.sharebean

/** A bookstore column; its place in getColumns is the index that the order list takes. */
data class BookStoreColumn(val title: String) {
    companion object {
        /**
         * Any gender other than this value gets the female first title; the other three titles are
         * the same for both.
         */
        const val GENDER_MALE = 0

        /** The recommend, new, final and heat columns of gender (GENDER_MALE, or 1 for female). */
        fun getColumns(gender: Int): List<BookStoreColumn> = listOf(
            if (gender == GENDER_MALE) "男生推荐" else "女生推荐",
            "新书抢先",
            "完本精选",
            "热门排行"
        ).map { BookStoreColumn(it) }
    }
}
