/*
 * Callback for a tap on one image, given its ImageView, its index and the whole list.
 */
package com.bramerel.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 点击监听器接口
 *
 */
public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> imageList);
}
