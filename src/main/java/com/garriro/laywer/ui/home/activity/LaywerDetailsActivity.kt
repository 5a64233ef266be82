/*
 * Shows one lawyer's profile from the "user_id" intent extra: initData wires five RecyclerViews (a
 * tag grid, services with prices, videos, articles, comments) to adapters backed by mutable lists,
 * then starts one detail request and three list requests. Each RxObserver callback refills its
 * backing list and calls notifyDataSetChanged, so the adapters and callbacks must keep sharing the
 * same list instances. The detail response also stores fields that the service click handler later
 * copies into the Bundle for UserEnterOrderActivity. The follow button flips isAbout and calls
 * userCommit, whose success posts a sticky EventBus event. last_id is one field that all three
 * list callbacks read and overwrite.
 */
package com.garriro.laywer.ui.home.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.View
import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.home.adapter.LawerAitricleAdapter
import com.garriro.laywer.ui.home.adapter.LawerPingAdapter
import com.garriro.laywer.ui.home.adapter.LawerVideoAdapter
import com.garriro.laywer.ui.home.adapter.LaywerDetailAdapter
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean
import com.garriro.laywer.ui.home.bean.LaywerDetailBean
import com.garriro.laywer.ui.lawers.activity.LaywerAllPingActivity
import com.garriro.laywer.ui.lawers.adapter.LaywerPriceAdapter
import com.garriro.laywer.ui.lawers.bean.PingBean
import com.garriro.laywer.ui.order.UserEnterOrderActivity
import com.garriro.laywer.utils.GlideUtils
import com.garriro.laywer.utils.ShareUtils
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.minotra.yunxx.ui.bean.EventData
import kotlinx.android.synthetic.main.activity_laywers_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * Everything is set up in initData; the other methods are network loaders whose callbacks update
 * views and the shared lists.
 */
class LaywerDetailsActivity : BaseActivity() {
    /**
     * Backs the comment list; netWorkPing fills it with at most three entries, and the rest are
     * reached through tv_ping_more.
     */
    var pingList: MutableList<PingBean.ListBean>? = null
    override fun getLayoutRes(): Int = R.layout.activity_laywers_detail

    /**
     * Set from is_attention == 1 in the detail response, then flipped locally on each tap of the
     * follow button whether or not the request succeeds.
     */
    var isAbout = false
    /**
     * Still 0 when the three loaders are first called, since initData passes it before any
     * callback runs; a list callback overwrites it with its last item's id when count equals
     * page_count.
     */
    var last_id = 0
    var layer_type = ""
    var user_name = ""
    var address = ""
    var company_name = ""
    var avatar = ""
    /**
     * Years of practice from the detail response, forwarded as "limit_time" to the order screen.
     */
    var limit_time = 0
    var videoBeans: MutableList<HomeVideoOrActivceBean.ListBean>? = null
    var videoAdapter: LawerVideoAdapter? = null

    var aitricle: MutableList<HomeVideoOrActivceBean.ListBean>? = null

    var adapterAitricle: LawerAitricleAdapter? = null
    var pingAdapter: LawerPingAdapter? = null

    override fun initData() {
        setShow(true)
        // Sent as a String to the detail and list requests, and converted with toInt() for
        // userCommit.
        val user_id = intent.getStringExtra("user_id")
        rl_back.setOnClickListener { finish() }
        tv_abouts_laywer.setOnClickListener {
            // Already followed sends status 2, otherwise 1; the label changes before the request
            // returns and does not depend on its result.
            if (isAbout) {
                tv_abouts_laywer.text = "+ 关注"
                userCommit(4, user_id.toInt(), 2)
            } else {
                tv_abouts_laywer.text = "取消关注"
                userCommit(4, user_id.toInt(), 1)
            }
            isAbout = !isAbout
        }

        // Each element is one group of FondBean from the response's fond field, shown in a
        // three-column vertical staggered grid.
        val laywerdateills: MutableList<List<LaywerDetailBean.FondBean>> = mutableListOf()
        rv_laywer_ly.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        val laywerAdapter = LaywerDetailAdapter(laywerdateills, true)
        rv_laywer_ly.adapter = laywerAdapter


        rv_laywer_service.layoutManager = LinearLayoutManager(mContent)
        val serveraBeans = mutableListOf<LaywerDetailBean.ServiceBean>()
        val priceAdapter = LaywerPriceAdapter(serveraBeans)
        rv_laywer_service.adapter = priceAdapter
        priceAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The Bundle "type" starts as the server type and may be overwritten just below.
            bundle.putString("type", serveraBeans[position].type.toString())
            // Types above 5 are sent as type "4", with the real type kept in "book_type" plus the
            // item name; e.g. type 7 gives type "4", book_type "7".
            if (serveraBeans[position].type > 5) {
                bundle.putString("type", 4.toString())
                bundle.putString("book_type", serveraBeans[position].type.toString())
                bundle.putString("name", serveraBeans[position].name)
            }
            // An empty price string is sent as 0; otherwise it is parsed, so "200" becomes 200.
            if (TextUtils.isEmpty(serveraBeans[position].price)) {
                bundle.putInt("price", 0)
            } else {
                bundle.putInt("price", serveraBeans[position].price.toInt())

            }
            bundle.putString("user_name", user_name)
            bundle.putString("user_id", user_id)
            bundle.putString("address", address)
            bundle.putString("company_name", company_name)
            bundle.putString("avatar", avatar)
            bundle.putString("layer_type", layer_type)
            bundle.putInt("limit_time", limit_time)
            // "buy_types" is the name of the last FondBean in the first fond group, added only
            // when at least one group exists.
            if (laywerdateills.size > 0) {
                val fondBeans = laywerdateills[0] as MutableList<LaywerDetailBean.FondBean>
                bundle.putString("buy_types", fondBeans[fondBeans.size - 1].name)
            }
            startAct(UserEnterOrderActivity::class.java, bundle)
        }

        rv_laywer_video.layoutManager = LinearLayoutManager(mContent)
        videoBeans = mutableListOf<HomeVideoOrActivceBean.ListBean>()
        videoAdapter = LawerVideoAdapter(videoBeans)
        rv_laywer_video.adapter = videoAdapter
        videoAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Opens VideoDetailActivity with the tapped video's id.
            bundle.putInt("id", videoBeans!![position].id)
            startAct(VideoDetailActivity::class.java, bundle)
        }
        aitricle = mutableListOf<HomeVideoOrActivceBean.ListBean>()
        adapterAitricle = LawerAitricleAdapter(aitricle)
        rv_laywer_aitricle.layoutManager = LinearLayoutManager(mContent)
        rv_laywer_aitricle.adapter = adapterAitricle
        adapterAitricle!!.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Opens HomeDetailActivitys with the tapped article's id.
            bundle.putInt("id", aitricle!![position].id)
            startAct(HomeDetailActivitys::class.java, bundle)

        }
        pingList = mutableListOf<PingBean.ListBean>()
        rv_laywer_ping.layoutManager = LinearLayoutManager(mContent)
        pingAdapter = LawerPingAdapter(pingList)
        rv_laywer_ping.adapter = pingAdapter
        //详情
        WanService.laywerDetail(user_id)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<LaywerDetailBean>() {
                // Runs on the main thread after io_main, so it can write to the views directly.
                override fun _onNext(t: LaywerDetailBean) {
                    layer_type = t.layer_type
                    tv_laywer_name.text = t.user_name

                    tv_laywer_age.text = t.age.toString() + "岁"
                    // With limit_time 5 the text reads "从业年限:5年" followed by two spaces and
                    // layer_type.
                    tv_laywer_year.text = "从业年限:" + t.limit_time.toString() + "年" + "  " + t.layer_type
                    // Province, city and area are joined with two spaces; the same string is kept
                    // for the order Bundle.
                    address = t.province + "  " + t.city + "  " + t.area
                    tv_laywer_address.text = address
                    tv_laywer_commend.text = t.company_name
                    tv_laywer_service_num.text = t.service_num.toString()
                    tv_laywer_ping_num.text = t.comment_level.toString()
                    tv_laywer_about_num.text = t.attention_num.toString()
                    tv_laywer_content.text = t.introduce
                    var str = ""
                    // Each time slot becomes "begin-end " with a trailing space, so two slots give
                    // "09:00-12:00 14:00-18:00 " when those are the server's strings.
                    for (i in 0 until t.times.size) {
                        str += t.times[i].begin_time + "-" + t.times[i].end_time + " "
                    }
                    limit_time = t.limit_time
                    tv_service_time.text = str
                    // Clearing first means a repeated response replaces the list instead of
                    // appending to it.
                    serveraBeans.clear()
                    serveraBeans.addAll(t.service)
                    // book_service entries are copied into ServiceBean so that one adapter shows
                    // them after the regular services; their types reach the click handler's type
                    // > 5 branch when they are above 5.
                    for (bean in t.book_service) {
                        val serviceBean = LaywerDetailBean.ServiceBean()
                        serviceBean.price = bean.price
                        serviceBean.type = bean.type
                        serviceBean.time = bean.time
                        serviceBean.name = bean.name
                        serveraBeans.add(serviceBean)
                    }
                    priceAdapter.notifyDataSetChanged()
                    company_name = t.company_name
                    avatar = t.avatar

                    // The grid list is replaced in place, so the adapter holding the same
                    // reference sees the new groups.
                    laywerdateills.clear()
                    laywerdateills.addAll(t.fond)
                    laywerAdapter.notifyDataSetChanged()
                    GlideUtils.getImageLaywer(iv_laywer_heads, t.avatar)
                    // Refreshes both isAbout and the label from the server, overriding any earlier
                    // local toggle.
                    isAbout = t.is_attention == 1
                    if (!isAbout) {
                        tv_abouts_laywer.text = "+ 关注"
                    } else {
                        tv_abouts_laywer.text = "取消关注"
                    }
                    user_name = t.user_name
                }
            })

        // The video, article and comment requests run in parallel with the detail request and with
        // each other.
        netWorkVideo(last_id, user_id)

        netWorkAitricle(last_id, user_id)

        netWorkPing(last_id, user_id)

        // Opens the full comment list for the same user_id.
        tv_ping_more.setOnClickListener {

            val bundle = Bundle()
            bundle.putString("user_id", user_id)
            startAct(LaywerAllPingActivity::class.java, bundle)
        }
        rl_right_base_share.setOnClickListener {
            ShareUtils.shares(mContent)
        }
    }

    /**
     * Requests list type 2 for this user, starting after last_ids, and appends the result to
     * videoBeans.
     */
    private fun netWorkVideo(last_ids: Int, user_id: String) {
        WanService.laywersList(user_id, 2, last_ids, 0)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<HomeVideoOrActivceBean>() {
                override fun _onNext(laywerVideoListBean: HomeVideoOrActivceBean) {
                    // Tests the field last_id, not the last_ids parameter, so an earlier article
                    // or comment callback can change whether the list is cleared.
                    if (last_id == 0) {
                        videoBeans!!.clear()
                        if (laywerVideoListBean.list.size == 0) {
                        }
                    }
                    // When count equals page_count, the id of the last returned item is stored in
                    // the shared last_id.
                    if (laywerVideoListBean.count == laywerVideoListBean.page_count) {
                        this@LaywerDetailsActivity.last_id = laywerVideoListBean.list[laywerVideoListBean.list.size - 1].id
                    }
                    videoBeans!!.addAll(laywerVideoListBean.list)

                    videoAdapter!!.notifyDataSetChanged()

                }
            })
    }

    /**
     * Same flow as netWorkVideo, but requests list type 1 and fills the article list.
     */
    fun netWorkAitricle(last_ids: Int, user_id: String) {
        WanService.laywersList(user_id, 1, last_ids, 0)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<HomeVideoOrActivceBean>() {
                override fun _onNext(laywerVideoListBean: HomeVideoOrActivceBean) {
                    if (last_id == 0) {
                        aitricle!!.clear()
                        if (laywerVideoListBean.list.size == 0) {
                        }
                    }
                    if (laywerVideoListBean.count == laywerVideoListBean.page_count) {
                        this@LaywerDetailsActivity.last_id = laywerVideoListBean.list[laywerVideoListBean.list.size - 1].id
                    }
                    aitricle!!.addAll(laywerVideoListBean.list)

                    adapterAitricle!!.notifyDataSetChanged()

                }
            })
    }

    /**
     * Requests type 2 comments for this user; pingList is cleared on every response, so only the
     * latest page is shown.
     */
    private fun netWorkPing(last_ids: Int, user_id: String) {
        WanService.pingList(user_id, 2, last_ids)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<PingBean>() {
                override fun _onNext(pingBean: PingBean) {
                    pingList!!.clear()
                    if (last_ids == 0) {
                        pingList!!.clear()
                    }
                    // Like the other loaders, this can overwrite the shared last_id with the last
                    // comment's id.
                    if (pingBean.count == pingBean.page_count) {
                        this@LaywerDetailsActivity.last_id = pingBean.list[pingBean.list.size - 1].id
                    }
                    // With 5 comments the first three are shown and "more" is visible; with 2 both
                    // are shown and "more" is hidden; with none the title is hidden and the
                    // adapter is not notified.
                    if (pingBean.list.size > 0) {
                        rv_ping_title.visibility = View.VISIBLE
                        if (pingBean.list.size > 3) {
                            pingList!!.add(pingBean.list[0])
                            pingList!!.add(pingBean.list[1])
                            pingList!!.add(pingBean.list[2])
                            tv_ping_more.visibility = View.VISIBLE
                        } else {
                            pingList!!.addAll(pingBean.list)
                            tv_ping_more.visibility = View.GONE
                        }
                        pingAdapter!!.notifyDataSetChanged()
                    } else {
                        rv_ping_title.visibility = View.GONE
                    }
                }
            })
    }

    //关注
    private fun userCommit(type: Int, ids: Int, status: Int) {
        // On success, posts a sticky EventData with keys "about" and value "1"; because it is
        // sticky, subscribers that register later still receive the latest one.
        WanService.userCommit(type, ids, status)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<String>() {
                override fun _onNext(s: String) {
                    val event = EventData()
                    event.keys = "about"
                    event.value = "1"
                    EventBus.getDefault().postSticky(event)
                }
            })
    }
}
