package com.garriro.laywer.ui.chatroom.helper;

import android.widget.ImageView;

import com.garriro.laywer.R;

/**
 * Chat room helpers for the room list. A room has no picture of its own, so its cover is the app's
 * picture placeholder.
 */
public class ChatRoomHelper {

    public static void setCoverImage(String roomId, ImageView coverImage, boolean flag) {
        coverImage.setImageResource(R.mipmap.image_video);
    }
}
