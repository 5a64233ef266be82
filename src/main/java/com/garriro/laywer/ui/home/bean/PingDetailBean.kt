/*
 * Holds one page of a comment detail list: overall like and comment totals, page counts and the
 * rows. Each row may carry a ParentInfoBean for the comment it replies to, and PingDetailAdapter
 * uses that to quote the parent inline.
 */
package com.garriro.laywer.ui.home.bean

/**
 * @desc：我是评论详情
 */
class PingDetailBean {

    var total_like_count: Int = 0
    var total_comment_count: Int = 0
    var page_count: Int = 0
    var count: Int = 0
    var list: List<ListBean>? = null

    class ListBean {

        var parent_id: Int = 0
        var avater: String? = null
        var content: String? = null
        var user_id: Int = 0
        var full_name: String? = null
        var article_id: Int = 0
        var date: String? = null
        /**
         * When this is null, the adapter shows only this comment's own content.
         */
        var parent_info: ParentInfoBean? = null
        var child_info: Any? = null
        var child_count: Int = 0
        var id: Int = 0
        var type: Boolean = false
        var like_count: Int = 0

        /**
         * This flag is private and read or written only through is_like() and set_like().
         */
        private var is_like: Int = 0

        fun is_like(): Int {
            return is_like
        }

        fun set_like(is_like: Int) {
            this.is_like = is_like
        }

        class ParentInfoBean {

            var parent_id: Int = 0
            var content: String? = null
            var user_id: Int = 0
            var full_name: String? = null
            var id: Int = 0
            var article_id: Int = 0
            var date: String? = null
            var like_count: Int = 0
        }
    }
}
