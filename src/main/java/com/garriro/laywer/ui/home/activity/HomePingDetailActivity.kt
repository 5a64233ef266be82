/*
 * Shows the detail screen for one comment: a header filled from intent extras, a paged list of its
 * replies, like toggles and a reply dialog. initData reads the extras, binds the adapter to the
 * shared `list` and loads the first page through netWorkDetailPing. Later pages are fetched with
 * `lastId`, the id of the last reply received so far. Pull-to-refresh and a successful post reset
 * `lastId` to 0, which makes the next response replace the list instead of extending it. Like
 * changes go through userCommit with type 5 and are applied on screen at once. sendMsg keeps the
 * dialog's draft in the bottom bar's text view so the text survives closing the dialog.
 */
package com.garriro.laywer.ui.home.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.avchatkit.common.imageview.CircleImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.home.adapter.PingDetailAdapter
import com.garriro.laywer.ui.home.bean.PingDetailBean
import com.garriro.laywer.ui.login.LoginActivity
import com.garriro.laywer.utils.GlideUtils
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.garriro.network.utils.DialogUtils
import com.garriro.network.utils.SPUtils

import java.util.Timer
import java.util.TimerTask

/**
 * The header comment's like state lives in `is_like` and `like_num`; the back button returns both,
 * with `position`, as the activity result.
 */
class HomePingDetailActivity : BaseActivity() {

    /**
     * Backing list of the adapter. netWorkDetailPing clears it when called with id 0 and appends
     * to it otherwise, and item like clicks change its entries in place.
     */
    var list: ArrayList<PingDetailBean.ListBean> = ArrayList()
    var adapter: PingDetailAdapter? = null
    /**
     * `article_id` and `commend_id` come from the intent and are reused by every request on this
     * screen.
     */
    var article_id = 0
    var commend_id = 0
    /**
     * Paging cursor for detailPing: 0 asks for the first page, and any other value is the id of
     * the last reply already shown.
     */
    var lastId = 0

    var like_num = 0;
    var user_id = 0
    /**
     * 0 means not liked; any other value is treated as liked by the icon choice and by the rl_good
     * toggle.
     */
    var is_like = 0
    /**
     * Stays -1 when the caller passed no "position" extra and is returned unchanged on back.
     */
    var position = 0

    override fun initData() {
        setShow(true)
        findViewById<View>(R.id.rl_title).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv_title).text = "评论详情页"

        // Sends the possibly changed like state back with RESULT_OK so the caller can update its
        // own row at `position`.
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val mIntent = Intent()
                mIntent.putExtra("is_like", is_like)
                mIntent.putExtra("like_num", like_num)
                mIntent.putExtra("position", position)
                mActivity.setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        })

        val head = intent.getStringExtra("head")
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        val time = intent.getStringExtra("time")
        // Missing int extras fall back to 0, so a missing "is_like" shows the comment as not
        // liked.
        like_num = intent.getIntExtra("like_num", 0)
        user_id = intent.getIntExtra("user_id", 0)
        position = intent.getIntExtra("position", -1)
        article_id = intent.getIntExtra("article_id", 0)
        commend_id = intent.getIntExtra("commend_id", 0)
        is_like = intent.getIntExtra("is_like", 0)


        GlideUtils.getImagHead(findViewById<CircleImageView>(R.id.item_pl_head), head)

        findViewById<TextView>(R.id.tv_pl_title).text = title

        findViewById<TextView>(R.id.tv_pl_content).text = content
        findViewById<TextView>(R.id.tv_pl_time).text = time
        findViewById<TextView>(R.id.tv_pl_item_good_num).text = like_num.toString()

        if (is_like == 0) {
            findViewById<ImageView>(R.id.iv_pl_item_good).setImageResource(R.mipmap.pl_goods)
        } else {
            findViewById<ImageView>(R.id.iv_pl_item_good).setImageResource(R.mipmap.good_select)
        }


        findViewById<RecyclerView>(R.id.rv_detail_ping).setLayoutManager(LinearLayoutManager(mContent))
        // The adapter also receives `commend_id` along with the list it renders.
        adapter = PingDetailAdapter(list, commend_id)
        findViewById<RecyclerView>(R.id.rv_detail_ping).setAdapter(adapter)

        // First page, since `lastId` is still 0 here.
        netWorkDetailPing(article_id, commend_id, lastId)

        findViewById<SmartRefreshLayout>(R.id.refreshlayout_ping_detail).setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout?) {
                // The loading indicator is closed before the request starts; the request itself
                // uses `lastId` as set by the previous response.
                refreshLayout!!.finishLoadmore()
                netWorkDetailPing(article_id, commend_id, lastId)
            }
        })

        findViewById<TextView>(R.id.tv_pl_huif).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty hint leaves the dialog's default placeholder, so this reply goes to the
                // header comment's author.
                sendMsg(user_id, commend_id, "")
            }
        })

        findViewById<TextView>(R.id.tv_pl_jub).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                bundle.putInt("id", commend_id)
            }
        })

        // Refresh re-enables load-more, which a short earlier page may have switched off, then
        // reloads from the start.
        findViewById<SmartRefreshLayout>(R.id.refreshlayout_ping_detail).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                refreshLayout!!.finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshlayout_ping_detail).setLoadmoreFinished(false)
                lastId = 0
                netWorkDetailPing(article_id, commend_id, lastId)
            }
        })

        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            // The `position` parameter shadows the field of the same name, so inside this listener
            // it is the reply's row and not the header's position.
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Tells which child was tapped by comparing it with the view that has the given id
                // in the same row.
                if (view == adapter.getViewByPosition(findViewById<RecyclerView>(R.id.rv_detail_ping), position, R.id.rl_con3)) {
                    val islike = list.get(position).is_like()
                    val like_count = list.get(position).like_count
                    // Example: a reply with like_count 4 and is_like 0 sends status 1 and shows 5
                    // likes; tapped again it sends status 2 and shows 4.
                    if (islike == 0) {
                        userCommit(5, list.get(position).id, 1, "")
                        list.get(position).set_like(1)
                        list.get(position).like_count = like_count + 1
                        adapter.notifyDataSetChanged()
                    } else {
                        userCommit(5, list.get(position).id, 2, "")
                        list.get(position).set_like(0)
                        list.get(position).like_count = like_count - 1
                        adapter.notifyDataSetChanged()
                    }
                } else if (view == adapter.getViewByPosition(findViewById<RecyclerView>(R.id.rv_detail_ping), position, R.id.rl_con2)) {
                    // Replies to a reply are addressed to that reply's author and id, with the
                    // author's name as the hint; `!!` throws if full_name is null.
                    sendMsg(list.get(position).user_id, list.get(position).id, list.get(position).full_name!!)
                } else if (view == adapter.getViewByPosition(findViewById<RecyclerView>(R.id.rv_detail_ping), position, R.id.rl_head)) {
                    val bundle = Bundle()
                    bundle.putInt("id", list.get(position).user_id)
                } else if (view == adapter.getViewByPosition(findViewById<RecyclerView>(R.id.rv_detail_ping), position, R.id.tv_pl_detail_jub)) {
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    bundle.putInt("id", list.get(position).id)
                }
            }
        })


        findViewById<RelativeLayout>(R.id.rl_good).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The like is toggled in the UI at once, without waiting for the server. Status 1
                // is sent when not yet liked and status 2 when liked, and the count moves by one
                // either way. Logged out, only the login screen opens.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    startAct(LoginActivity::class.java)
                } else if (is_like == 0) {
                    userCommit(5, commend_id, 1, "")
                    findViewById<ImageView>(R.id.iv_pl_item_good).setImageResource(R.mipmap.good_select)
                    like_num++
                    findViewById<TextView>(R.id.tv_pl_item_good_num).text = like_num.toString()
                    is_like = 1
                } else {
                    userCommit(5, commend_id, 2, "")
                    findViewById<ImageView>(R.id.iv_pl_item_good).setImageResource(R.mipmap.pl_goods)
                    like_num--
                    findViewById<TextView>(R.id.tv_pl_item_good_num).text = like_num.toString()
                    is_like = 0
                }
            }
        })

        // Tapping the bottom bar opens the same reply dialog as the header's reply button.
        findViewById<RelativeLayout>(R.id.rl_p_detail_bottom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendMsg(user_id, commend_id, "")
            }
        })


    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_home_ping_detail
    }

    /**
     * The id argument is the paging cursor. The request runs off the main thread and its result is
     * delivered back on the main thread; handleResult unwraps the response before _onNext receives
     * it.
     */
    fun netWorkDetailPing(article_id: Int, commend_id: Int, id: Int) {
        WanService.detailPing(article_id, commend_id, id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(object : RxObserver<PingDetailBean>() {
                    override fun _onNext(t: PingDetailBean?) {
                        // A first-page response replaces the list, and an empty one hides the "all
                        // replies" section.
                        if (id == 0) {
                            list.clear()
                            if (t!!.list!!.size == 0) {//暂无回复
                                findViewById<RelativeLayout>(R.id.rl_all_huif).visibility = View.GONE
                            }

                        }
                        list.addAll(t!!.list!!)
                        adapter!!.notifyDataSetChanged()
                        // The new cursor is the id of the last reply in this response, not of the
                        // whole list.
                        if (list.size > 0) {
                            lastId = t.list!!.get(t.list!!.size - 1).id
                        }

                        // When count is below page_count, load-more is marked finished so further
                        // pulls stop calling onLoadmore until a refresh re-enables it.
                        if (t.count < t.page_count) {
                            findViewById<SmartRefreshLayout>(R.id.refreshlayout_ping_detail).setLoadmoreFinished(true)
                        }
                    }
                })
    }

    /**
     * Logged out, only the login screen opens and no request is sent. On success a type 4 call
     * shows `title` as a toast; type 5, used for likes here, shows nothing.
     */
    private fun userCommit(type: Int, id: Int, status: Int, title: String) {
        var token = SPUtils.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            startAct(LoginActivity::class.java)
        } else {
            WanService.userCommit(type, id, status).compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult()).subscribe(object : RxObserver<String>() {
                        override fun _onNext(t: String?) {
                            if (type == 4) {
                                AToast.showSuccess(title)
                            } else if (type == 5) {
                            }
                        }
                    })
        }
    }

    /**
     * Opens the reply dialog for the target author and comment ids; a non-empty hint is shown
     * after a fixed prefix.
     */
    private fun sendMsg(user_ids: Int, commend_ids: Int, hint: String) {
        val view = View.inflate(mContent, R.layout.dialog_pl, null)
        val dialog = DialogUtils.defult1(mActivity, view)

        if (!TextUtils.isEmpty(hint)) {
            view.findViewById<EditText>(R.id.et_diolog_pl).hint = "回复" + hint
        }
        // Restores an unsent draft kept in the bottom bar's text view.
        if (!"".equals(findViewById<TextView>(R.id.tv_p_detail_bottom).text.toString())) {
            view.findViewById<EditText>(R.id.et_diolog_pl).setText(findViewById<TextView>(R.id.tv_p_detail_bottom).text.toString())
        }

        view.findViewById<EditText>(R.id.et_diolog_pl).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Copies each edit to the bottom bar, which is how the draft outlives the dialog.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_p_detail_bottom).text = s.toString()

            }
        })

        // The keyboard is requested 300 ms after the dialog opens, from the Timer's own thread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputManager = view.findViewById<EditText>(R.id.et_diolog_pl).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(view.findViewById<EditText>(R.id.et_diolog_pl), 0)
            }
        }, 300)

        // Each dismissal, by posting or by cancelling, hides the keyboard 300 ms later.
        dialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        hideKeyboard()
                    }
                }, 300)
            }
        })

        // The post needs a token and non-blank text; otherwise the login screen opens or a toast
        // asks for content.
        view.findViewById<TextView>(R.id.tv_diolog_pl_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var token = SPUtils.getInstance().getString("token");
                if (TextUtils.isEmpty(token)) {
                    startAct(LoginActivity::class.java)
                } else {
                    if (TextUtils.isEmpty(view.findViewById<EditText>(R.id.et_diolog_pl).text.toString())) {
                        AToast.show("评论内容不能为空")
                    } else {
                        // The post carries the screen's `article_id`, the target comment and
                        // author ids, the text, and a fixed last argument of 1.
                        WanService.commitlPing(article_id, commend_ids, user_ids, view.findViewById<EditText>(R.id.et_diolog_pl).text.toString(), 1).compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult()).subscribe(object : RxObserver<String>() {
                                    override fun _onNext(t: String?) {
                                        AToast.showSuccess("评论成功")
                                        // The dialog is dismissed before the draft is cleared, so
                                        // the next dialog starts empty.
                                        dialog!!.dismiss()
                                        val timer = Timer()
                                        findViewById<TextView>(R.id.tv_p_detail_bottom).text = ""
                                        // A zero-delay Timer task resets the cursor and reloads
                                        // the first page, so the new reply shows up in a fresh
                                        // list.
                                        timer.schedule(object : TimerTask() {
                                            override fun run() {
                                                lastId = 0
                                                netWorkDetailPing(article_id, commend_id, lastId)
                                            }
                                        }, 0)

                                    }
                                })
                    }
                }
            }
        })
    }

    /**
     * Hides the keyboard only when the input method is active and the focused view still has a
     * window token.
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

}
