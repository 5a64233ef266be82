/*
 * Stand-in for the NetEase NIM SDK's FileAttachment (stubs/): a message attachment that is a file.
 */
package com.netease.nimlib.sdk.msg.attachment;

public abstract class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
}
