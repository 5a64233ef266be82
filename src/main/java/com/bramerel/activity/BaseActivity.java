/*
 * Base Android activity that locks the screen to portrait, removes the title bar, keeps the soft
 * keyboard hidden and, from API 19, makes the status bar translucent. It also receives
 * network-task callbacks as an ICommuDataListener. Each callback is wrapped in a Message tagged
 * with a Handler_*_Code value and posted to the activity's Handler. onHandleAction then routes it
 * by code to overridable hooks for progress, results and errors, and sends any other code to
 * onSubHandleAction. Subclasses supply the dialog behaviour by overriding those hooks.
 */
package com.bramerel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.commu.net.HandlerException;
import com.android.commu.net.ICommuDataListener;
import com.android.commu.net.NetWorkTask;
import com.android.commu.parse.Response;

@SuppressLint({ "HandlerLeak", "NewApi" })
public class BaseActivity extends FragmentActivity  implements ICommuDataListener{
	private static final int Anim_FadeIn_Fadeout = 0;
	private static final int Anim_Spread_Fadeout = 1;
	private static final int Anim_Push_Out_Fadeout = 2;
	private static final int Anim_Amplification_Fadeout = 3;
	private static final int Anim_Compresse_Micrify_Fadeout = 4;
	private static final int Anim_Right_Push_IN_Fadeout = 5;
	private static final int Anim_Right_Push_Out_Fadeout = 6;
	private static final int ACTIVITY_UP_OPEN = 7;
	private static final int ACTIVITY_DOWN_FINISH = 8;
	public static final int Handler_ShowProgress_Code = 1000;
	public static final int Handler_CloseProgress_Code = -1000;
	public static final int Handler_Error_Code = -2000;
	public static final int Handler_Finished_Code = 2000;
	private View mContainer;
	protected Context mContext;
	// A Handler built without a Looper binds to the thread that constructs the activity, so
	// callbacks that sendMessage from worker threads are handled there.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onHandleAction(msg);
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature must run before any content is set, so subclasses must call
		// super.onCreate before setContentView or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		DisplayMetrics metric = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metric);
		mContext = this;
		// API 19 及以上设置半透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	// 重写ContentView
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the root element's layout_* attributes; the view is
		// also kept in mContainer.
		mContainer = inflate(layoutResID);
		setContentView(mContainer);
	}

	protected View inflate(int resId) {
		return LayoutInflater.from(this).inflate(resId, null);
	}
	// 重写StartActivity
	public void startActivity(Class<?> clazz) {
		super.startActivity(new Intent(this, clazz));
	}

	// 显示信息
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		showToast(getResources().getString(resId));
	}

	// 重写StartActivityForResult
	protected void startActivityForResult(Class<?> clazz, int requestCode) {
		super.startActivityForResult(new Intent(this, clazz), requestCode);
	}

	// Posts nothing here, so the show-progress branch of onHandleAction runs only when other code
	// sends Handler_ShowProgress_Code to the Handler.
	@Override
	public void showConnectionProgress(NetWorkTask netWorkTask) {
	}

	@Override
	public void closeConnectionProgress(NetWorkTask task) {
		Message msg = new Message();
		msg.what = Handler_CloseProgress_Code;
		msg.obj = task;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(HandlerException e) {
		Message msg = new Message();
		msg.what = Handler_Error_Code;
		msg.obj = e;
		handler.sendMessage(msg);
	}

	@Override
	public boolean checkNetworkState() {
		// Returns false when there is no active network, for example in airplane mode, and
		// otherwise reports whether that network is available.
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	@Override
	public void onFinished(final NetWorkTask task, Response<?> response) {
		// The task's command is copied onto the response before posting, so onNetworkAction can
		// tell which request a result belongs to. A null response would fail here.
		Message msg = new Message();
		msg.what = Handler_Finished_Code;
		response.setCommand(task.getCommand());
		msg.obj = response;
		handler.sendMessage(msg);
	}

	private void onHandleAction(Message msg) {
		switch (msg.what) {
		case Handler_Finished_Code://完成
			onNetworkAction((Response<?>) msg.obj);
			return;
		case Handler_ShowProgress_Code://显示进度
			onShowProgressAction((NetWorkTask)msg.obj);
			return;
		case Handler_CloseProgress_Code://结束进度
			onCloseProgressAction((NetWorkTask)msg.obj);
			return;
		case Handler_Error_Code:
			// The command comes from the failing task when the exception carries one; otherwise
			// the hook gets a null command and must handle that.
			HandlerException e = (HandlerException) msg.obj;
			if (e.task != null) {
				onErrorAction(e.task.getCommand(), e);
			} else {
				onErrorAction(null, e);
			}
			return;
		default:
			// Codes outside the four network codes reach subclasses here, so custom message codes
			// must not reuse those values.
			onSubHandleAction(msg);
			return;
		}
	}

	// Extension point for subclass-defined message codes; by default it ignores them.
	protected void onSubHandleAction(Message msg) {

	}

	protected void startAnim(int command) {
		switch (command) {
		case Anim_Amplification_Fadeout:// 放大消失
			break;
		case Anim_Compresse_Micrify_Fadeout:// 压缩消失
			break;
		case Anim_FadeIn_Fadeout:// 淡出 淡出
			break;
		case Anim_Push_Out_Fadeout://推出 淡出
			break;
		case Anim_Spread_Fadeout://扩散 淡出
			break;
		case Anim_Right_Push_IN_Fadeout://推入  淡出
			break;
		case Anim_Right_Push_Out_Fadeout://推出  淡出
			break;
		case ACTIVITY_UP_OPEN://从小渐渐放大
			break;
		case ACTIVITY_DOWN_FINISH://从大小渐渐消失
			break;
		default:
			break;
		}
	}
	
	protected void onShowProgressAction(NetWorkTask task) {
		showProgressDialog();
	}

	protected void onCloseProgressAction(NetWorkTask task) {
		closeProgressDialog();
	}
	
	// Only the exact no-network message turns into a toast; any other error is silently ignored
	// unless a subclass overrides this method.
	protected void onErrorAction(String cmd, HandlerException e) {
		if (e.getMessage().equals("当前无可用网络")) {
			showToast("网络链接异常,请检测您当前网络是否可用");
		}
	}

	// The default behaviour only closes the progress dialog, so an override that skips super must
	// close the dialog itself.
	protected void onNetworkAction(Response<?> response) {
		closeProgressDialog();
	}
	// Empty by default; subclasses provide the actual dialog for both the show and close hooks.
	protected void showProgressDialog() {

	}

	protected void closeProgressDialog() {

	}

}
