/*
 * Renders chat-room rows from ChatRoomInfo. Each row gets a shared item background, a cover image
 * looked up by room id, the room name, and an online count that is shortened once it reaches a
 * threshold.
 */
package com.garriro.laywer.ui.chatroom.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.chatroom.helper.ChatRoomHelper;

public class ChatRoomListAdapter extends BaseQuickAdapter<ChatRoomInfo, BaseViewHolder> {

    /**
     * Counts from this value up are shown in units of 万, that is ten thousand.
     */
    private static final int COUNT_LIMIT = 10000;

    public ChatRoomListAdapter(RecyclerView view) {
        super(view, R.layout.chat_room_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoomInfo room, int position, boolean isScrolling) {
        // 整个item背景
        holder.getConvertView().setBackgroundResource(R.drawable.nim_list_item_bg_selecter);
        // 封面
        ImageView coverImage = holder.getView(R.id.cover_image);
        ChatRoomHelper.setCoverImage(room.getRoomId(), coverImage, false);
        // 房间名
        holder.setText(R.id.tv_name, room.getName());
        // 在线人数
        TextView countTv = holder.getView(R.id.tv_online_count);
        setOnlineCount(countTv, room);
    }

    @SuppressLint("DefaultLocale")
    private void setOnlineCount(TextView txt, ChatRoomInfo room) {
        // Below the limit the exact number shows, so 9999 stays 9999. From the limit up the count
        // is divided by 10000 and rounded to one decimal, so 12345 becomes 1.2万. The format uses
        // the device locale, so the decimal mark can differ.
        if (room.getOnlineUserCount() < COUNT_LIMIT) {
            txt.setText(String.valueOf(room.getOnlineUserCount()));
        } else if (room.getOnlineUserCount() >= COUNT_LIMIT) {
            txt.setText(String.format("%.1f", room.getOnlineUserCount() / 10000.0f) + "万");
        }
    }
}
