/*
 * Builds the full request URLs for the app's server endpoints and keeps them as static strings in
 * a companion object. Two roots are read first: BASE, which can be overridden by a JVM system
 * property, and a fixed BASE_ADDRESS. The init block then joins each relative path onto one of
 * these roots. It runs once, when the companion is initialized, before any property can be read
 * from outside. Properties declared with var start empty, are filled by init, and stay
 * reassignable by any caller afterwards.
 */
package com.garriro.laywer.app

class Constants {



    /**
     * Property initializers and the init block run top to bottom, so BASE and BASE_ADDRESS already
     * hold their values when init uses them.
     */
    companion object{

        /**
         * A val with no initializer must be assigned exactly once, and Kotlin requires that to
         * happen in the init block below.
         */
        val ADD_URL: String

        /**
         * The empty string is only a placeholder; init overwrites it before any outside read can
         * happen.
         */
        var UPDATE_IMG = ""

        /**
         * Setting the system property replaces the default, so every path built from BASE moves to
         * the new host; the value should end with a slash, because paths are appended directly.
         */
        val BASE = System.getProperty("laywer.api.base", " https://api.service-b.example/")

        /**
         * Never overridable; ADD_URL is the only URL built on it.
         */
        val BASE_ADDRESS = "https://app.service-a.example/"

        /**
         * Reads the same property key as BASE, so overriding one overrides both; nothing in init
         * uses this root.
         */
        val DISTRICT_BASE = System.getProperty("laywer.api.base", "https://apis.map.qq.com/")

        var GET_MSG_CODE = ""

        var REGISTER = ""


        var LOGIN = ""

        var ARTICLE  = ""

        /**
         * Gets the same URL as UPDATE_MESSAGE, but as a val it cannot be reassigned later.
         */
        val UPDATE_MSG: String
        var UPDATE_MESSAGE=""

        val USER_INFO: String

        val LAYWER_FENLEI: String

        val SEND_ARTICLES: String

        val SEND_ARTICLES_FL: String
        val BAND_LIST: String
        val BAND: String

        val LAYWER_LIST: String
        var USER_COMMIT  = ""

        var COMMIT_PING  = ""


        var ARTICLE_DETAIL_PING  = ""
        var ARTICLE_DETAIL  = ""


        var LAYWER_DETAIL  = ""

        var HOME_PING  = ""
        var LAYWERS_LISTS  = ""


        var VIDEO_LISTS  = ""

        var ABOUT  = ""

        var COLLECT  = ""
        var ME_YHZ  = ""

        var CREATE_ORDER  = ""

        var PAY_ORDER  = ""

        var ORDER_DETAIL  = ""

        var WITE_ORDER  = ""

        var ORDER_LIST  = ""


        var BANNER  = ""

        var DEL_VIDEO  = ""
        var YI_JIAN  = ""
        var TUI_GUANG  = ""


        var ME_DESTORY  = ""


        var HELP  = ""

        var ME_BAND  = ""


        var BUY_VIDEO  = ""
        var GO_SERVICE  = ""
        var OTHER_LOGIN  = ""

        var OTHER_LOGIN_PHONE  = ""


        var ACCESS_KEY  = ""

        var SEND_VIDEO  = ""


        var WX_PAY  = ""
        var UPDATE_PWD  = ""
        var UPDATE_TELL_PWD  = ""
        var HOME_FENLEI  = ""
        var LAYWERS_FENLEI  = ""
        var SHARE  = ""
        var HELPS  = ""

     var MY_FEEDS  = ""


        var LAWEY_WT  = ""


        var CONFIGS  = ""

        init {

            // Local copies only shorten the templates; each URL is plain concatenation. For
            // example, with the property set to "h/", LOGIN becomes
            // "h/api_users/user_accounts/login".
            val base = BASE

            val base_address = BASE_ADDRESS
            GET_MSG_CODE = "${base}api_systems/helper/send_code"

            REGISTER = "${base}api_users/user_accounts/register"

            LOGIN = "${base}api_users/user_accounts/login"

            ARTICLE  = "${base}api_articles/articles/paste_save"

            UPDATE_IMG  = "${base}api_systems/helper/upload_file"

            UPDATE_MESSAGE  = "${base}api_users/users/edit"


            // Uses BASE_ADDRESS, so this one URL ignores the system property.
            ADD_URL  = "${base_address}config/GetCityUrl"

            UPDATE_MSG  = "${base}api_users/users/edit"

            USER_INFO  = "${base}api_users/users/user_info"
            LAYWER_FENLEI  = "${base}api_articles/articles/layer_cat"
            SEND_ARTICLES  = "${base}api_articles/articles/article_save"
            SEND_ARTICLES_FL  = "${base}api_articles/articles/cat"
            BAND_LIST  = "${base}api_systems/helper/bank"
            BAND  = "${base}api_users/bank_cards/bind"

            LAYWER_LIST  = "${base}api_users/users/lists"
            USER_COMMIT  = "${base}api_articles/articles/like"


            COMMIT_PING  = "${base}api_articles/comment/add"

            ARTICLE_DETAIL_PING  = "${base}api_articles/comment/lists"
            ARTICLE_DETAIL  = "${base}api_articles/articles/read"

            LAYWER_DETAIL  = "${base}api_users/users/detail"
            // Same URL as ARTICLE_DETAIL_PING.
            HOME_PING  = "${base}api_articles/comment/lists"
            LAYWERS_LISTS  = "${base}api_articles/articles/my_lists"

            VIDEO_LISTS  = "${base}api_articles/articles/lists"
            ABOUT  = "${base}api_users/users/attention"
            COLLECT  = "${base}api_articles/articles/my_collect"

            ME_YHZ  = "${base}api_users/user_coupons/lists"
            CREATE_ORDER  = "${base}api_orders/orders/create"

            PAY_ORDER  = "${base}api_orders/orders/pay"
            ORDER_DETAIL  = "${base}api_orders/orders/detail"
            WITE_ORDER  = "${base}api_orders/orders/save"

            ORDER_LIST  = "${base}api_orders/orders/lists"
            BANNER  = "${base}api_systems/helper/banner"


            DEL_VIDEO  = "${base}api_articles/articles/articles_delete"
            YI_JIAN  = "${base}api_users/users/feed_back"
            TUI_GUANG  = "${base}api_users/score_logs/lists"
            ME_DESTORY  = "${base}api_users/user_assets/get_log"

            HELP  = "${base}api_systems/helper/lists"
            ME_BAND  = "${base}api_users/bank_cards/get"
            BUY_VIDEO  = "${base}api_orders/orders/video"

            GO_SERVICE  = "${base}api_orders/orders/buyer_lists"

            OTHER_LOGIN  = "${base}api_users/user_accounts/is_bind"
            OTHER_LOGIN_PHONE  = "${base}api_users/user_accounts/bind_third"

            ACCESS_KEY  = "${base}api_systems/helper/initVodClient"

            // Same URL as SEND_ARTICLES, so video and article posts share one endpoint.
            SEND_VIDEO  = "${base}api_articles/articles/article_save"


            WX_PAY  = "${base}api_users/user_recharges/pre_wechat"


            UPDATE_PWD  = "${base}api_users/user_accounts/reset_password"

            UPDATE_TELL_PWD  = "${base}api_users/user_accounts/mod_password"

            HOME_FENLEI  = "${base}api_articles/articles/index_cat"

            LAYWERS_FENLEI   = "${base}api_articles/articles/user_cat"

            SHARE   = "${base}api_articles/articles/share"


            // Adds a further segment under the USER_INFO path rather than a new top-level path.
            HELPS   = "${base}api_users/users/user_info/help_link"


            MY_FEEDS   = "${base}api_users/users/feedback_list"


            LAWEY_WT   = "${base}api_systems/helper/book_list"


            CONFIGS   = "${base}api_systems/helper/start"
        }

    }



}
