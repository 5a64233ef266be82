package com.garriro.laywer.utils.oss;

/**
 * Description:  oss 上传监听
 */
public interface OssUploadListener {
    /**
     * 上传完成标记
     */
    void onUploadComplete( String uploadItem, String fileUrl);

    /**
     * 上传进度提醒
     */
    void onUploadProgress( long value, long total);

    /**
     * 上传失败
     */
    void onUploadFailed();
}
