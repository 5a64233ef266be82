package com.garriro.laywer.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Packs a custom attachment's data with its CustomAttachmentType code into the message's JSON.
 */
public class CustomAttachParser {

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("data", data);
        return object.toJSONString();
    }
}
