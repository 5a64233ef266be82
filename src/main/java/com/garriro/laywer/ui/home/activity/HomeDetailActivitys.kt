/*
 * Shows one article's detail screen: it loads the article and its author by the id from the
 * launching intent, renders the body as HTML in a web view, and pages the comments into a list
 * below. Likes, collects, follows and comment likes all go through userCommit; follows then
 * relabel the follow button, and comment likes reload the comments from the first page. Comment
 * paging keeps a cursor in mPageId, where 0 means the first page and any other value is the id of
 * the last comment loaded. Article likes are batched: taps add to goodNum, and when the 2-second
 * timer finishes it sends one request with the total. Tapping a comment opens its detail screen
 * for result code 100, and the reply patches that comment's like state.
 */
package com.garriro.laywer.ui.home.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.Toast

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.home.adapter.HomeDetailAdapters
import com.garriro.laywer.ui.home.bean.HomeDetailBeans
import com.garriro.laywer.ui.home.bean.HomePlBean
import com.garriro.laywer.ui.lawers.bean.PingBean
import com.garriro.laywer.ui.login.LoginActivity
import com.garriro.laywer.utils.GlideUtils
import com.garriro.laywer.utils.ShareUtils
import com.garriro.laywer.view.banner.RecyclerViewBannerBase
import com.garriro.laywer.view.html.VideoEnabledWebView
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.garriro.network.utils.DialogUtils
import com.garriro.network.utils.SPUtils
import com.minotra.yunxx.ui.bean.EventData

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import kotlinx.android.synthetic.main.activity_actrice_detail.*
import kotlinx.android.synthetic.main.dialog_pl.view.*

import org.greenrobot.eventbus.EventBus

/**
 * Activity for the article detail; the layout comes from getLayoutRes and the views are reached
 * through Kotlin synthetic properties.
 */
class HomeDetailActivitys : BaseActivity() {
    var id: Int = 0//文章的id
    var commid: Int = 0//评论的id

    var is_collect = 0//是否收藏
    var is_good = 0//是否点赞
    /**
     * While this is 0, the comment dialog's send button shows an error and posts nothing.
     */
    var is_comment = 1//是否允许评论
    /**
     * While this is 0, the like button shows an error toast and changes nothing.
     */
    var is_thumb = 1//是否允许点赞
    var is_open = 1

    var h5_link: String = ""//分享链接
    var zy = ""//职位

    var avatar = ""//律师的头像
    var phone = ""//手机号
    var dialog: AlertDialog? = null
    private var commentAdapter: HomeDetailAdapters? = null
    /**
     * A value of 0 asks for the first page and clears the list first; otherwise it holds the id of
     * the last comment already shown.
     */
    var mPageId = 0 //回复加载更多使用
    var like_num = 0//点赞数量
    var wxName = ""//微信昵称
    var nick_name = ""//昵称
    var company_name = ""//公司名称
    var wxImage = ""//微信图片
    var company_id = 0//已有公司
    /**
     * Likes tapped but not yet sent. The timer's onFinish sends them and resets this to 0.
     */
    var goodNum = 0
    var typeGood = false
    var user_id = 0
    var is_attention = 0
    var userName = ""
    var path = ""
    /**
     * Running like total shown in the header line; each flush of goodNum adds to it.
     */
    var post_likes = 0
    var create_times = ""
    var click_nums = 0
    /**
     * False while a like batch is pending and true once onFinish has sent it, so a second onFinish
     * cannot send the same batch again.
     */
    var isshow = false

    /**
     * A lambda that yields the CALL_PHONE permission name each time it is invoked.
     */
    var permissions: () -> String = { Manifest.permission.CALL_PHONE }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 10001 is the only one handled here; only the first grant result is
            // checked, and a denial shows a toast.
            10001 -> if (permissions.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself,
     * so it needs no call permission.
     */
    fun callPhones(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun initData() {
        // Falls back to -1 when the extra is missing; this id is used by every article, comment
        // and like request below.
        id = intent.getIntExtra("id", -1)
        tv_detail_content.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", h5_link)
            bundle.putBoolean("link", true)
        }

        rl_detail_msg.setOnClickListener {
            // Runs the scroll runnable after 500 ms instead of at once.
            val handler = Handler()
            handler.postDelayed(runnable, 500)
        }

        rv_about_detail_gg.layoutManager = LinearLayoutManager(mContent, LinearLayoutManager.HORIZONTAL, false)
        rv_about_detail_comm.layoutManager = LinearLayoutManager(mContent)

        //投诉
        rl_home_detail_complain.setOnClickListener { it ->
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putInt("id", id)
        }

        //分享微信好友
        ll_share_wx.setOnClickListener {
            ShareUtils.shareTo(Wechat.NAME)
        }

        //分享微信朋友圈
        ll_share_wxs.setOnClickListener {
            ShareUtils.shareTo(WechatMoments.NAME)
        }


        //微信公众号开通
        rl_open_mp.setOnClickListener {
        }


        //收藏帖子
        rl_detail_collect.setOnClickListener {
            // An empty saved token means the user is not logged in, so the login screen opens
            // instead. The same check guards every action that writes to the server.
            val token = SPUtils.getInstance().getString("token")
            if (TextUtils.isEmpty(token)) {
                startAct(LoginActivity::class.java)
            } else {
                // The icon and the flag flip at once, without waiting for the request's answer;
                // status 1 adds the collect and 2 removes it.
                if (is_collect == 0) {
                    userCommit(2, id, 1, "")//status:1，2
                    iv_detail_collect.setImageResource(R.mipmap.collect)
                    is_collect = 1
                } else {
                    userCommit(2, id, 2, "")
                    iv_detail_collect.setImageResource(R.mipmap.pl_collect_nomor)
                    is_collect = 0
                }
            }
        }
        //帖子点赞
        rl_detail_good.setOnClickListener {
            val token = SPUtils.getInstance().getString("token")
            if (TextUtils.isEmpty(token)) {
                startAct(LoginActivity::class.java)
            } else {
                if (is_thumb == 0) {
                    AToast.showError("该用户已关闭点赞")
                } else {
                    // Worked example: three taps inside the timer window raise like_num and
                    // goodNum by 3, show "+3", and then one request carries num 3.
                    iv_detail_good.setImageResource(R.mipmap.good_me_select)
                    is_good = 1
                    like_num++
                    tv_detail_good_num.text = like_num.toString()

                    isshow = false
                    goodNum++
                    tv_detail_good.text = "+" + goodNum.toString()
                    val scaleAnimation = AnimationUtils.loadAnimation(mContent, R.anim.start_in_left2)
                    // Only the first tap of a batch also animates the floating icon; later taps
                    // animate just the count text.
                    if (goodNum > 1) {
                        tv_detail_good.startAnimation(scaleAnimation)
                    } else {
                        tv_detail_good.startAnimation(scaleAnimation)
                        iv_detail_good_vs.startAnimation(scaleAnimation)
                    }
                    // Each tap calls start() on the shared 2-second timer, so the batch is sent
                    // from its onFinish.
                    times.start()
                }
            }
        }
        //分享
        rl_share_detail.setOnClickListener {
            ShareUtils.shares(mContent)
        }
        //点赞详情
        ll_detail_good.setOnClickListener {
            if (is_good == 0) {

            } else {
            }
        }
        // The adapter must exist before the first comment request, because that request's callback
        // calls notifyDataSetChanged through commentAdapter!!.
        initExpandableListView()
        netWorkDetail()
        netWorkDetailPing(id, mPageId)

        //评论翻页
        refreshlayout_pingl.setEnableRefresh(false)//是否启用下拉刷新功能
        refreshlayout_pingl.setEnableAutoLoadmore(true)//是否在列表滑动到底部时自动加载更多
        // Loads the page after the mPageId cursor. finishLoadmore is called straight away instead
        // of waiting for the response.
        refreshlayout_pingl.setOnLoadmoreListener {
            netWorkDetailPing(id, mPageId)
            it!!.finishLoadmore()
        }

        rl_input_pl.setOnClickListener {
            // Opens the comment dialog for a top-level comment: the target is the article's
            // author, and comment id 0 means it replies to no comment.
            sendMsg(user_id, 0)
        }

        rl_home_detail_back.setOnClickListener {
            finish()
        }

        tv_detail_gzhu.setOnClickListener {
            var statue = 0
            var tilte = ""
            val token = SPUtils.getInstance().getString("token")
            if (TextUtils.isEmpty(token)) {
                startAct(LoginActivity::class.java)
                return@setOnClickListener
            } else {
                // The local follow flag flips before the request is sent, and the matching message
                // is passed along so it can be toasted on success.
                if (is_attention == 0) {
                    statue = 1
                    tilte = "关注成功"
                    is_attention = 1
                } else {
                    statue = 2
                    tilte = "您已取消关注"
                    is_attention = 0
                }
            }
            userCommit(4, user_id, statue, tilte)
            // A sticky event with keys "about" and value "1" is posted right after the request
            // starts, without waiting for its result; being sticky, it also reaches subscribers
            // that register later.
            val s = EventData()
            s.keys = "about"
            s.value = "1"
            EventBus.getDefault().postSticky(s)
        }
    }

    /**
     * 关注作者、点赞评论、收藏文章
     * type 1 点赞文章  2 收藏文章  4 关注  5 点赞评论
     * status 1 添加  2 取消
     */
    private fun userCommit(type: Int, ids: Int, status: Int, title: String) {
        WanService.userCommit(type, ids, status)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult<String>())
                .subscribe(object : RxObserver<String>() {
                    override fun _onNext(t: String?) {
                        if (type == 4) {
                            AToast.showSuccess(title)
                            if (status == 2) {
                                tv_detail_gzhu.text = "关注"
                            } else {
                                tv_detail_gzhu.text = "已关注"
                            }
                        } else if (type == 5) {
                            mPageId = 0
                            netWorkDetailPing(id, mPageId)
                            refreshlayout_pingl.setLoadmoreFinished(false)
                        }
                    }
                })
    }

    /**
     * Counts down 2000 ms with ticks about every 1000 ms. While ticking it keeps the "+n" overlay
     * visible, and when it finishes it hides the overlay and sends the pending likes.
     */
    internal var times: CountDownTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            rl_is_goos_show.visibility = View.VISIBLE
        }

        override fun onFinish() {
            rl_is_goos_show.visibility = View.GONE
            if (!isshow) {
                userCommit(1, id, 1, goodNum)
                post_likes += goodNum
                // Rebuilds the header in the same format as the article load, so the shown total
                // includes the batch just sent.
                tv_detail_content.text = create_times + "  阅读" + click_nums + "   点赞" + post_likes
                goodNum = 0
                isshow = true
            }
        }
    }

    /**
     * Overload that also sends a count (num), used for batched article likes; a successful reply
     * changes nothing on screen.
     */
    private fun userCommit(type: Int, ids: Int, status: Int, num: Int) {
        WanService.userCommit(type, ids, status, num)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult<String>())
                .subscribe(object : RxObserver<String>() {
                    override fun _onNext(t: String?) {

                    }
                })
    }

    /**
     * Builds a new comment dialog on each call. user_ids is the user being answered and commend_id
     * the comment replied to, 0 for none.
     */
    private fun sendMsg(user_ids: Int, commend_id: Int) {
        val view = View.inflate(mContent, R.layout.dialog_pl, null)
        dialog = DialogUtils.defult1(mActivity, view)
        val timer = Timer()
        // The soft keyboard is requested 300 ms later from a Timer task.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputManager = view.et_diolog_pl.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(view.et_diolog_pl, 0)
            }
        }, 300)

        // When the dialog closes, the keyboard is hidden after the same 300 ms delay.
        dialog!!.setOnDismissListener {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    hideKeyboard()
                }
            }, 300)
        }
        // Prefills the dialog with the draft from the input bar, unless the bar still shows its
        // placeholder text.
        if ("输入评论" != tv_input_pl.text.toString()) {
            view.et_diolog_pl.setText(tv_input_pl.text.toString())
        }
        view.et_diolog_pl.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Mirrors each edit into the input bar, so a dismissed draft stays visible and is
                // restored the next time the dialog opens.
                tv_input_pl.text = p0.toString()
            }
        })

        view.tv_diolog_pl_commit.setOnClickListener { it ->

            val token = SPUtils.getInstance().getString("token")
            if (TextUtils.isEmpty(token)) {
                startAct(LoginActivity::class.java)
            } else {
                if (is_comment == 0) {
                    AToast.showError("该用户已关闭评论功能")
                } else {
                    if (TextUtils.isEmpty(view.et_diolog_pl.text.toString())) {
                        AToast.show("评论内容不能为空")
                    } else {
                        // Posts the text with the article id, the replied comment id, the target
                        // user id and the fixed value 1.
                        WanService.commitlPing(id, commend_id, user_ids, view.et_diolog_pl.text.toString(), 1)
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult<String>())
                                .subscribe(object : RxObserver<String>() {
                                    override fun _onNext(t: String?) {
                                        AToast.showSuccess("评论成功")
                                        dialog!!.dismiss()
                                        // Clears the bar so the next dialog opens empty.
                                        tv_input_pl.text = ""
                                        // Reloads on the main thread, which owns the views and the paging cursor.
                                        refreshlayout_pingl.post {
                                            mPageId = 0
                                            netWorkDetailPing(id, mPageId)
                                            refreshlayout_pingl.setLoadmoreFinished(false)
                                        }
                                    }
                                })
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            val locationDetail = IntArray(2)
            rl_about_detail_pl.getLocationOnScreen(locationDetail)
            var locationY = locationDetail[1] - iv_sv.measuredHeight + 200
            if (locationY <= 0) {
                locationY = 0
            }
            iv_sv.smoothScrollTo(0, locationY)
        }
    }

    // 网络请求评论（匹配各篇文章）
    fun netWorkDetailPing(article_id: Int, id: Int) {
        WanService.pingList(article_id.toString(), 1, id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult<PingBean>())
                .subscribe(object : RxObserver<PingBean>() {
                    override fun _onNext(t: PingBean?) {
                        if (t!!.list.size > 0) {
                            rl_about_detail_pl.visibility = View.VISIBLE
                            tv_detail_is_msg.visibility = View.VISIBLE
                            // The badge shows the total up to 99 and "···" above that, so 42 shows
                            // "42" and 120 shows "···". The badge is updated only when the page
                            // has comments.
                            if (t!!.total_comment_count > 99) {
                                tv_detail_is_msg.text = "···"
                            } else {
                                tv_detail_is_msg.text = t!!.total_comment_count.toString()
                            }
                        }
                        tv_about_detail_pl.text = "评论 " + t.total_comment_count.toString()
                        tv_about_detail_good_num.text = "赞" + t!!.total_like_count.toString()
                        // A cursor of 0 means a fresh load, so earlier pages are dropped before
                        // the new items are appended.
                        if (id == 0) {
                            dongtPinglListBeanList1.clear()
                        }
                        dongtPinglListBeanList1.addAll(t!!.list)
                        if (t!!.list.size > 0) {
                            mPageId = t!!.list[t!!.list.size - 1].id//上一页最后一个id
                        }
                        // Load-more is switched off once the response's count is below its
                        // page_count; the reload paths switch it back on with
                        // setLoadmoreFinished(false).
                        if (t!!.count.toLong() < t!!.page_count) {//数据全部加载完毕
                            refreshlayout_pingl.setLoadmoreFinished(true)
                        }
                        commentAdapter!!.notifyDataSetChanged()
                    }

                })
    }

    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    var dongtPinglListBeanList1 = ArrayList<PingBean.ListBean>()
    var dongtPinglListBeanList2 = ArrayList<HomePlBean.ListBean>()


    //网络请求文章详情
    private fun netWorkDetail() {//查看文章详情
        // The loading dialog is closed in both _onNext and onError.
        show()
        WanService.articleDetail(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult<HomeDetailBeans>())
                .subscribe(object : RxObserver<HomeDetailBeans>(), VideoEnabledWebView.OnClickImageListener, RecyclerViewBannerBase.OnBannerItemClickListener {
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                    }

                    override fun onClickImage(urlList: ArrayList<String>?, index: Int) {
                    }

                    override fun _onNext(t: HomeDetailBeans?) {
                        val article = t!!.article!!
                        h5_link = article.h5_link!!

                        // Server values seed the local flags and counters that the collect, like
                        // and follow handlers toggle later.
                        is_collect = article.is_collect
                        is_good = article.is_like
                        post_likes = article.post_like
                        create_times = article.create_time
                        click_nums = article.click_num
                        // Header format: create time, then "阅读" with the click count and "点赞" with
                        // the like total. The timer's onFinish rebuilds the same format.
                        tv_detail_content.text = t.article.create_time + "  阅读" + t.article.click_num + "   点赞" + t.article.post_like

                        if (is_collect == 0) {
                            iv_detail_collect.setImageResource(R.mipmap.pl_collect_nomor)
                        } else {
                            iv_detail_collect.setImageResource(R.mipmap.collect)
                        }

                        val user_info = t.user_info!!
                        zy = user_info.position!!

                        // The article body becomes HTML: the text goes in a styled span, followed
                        // by one img tag for each image URL in order.
                        var bodys = ""
                        bodys = bodys + "<span style=\"font-size:16px;color:#3e3e3e;\">" + t.article.content + "</span>"
                        for (index in 0 until t.article.imgs.size) {
                            bodys = bodys + "<img style=\\\"width:100%;text-align:center;\\\" src=\"" + t.article.imgs[index] + "\"/>"
                        }

                        if (is_good == 0) {
                            iv_detail_good.setImageResource(R.mipmap.pl_good)
                            iv_detail_goods.setImageResource(R.mipmap.good_select)
                        } else {
                            iv_detail_good.setImageResource(R.mipmap.good_me_select)
                            iv_detail_goods.setImageResource(R.mipmap.good_select)
                        }

                        tv_detail_title.hint = article.title!!
                        if (!TextUtils.isEmpty(user_info.company_name)) {
                            tv_about_detail_comm_name.text = user_info.company_name
                        } else {
                            tv_about_detail_comm_name.visibility = View.GONE
                        }
                        dismiss()
                        user_id = article.user_id

                        is_attention = user_info.is_attention

                        if (user_info.is_attention == 0) {
                            tv_detail_gzhu.text = "关注"
                        } else {
                            tv_detail_gzhu.text = "已关注"
                        }
                        initWebView()
                        wb_article_detail.setOnClickImageListener(this)

                        // A header with a fixed-scale viewport and an img max-width rule goes
                        // before the body, so images fit the screen width.
                        val stringBuffer = StringBuffer()
                        stringBuffer.append("<header>")
                                .append("<meta name=\"viewport\" content=\"width=device-width,")
                                .append("initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\">")
                                .append("<style>img{height: auto; width: auto; max-width:100%;}</style>")//100%是屏幕宽度
                                .append(" </header>")
                        val url = stringBuffer.append(bodys).toString()
                        // No base URL is given, so the page has no origin of its own.
                        wb_article_detail.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
                        avatar = user_info.avatar!!
                        GlideUtils.getImagHead(head_about_detail, user_info.avatar)

                        if (!TextUtils.isEmpty(zy)) {
                            tv_about_detail_name.text = user_info.user_name + "-" + zy
                        } else {
                            tv_about_detail_name.text = user_info.user_name
                        }
                        nick_name = user_info.user_name!!
                        phone = user_info.mobile!!
                        wxName = user_info.wechat!!
                        userName = user_info.user_name!!
                        tv_about_detail_comm_name.text = user_info.company_name

                        tv_about_detail_comm_type.text = t.article.create_time + "  " + t!!.user_info!!.user_name + "  " + t!!.article.cat

                        company_name = user_info.company_name!!
                        wxImage = user_info.wechat_code!!
                    }

                    // Closes the loading dialog when the request fails, after the base handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismiss()
                    }
                })
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_actrice_detail
    }


    //评论列表
    private fun initExpandableListView() {
        // Sets up the comment list: a tap opens that comment's detail screen, and a child-view tap
        // toggles the comment's like.
        rv_about_detail_pl.layoutManager = LinearLayoutManager(mContent)

        commentAdapter = HomeDetailAdapters(dongtPinglListBeanList1)
        rv_about_detail_pl.adapter = commentAdapter
        commentAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = dongtPinglListBeanList1[position]
            val bundle = Bundle()
            bundle.putString("head", item.avater)
            bundle.putString("title", item.full_name)
            bundle.putString("content", item.content)
            bundle.putString("time", item.date)
            bundle.putInt("like_num", item.like_count)
            bundle.putInt("user_id", item.user_id)
            bundle.putInt("position", position)
            bundle.putInt("article_id", id)
            bundle.putInt("commend_id", item.id)
            bundle.putInt("is_like", item.is_like)
            // Request code 100 pairs with onActivityResult, which writes back the like state and
            // count at the passed position.
            startActForResult(HomePingDetailActivity::class.java, bundle, 100)
        }

        commentAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val is_like = dongtPinglListBeanList1[position].is_like
            val likeCount = dongtPinglListBeanList1[position].like_count
            val token = SPUtils.getInstance().getString("token")
            if (TextUtils.isEmpty(token)) {
                startAct(LoginActivity::class.java)
            } else {
                // The like flag and count change locally first; on success, userCommit type 5
                // reloads the comments from the first page.
                if (is_like == 0) {
                    userCommit(5, dongtPinglListBeanList1[position].id, 1, "")//status:1，2
                    dongtPinglListBeanList1[position].is_like = 1
                    dongtPinglListBeanList1[position].like_count = likeCount + 1
                    commentAdapter!!.notifyDataSetChanged()
                } else {
                    userCommit(5, dongtPinglListBeanList1[position].id, 2, "")
                    dongtPinglListBeanList1[position].is_like = 0
                    dongtPinglListBeanList1[position].like_count = likeCount - 1
                    commentAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * 该方法实现隐藏键盘
     */
    fun hideKeyboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        val imm = this@HomeDetailActivitys.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && this@HomeDetailActivitys.getCurrentFocus() != null) {
            if (this@HomeDetailActivitys.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this@HomeDetailActivitys.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is applied only for code 100 with RESULT_OK; a missing position (-1) leaves the
        // list unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val position = data!!.getIntExtra("position", -1)
            val is_like = data!!.getIntExtra("is_like", -1)
            val like_num = data!!.getIntExtra("like_num", -1)
            if (position != -1) {
                dongtPinglListBeanList1[position].is_like = is_like
                dongtPinglListBeanList1[position].like_count = like_num
                commentAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Passes the activity's resume to the web view, so paused page content can run again.
            // Any exception is only printed.
            if (wb_article_detail != null) {
                wb_article_detail.onResume()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        try {
            if (wb_article_detail != null) {
                // Pauses the web view along with the activity; any exception is only printed.
                wb_article_detail.onPause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the page may load http resources such as images even when
                // other content is https.
                wb_article_detail.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
        layoutInflater.inflate(R.layout.view_loading_video, null)
    }

    @Throws(PatternSyntaxException::class)
    fun StringFilter(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        } else {
            var str = Regex("【").replace(str, "[")
            str = Regex("】").replace(str, "]")
            str = Regex("，").replace(str, ",")
            str = Regex("。").replace(str, ".")
            str = Regex("：").replace(str, ":")
            str = Regex("！").replace(str, "!")
            // 清除掉『』
            val regEx = "[『』]"
            val p = Pattern.compile(regEx)
            val m = p.matcher(str)
            return m.replaceAll("").trim()
        }
    }
}
