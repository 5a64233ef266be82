/*
 * Fetches share content from the server and opens a share panel, either for a chosen WeChat target
 * or for any platform. shares() shows a dialog with cancel, WeChat friend and WeChat Moments
 * buttons. Each share button closes the dialog and then calls shareTo with that platform's name.
 * shareTo requests a ShareBean and builds the OnekeyShare panel from its fields only when the
 * response arrives.
 */
package com.garriro.laywer.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.shuyu.gsyvideoplayer.utils.DialogUtil1;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.bean.ShareBean;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

public class ShareUtils {
    /**
     * Fetches the share content from the server each time, and the share UI opens only once the
     * request delivers a ShareBean. A null platform leaves the platform unset, so the share is not
     * tied to one platform.
     */
    public static void shareTo(final String platform) {
        // The share request is passed through the project's scheduler and result helpers before
        // subscribing, so nothing is built or shown until _onNext receives a ShareBean.
        WanService.Companion.share()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<ShareBean>() {
                    @Override
                    public void _onNext(ShareBean shareBean) {
                        OnekeyShare oks = new OnekeyShare();
// title标题
                        oks.setTitle(shareBean.getTitle());
                        if (platform != null) {
                            oks.setPlatform(platform);
                        }
// titleUrl是标题的网络链接
                        oks.setTitleUrl(shareBean.getImg());
// text是分享文本
                        oks.setText(shareBean.getDesc());
                        oks.setImageUrl(shareBean.getImg());
                        // The H5 link is the page URL the share opens.
                        oks.setUrl(shareBean.getH5_link());
// 启动分享GUI
                        oks.show(MobSDK.getContext());
                    }
                });
    }


    /**
     * 分享信息
     */
    public static void shares(Context mContext) {
        // The layout is inflated without a parent, and DialogUtil1.sharePopWindow turns it into
        // the AlertDialog that the click handlers below close.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_comm_essay_detail_share, null);
        final AlertDialog popWindow = DialogUtil1.sharePopWindow(mContext, view);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The dialog is closed before shareTo runs, so it is already gone while the share content
        // loads and before the share panel appears.
        view.findViewById(R.id.ll_wx_frend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                shareTo(Wechat.NAME);
            }
        });
        // This works the same as the friend button, but passes the Moments platform name.
        view.findViewById(R.id.ll_wx_frends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                shareTo(WechatMoments.NAME);
            }
        });

    }


}
