/*
 * Stand-in for the NetEase NIM SDK's ChatRoomInfo (stubs/): a chat room as the room list shows it.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {
    private String roomId;
    private String name;
    private int onlineUserCount;

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
