/*
 * Signs the user in with a phone number and password, or through a ShareSDK third-party
 * authorization, and on success opens MainActivity. A password login runs in two stages: the app
 * server login returns a RegisterBean, its session values go into SPUtils, and its accid and
 * acc_token then log in to the NetEase IM kit through NimUIKit. ShareSDK results come through the
 * PlatformActionListener callbacks and are forwarded to mHandler, which calls otherLogin and then
 * either opens registration or stores the session. loginFinish must run before any authorization,
 * because the callbacks dereference mHandler. EventBus stays registered between onStart and
 * onStop, so sticky EventData is only delivered while the screen is started.
 */
package com.garriro.laywer.ui.login

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.ui.dialog.DialogMaker
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper
import com.netease.nim.uikit.common.util.string.MD5
import com.netease.nim.uikit.support.permission.MPermission
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.garriro.laywer.R
import com.garriro.laywer.app.DemoCache
import com.garriro.laywer.app.WanService
import com.garriro.laywer.config.preference.Preferences
import com.garriro.laywer.config.preference.UserPreferences
import com.garriro.laywer.ui.login.bean.RegisterBean
import com.garriro.laywer.ui.main.activity.MainActivity
import com.garriro.laywer.ui.main.model.ConfigBean
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.ALog
import com.garriro.network.utils.AToast
import com.garriro.network.utils.SPUtils
import com.minotra.yunxx.ui.bean.EventData

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), PlatformActionListener {
    /**
     * Each of the three ShareSDK callbacks forwards the platform to mHandler with a code: 1 for
     * complete, 2 for error, 3 for cancel. The result is then handled in loginFinish's Handler,
     * which is bound to the looper of the thread that ran initData.
     */
    override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?) {
        var message = Message.obtain()
        message.what = 1
        message.obj = platform
        mHandler!!.sendMessage(message)
    }

    override fun onCancel(platform: Platform?, action: Int) {
        var message = Message.obtain()
        message.what = 3
        message.obj = platform
        mHandler!!.sendMessage(message)
    }

    override fun onError(platform: Platform?, action: Int, t: Throwable?) {
        val message = Message.obtain()
        message.what = 2
        message.obj = platform
        mHandler!!.sendMessage(message)
        ALog.d("授权失败" + t!!.message)
    }

    /**
     * Set to true by StickyEvent when a sticky EventData with "exit" and "1" is delivered.
     */
    var isOpenMain = false
    /**
     * loginFinish runs first so mHandler exists before any authorization callback can arrive. The
     * method then requests storage permissions, shows the kick-out dialog if needed, wires the
     * click listeners and starts the async config fetch.
     */
    override fun initData() {
        loginFinish()
        requestBasicPermission()
        onParseIntent()
        tv_title.text = resources.getString(R.string.login)
        rl_title.setBackgroundColor(resources.getColor(R.color.white))
        et_login_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The clear button shows only while the phone field has text. Clearing through the
            // button fires this again and hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    rl_login_clear_phone.visibility = View.GONE
                } else {
                    rl_login_clear_phone.visibility = View.VISIBLE
                }
            }
        })
        rl_login_clear_phone.setOnClickListener {
            et_login_phone.setText("")
        }

        rl_back.setOnClickListener {
            finish()
        }

        // Registration and forgotten password both open RegisterActivity. Only the updatePwd flag
        // tells the two flows apart.
        tv_to_register.setOnClickListener {
            val bandle = Bundle()
            startAct(RegisterActivity::class.java, bandle)
        }
        tv_forget_pwd.setOnClickListener {
            val bandle = Bundle()
            bandle.putBoolean("updatePwd", true)
            startAct(RegisterActivity::class.java, bandle)
        }
        rl_login_look_pwd.setOnClickListener {
            // isOpeanPwd true means the password is currently masked. A tap switches between plain
            // text and the password variation, swaps the icon and flips the flag.
            if (isOpeanPwd) {
                et_login_pwd.inputType = InputType.TYPE_CLASS_TEXT
                iv_login_look_pwd.setImageResource(R.mipmap.login_pwd)
                isOpeanPwd = false
            } else {
                et_login_pwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                iv_login_look_pwd.setImageResource(R.mipmap.login_pwd_look)
                isOpeanPwd = true
            }
            // Moves the cursor to the end of the text after the input type has been replaced.
            et_login_pwd.setSelection(et_login_pwd.text.length)
        }
        tv_login_commit.setOnClickListener {
            login()
        }
        login_yx.setOnClickListener {
            var bundle = Bundle()
            bundle.putBoolean("link", true)
            bundle.putString("url", SPUtils.getInstance().getString("register_url"))
            bundle.putString("title", getString(R.string.xy3))
        }

        ll_click_wx_login.setOnClickListener {
            loginByWeixin()
        }
        // The config request is asynchronous. Until _onNext runs, private_url and register_url
        // keep their initial values, so an early tap on the privacy link passes the initial value.
        WanService.config().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(object :
            RxObserver<ConfigBean>() {
            override fun _onNext(configBean: ConfigBean) {
                private_url = configBean.private_url
                register_url = configBean.register_url

            }

        })

        // Opens the privacy page in WtHelpWebViewActivity with the fetched private_url under the
        // "problem_url" key.
        tv_user_yx.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString("problem_url", private_url)
            startAct(WtHelpWebViewActivity::class.java, bundle)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    /**
     * Checks run in order: empty phone, then a phone that doesn't start with "1" or isn't exactly
     * 11 characters after trimming, then empty password. For example, "1381234567" has 10
     * characters and gets the incorrect-number toast. Only when all checks pass does logins run,
     * and it reads both fields again.
     */
    private fun login() {
        val phone = et_login_phone.text.toString().trim()
        val pwd = et_login_pwd.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            AToast.show("手机号码不能为空")
        } else if (!phone.startsWith("1") || phone.length != 11) {
            AToast.show("手机号码不正确")
        } else if (TextUtils.isEmpty(pwd)) {
            AToast.show("密码不能为空")
        } else {
            logins()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. Registering here is also when a pending sticky
        // EventData is delivered to StickyEvent.
        EventBus.getDefault().register(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // MPermission routes the result to the methods whose annotations carry the matching
        // request code, here 110.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @OnMPermissionGranted(110)
    fun onBasicPermissionSuccess() {

    }

    /**
     * Both a plain denial and a "never ask again" denial end in the same toast.
     */
    @OnMPermissionDenied(110)
    @OnMPermissionNeverAskAgain(110)
    fun onBasicPermissionFailed() {
        ToastHelper.showToast(this, "授权失败")
    }
    /**
     * Must equal the 110 in the OnMPermission annotations above, or the results would not reach
     * those methods.
     */
    private var BASIC_PERMISSION_REQUEST_CODE = 110
    private val BASIC_PERMISSIONS =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    private fun requestBasicPermission() {
        MPermission.with(mActivity)
            .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
            .permissions(*BASIC_PERMISSIONS)
            .request()
    }
    /**
     * Runs only when the launching intent has KICK_OUT set to true, as start(context, true) does.
     * AuthService.kickedClientType picks the device label inserted into the kickout_content format
     * string. Client types not listed keep the default label.
     */
    private fun onParseIntent() {
        val kickOut = this.intent.getBooleanExtra(KICK_OUT, false)
        if (kickOut) {
            var client = NIMClient.getService(AuthService::class.java).kickedClientType
            var clientInfo = "移动端"

            // 按被踢下线的客户端类型给出提示
            when (client) {
                4 -> {
                    clientInfo = "电脑端"
                }
                64 -> {
                    clientInfo = "电脑端"
                }
                16 -> {
                    clientInfo = "网页端"
                }
                32 -> {
                    clientInfo = "服务端"
                }
            }
            val title = this.getString(R.string.kickout_notify)
            val message = String.format(this.getString(R.string.kickout_content), clientInfo)
            EasyAlertDialogHelper.showOneButtonDiolag(
                this.mContent,
                title,
                message,
                this.getString(R.string.ok),
                true,
                null
            )
        }
    }


    /**
     * Called on every outcome of a login attempt. Clearing loginRequest stops the dialog's cancel
     * listener from aborting a request that has already finished.
     */
    internal fun onLoginDone() {
        loginRequest = null
        DialogMaker.dismissProgressDialog()
    }

    /**
     * Non-null only while the IM kit login is in flight. It is set in the server login's _onNext
     * and cleared by onLoginDone.
     */
    internal var loginRequest: AbortableFuture<LoginInfo>? = null

    private var mHandler: Handler? = null
    /**
     * 1 for the Wechat platform, 2 for QQ. It is sent to otherLogin and passed on to registration
     * as otherType.
     */
    var type = 0//qq、微信分享登录
    var userGender: String? = null
    /**
     * Derived from the third-party gender: 1 for "m", 2 for "f", 0 for anything else.
     */
    var sex = 0
    //        发起登录
    private fun logins() {
        // The progress dialog is cancelable, but the listener only aborts when loginRequest is
        // set. While the server call is still running, loginRequest is null and nothing is
        // aborted.
        DialogMaker.showProgressDialog(
            this,
            null,
            this.getString(R.string.logining),
            true,
            DialogInterface.OnCancelListener {
                if (loginRequest != null) {
                    loginRequest!!.abort()
                    onLoginDone()
                }
            }).setCanceledOnTouchOutside(false)
        // Stage one sends the raw editable text of both fields to the server. Stage two is started
        // from _onNext.
        WanService.login(et_login_phone.editableText.toString(), et_login_pwd.editableText.toString())
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<RegisterBean>() {
                override fun _onNext(loginEntity: RegisterBean?) {

                    //解耦登录服务
                    SPUtils.getInstance().put("token", loginEntity!!.token!!)
                    SPUtils.getInstance().put("user_id", loginEntity.user_id.toString())
                    SPUtils.getInstance().put("refresh_token", loginEntity.refresh_token!!)
                    SPUtils.getInstance().put("mobile", loginEntity.mobile)
                    SPUtils.getInstance().put("avatar", loginEntity.avatar)

                    var data = EventData()
                    data.key1 = "login"
                    data.value1 = "1"

                   // no_exit tells whether a screen that launched this login wants to be told
                   // about it. The sticky event waits for a subscriber that registers later.
                   var login =  intent.getBooleanExtra("no_exit", false)
                   // The sticky "login" event is posted only when the launching intent carried
                   // no_exit=true.
                   if (login){
                       EventBus.getDefault().postSticky(data)
                   }


                    //网易服务
                    loginRequest = NimUIKit.login(
                        LoginInfo(loginEntity.accid, loginEntity.acc_token),
                        object : RequestCallback<LoginInfo> {
                            // The order matters: the dialog is closed and the account is cached
                            // and persisted before notifications are configured, then MainActivity
                            // starts and this screen finishes.
                            override fun onSuccess(param: LoginInfo) {
                                this@LoginActivity.onLoginDone()
                                DemoCache.setAccount(loginEntity.accid)
                                saveLoginInfo(loginEntity.accid, loginEntity.acc_token)


                                this@LoginActivity.initNotificationConfig()

                                // 进入主界面
                                MainActivity.start(this@LoginActivity.mContent, null)

                                finish()

                            }

                            override fun onFailed(code: Int) {
                                this@LoginActivity.onLoginDone()
                                // Codes 302 and 404 share the generic login_failed text. Any other
                                // code is shown with its number; for example, 408 shows "登录失败:
                                // 408".
                                if (code == 302 || code == 404) {
                                    ToastHelper.showToast(this@LoginActivity.mContent, R.string.login_failed)
                                } else {
                                    ToastHelper.showToast(
                                        this@LoginActivity.mContent,
                                        "登录失败: $code"
                                    )
                                }
                            }

                            override fun onException(exception: Throwable) {
                                ToastHelper.showToast(this@LoginActivity.mContent, R.string.login_exception)
                                this@LoginActivity.onLoginDone()
                            }
                        })
                }

                // Server login errors are reported by RxObserver's own onError. Only the progress
                // dialog needs closing, since loginRequest is still null at this point.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@LoginActivity.onLoginDone()
                }
            })

    }


    //    设置网易通知配置
    internal fun initNotificationConfig() {
        // The notification toggle comes from UserPreferences. When no status bar config is saved,
        // DemoCache's config is used and also saved, so later calls read it back from preferences.
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
        var statusBarNotificationConfig = UserPreferences.getStatusConfig()
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig()
            UserPreferences.setStatusConfig(statusBarNotificationConfig)
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig)
    }
    //    设置网易登录信息
    internal fun saveLoginInfo(account: String, token: String) {
        // Persists the IM account and token through Preferences, separately from the server
        // session kept in SPUtils.
        Preferences.saveUserAccount(account)
        Preferences.saveUserToken(token)
    }

    /**
     * Returns the password unchanged unless the manifest app key equals one of the two listed
     * values. In that case it returns the MD5 digest string from MD5.getStringMD5.
     */
    private fun tokenFromPassword(password: String): String {
        val appKey = readAppKey(this)
        var token = password

        // 指定的appKey下以密码的MD5作为token
        if ("YOUR_NIM_APP_KEY_1" == appKey || "YOUR_NIM_APP_KEY_2" == appKey) {
            token = MD5.getStringMD5(password)
        }

        return token
    }


    /**
     * 读取appKey
     */
    private fun readAppKey(context: Context): String? {
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event stays sticky after delivery. Changing its value to "2" means that a later register
     * in onStart sees the same instance and no longer matches.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun StickyEvent(event: EventData?) {
        //判断标志位
        if (event != null && ("exit" == event.keys) && ("1" == event.value)) {
            isOpenMain = true
            event.value = "2"


        }
    }


    /**
     *微信登录
     */
    private fun loginByWeixin() {
        var plat = ShareSDK.getPlatform(Wechat.NAME)
        plat.setPlatformActionListener(this@LoginActivity)
        plat.SSOSetting(false)
        if (!plat.isClientValid) {
            AToast.show("微信未安装,请先安装微信")
        }
        type = 1
        authorize(plat)
    }

    /**
     * Same flow as loginByWeixin, for the QQ platform with type 2.
     */
    private fun loginByQQ() {
        type = 2
        var plat = ShareSDK.getPlatform(QQ.NAME)
        plat.setPlatformActionListener(this@LoginActivity)
        plat.SSOSetting(false)
        if (!plat.isClientValid) {
            AToast.show("qq未安装,请先安装qq")
        }
        authorize(plat)
    }

    /**
     * A null platform is ignored. An existing valid authorization is removed first, so showUser
     * asks the user again, and its result comes back through onComplete, onError or onCancel.
     */
    private fun authorize(plat: Platform?) {

        if (plat == null) {
            return
        }

        if (plat.isAuthValid) {
            plat.removeAccount(true)
        }
        plat.showUser(null)

    }

    /**
     * Builds the Handler that receives codes 1 to 3 from the ShareSDK callbacks. It must exist
     * before authorize runs.
     */
    fun loginFinish() {
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        val platform = msg.obj as Platform
                        val userId = platform.db.userId//获取用户账号
                        val userName = platform.db.userName//获取用户昵称
                        val userIcon = platform.db.userIcon//获取用户头像
                        // Maps the gender to a display string and to sex. For example, "f" gives
                        // "女" and 2, while null or any other value gives "保密" and 0.
                        userGender = platform.db.userGender //获取用户性别,m = 男, f = 女
                        if ("m" == userGender) {
                            userGender = "男"
                            sex = 1
                        } else if ("f" == userGender) {
                            userGender = "女"
                            sex = 2
                        } else {
                            userGender = "保密"
                            sex = 0
                        }
                        // type was set by loginByWeixin or loginByQQ before authorization, so it
                        // names the platform whose userId is sent.
                        WanService.otherLogin(userId, type)
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(object : RxObserver<RegisterBean>() {
                                override fun _onNext(t: RegisterBean?) {
                                    // An empty token means the third-party account has no server
                                    // account yet. The platform profile, sex and otherType go to
                                    // RegisterActivity with otherLogin set to true.
                                    if (TextUtils.isEmpty(t!!.token)) {
                                        dismiss()
                                        val bandle = Bundle()
                                        bandle.putBoolean("otherLogin", true)
                                        bandle.putString("userId", userId)
                                        bandle.putString("userName", userName)
                                        bandle.putString("userIcon", userIcon)
                                        bandle.putInt("sex", sex)
                                        bandle.putInt("otherType", type)
                                        startAct(RegisterActivity::class.java, bandle)
                                    } else {
                                       // finish only schedules closing the screen. The rest of the
                                       // block still stores the session, starts MainActivity and
                                       // posts the sticky event.
                                       finish()
                                        dismiss()
                                        SPUtils.getInstance().put("token", t.token!!)
                                        SPUtils.getInstance().put("avatar", t.avatar!!)
                                        SPUtils.getInstance().put("user_id", t.user_id.toString())
                                        SPUtils.getInstance().put("mobile", t.mobile)
                                        SPUtils.getInstance().put("refresh_token", t.refresh_token!!)
                                        startAct(MainActivity::class.java)

                                        var data = EventData()
                                        data.key1 = "login"
                                        data.value1 = "1"


                                        var login =  intent.getBooleanExtra("no_exit", false)
                                        if (login){
                                            EventBus.getDefault().postSticky(data)
                                        }


                                    }
                                }
                            })

                    }
                    // Error and cancel both show a toast and dismiss the progress UI. Code 2 also
                    // carries the platform, but it isn't read here.
                    2 -> {
                        AToast.show("授权登陆失败");
                        dismiss()
                    }
                    3 -> {
                        AToast.show("授权登陆取消");
                        dismiss()
                    }
                }
            }
        }
    }
    companion object {

        private val KICK_OUT = "KICK_OUT"

        fun start(context: Context) {
            start(context, false)
        }

        /**
         * CLEAR_TOP together with SINGLE_TOP reuses a LoginActivity already in the task and clears
         * the activities above it, instead of stacking a new copy.
         */
        fun start(context: Context, kickOut: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KICK_OUT, kickOut)
            context.startActivity(intent)
        }
    }

    /**
     * Starts as true, which is the masked state in the toggle logic of initData.
     */
    var isOpeanPwd = true

    /**
     * Both are filled from the ConfigBean returned by WanService.config.
     */
    var private_url: String = ""
    var register_url: String = ""


}
