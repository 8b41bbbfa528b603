/*
 * Turns a custom attachment's type and data into one JSON string and back.
 */
package com.welrolor.rongxin.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * Packs custom attachments as {"type": type, "data": data} and rebuilds them from that string.
 */
public class CustomAttachParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * Null for a type that has no attachment class.
     */
    public FileAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        // A missing type reads as 0; only the SnapChat type builds an attachment, from the "data"
        // object.
        switch (object.getIntValue(KEY_TYPE)) {
            case CustomAttachmentType.SnapChat:
                return new SnapChatAttachment(object.getJSONObject(KEY_DATA));
            default:
                return null;
        }
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        object.put(KEY_DATA, data);
        // E.g. packData(t, d) yields {"type":t,"data":d} as text, and parse reverses this for
        // known types.
        return object.toJSONString();
    }
}
