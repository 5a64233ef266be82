/*
 * Builds the app's backend requests with OkGo and hands each back as an RxJava Observable of
 * BaseResponse, so a caller only subscribes and reads the parsed body. Each method takes a URL
 * from Constants and attaches form fields, query parameters or a JSON body. Most also add the
 * token stored through SPUtils as a "token" header. The request is then paired with a converter
 * that parses the reply and an ObservableBody adapter that wraps the call. Nothing is kept between
 * calls: a new converter and adapter are made for each one, and the token is read when the method
 * runs. The request goes out once the returned Observable is subscribed.
 */
package com.garriro.laywer.app

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.adapter.CallAdapter
import com.lzy.okrx2.adapter.ObservableBody
import com.garriro.laywer.ui.home.bean.AboutBean
import com.garriro.laywer.ui.home.bean.BannerBean
import com.garriro.laywer.ui.home.bean.HomeDetailBeans
import com.garriro.laywer.ui.home.bean.HomeFenleiBean
import com.garriro.laywer.ui.home.bean.HomePlBean
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean
import com.garriro.laywer.ui.home.bean.HomeZxunBean
import com.garriro.laywer.ui.home.bean.LaywerDetailBean
import com.garriro.laywer.ui.home.bean.OrderListBean
import com.garriro.laywer.ui.home.bean.PingDetailBean
import com.garriro.laywer.ui.home.bean.ShareBean
import com.garriro.laywer.ui.home.bean.UserInfoBean
import com.garriro.laywer.ui.home.bean.VideoDetailBean
import com.garriro.laywer.ui.lawers.bean.BandListBean
import com.garriro.laywer.ui.lawers.bean.CreateOrdeaBean
import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean
import com.garriro.laywer.ui.lawers.bean.LawerWtBean
import com.garriro.laywer.ui.lawers.bean.LaywerBandListBean
import com.garriro.laywer.ui.lawers.bean.LaywerListBean
import com.garriro.laywer.ui.lawers.bean.LaywerRzFenleiBean
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean
import com.garriro.laywer.ui.lawers.bean.OrderDetailBean
import com.garriro.laywer.ui.lawers.bean.PayOrderBean
import com.garriro.laywer.ui.lawers.bean.PingBean
import com.garriro.laywer.ui.lawers.bean.SendActiclesBean
import com.garriro.laywer.ui.lawers.bean.SendVideoBean
import com.garriro.laywer.ui.lawers.bean.UpdateImageBean
import com.garriro.laywer.ui.lawers.bean.WxPayBean
import com.garriro.laywer.ui.login.bean.RegisterBean
import com.garriro.laywer.ui.main.model.ConfigBean
import com.garriro.laywer.ui.me.bean.BuyVideoBean
import com.garriro.laywer.ui.me.bean.CollectBean
import com.garriro.laywer.ui.me.bean.HelpBean
import com.garriro.laywer.ui.me.bean.MeTuiguangBean
import com.garriro.laywer.ui.me.bean.MeYhqBean
import com.garriro.laywer.ui.me.bean.MoneyDetoryBean
import com.garriro.laywer.ui.me.bean.MyFeedsBean
import com.garriro.laywer.ui.me.bean.MyHelpBean
import com.garriro.laywer.ui.order.OrderServiceBean
import com.garriro.laywer.utils.oss.OssBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.utils.SPUtils
import io.reactivex.Observable
import java.io.File
import java.util.HashMap

/**
 * Has no instance state; every request builder sits in the companion object, so callers write
 * WanService.login(...) without creating an object.
 */
class WanService {
    companion object {
        /**
         * Posts mobile and type as form fields and attaches no token header, so it works before
         * any token is stored. type is passed through unchanged, and the reply is typed only as
         * BaseResponse of String, so callers check the response rather than read a payload.
         */
        fun sendMsg(phone: String, type: Int): Observable<BaseResponse<String>> {
            val converter = SendMsgConverter()
            // The explicit type argument on ObservableBody fixes the generics here. The other
            // methods let Kotlin infer them from the declared CallAdapter type, with the same
            // result.
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody<BaseResponse<String>>()
            // OkGo.post only builds the request. params adds form-encoded fields, converter sets
            // how the body is parsed, and adapt returns an Observable that runs the call when
            // subscribed and emits the converted BaseResponse.
            return OkGo.post<BaseResponse<String>>(Constants.GET_MSG_CODE)
                .params("mobile", phone)
                .params("type", type)
                .converter(converter)
                .adapt(adapt)
        }

        //注册接口
        fun register(
            user_name: String, password: String, code: String
        ): Observable<BaseResponse<RegisterBean>> {
            // The Kotlin parameter user_name is sent under the key mobile, so callers pass the
            // phone number here; password and code are sent as given.
            val converter = RegisterConverter()
            val adapt: CallAdapter<BaseResponse<RegisterBean>, Observable<BaseResponse<RegisterBean>>> = ObservableBody()
            // Like sendMsg and login, it sends no token header. The result is a RegisterBean, the
            // same type that login and both third-party login calls return.
            return OkGo.post<BaseResponse<RegisterBean>>(Constants.REGISTER)
                .params("mobile", user_name)
                .params("password", password)
                .params("code", code)
                .converter(converter)
                .adapt(adapt)
        }

        //法律顾问登陆
        fun login(mobile: String, password: String): Observable<BaseResponse<RegisterBean>> {
            // Same shape as register but without a code field, and it returns the same
            // RegisterBean type, so the code that handles either response can be shared.
            val converter = LoginConverter()
            val adapt: CallAdapter<BaseResponse<RegisterBean>, Observable<BaseResponse<RegisterBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<RegisterBean>>(Constants.LOGIN)
                .params("mobile", mobile)
                .params("password", password)
                .converter(converter)
                .adapt(adapt)
        }

        //上传图片
        fun uploadImage(file: File): Observable<BaseResponse<UpdateImageBean>> {
            // Parsing of the upload reply is left to this converter. The Observable emits whatever
            // UpdateImageBean it produces.
            val converter = UploadImageJsonConvert()
            val adapt: CallAdapter<BaseResponse<UpdateImageBean>, Observable<BaseResponse<UpdateImageBean>>> = ObservableBody()
            // A File passed to params makes OkGo send a multipart body with the file under the
            // field name "file". The token header value is read from SPUtils at the moment this
            // method is called, not at subscribe time.
            return OkGo.post<BaseResponse<UpdateImageBean>>(Constants.UPDATE_IMG)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("file", file)
                .converter(converter)
                .adapt(adapt)
        }

        //修改用户信息
        fun updateMessage(key: String, value: String): Observable<BaseResponse<String>> {
            // Both updateMessage overloads post to UPDATE_MESSAGE. This one sends a single form
            // field whose name is chosen by the caller, e.g. key "a" with value "b" posts a=b.
            val converter = UpdateMessageConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            // The builder order does not matter here: params and headers both only record values
            // on the request before adapt wraps it.
            return OkGo.post<BaseResponse<String>>(Constants.UPDATE_MESSAGE)
                .params(key, value)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        //修改用户信息
        fun updateMessage(value: String): Observable<BaseResponse<String>> {
            // This overload differs only by arity. It sends value as the raw request body through
            // upJson, so value must already be serialized JSON text; a plain string would be
            // posted unchanged as the body.
            val converter = UpdateMessage2Converter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.UPDATE_MESSAGE)
                .upJson(value)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        /**
         * Collects profile and certification data into one fastjson object and posts it as a JSON
         * body. The first group of fields is always written, even when empty or blank. The fields
         * ending in 1 and the fond list are only added when they hold something, so the server
         * sees them as missing rather than empty.
         */
        fun updteMsg(
            user_name: String,
            fond: List<List<FenleiLaywerBean.ThirdCatListBean>>,
            limit_time: Int,
            province: String,
            city: String,
            area: String,
            company_name: String,
            introduce: String,
            longitude: String,
            latitude: String,
            card_front: String,
            card_back: String,
            certificate: List<String>,
            layer_type: Int,
            phones: String,
            emiles: String,

            province1: String,
            city1: String,
            area1: String,
            certificate1: List<String>,
            company_name1: String
        ): Observable<BaseResponse<String>> {
            // The reply body is typed only as a String; success is read from the BaseResponse
            // wrapper produced by this converter.
            val converter = UpdteMsgJsonConvert()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()

            // This is fastjson's JSONObject, unlike the org.json one used elsewhere in this class.
            // Its toJSONString later writes the nested lists as JSON arrays.
            val params: JSONObject =
                JSONObject()
            params.put("user_name", user_name)
            // limit_time and layer_type are put as Ints, so they serialize as JSON numbers, while
            // the location and text fields stay strings.
            params.put("limit_time", limit_time)
            params.put("province", province)
            params.put("city", city)
            params.put("area", area)
            params.put("company_name", company_name)
            params.put("introduce", introduce)
            params.put("longitude", longitude)
            params.put("latitude", latitude)
            params.put("card_front", card_front)
            params.put("card_back", card_back)
            // certificate is always written, so an empty list goes out as an empty JSON array,
            // unlike certificate1 below.
            params.put("certificate", certificate)
            params.put("layer_type", layer_type)
            // The parameters phones and emiles are written under the keys tel and email.
            params.put("tel", phones)
            params.put("email", emiles)

            // TextUtils.isEmpty is true for both null and "", so an empty province1 leaves the key
            // out of the body instead of sending an empty string.
            if (!TextUtils.isEmpty(province1)) {
                params.put("province1", province1)
            }
            if (!TextUtils.isEmpty(city1)) {
                params.put("city1", city1)
            }
            if (!TextUtils.isEmpty(area1)) {
                params.put("area1", area1)
            }
            if (!TextUtils.isEmpty(province1)) {
                params.put("province1", province1)
            }
            // certificate1 is added only when it has at least one entry. With zero entries the key
            // is omitted rather than sent as [].
            if (certificate1.size > 0) {
                params.put("certificate1", certificate1)
            }
            if (!TextUtils.isEmpty(company_name1)) {
                params.put("company_name1", company_name1)
            }

            // fond is a list of lists of category beans. fastjson writes it as an array of arrays,
            // e.g. two groups of picks become two inner arrays. An empty outer list omits the key
            // entirely.
            if (fond.size > 0) {
                params.put("fond", fond)
            }

            // The body is the finished JSON text, so every conditional put above must run before
            // this line. The token is read from SPUtils here as the request is built.
            return OkGo.post<BaseResponse<String>>(Constants.UPDATE_MSG)
                .headers("token", SPUtils.getInstance().getString("token"))
                .upJson(params.toJSONString())
                .converter(converter)
                .adapt(adapt)
        }

        //法律顾问
        fun laywerFenlei(
            first_cat_id: Int, second_cat_id: Int
        ): Observable<BaseResponse<FenleiLaywerBean>> {
            // Builds a GET, so both category ids go into the query string rather than a form body.
            val converter = LaywerFenleiConverter()
            val adapt: CallAdapter<BaseResponse<FenleiLaywerBean>, Observable<BaseResponse<FenleiLaywerBean>>> = ObservableBody()
            // Zero or any other id is passed through unchanged; the method checks no ranges.
            return OkGo.get<BaseResponse<FenleiLaywerBean>>(Constants.LAYWER_FENLEI)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("first_cat_id", first_cat_id)
                .params("second_cat_id", second_cat_id)
                .converter(converter)
                .adapt(adapt)
        }

        /*
         * 标签发布文章
         * */
        fun sendVideoFenlei(
            type: Int, first_cat_id: Int, second_cat_id: Int
        ): Observable<BaseResponse<FenleiLaywerBean>> {
            // Shares SEND_ARTICLES_FL with the one-argument overload. Adding both category ids
            // changes the expected reply shape, so this converter parses a single FenleiLaywerBean
            // instead of a list.
            val converter = SendVideoFenlei1Converter()
            val adapt: CallAdapter<BaseResponse<FenleiLaywerBean>, Observable<BaseResponse<FenleiLaywerBean>>> = ObservableBody()
            // type, first_cat_id and second_cat_id are all sent as GET query parameters.
            return OkGo.get<BaseResponse<FenleiLaywerBean>>(Constants.SEND_ARTICLES_FL)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", type)
                .params("first_cat_id", first_cat_id)
                .params("second_cat_id", second_cat_id)
                .converter(converter)
                .adapt(adapt)
        }

        /*
         * 发布内容分类
         * */
        fun sendVideoFenlei(type: Int): Observable<BaseResponse<List<LaywerVideoFenleiBean>>> {
            // With only type given, the same endpoint is read as a list of LaywerVideoFenleiBean.
            // The converter, not the URL, decides which shape is parsed.
            val converter = SendVideoFenlei2Converter()
            val adapt: CallAdapter<BaseResponse<List<LaywerVideoFenleiBean>>, Observable<BaseResponse<List<LaywerVideoFenleiBean>>>> = ObservableBody()
            return OkGo.get<BaseResponse<List<LaywerVideoFenleiBean>>>(Constants.SEND_ARTICLES_FL)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", type)
                .converter(converter)
                .adapt(adapt)
        }

        /*
       * 发布文章
       * */
        fun sendArticles(
            id: Int,
            type: Int,
            title: String,
            tag: String,
            content: String,
            status: Int,
            price: String,
            thumbnail: List<String>,
            cat_id: Int
        ): Observable<BaseResponse<SendActiclesBean>> {
            // Sends the article as one JSON body rather than form fields, so the thumbnail list
            // can travel as an array.
            val converter = SendArticlesConverter()
            val adapt: CallAdapter<BaseResponse<SendActiclesBean>, Observable<BaseResponse<SendActiclesBean>>> = ObservableBody()

            // The anonymous HashMap subclass fills itself in its init block and is passed directly
            // to org.json.JSONObject, which builds its own entries from it. The map is not kept
            // afterward.
            val json = org.json.JSONObject(object : HashMap<String, Any>() {
                init {
                    // id, type and status are turned into strings, so id 12 is written as "12",
                    // while cat_id is put as an Int and is written as the number 12.
                    put("id", id.toString())
                    put("type", type.toString())
                    put("title", title)
                    put("status", status.toString())
                    put("content", content)
                    put("tag", tag)
                    // price is already a String and is sent as given. Any format such as decimal
                    // places is left to the caller.
                    put("price", price)
                    put("cat_id", cat_id)
                    // thumbnail is a List. Android's org.json wraps collection values from a map
                    // into a JSONArray, so it is written as an array of strings.
                    put("thumbnail", thumbnail)
                }
            })

            // upJson with an org.json object sends that object's JSON text as the body, and the
            // token header is added as for the other authenticated calls.
            return OkGo.post<BaseResponse<SendActiclesBean>>(Constants.SEND_ARTICLES)
                .headers("token", SPUtils.getInstance().getString("token"))
                .upJson(json)
                .converter(converter)
                .adapt(adapt)
        }

        //律师列表
        fun laywerList(
            page: Int,
            first_cat_id: Int,
            second_cat_id: Int,
            third_cat_id: Int,
            order_type: Int,
            order_value: Int,
            limit_begin: Int,
            limit_end: Int,
            sex: Int,
            is_online: Int,
            advice_type: Int,
            province: String,
            city: String
        ): Observable<BaseResponse<LaywerListBean>> {
            // This 13-argument form of laywerList posts every filter as a form field with no
            // checks. Zeros and empty strings reach the server as they are, so any "no filter"
            // value must be one the server accepts.
            val converter = LaywerList1Converter()
            val adapt: CallAdapter<BaseResponse<LaywerListBean>, Observable<BaseResponse<LaywerListBean>>> = ObservableBody()
            // Each of the laywerList overloads posts to LAYWER_LIST and returns a LaywerListBean.
            // They differ only in which fields are sent and in the converter instance used.
            return OkGo.post<BaseResponse<LaywerListBean>>(Constants.LAYWER_LIST)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("page", page)
                .params("first_cat_id", first_cat_id)
                .params("second_cat_id", second_cat_id)
                .params("third_cat_id", third_cat_id)
                .params("order_type", order_type)
                .params("order_value", order_value)
                .params("limit_begin", limit_begin)
                .params("limit_end", limit_end)
                .params("sex", sex)
                .params("is_online", is_online)
                .params("advice_type", advice_type)
                .params("province", province)
                .params("city", city)
                .converter(converter)
                .adapt(adapt)
        }

        //律师列表
        fun laywerList(
            page: Int,
            first_cat_id: Int,
            second_cat_id: Int,
            third_cat_id: Int,
            order_type: Int,
            order_value: Int,
            limit_begin: Int,
            limit_end: Int,
            sex: Int,
            is_online: Int,
            advice_type: Int,
            province: String,
            city: String,
            book_id: Int
        ): Observable<BaseResponse<LaywerListBean>> {
            // Identical to the 13-argument overload except that book_id is added as one more form
            // field.
            val converter = LaywerList2Converter()
            val adapt: CallAdapter<BaseResponse<LaywerListBean>, Observable<BaseResponse<LaywerListBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<LaywerListBean>>(Constants.LAYWER_LIST)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("page", page)
                .params("first_cat_id", first_cat_id)
                .params("second_cat_id", second_cat_id)
                .params("third_cat_id", third_cat_id)
                .params("order_type", order_type)
                .params("order_value", order_value)
                .params("limit_begin", limit_begin)
                .params("limit_end", limit_end)
                .params("sex", sex)
                .params("is_online", is_online)
                .params("advice_type", advice_type)
                .params("province", province)
                .params("city", city)
                .params("book_id", book_id)
                .converter(converter)
                .adapt(adapt)
        }

        //律师列表搜索
        fun laywerList(
            page: Int, is_recommend: Int, search_key: String
        ): Observable<BaseResponse<LaywerListBean>> {
            // The search overload sends only page, is_recommend and search_key. None of the
            // category, sort or location fields used by the other two forms are sent.
            val converter = LaywerList3Converter()
            val adapt: CallAdapter<BaseResponse<LaywerListBean>, Observable<BaseResponse<LaywerListBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<LaywerListBean>>(Constants.LAYWER_LIST)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("page", page)
                .params("is_recommend", is_recommend)
                .params("search_key", search_key)
                .converter(converter)
                .adapt(adapt)
        }

        //获取银行分类
        fun bandList(): Observable<BaseResponse<List<BandListBean>>> {
            // Carries no parameters besides the token header. The reply is parsed as a list of
            // BandListBean.
            val converter = BandListConverter()
            val adapt: CallAdapter<BaseResponse<List<BandListBean>>, Observable<BaseResponse<List<BandListBean>>>> = ObservableBody()
            return OkGo.post<BaseResponse<List<BandListBean>>>(Constants.BAND_LIST)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        //绑定银行卡
        fun band(
            bank_id: Int,
            bank_name: String,
            bank_full_name: String,
            address: String,
            card_number: String,
            card_holder: String,
            id_card: String
        ): Observable<BaseResponse<String>> {
            // All seven card-holder fields are posted as form fields exactly as given, with no
            // trimming or checks in this method.
            val converter = BandConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.BAND)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("bank_id", bank_id)
                .params("bank_name", bank_name)
                .params("bank_full_name", bank_full_name)
                .params("address", address)
                .params("card_number", card_number)
                .params("card_holder", card_holder)
                .params("id_card", id_card)
                .converter(converter)
                .adapt(adapt)
        }

        /*
        * 点赞/取消，收藏/取消
        * */
        fun userCommit(type: Int, id: Int, status: Int): Observable<BaseResponse<String>> {
            // type, id and status together choose the item and the on/off state to record. This
            // form sends no num field.
            val converter = UserCommitJsonConvert()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.USER_COMMIT)
                .params("type", type)
                .params("id", id)
                .params("status", status)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        /*
        * 点赞/取消，收藏/取消
        * */
        fun userCommit(type: Int, id: Int, status: Int, num: Int): Observable<BaseResponse<String>> {
            // Same endpoint and fields as the three-argument overload plus num. A separate
            // converter class parses the reply.
            val converter = UserCommitJsonConvert2()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.USER_COMMIT)
                .params("type", type)
                .params("id", id)
                .params("num", num)
                .params("status", status)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }


        // 提交评论
        fun commitlPing(
            article_id: Int, commend_id: Int, to_user_id: Int, content: String, type: Int
        ): Observable<BaseResponse<String>> {
            // The Kotlin parameter commend_id is sent under the key comment_id. type is passed
            // through as given, unlike the JSON overload below.
            val converter = CommitlPing1Converter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.COMMIT_PING)
                .params("article_id", article_id)
                .params("comment_id", commend_id)
                .params("to_user_id", to_user_id)
                .params("content", content)
                .params("type", type)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 提交评论，type 固定为 2，comment_level 为标签列表
        fun commitlPing(
            article_id: Int, to_user_id: String, content: String, array: List<Int>
        ): Observable<BaseResponse<String>> {

            // This overload builds a JSON body and fixes comment_id to 0 and type to 2. to_user_id
            // is a String here, while the form-field overload takes an Int.
            val json = org.json.JSONObject(object : HashMap<String, Any>() {
                init {
                    put("article_id", article_id)
                    put("comment_id", 0)
                    put("to_user_id", to_user_id)
                    put("content", content)
                    put("type", 2)
                    // org.json wraps the list into a JSON array under comment_level, so listOf(1,
                    // 3) is written as [1,3].
                    put("comment_level", array)
                }
            })


            val converter = CommitlPing2Converter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            // upJson is chained straight onto post, so the body is set before the token header and
            // converter. The order of these builder calls does not change the request.
            return OkGo.post<BaseResponse<String>>(Constants.COMMIT_PING).upJson(json)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 首页评论
        fun articleDetailPing(
            article_id: Int, commend_id: Int, last_id: Int
        ): Observable<BaseResponse<HomePlBean>> {
            // commend_id is sent as comment_id and last_id is passed through unchanged. This
            // method does no paging math; the caller supplies the cursor.
            val converter = ArticleDetailPingConverter()
            val adapt: CallAdapter<BaseResponse<HomePlBean>, Observable<BaseResponse<HomePlBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<HomePlBean>>(Constants.ARTICLE_DETAIL_PING)
                .params("article_id", article_id)
                .params("comment_id", commend_id)
                .params("last_id", last_id)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 首页评论
        fun detailPing(
            article_id: Int, commend_id: Int, last_id: Int
        ): Observable<BaseResponse<PingDetailBean>> {
            // Same endpoint and the same three fields as articleDetailPing. Only the converter and
            // the result type, PingDetailBean, differ.
            val converter = DetailPingConverter()
            val adapt: CallAdapter<BaseResponse<PingDetailBean>, Observable<BaseResponse<PingDetailBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<PingDetailBean>>(Constants.ARTICLE_DETAIL_PING)
                .params("article_id", article_id)
                .params("comment_id", commend_id)
                .params("last_id", last_id)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 首页详情
        fun articleDetail(id: Int): Observable<BaseResponse<HomeDetailBeans>> {
            // GET with id in the query string; the reply is parsed as HomeDetailBeans.
            val converter = ArticleDetailConverter()
            val adapt: CallAdapter<BaseResponse<HomeDetailBeans>, Observable<BaseResponse<HomeDetailBeans>>> = ObservableBody()
            return OkGo.get<BaseResponse<HomeDetailBeans>>(Constants.ARTICLE_DETAIL)
                .params("id", id)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 首页视频详情
        fun articleVideoDetail(id: Int): Observable<BaseResponse<VideoDetailBean>> {
            // Shares ARTICLE_DETAIL and its parameters with articleDetail. Choosing this method
            // reads the same kind of reply as a VideoDetailBean instead.
            val converter = ArticleVideoDetailConverter()
            val adapt: CallAdapter<BaseResponse<VideoDetailBean>, Observable<BaseResponse<VideoDetailBean>>> = ObservableBody()
            return OkGo.get<BaseResponse<VideoDetailBean>>(Constants.ARTICLE_DETAIL)
                .params("id", id)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 个人用户信息
        fun userInfo(): Observable<BaseResponse<UserInfoBean>> {
            // Carries no fields; the stored token is what the request relies on to identify the
            // user.
            val converter = UserInfoJsonConvert()
            val adapt: CallAdapter<BaseResponse<UserInfoBean>, Observable<BaseResponse<UserInfoBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<UserInfoBean>>(Constants.USER_INFO)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 律师信息
        fun laywerDetail(user_id: String): Observable<BaseResponse<LaywerDetailBean>> {
            // user_id is a String here and is posted as a single form field.
            val converter = LaywerDetailConverter()
            val adapt: CallAdapter<BaseResponse<LaywerDetailBean>, Observable<BaseResponse<LaywerDetailBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<LaywerDetailBean>>(Constants.LAYWER_DETAIL)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("user_id", user_id)
                .converter(converter)
                .adapt(adapt)
        }

        // 评论列表
        fun pingList(
            article_id: String, types: Int, last_id: Int
        ): Observable<BaseResponse<PingBean>> {
            // The Kotlin parameter types is sent under the key type, and comment_id is fixed to 0
            // in the form.
            val converter = PingListConverter()
            val adapt: CallAdapter<BaseResponse<PingBean>, Observable<BaseResponse<PingBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<PingBean>>(Constants.HOME_PING)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("article_id", article_id)
                .params("last_id", last_id)
                .params("comment_id", 0)
                .converter(converter)
                .adapt(adapt)
        }

        // 图文列表
        fun laywersList(
            user_id: String, types: Int, last_id: Int, cat_id: Int
        ): Observable<BaseResponse<HomeVideoOrActivceBean>> {
            // Posts type, user_id, last_id and one cat_id. The six-argument overload replaces
            // cat_id with three category levels.
            val converter = LaywersList1Converter()
            val adapt: CallAdapter<BaseResponse<HomeVideoOrActivceBean>, Observable<BaseResponse<HomeVideoOrActivceBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<HomeVideoOrActivceBean>>(Constants.LAYWERS_LISTS)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("user_id", user_id)
                .params("last_id", last_id)
                .params("cat_id", cat_id)
                .converter(converter)
                .adapt(adapt)
        }

        // 图文列表
        fun laywersList(
            user_id: String,
            types: Int,
            last_id: Int,
            first_cat_id: Int,
            second_cat_id: Int,
            third_cat_id: Int
        ): Observable<BaseResponse<HomeVideoOrActivceBean>> {
            // Same endpoint and result type as the four-argument form, but with first, second and
            // third category ids and no cat_id field.
            val converter = LaywersList2Converter()
            val adapt: CallAdapter<BaseResponse<HomeVideoOrActivceBean>, Observable<BaseResponse<HomeVideoOrActivceBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<HomeVideoOrActivceBean>>(Constants.LAYWERS_LISTS)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("user_id", user_id)
                .params("last_id", last_id)
                .params("first_cat_id", first_cat_id)
                .params("second_cat_id", second_cat_id)
                .params("third_cat_id", third_cat_id)
                .converter(converter)
                .adapt(adapt)
        }

        // 咨询列表
        fun videoList(
            page: Int, types: Int, is_recommend: Int, first_cat_id: Int,
            second_cat_id: Int, third_cat_id: Int
        ): Observable<BaseResponse<HomeZxunBean>> {
            // Pages by page number, not last_id. types is sent as type, along with the three
            // category ids.
            val converter = VideoListJsonConvert()
            val adapt: CallAdapter<BaseResponse<HomeZxunBean>, Observable<BaseResponse<HomeZxunBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<HomeZxunBean>>(Constants.VIDEO_LISTS)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("is_recommend", is_recommend)
                .params("page", page)
                .params("first_cat_id", first_cat_id)
                .params("second_cat_id", second_cat_id)
                .params("third_cat_id", third_cat_id)
                .converter(converter)
                .adapt(adapt)
        }

        // 咨询列表
        fun videoList(
            page: Int,
            types: Int,
            is_recommend: Int,
            cat_id: Int,
            search_key: String
        ): Observable<BaseResponse<HomeZxunBean>> {
            // Uses a single cat_id plus search_key in place of the three category levels. It has
            // its own converter.
            val converter = VideoListJsonConvert2()
            val adapt: CallAdapter<BaseResponse<HomeZxunBean>, Observable<BaseResponse<HomeZxunBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<HomeZxunBean>>(Constants.VIDEO_LISTS)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("is_recommend", is_recommend)
                .params("page", page)
                .params("cat_id", cat_id)
                .params("search_key", search_key)
                .converter(converter)
                .adapt(adapt)
        }

        // 订阅列表
        fun about(last_id: Int, types: Int, user_id: String): Observable<BaseResponse<AboutBean>> {
            // last_id is the paging cursor and user_id selects whose list is read; both are passed
            // through unchanged.
            val converter = AboutConverter()
            val adapt: CallAdapter<BaseResponse<AboutBean>, Observable<BaseResponse<AboutBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<AboutBean>>(Constants.ABOUT)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("user_id", user_id)
                .params("last_id", last_id)
                .converter(converter)
                .adapt(adapt)
        }

        //收藏
        fun collect(last_id: Int, types: Int): Observable<BaseResponse<CollectBean>> {
            // Sends only type and last_id; the user comes from the token header.
            val converter = CollectConverter()
            val adapt: CallAdapter<BaseResponse<CollectBean>, Observable<BaseResponse<CollectBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<CollectBean>>(Constants.COLLECT)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("type", types)
                .params("last_id", last_id)
                .converter(converter)
                .adapt(adapt)
        }

        //优惠券
        fun meYhq(page: Int, status: Int, order_id: String): Observable<BaseResponse<MeYhqBean>> {
            // order_id is always sent, even when empty, together with status and page.
            val converter = MeYhqConverter()
            val adapt: CallAdapter<BaseResponse<MeYhqBean>, Observable<BaseResponse<MeYhqBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<MeYhqBean>>(Constants.ME_YHZ)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("status", status)
                .params("page", page)
                .params("order_id", order_id)
                .converter(converter)
                .adapt(adapt)
        }

        //创建订单
        fun createOrder(
            total_money: Int, product_id: String, layer_id: String, type: String
        ): Observable<BaseResponse<CreateOrdeaBean>> {
            // total_money is an Int, while product_id, layer_id and type are Strings. Each is
            // posted as a form field.
            val converter = CreateOrderConverter()
            val adapt: CallAdapter<BaseResponse<CreateOrdeaBean>, Observable<BaseResponse<CreateOrdeaBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<CreateOrdeaBean>>(Constants.CREATE_ORDER)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("product_id", product_id)
                .params("total_money", total_money)
                .params("layer_id", layer_id)
                .params("type", type)
                .converter(converter)
                .adapt(adapt)
        }


        //支付订单
        fun payOrder(
            order_id: String, coupon_id: String
        ): Observable<BaseResponse<PayOrderBean>> {
            // Sends order_id and coupon_id, with coupon_id posted even when empty. The reply is
            // parsed into a PayOrderBean.
            val converter = PayOrderConverter()
            val adapt: CallAdapter<BaseResponse<PayOrderBean>, Observable<BaseResponse<PayOrderBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<PayOrderBean>>(Constants.PAY_ORDER)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("order_id", order_id)
                .params("coupon_id", coupon_id)
                .converter(converter)
                .adapt(adapt)
        }

        //订单详情
        fun orderDetail(order_id: String): Observable<BaseResponse<OrderDetailBean>> {
            // Reads one order by order_id. The method adds nothing besides the token header.
            val converter = OrderDetailConverter()
            val adapt: CallAdapter<BaseResponse<OrderDetailBean>, Observable<BaseResponse<OrderDetailBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<OrderDetailBean>>(Constants.ORDER_DETAIL)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("order_id", order_id)
                .converter(converter)
                .adapt(adapt)
        }

        //订单修改状态
        fun updateOrder(order_id: String, status: Int): Observable<BaseResponse<String>> {
            // Posts to WITE_ORDER with order_id and the target status as an Int.
            val converter = UpdateOrderConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.WITE_ORDER)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("order_id", order_id)
                .params("status", status)
                .converter(converter)
                .adapt(adapt)
        }

        // 订单列表
        fun orderList(
            status: Int, last_id: Int, type: Int, order_no: String
        ): Observable<BaseResponse<OrderListBean>> {
            // order_no is sent even when empty, alongside status, type and the last_id cursor.
            val converter = OrderListConverter()
            val adapt: CallAdapter<BaseResponse<OrderListBean>, Observable<BaseResponse<OrderListBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<OrderListBean>>(Constants.ORDER_LIST)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("order_no", order_no)
                .params("status", status)
                .params("type", type)
                .params("last_id", last_id)
                .converter(converter)
                .adapt(adapt)
        }

        //获取轮播图
        fun banner(location: Int): Observable<BaseResponse<List<BannerBean>>> {
            // location is the only field; the reply is a list of BannerBean.
            val converter = BannerConverter()
            val adapt: CallAdapter<BaseResponse<List<BannerBean>>, Observable<BaseResponse<List<BannerBean>>>> = ObservableBody()
            return OkGo.post<BaseResponse<List<BannerBean>>>(Constants.BANNER)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("location", location)
                .converter(converter)
                .adapt(adapt)
        }

        //删除视频
        fun delVideo(id: Int): Observable<BaseResponse<String>> {
            // Sends only the id and the token. The reply body is typed as a plain String.
            val converter = DelVideoConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.DEL_VIDEO)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("id", id)
                .converter(converter)
                .adapt(adapt)
        }

        //提交意见
        fun commiyYjian(content: String): Observable<BaseResponse<String>> {
            // Posts the content text as given, with no length or emptiness check here.
            val converter = CommiyYjianConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.YI_JIAN)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("content", content)
                .converter(converter)
                .adapt(adapt)
        }

        //推广
        fun feed(page: Int): Observable<BaseResponse<MeTuiguangBean>> {
            // Pages by page number and returns a MeTuiguangBean.
            val converter = FeedConverter()
            val adapt: CallAdapter<BaseResponse<MeTuiguangBean>, Observable<BaseResponse<MeTuiguangBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<MeTuiguangBean>>(Constants.TUI_GUANG)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("page", page)
                .converter(converter)
                .adapt(adapt)
        }

        //消耗金额列表
        fun meDestory(last_id: Int, type: Int): Observable<BaseResponse<MoneyDetoryBean>> {
            // Uses last_id as the cursor, plus a type filter.
            val converter = MeDestoryConverter()
            val adapt: CallAdapter<BaseResponse<MoneyDetoryBean>, Observable<BaseResponse<MoneyDetoryBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<MoneyDetoryBean>>(Constants.ME_DESTORY)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("last_id", last_id)
                .params("type", type)
                .converter(converter)
                .adapt(adapt)
        }

        //帮助
        fun help(): Observable<BaseResponse<List<HelpBean>>> {
            // Posts to HELP and returns a list of HelpBean. helps further down posts to HELPS and
            // returns a single MyHelpBean.
            val converter = HelpConverter()
            val adapt: CallAdapter<BaseResponse<List<HelpBean>>, Observable<BaseResponse<List<HelpBean>>>> = ObservableBody()
            return OkGo.post<BaseResponse<List<HelpBean>>>(Constants.HELP)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        //银行列表
        fun meBand(): Observable<BaseResponse<LaywerBandListBean>> {
            // Carries no fields; the reply is read as a LaywerBandListBean.
            val converter = MeBandConverter()
            val adapt: CallAdapter<BaseResponse<LaywerBandListBean>, Observable<BaseResponse<LaywerBandListBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<LaywerBandListBean>>(Constants.ME_BAND)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        /*
        * 购买视频
        * */
        fun buyVideo(last_id: Int): Observable<BaseResponse<BuyVideoBean>> {
            // Pages with last_id; this is the only field besides the token.
            val converter = BuyVideoConverter()
            val adapt: CallAdapter<BaseResponse<BuyVideoBean>, Observable<BaseResponse<BuyVideoBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<BuyVideoBean>>(Constants.BUY_VIDEO)
                .params("last_id", last_id)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        /*
        * 客服信息
        * */
        fun goService(): Observable<BaseResponse<List<OrderServiceBean>>> {
            // Returns a list of OrderServiceBean and sends no fields besides the token.
            val converter = GoServiceConverter()
            val adapt: CallAdapter<BaseResponse<List<OrderServiceBean>>, Observable<BaseResponse<List<OrderServiceBean>>>> = ObservableBody()
            return OkGo.post<BaseResponse<List<OrderServiceBean>>>(Constants.GO_SERVICE)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 第三方登录
        fun otherLogin(open_id: String, type: Int): Observable<BaseResponse<RegisterBean>> {
            // Unlike login, this call also attaches the stored token header along with open_id and
            // type.
            val converter = OtherLoginConverter()
            val adapt: CallAdapter<BaseResponse<RegisterBean>, Observable<BaseResponse<RegisterBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<RegisterBean>>(Constants.OTHER_LOGIN)
                .params("open_id", open_id)
                .params("type", type)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        // 第三方登录绑定手机号
        fun otherLoginPhone(
            open_id: String,
            type: Int,
            mobile: String,
            code: String,
            nick_name: String,
            sex: Int,
            avatar: String
        ): Observable<BaseResponse<RegisterBean>> {
            // Sends the third-party open_id and type with the phone, code and profile fields. sex
            // is an Int, and the other fields are Strings passed through unchanged.
            val converter = OtherLoginPhoneConverter()
            val adapt: CallAdapter<BaseResponse<RegisterBean>, Observable<BaseResponse<RegisterBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<RegisterBean>>(Constants.OTHER_LOGIN_PHONE)
                .params("open_id", open_id)
                .params("type", type)
                .params("mobile", mobile)
                .params("code", code)
                .params("nick_name", nick_name)
                .params("sex", sex)
                .params("avatar", avatar)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        /**
         * Carries no fields besides the token. The reply is parsed into an OssBean.
         */
        fun getAccesskey(): Observable<BaseResponse<OssBean>> {
            val converter = GetAccesskeyConverter()
            val adapt: CallAdapter<BaseResponse<OssBean>, Observable<BaseResponse<OssBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<OssBean>>(Constants.ACCESS_KEY)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        /**
         * Every argument is a String, and status 1 and type 2 are fixed in the form. securityToken
         * is posted as an ordinary form field next to the video fields.
         */
        fun sendVideo(
            id: String,
            video_id: String,
            cat_id: String,
            title: String,
            content: String,
            tag: String,
            price: String,
            securityToken: String
        ): Observable<BaseResponse<SendVideoBean>> {
            val converter = SendVideoConverter()
            val adapt: CallAdapter<BaseResponse<SendVideoBean>, Observable<BaseResponse<SendVideoBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<SendVideoBean>>(Constants.SEND_VIDEO)
                .params("id", id)
                .params("video_id", video_id)
                .params("status", 1)
                .params("type", 2)
                .params("cat_id", cat_id)
                .params("title", title)
                .params("content", content)
                .params("securityToken", securityToken)
                .params("tag", tag)
                .params("price", price)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }


        /**
         * money is a String and is sent unchanged. The reply is parsed into a WxPayBean.
         */
        fun wxPay(money: String): Observable<BaseResponse<WxPayBean>> {
            val converter = WxPayJsonConvert()
            val adapt: CallAdapter<BaseResponse<WxPayBean>, Observable<BaseResponse<WxPayBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<WxPayBean>>(Constants.WX_PAY)
                .params("money", money)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)


        }

        /**
         * Sends mobile, the new password and code. It also attaches the token header.
         */
        fun updatePwd(
            mobile: String, password: String, code: String
        ): Observable<BaseResponse<String>> {
            val converter = UpdatePwdConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.UPDATE_PWD)
                .params("mobile", mobile)
                .params("password", password)
                .params("code", code)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)


        }

        /**
         * Uses old_password instead of a code and posts to UPDATE_TELL_PWD.
         */
        fun updatePhonePwd(
            mobile: String, password: String, old_password: String
        ): Observable<BaseResponse<String>> {
            val converter = UpdatePhonePwdConverter()
            val adapt: CallAdapter<BaseResponse<String>, Observable<BaseResponse<String>>> = ObservableBody()
            return OkGo.post<BaseResponse<String>>(Constants.UPDATE_TELL_PWD)
                .params("mobile", mobile)
                .params("password", password)
                .params("old_password", old_password)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)


        }

        /*
        * 首页分类数据
        * */
        fun homeFenlei(): Observable<BaseResponse<List<HomeFenleiBean>>> {
            // GET with neither a token header nor parameters. It returns a list of HomeFenleiBean.
            val converter = HomeFenleiConverter()
            val adapt: CallAdapter<BaseResponse<List<HomeFenleiBean>>, Observable<BaseResponse<List<HomeFenleiBean>>>> = ObservableBody()
            return OkGo.get<BaseResponse<List<HomeFenleiBean>>>(Constants.HOME_FENLEI)
                .converter(converter)
                .adapt(adapt)
        }


        /**
         * GET with neither a token header nor parameters. It returns a list of LaywerRzFenleiBean.
         */
        fun laywersFenlei(): Observable<BaseResponse<List<LaywerRzFenleiBean>>> {
            val converter = LaywersFenleiConverter()
            val adapt: CallAdapter<BaseResponse<List<LaywerRzFenleiBean>>, Observable<BaseResponse<List<LaywerRzFenleiBean>>>> = ObservableBody()
            return OkGo.get<BaseResponse<List<LaywerRzFenleiBean>>>(Constants.LAYWERS_FENLEI)
                .converter(converter)
                .adapt(adapt)
        }


        // 分享
        fun share(): Observable<BaseResponse<ShareBean>> {
            // POST with no fields and no token header. The reply is parsed into a ShareBean.
            val converter = ShareConverter()
            val adapt: CallAdapter<BaseResponse<ShareBean>, Observable<BaseResponse<ShareBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<ShareBean>>(Constants.SHARE)
                .converter(converter)
                .adapt(adapt)
        }

        // 帮助中心
        fun helps(): Observable<BaseResponse<MyHelpBean>> {
            // Posts to HELPS with only the token, unlike help, which posts to HELP.
            val converter = HelpsConverter()
            val adapt: CallAdapter<BaseResponse<MyHelpBean>, Observable<BaseResponse<MyHelpBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<MyHelpBean>>(Constants.HELPS)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        //我的反馈
        fun myFeeds(): Observable<BaseResponse<List<MyFeedsBean>>> {
            // Carries only the token; the reply is a list of MyFeedsBean.
            val converter = MyFeedsConverter()
            val adapt: CallAdapter<BaseResponse<List<MyFeedsBean>>, Observable<BaseResponse<List<MyFeedsBean>>>> = ObservableBody()
            return OkGo.post<BaseResponse<List<MyFeedsBean>>>(Constants.MY_FEEDS)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }

        //律师问题
        fun laywerWt(): Observable<BaseResponse<List<LawerWtBean>>> {
            // Posts to LAWEY_WT with only the token and parses a list of LawerWtBean.
            val converter = LaywerWtConverter()
            val adapt: CallAdapter<BaseResponse<List<LawerWtBean>>, Observable<BaseResponse<List<LawerWtBean>>>> = ObservableBody()
            return OkGo.post<BaseResponse<List<LawerWtBean>>>(Constants.LAWEY_WT)
                .headers("token", SPUtils.getInstance().getString("token"))
                .converter(converter)
                .adapt(adapt)
        }


        /**
         * Like homeFenlei, laywersFenlei, share, sendMsg, register and login, this call sends no
         * token header. It posts no fields and returns a ConfigBean.
         */
        fun config(): Observable<BaseResponse<ConfigBean>> {
            val converter = ConfigConverter()
            val adapt: CallAdapter<BaseResponse<ConfigBean>, Observable<BaseResponse<ConfigBean>>> = ObservableBody()
            return OkGo.post<BaseResponse<ConfigBean>>(Constants.CONFIGS)
                .converter(converter)
                .adapt(adapt)
        }
    }


}
