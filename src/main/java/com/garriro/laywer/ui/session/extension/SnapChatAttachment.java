/*
 * Stores a file attachment's md5, download url, size and local path as a JSON object, wrapped by
 * CustomAttachParser.packData under the SnapChat type code. The JSON constructor reads these keys
 * back through load. toJson writes them out again. The local path is written only when not
 * sending, so a receiver keeps its download location but a sender never transmits one. A missing
 * size defaults to 0.
 */
package com.garriro.laywer.ui.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {

    private final static String KEY_MD5 = "md5";
    private final static String KEY_URL = "url";
    private final static String KEY_SIZE = "size";
    private final static String KEY_PATH = "path";

    public SnapChatAttachment() {
    }

    /**
     * Fills every field from an already parsed JSON object; string keys that are absent leave the
     * matching field null.
     */
    public SnapChatAttachment(JSONObject data) {
        load(data);
    }


    /**
     * With send true the path is dropped; md5 is written only if non-empty, while url and size are
     * always written, url even when null.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // sender don't need path
            // if receiver's path is null, means receiver haven't downloaded
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, data);
    }

    private void load(JSONObject data) {
        path = data.getString(KEY_PATH);
        md5 = data.getString(KEY_MD5);
        url = data.getString(KEY_URL);
        // containsKey is checked first because getLong yields null for a missing key, and unboxing
        // that into a long would throw.
        long size = 0L;
        if (data.containsKey(KEY_SIZE)) {
            size = data.getLong(KEY_SIZE);
        }
        this.size = size;
    }

}
