/*
 * Runs one screen for three phone-based flows: new-account registration, password reset, and
 * binding a phone number to a third-party login. Intent extras read in initData pick the flow, the
 * titles, which fields show, and the SMS code type kept in `type`. getCode checks the phone
 * number, starts a countdown and asks for the code. The commit button sends input to otherRigister
 * or register, and register splits again on updatePwd. Registration and password change both end
 * in logOut, which blanks stored credentials and opens LoginActivity, while a successful binding
 * stores credentials and opens MainActivity.
 */
package com.garriro.laywer.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.login.bean.RegisterBean
import com.garriro.laywer.ui.main.activity.MainActivity
import com.garriro.laywer.ui.main.model.ConfigBean
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.garriro.network.utils.CountDownTimerUtils
import com.garriro.network.utils.SPUtils
import com.minotra.yunxx.ui.bean.EventData

import org.greenrobot.eventbus.EventBus

/**
 * Fields are set once in initData from the launching intent and then read by the click handlers,
 * so initData must run before any button can behave correctly.
 */
class RegisterActivity : BaseActivity() {
    private var countDownTimerUtils: CountDownTimerUtils? = null
    /**
     * When true, the commit button goes to otherRigister instead of register, and the password row
     * is hidden.
     */
    var otherLogin: Boolean = false
    /**
     * Comes from the "type" extra, defaulting to 0; zero or below means register/password mode, 1
     * means the change-phone layout, and any other value leaves the default layout untouched.
     */
    var types: Int = 0
    var updatePwd: Boolean = false //是否为修改/找回密码
    var private_url: String = ""
    var register_url: String = ""
    /**
     * Both otherLogin and updatePwd can set this; because the updatePwd check runs second, an
     * intent carrying both extras ends with type 3, not 4.
     */
    var type: Int = 1 //验证码类型：1 注册，3 修改密码，4 第三方登录绑定手机号
    override fun initData() {
        // The otherLogin and updatePwd extras are only read when this value is zero or below; in
        // the change-phone branch both keep their false defaults.
        types = intent.getIntExtra("type", 0)
        if (types <= 0) {
            findViewById<TextView>(R.id.tv_title).text = "注册"
            updatePwd = intent.getBooleanExtra("updatePwd", false)
            otherLogin = intent.getBooleanExtra("otherLogin", false)
            if (otherLogin) {
                findViewById<RelativeLayout>(R.id.rl_register_pwd).visibility = View.GONE
                findViewById<View>(R.id.view_register_pwd).visibility = View.GONE
                type = 4
                findViewById<TextView>(R.id.tv_title).text = "绑定手机号"
                findViewById<TextView>(R.id.tv_register_commit).text = "确认"
            }
            // forgetpwd only changes the title text; both of its branches set the same button
            // label and the same code type 3.
            val forgetpwd = intent.getBooleanExtra("forgetpwd", false)
            if (updatePwd) {
                if (forgetpwd) {
                    findViewById<TextView>(R.id.tv_title).text = "重置登录密码"
                    findViewById<TextView>(R.id.tv_register_commit).text = "确认"
                } else {
                    findViewById<TextView>(R.id.tv_title).text = "忘记密码"
                    findViewById<TextView>(R.id.tv_register_commit).text = "确认"
                }
                type = 3
            }
        } else if (types == 1) {
            findViewById<TextView>(R.id.tv_title).text = "修改手机号码"
            findViewById<EditText>(R.id.et_register_phone).hint = "请输入新的手机号码"
            findViewById<RelativeLayout>(R.id.rl_register_pwd).visibility = View.GONE
            findViewById<TextView>(R.id.tv_register_commit).text = "确认"
        }
        // Listeners are attached after the mode branch so that otherLogin and types already hold
        // their final values when a click reads them.
        onClick()
        addText()
        findViewById<RelativeLayout>(R.id.rl_back)
            .setOnClickListener { finish() }
        // The config request is asynchronous, so register_url keeps its initial value until the
        // response arrives; a tap on the agreement link before then passes that initial value to
        // the web view.
        WanService.config()
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<ConfigBean>() {
                override fun _onNext(t: ConfigBean) {
                    private_url = t.private_url
                    register_url = t.register_url
                }
            })
        // Opens the user agreement page, passing the title and the URL loaded from config under
        // the keys WtHelpWebViewActivity reads from its bundle.
        findViewById<TextView>(R.id.tv_register_yx).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "用户协议")
            bundle.putString("problem_url", register_url)
            startAct(WtHelpWebViewActivity::class.java, bundle)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_register
    private fun getCode() { //获取验证码
        val phone = findViewById<EditText>(R.id.et_register_phone).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            AToast.show("手机号码不能为空")
            return
        }
        // A number passes only if it starts with "1" and is exactly 11 characters long. For
        // example, "1" followed by ten digits is accepted, while a 10-character number or one
        // starting with "2" is rejected.
        if (!phone.startsWith("1") || phone.length != 11) {
            AToast.show("手机号码不正确")
            return
        }
        // The countdown object is built on the first valid request only, bound to the get-code
        // button, with a 60000 ms total and a 1000 ms step (60 ticks), and reused on later taps.
        if (countDownTimerUtils == null) countDownTimerUtils = CountDownTimerUtils(
            findViewById<TextView>(R.id.tv_register_get_code),
            60000,
            1000
        )
        // onFinish is called before start on every request, and called again in onError when the
        // request fails.
        countDownTimerUtils!!.onFinish()
        countDownTimerUtils!!.start()
        // `type` tells the server which purpose the code is for (1, 3 or 4, as set in initData),
        // so the code matches the flow the screen was opened in.
        WanService.sendMsg(phone, type)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<String>() {
                override fun _onNext(t: String?) {

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    countDownTimerUtils!!.onFinish() //错误停止
                }
            })
    }

    private fun otherRigister() { //其他登录绑定手机号
        val code = findViewById<EditText>(R.id.et_register_code).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_register_phone).text.toString().trim()
        // The third-party identity comes from the intent extras, while phone and code come from
        // the form; only phone and code are checked before sending.
        val open_id = intent.getStringExtra("userId")
        val otherType: Int = intent.getIntExtra("otherType", 0)
        val nick_name = intent.getStringExtra("userName")
        val sex: Int = intent.getIntExtra("sex", 0)
        val nick_icon = intent.getStringExtra("userIcon")
        if (TextUtils.isEmpty(phone)) {
            AToast.show("手机号码不能为空")
            return
        }
        if (!phone.startsWith("1") || phone.length != 11) {
            AToast.show("手机号码不正确")
            return
        }
        if (TextUtils.isEmpty(code)) {
            AToast.show("验证码不能为空")
            return
        }
        // show() starts a loading state, and each result path below calls dismiss() to end it.
        show()
        WanService.otherLoginPhone(open_id, otherType, phone, code, nick_name, sex, nick_icon)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<RegisterBean>() { //注册成功直接登录
                override fun _onNext(t: RegisterBean?) {
                    dismiss()
                    // The server response is trusted to carry token and refresh_token; the !!
                    // operators throw if either is null.
                    SPUtils.getInstance().put("token", t!!.token!!)
                    SPUtils.getInstance().put("user_id", t.user_id.toString())
                    SPUtils.getInstance().put("mobile", t.mobile)
                    SPUtils.getInstance().put("refresh_token", t.refresh_token!!)
                    val data = EventData()
                    data.keys = "closed_login"
                    data.value = "1"
                    // Because the event is posted sticky, subscribers that register after this
                    // point still receive the "closed_login" message.
                    EventBus.getDefault().postSticky(
                        data
                    )
                    // This activity finishes before MainActivity is started, so back navigation
                    // from MainActivity does not return here.
                    finish()
                    startAct(MainActivity::class.java)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismiss()
                }
            })
    }

    private fun register() { //注册
        val pwd = findViewById<EditText>(R.id.et_register_pwd).text.toString().trim()
        val code = findViewById<EditText>(R.id.et_register_code).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_register_phone).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            AToast.show("手机号码不能为空")
            return
        }
        if (!phone.startsWith("1") || phone.length != 11) {
            AToast.show("手机号码不正确")
            return
        }
        if (TextUtils.isEmpty(code)) {
            AToast.show("验证码不能为空")
            return
        }
        // Validation order is phone, code, then password, so only the first failing field produces
        // a toast.
        if (TextUtils.isEmpty(pwd)) {
            AToast.show("密码不能为空")
            return
        }
        show()
        // The same form serves both password change and registration; updatePwd, set in initData,
        // chooses the endpoint.
        if (updatePwd) {
            WanService.updatePwd(phone, pwd, code)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<String>() {
                    override fun _onNext(t: String?) {
                        AToast.show("修改密码成功")
                        dismiss()
                        // After a password change, logOut clears the stored session and sends the
                        // user to LoginActivity to sign in with the new password.
                        logOut()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismiss()
                    }
                })
        } else {
            WanService.register(phone, pwd, code)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<RegisterBean>() {
                    // The fields stored here are only some of those that logOut later blanks:
                    // acc_token, accid and acc_name are written here but not cleared there.
                    override fun _onNext(t: RegisterBean) {
                        SPUtils.getInstance().put("token", t.token!!)
                        SPUtils.getInstance().put("user_id", t.user_id.toString())
                        SPUtils.getInstance().put("refresh_token", t.refresh_token!!)
                        SPUtils.getInstance().put("mobile", t.mobile)
                        SPUtils.getInstance().put("acc_token", t.acc_token)
                        SPUtils.getInstance().put("accid", t.accid)
                        SPUtils.getInstance().put("acc_name", t.acc_name)
                        // The result intent marks registration as finished for the activity that
                        // started this one, if that caller waits for a result.
                        val data = Intent()
                        data.putExtra("register_finish", true)
                        mActivity.setResult(RESULT_OK, data)
                        AToast.show("注册成功")
                        // Registration therefore does not leave the user signed in: the token just
                        // saved is blanked by logOut, and LoginActivity is opened.
                        logOut()
                        dismiss()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismiss()
                    }
                })
        }
    }

    private fun onClick() {
        findViewById<TextView>(R.id.tv_register_get_code).setOnClickListener {
            getCode() //获取验证码
        }
        findViewById<TextView>(R.id.tv_register_commit).setOnClickListener {
            // types == 1 returns here without calling any request.
            if (types == 1) { //修改手机号
                return@setOnClickListener
            }
            if (otherLogin) {
                otherRigister()
            } else {
                register()
            }
        }
        // Clear buttons only empty their field; their visibility is handled by the watchers in
        // addText.
        findViewById<RelativeLayout>(R.id.rl_register_clear_pwd).setOnClickListener {
            findViewById<EditText>(R.id.et_register_pwd).setText("")
        }
        findViewById<RelativeLayout>(R.id.rl_register_clear_phone).setOnClickListener {
            findViewById<EditText>(R.id.et_register_phone).setText("")
        }
    }

    private fun addText() {
        // The phone clear button is shown only while the field has text: it is hidden when the
        // field becomes empty and shown again on the next character.
        findViewById<EditText>(R.id.et_register_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s))
                    findViewById<RelativeLayout>(R.id.rl_register_clear_phone).visibility = View.GONE
                else
                    findViewById<RelativeLayout>(R.id.rl_register_clear_phone).visibility = View.VISIBLE
            }
        })
        findViewById<EditText>(R.id.et_register_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s))
                    findViewById<RelativeLayout>(R.id.rl_register_clear_pwd).visibility = View.GONE
                else
                    findViewById<RelativeLayout>(R.id.rl_register_clear_pwd).visibility = View.VISIBLE            }
        })
    }
    /**
     * Runs in a fixed order: broadcast "exit_app", blank four stored keys, post a sticky "exit"
     * event with values set to true, then open LoginActivity.
     */
    fun logOut() {
        /**
         * 通知退出
         */
        var intent = Intent()
        intent.action="exit_app"
        // The broadcast goes out before the keys are cleared, so receivers that handle it right
        // away may still read the old values.
        mActivity.sendBroadcast(intent)
        //清除用户信息
        SPUtils.getInstance().put("token", "")
        SPUtils.getInstance().put("user_id", "")
        SPUtils.getInstance().put("refresh_token", "")
        SPUtils.getInstance().put("mobile", "")
        val data = EventData()
        data.keys = "exit"
        data.value = "1"
        data.values = true
        // Sticky posting keeps this "exit" event for subscribers that register later, such as
        // screens created after this call.
        EventBus.getDefault().postSticky(
            data
        )
        startAct(LoginActivity::class.java)
    }
}
