/*
 * Links each upload category to a fixed storage folder prefix that ends with a slash.
 */
package com.garriro.laywer.utils.oss;

/**
 * 上传类型
 */

public enum OssUploadItem {
    //    声音
    AUDIO_UPLOAD("userfiles/audioUpload/"),
    //    作业
    HOMEWORK_IMG("userfiles/uploadImg/"),
    //    音频
    UPLOAD_MP3("userfiles/uploadMp3/"),
    //   录音文件
    UPLOAD_RECORD("userfiles/uploadRecord/"),
    //    图片
    HEAD_UPLOAD("userfiles/headUpload/"),
    HOLIDAY_MP3("userfiles/holidayMp3/"),//放假
    HOLIDAY_VIDEO("userfiles/holidayVideo/"),//放假

    /**
     * 全国配音秀 -发布作品
     */
    NATIONWIDE_DUBBING_SHOW("userfiles/activityDubbing/"),
    /**
     * 配音秀 -发布作品
     */
    DUBBING_SHOW("userfiles/baseDubbing/");
    private String filePath;

    OssUploadItem(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the prefix given when the constant was created; for example, HEAD_UPLOAD returns
     * "userfiles/headUpload/".
     */
    public String getFilePath() {
        return filePath;
    }
}
