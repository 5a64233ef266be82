/*
 * Builds an Intent aimed at PhotoPickerActivity, and each setter writes one extra under a fixed
 * string key. The setters can be called in any order before the intent is started. Calling one
 * twice replaces the earlier value, since putExtra overwrites an existing key.
 */
package com.bramerel.intent;

import android.content.Context;
import android.content.Intent;

import com.bramerel.activity.PhotoPickerActivity;
import com.bramerel.bean.SelectModel;
import com.bramerel.view.ImageConfig;

import java.util.ArrayList;

/**
 * 用于启动图片选择器的Intent。
 */
public class PhotoPickerIntent extends Intent {

    /**
     * 启动图片选择器。
     */
    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 设置是否显示拍照按钮
     */
    public void setShowCarema(boolean showCarema) {
        this.putExtra("show_camera", showCarema);
    }


    /**
     * 设置照片选择张数的最大值。
     */
    public void setMaxTotal(int maxTotal) {
        this.putExtra("max_select_count", maxTotal);
    }

    /**
     * 设置图片选择模式。
     */
    public void setSelectModel(SelectModel selectModel) {
        // Stores an int, not the enum itself. SelectModel's toString must give a decimal number,
        // or parseInt throws NumberFormatException.
        this.putExtra("select_count_mode", Integer.parseInt(selectModel.toString()));
    }

    /**
     * 设置默认已选中的图片列表。
     */
    public void setSelectedPaths(ArrayList<String> imagePathis) {
        this.putStringArrayListExtra("default_result", imagePathis);
    }

    /**
     * 设置界面参数
     */
    public void setImageConfig(ImageConfig imageConfig) {
        this.putExtra("image_config", imageConfig);
    }

}
