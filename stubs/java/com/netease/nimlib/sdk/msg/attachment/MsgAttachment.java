/*
 * Stand-in for the NetEase NIM SDK's MsgAttachment (stubs/): the payload of a custom message.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
