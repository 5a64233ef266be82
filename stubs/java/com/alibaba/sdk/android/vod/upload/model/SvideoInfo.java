/*
 * Stand-in for Aliyun VOD's SvideoInfo (stubs/): the title, description and category of a short
 * video (the stand-in upload keeps none of them).
 */
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {
    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(int cateId) {
    }
}
