/*
 * Callback for a long press on one image, given its ImageView, index and whole list, and returning
 * a boolean to the caller.
 */
package com.bramerel.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 长按监听器
 *
 */
public interface ItemImageLongClickListener<T> {
    boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> imageList);
}
