/*
 * Shows one article's video with its details and a paged comment list, and sends likes, favorites
 * and comments for the logged-in user. initData wires the views, reads the article id from the
 * intent, then starts two requests: netWorkDetail, whose response sets up the GSY player, the pay
 * gate and the like and collect icons, and generateTestData, which loads comments. Comments are
 * paged by a cursor: mPageId holds the id of the last comment received, and 0 means start over and
 * clear dongtPinglListBeanList1, the list the adapter renders. The like, collect and comment-like
 * toggles change local state and icons first, then post the change through userCommit, whose
 * response is ignored. Lifecycle overrides pass pause, resume, rotation and back events to the
 * player and OrientationUtils, and onStart/onStop bracket the EventBus registration that
 * StickyEvent depends on.
 */
package com.garriro.laywer.ui.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.home.adapter.HomeDetailAdapters
import com.garriro.laywer.ui.home.bean.VideoDetailBean
import com.garriro.laywer.ui.lawers.bean.PingBean
import com.garriro.laywer.ui.login.LoginActivity
import com.garriro.laywer.ui.order.UserEnterOrderActivity
import com.garriro.laywer.utils.ShareUtils
import com.garriro.laywer.view.banner.RecyclerViewBannerBase
import com.garriro.laywer.view.html.VideoEnabledWebView
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.garriro.network.utils.SPUtils
import com.garriro.network.widget.FullRecyclerView
import com.minotra.yunxx.ui.bean.EventData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoDetailActivity : BaseActivity() {

    /**
     * Created in initExpandableListView and shared by comment paging and the comment-like handler;
     * both call notifyDataSetChanged on it after changing dongtPinglListBeanList1.
     */
    private var commentAdapter: HomeDetailAdapters? = null
    /**
     * Read only in initData, where it decides whether the player's back button finishes the
     * activity; the fullscreen click sets it to false.
     */
    var isStartBack = true
    private val groupPositions = -1
    private val pingSum = "0"
    /**
     * Set to true the first time the layout listener sees a frame without the keyboard, so the
     * comment box hint is cleared only once.
     */
    private var isShow: Boolean? = false
    /**
     * Backing list of commentAdapter: a response for cursor 0 replaces its contents, any other
     * response appends to it.
     */
    var dongtPinglListBeanList1 = ArrayList<PingBean.ListBean>()
    var coverImageView: ImageView? = null
    /**
     * Cursor passed to pingList: 0 asks for the first page, otherwise it is the id of the last
     * comment already loaded, set in generateTestData.
     */
    var mPageId: Int = 0
    /**
     * Runs the screen setup once. The id extra falls back to -1 when absent, and the adapter is
     * created before either request is sent.
     */
    override fun initData() {
        var view =  findViewById<RelativeLayout>(R.id.view_rootview)
        // Runs on every layout pass and measures how much of the root the visible frame hides.
        // Example: root 1920 px, r.bottom 1800 gives 120, which is at most 640 (a third), so the
        // hint is cleared; with the keyboard up, r.bottom near 1000 gives 920 and nothing happens.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.decorView.rootView.height
            Log.e("TAG", r.bottom.toString() + "#" + screenHeight)
            val heightDifference = screenHeight - r.bottom
            if (heightDifference <= screenHeight / 3) {
                if (!isShow!!) {
                    findViewById<EditText>(R.id.et_pl).hint = ""
                    isShow = true
                }
            }
        }
        // On Enter key-down the keyboard is hidden and the comment sent; returning false still
        // lets the EditText process the key.
        findViewById<EditText>(R.id.et_pl).setOnKeyListener({ v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus must be non-null here, or the !! throws.
                imm.hideSoftInputFromWindow(
                        mActivity.currentFocus!!
                                .windowToken, InputMethodManager.HIDE_NOT_ALWAYS)//隐藏键盘
                sendMsg()
            }
            false
        })
        // Article id used by the detail request, the comment list, comment posting and the like
        // and collect calls.
        id = intent.getIntExtra("id", -1)
        initExpandableListView()
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_video_detail).setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh()
            // A cursor of 0 makes generateTestData clear the list and reload from the first page.
            mPageId = 0
            generateTestData(id, mPageId)
            // Re-enables load-more, which generateTestData switches off once t.count drops below
            // t.page_count.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout_video_detail).setLoadmoreFinished(false)
        }
        //上拉加载
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_video_detail).setOnLoadmoreListener { refreshlayout ->
            refreshlayout.finishLoadmore()
            // Uses the cursor left by the previous response, so each pull asks for comments after
            // the last one shown.
            loadMoreVideo() //加载更多
        }
        // When set, runnable scrolls svVideo after 1200 ms; the handler is created only on this
        // path.
        val is_show_pl = intent.getBooleanExtra("is_show_pl", false)
        if (is_show_pl) {
            handler = Handler()
            handler!!.postDelayed(runnable, 1200)
        }
        // The two requests run in parallel; only the detail request calls show() and, on success
        // or error, dismiss().
        netWorkDetail()
        generateTestData(id, mPageId)
        findViewById<TextView>(R.id.tv_send_video).setOnClickListener({
            sendMsg()
        })
        findViewById<RelativeLayout>(R.id.rl_jj).setOnClickListener({
            // isMore false means collapsed: a click expands to 10 lines with the up arrow, the
            // next click collapses back to 1 line, and the flag flips after each click.
            if (!isMore) {//展开
                findViewById<ImageView>(R.id.iv_develop).setImageResource(R.mipmap.help_top)
                findViewById<TextView>(R.id.tv_video_jj_content).maxLines = 10
            } else {
                findViewById<ImageView>(R.id.iv_develop).setImageResource(R.mipmap.help_bottom)
                findViewById<TextView>(R.id.tv_video_jj_content).maxLines = 1
            }
            isMore = !isMore
        })
        findViewById<RelativeLayout>(R.id.rl_good_num).setOnClickListener({
            // An empty or missing token counts as logged out; LoginActivity then gets "no_exit"
            // set to true.
            if(TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                val bundle=Bundle()
                bundle.putBoolean("no_exit",true)
                startAct(LoginActivity::class.java,bundle)
            }else {
                // Local toggle: icon, is_good and goodSum change before the request, e.g. 5 likes
                // become 6 and userCommit(1, id, 1) is sent. Because the response is ignored, a
                // failed request does not roll the count back.
                if (is_good == 0) {
                    findViewById<ImageView>(R.id.iv_good).setImageResource(R.mipmap.good_select)
                    is_good = 1
                    goodSum += 1
                    findViewById<TextView>(R.id.tv_good_num).setText("$goodSum" + "次点赞")
                    userCommit(1, id, 1, "")
                } else {
                    findViewById<ImageView>(R.id.iv_good).setImageResource(R.mipmap.good_nomer)
                    is_good = 0
                    goodSum -= 1
                    findViewById<TextView>(R.id.tv_good_num).setText("$goodSum" + "次点赞")
                    userCommit(1, id, 2, "")
                }
            }
        })
        // 分享

        findViewById<RelativeLayout>(R.id.rl_detail_share).setOnClickListener({
            ShareUtils.shares(mContent)
        })
        // isStartBack is still true on first setup, so the player's back button closes the screen.
        if (isStartBack) {
            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).backButton.setOnClickListener { finish() }
        }
        findViewById<RelativeLayout>(R.id.rl_collect).setOnClickListener {
            if(TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                val bundle=Bundle()
                bundle.putBoolean("no_exit",true)
                startAct(LoginActivity::class.java,bundle)
            }else {
                // Same local toggle as the like button, with type 2 and no counter; isCollect is
                // later overwritten by each detail response.
                if (isCollect == 0) {
                    findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.collect_select)
                    isCollect = 1
                    userCommit(2, id, 1, "")
                } else {
                    findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.collect_nomer)
                    isCollect = 0
                    userCommit(2, id, 2, "")
                }
            }
        }
    }

    /**
     * type：1 点赞，2 收藏
     * status：1 添加，2 取消
     */
    private fun userCommit(type: Int, ids: Int, status: Int, title: String) {
        // type and status follow the doc above; comment likes also send type 5 with the comment's
        // id. _onNext is empty, so a success changes nothing on screen.
        WanService.userCommit(type, ids, status)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<String>() {
                    override fun _onNext(t: String?) {
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // Because StickyEvent is sticky, the latest matching event posted while the screen was
        // stopped is delivered again on this register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    var isCollect = 0
    var is_good: Int = 0
    var goodSum: Int = 0
    var user_id: Int = 0
    /**
     * Article id taken from the intent in initData.
     */
    private var id: Int = 0
    /**
     * Tracks whether the intro text is expanded; toggled by the rl_jj click.
     */
    private var isMore: Boolean = false //视频介绍的展开
    override fun getLayoutRes(): Int {
        return R.layout.fg_video_detail
    }

    private fun sendMsg() {
        // Logged-out users go to LoginActivity instead; unlike the like and collect buttons, no
        // "no_exit" flag is passed.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token") )){
            // parent_id is always 0 here, so no comment is sent as a reply to another one.
            val parent_id: Int = 0
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_pl).text.toString().trim())) {
                AToast.show("评论内容不能为空")
                return
            }
            // user_id is the article's user_id copied by netWorkDetail, so it stays 0 until the
            // detail response has arrived.
            WanService.commitlPing(id, parent_id, user_id, findViewById<EditText>(R.id.et_pl).text.toString().trim(), 1)
                    .compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult())
                    .subscribe(object : RxObserver<String>() {
                        override fun _onNext(t: String?) {
                            AToast.show("评论成功")
                            // After a successful post the list reloads from cursor 0, load-more is
                            // re-enabled and the input is cleared.
                            mPageId = 0
                            generateTestData(id, mPageId)
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout_video_detail).setLoadmoreFinished(false)
                            findViewById<EditText>(R.id.et_pl).setText("")
                            if (!TextUtils.isEmpty(pingSum)) {
                                val sum = pingSum.toInt() + 1
                                findViewById<TextView>(R.id.tv_ping_sum_num).setText(sum.toString() + "")
                            }
                            val imms = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imms.hideSoftInputFromWindow(mActivity.window.decorView.windowToken, 0) //强制隐藏键盘

                        }
                    })
        }else{
            startAct(LoginActivity::class.java)
        }
    }


    /**
     * isPlay becomes true in onPrepared and gates player release and rotation forwarding; isPause
     * is kept by onPause and onResume.
     */
    private var isPlay: Boolean = false
    private var isPause: Boolean = false
    private var orientationUtils: OrientationUtils? = null

    private fun resolveNormalVideoUI() {
        findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).titleTextView.visibility = View.GONE
        findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).backButton.visibility = View.GONE
    }


    /**
     * Also called again by StickyEvent when the "700" event arrives with value "1", which rebuilds
     * the player setup.
     */
    private fun netWorkDetail() {
        show()
        WanService.articleVideoDetail(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<VideoDetailBean>(), VideoEnabledWebView.OnClickImageListener, RecyclerViewBannerBase.OnBannerItemClickListener {
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                    }

                    override fun onClickImage(urlList: java.util.ArrayList<String>?, index: Int) {

                    }

                    @SuppressLint("SetTextI18n")
                    override fun _onNext(t: VideoDetailBean?) {
                        // A null body throws here, so none of the setup below runs, including
                        // dismiss().
                        if (t == null) throw NullPointerException()
                        // Player setup happens only with a non-empty url; title, counters and
                        // icons below are set either way.
                        if (!TextUtils.isEmpty(t.article.url)) {
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setUp(t.article.url, true, "")

                            // Pay gate: price 30 with is_pay 0 gives setPlay(false) and the buy
                            // listener below opens an order; price 0 or is_pay 1 gives
                            // setPlay(true).
                            if (t.article.price > 0 && t.article.is_pay == 0) {//不能播放
                                findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setPlay(false)
                            } else {
                                findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setPlay(true)
                            }
                            //增加封面
                            coverImageView = ImageView(mContent)
                            coverImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                            var bitmap:Bitmap?=null
                            val simpleTarget: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                   bitmap=resource
                                }
                            }
                            Glide.with(mActivity).asBitmap().load(t.article.thumbnail).into(simpleTarget)
                            coverImageView!!.setImageBitmap(bitmap)
                            // The cover ImageView gets its picture from loadFirstFrameCover at the
                            // end of this block.
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setThumbImageView(coverImageView)
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setAutoFullWithSize(true)
                            //设置旋转
                            orientationUtils = OrientationUtils(mActivity, findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1))

                            orientationUtils!!.isEnable = false
                            //是否可以滑动调整
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setIsTouchWiget(true)
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setRotateViewAuto(false)
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).backButton

                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setNeedLockFull(true)
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setSeekRatio(1F)
                            if (t.article.is_pay == 0 && t.article.price > 0) {
                                findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setPlay(false)
                            } else {
                                findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setPlay(true)
                            }
                            // Buying needs a token; the bundle for UserEnterOrderActivity is built
                            // from the captured response t when clicked.
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setmBuyClickListener(GSYVideoControlView.OnBuyClickListener {
                                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                                    startAct(LoginActivity::class.java)
                                    return@OnBuyClickListener
                                }
                                val bundle = Bundle()
                                bundle.putString("type", "5")
                                bundle.putInt("price", t.article.price)//金额
                                bundle.putString("user_name", t.user_info.user_name)//律师名字
                                bundle.putString("user_id", t.article.user_id.toString() + "")//律师id
                                // Joined as province, two spaces, city, two spaces.
                                bundle.putString("address", t.user_info.province + "  " + t.user_info.city + "  ")//律师地址
                                bundle.putString("company_name", t.user_info.company_name )
                                bundle.putString("avatar", t.user_info.avatar)//律师头像
                                bundle.putString("article_id", t.article.id.toString())//文章id
                                bundle.putString("layer_type", t.user_info.layer_type.toString())
                                bundle.putInt("limit_time", t.user_info.limit_time)//咨询时限
                                startAct(UserEnterOrderActivity::class.java,bundle)
                            })
                            //全屏查看
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).fullscreenButton.setOnClickListener {

                                // Rotates via OrientationUtils, switches the display type to 1,
                                // then opens window fullscreen with the action bar and status bar
                                // hidden.
                                orientationUtils!!.resolveByClick()
                                GSYVideoType.setShowType(1)
                                findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).startWindowFullscreen(mContent, true, true)//点击全屏
                                isStartBack = false
                            }

                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setVideoAllCallBack(object : GSYSampleCallBack() {
                                override fun onPrepared(url: String, vararg objects: Any) {
                                    super.onPrepared(url, *objects)
                                    orientationUtils!!.isEnable = false
                                    isPlay = true
                                }

                                override fun onAutoComplete(url: String, vararg objects: Any) {
                                    super.onAutoComplete(url, *objects)

                                }

                                override fun onClickStartError(url: String, vararg objects: Any) {
                                    super.onClickStartError(url, *objects)

                                }

                                // Leaving fullscreen restores portrait and shows the back button
                                // again, with a listener that finishes the screen.
                                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                                    super.onQuitFullscreen(url, *objects)
                                    if (orientationUtils != null) {
                                        orientationUtils!!.backToProtVideo()
                                        findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).backButton
                                                .visibility = View.VISIBLE
                                        findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).backButton.setOnClickListener { finish() }

                                    }
                                }

                            })
                            // Locking the player turns automatic orientation off; unlocking turns
                            // it back on.
                            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).setLockClickListener { view, lock ->
                                if (orientationUtils != null) {
                                    orientationUtils!!.isEnable = !lock
                                }
                            }
                            // Loads the thumbnail into coverImageView; called only after
                            // coverImageView was created above, which its !! needs.
                            loadFirstFrameCover(t.article.thumbnail)
                        }
                        // Server values replace any local toggle, so each detail reload resets the
                        // like and collect icons.
                        is_good = t.article.is_like
                        findViewById<TextView>(R.id.tv_video_title).setText(t.article.title)
                        findViewById<TextView>(R.id.tv_video_look_num).setText(t.article.create_time + "  " + t.user_info.user_name + "  " + t.article.cat)
                        findViewById<TextView>(R.id.tv_video_jj_content).setText(t.article.content)
                        isCollect = t.article.is_collect
                        if (is_good == 0) {
                            findViewById<ImageView>(R.id.iv_good).setImageResource(R.mipmap.good_nomer)
                        } else {
                            findViewById<ImageView>(R.id.iv_good).setImageResource(R.mipmap.good_select)
                        }
                        if (isCollect == 0) {
                            findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.collect_nomer)
                        } else {
                            findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.collect_select)
                        }
                        dismiss()
                        user_id = t.article.user_id
                        // Seeds the counter that the like toggle adds to or subtracts from.
                        goodSum = t.article.post_like
                        findViewById<TextView>(R.id.tv_good_num).setText(t.article.post_like.toString() + "次点赞")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismiss()
                    }
                })
    }


    /**
     * Sticky events run on the main thread. A "stop" event finishes the screen when value is "1";
     * any "stop" event then has value set to "2", so a redelivery of the same sticky object does
     * nothing. A "700" event with value "1" is marked "2" and reloads the detail.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun StickyEvent(event: EventData?) {
        if (event != null) {
            if ("stop" == event!!.key1) {
                if ("1" == event.value) {
                    mActivity.finish()
                }
                event.value = "2"
            } else if ("700" == event.keys) {
                if ("1" == event.value) {
                    event.value = "2"
                    netWorkDetail()
                }
            }
        }
    }

    //加载第一帧
    private var handler: Handler? = null
    fun loadFirstFrameCover(url: String) {
        // frame takes microseconds, so 1000000 picks the frame at one second; image_video is shown
        // while loading and on error.
        Glide.with(mContent)
                .setDefaultRequestOptions(
                        RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.mipmap.image_video)
                                .placeholder(R.mipmap.image_video))
                .load(url)
                .into(coverImageView!!)
    }

    /***
     * 以下是评论
     */
    private fun loadMoreVideo() {
        generateTestData(id, mPageId)
    }

    /**
     * Requests comments for article_id after cursor mPage; mPage 0 also means the list is cleared
     * before the new items are added.
     */
    private fun generateTestData(article_id: Int, mPage: Int) {
        WanService.pingList(article_id.toString(), 1, mPage)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<PingBean>() {
                    override fun _onNext(t: PingBean?) {
                        if (t == null) throw NullPointerException()
                        // The badge appears only when this page has comments; totals above 99 show
                        // "···", e.g. 120 shows "···" and 35 shows "35".
                        if (t.list.size > 0) {
                            findViewById<RelativeLayout>(R.id.rl_about_detail_pl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_ping_sum_num).visibility = View.VISIBLE
                            if (t.total_comment_count > 99) { //展示点点点
                                findViewById<TextView>(R.id.tv_ping_sum_num).setText("···")
                            } else {
                                findViewById<TextView>(R.id.tv_ping_sum_num).setText(t.total_comment_count.toString() + "")
                            }
                        }
                        findViewById<TextView>(R.id.tv_about_detail_pl).setText("评论 " + t.total_comment_count.toString() + "")
                        findViewById<TextView>(R.id.tv_about_detail_good_num).setText("赞" + t.total_like_count.toString() + "")

                        if (mPage == 0) dongtPinglListBeanList1.clear()
                        dongtPinglListBeanList1.addAll(t.list)
                        if (t.list.size > 0)
                            // An empty page leaves the cursor unchanged, so the next load-more
                            // sends the same request.
                            mPageId = t.list.get(t.list.size - 1).id
                        // When t.count is below t.page_count load-more is switched off until a
                        // refresh or a new comment turns it back on.
                        if (t.count < t.page_count) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout_video_detail).setLoadmoreFinished(true)
                        }
                        // commentAdapter is created in initExpandableListView, which
                        // initData calls before any comment request is sent.
                        commentAdapter!!.notifyDataSetChanged()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if a video reached onPrepared.
        if (isPlay) {
            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).currentPlayer.release()
        }
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    override fun onResume() {
        // The player resumes before super.onResume and pauses before super.onPause; isPause is
        // updated after each.
        findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation is passed to the player only while a prepared video is not paused.
            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).onConfigurationChanged(mActivity, newConfig, orientationUtils, true, true)
        }
    }

    override fun onPause() {
        findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onBackPressed() {

        // In landscape the fullscreen button's handler runs, otherwise the screen finishes;
        // backToProtVideo then runs in both cases, and super is skipped when GSYVideoManager
        // handled leaving window fullscreen.
        if (orientationUtils != null && orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            findViewById<StandardGSYVideoPlayer>(R.id.nice_video_player1).fullscreenButton.performClick()
        } else {
            finish()
        }
        if (orientationUtils != null) {
            orientationUtils!!.backToProtVideo()
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * loction is a fresh array, so y is 0 and practice is 200 minus the ScrollView height, clamped
     * to 0; e.g. height 1600 gives -1400, then 0, so the view ends at the top.
     */
    private val runnable = Runnable {
        svVideo!!.fullScroll(ScrollView.FOCUS_UP)//控制ScrollView的滚动到最上方
        val loction = IntArray(2)
        val y = loction[1]
        var practice = y - svVideo!!.measuredHeight + 200
        practice = if (practice > 0) practice else 0
        svVideo!!.smoothScrollTo(0, practice)
    }

    @SuppressLint("ClickableViewAccessibility")
    private val runnable1 = Runnable {
        val loction = IntArray(2)
        val y = loction[1]
        var practice = y - svVideo!!.measuredHeight + 200
        practice = if (practice > 0) practice else 0
        svVideo!!.smoothScrollTo(0, practice)
    }

    @BindView(R.id.sv_video)
    @JvmField
    internal var svVideo: ScrollView? = null

    /**
     * Comment likes use the same local toggle, with type 5 and the comment's own id.
     */
    private fun initExpandableListView() {
        findViewById<FullRecyclerView>(R.id.rv_pl_detail).layoutManager = LinearLayoutManager(mContent)
        commentAdapter = HomeDetailAdapters(dongtPinglListBeanList1)
        findViewById<FullRecyclerView>(R.id.rv_pl_detail).adapter = commentAdapter
        commentAdapter!!.setOnItemChildClickListener({ adapter, view, position ->
            var islike = dongtPinglListBeanList1[position].is_like//0未赞1是点赞
            var like_count = dongtPinglListBeanList1[position].like_count
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                startAct(LoginActivity::class.java)
            }else {
                // Example: like_count 3 with is_like 0 sends status 1 and shows 4; clicking again
                // sends status 2 and shows 3.
                if (islike == 0) {
                    userCommit(5, dongtPinglListBeanList1[position].id, 1, "")
                    dongtPinglListBeanList1[position].setIs_like(1)
                    dongtPinglListBeanList1[position].setLike_count(like_count + 1)
                    commentAdapter!!.notifyDataSetChanged()
                } else {
                    userCommit(5, dongtPinglListBeanList1[position].id, 2, "")
                    dongtPinglListBeanList1[position].setIs_like(0)
                    dongtPinglListBeanList1[position].setLike_count(like_count - 1)
                    commentAdapter!!.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * The back key is consumed here without calling super: the result carries "collect" = 1 with
     * RESULT_OK and the screen finishes. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var handled = true
        if (keyCode == KeyEvent.KEYCODE_BACK){
            val mIntent = Intent()
            mIntent.putExtra("collect", 1)
            mActivity.setResult(Activity.RESULT_OK, mIntent)
            finish()
        }else{
            handled = super.onKeyDown(keyCode, event)
        }
        return handled
    }

}
