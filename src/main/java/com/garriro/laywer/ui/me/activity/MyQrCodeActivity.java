/*
 * Shows a stored QR code image under a title bar whose back button closes the screen.
 */
package com.garriro.laywer.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.utils.SPUtils;

//我的二维码: the promotion QR code MeFragment keeps under "qrcode"
public class MyQrCodeActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的二维码");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the image address from SPUtils under "qrcode" and loads it with GlideUtils into
        // iv_qrcode, so the screen shows whatever value was last stored there.
        GlideUtils.getImage((ImageView) findViewById(R.id.iv_qrcode), SPUtils.getInstance().getString("qrcode"));
    }
}
