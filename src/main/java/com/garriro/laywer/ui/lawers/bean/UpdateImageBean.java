package com.garriro.laywer.ui.lawers.bean;

/**
 * Payload of WanService.uploadImage: where the file was stored.
 */
public class UpdateImageBean {

    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
