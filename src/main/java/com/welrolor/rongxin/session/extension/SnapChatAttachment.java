/*
 * Serializes a file attachment's path, md5, url and size to and from a fastjson object. toJson
 * leaves out the local path when the message is being sent. It then hands the SnapChat type code
 * and the object to packData to build the returned string.
 */
package com.welrolor.rongxin.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 阅后即焚附件消息
 */
public class SnapChatAttachment extends FileAttachment {
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";
    private static final String KEY_PATH = "path";

    public SnapChatAttachment() {
    }

    public SnapChatAttachment(JSONObject json) {
        load(json);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // 发送时不带本地path
            if (!send && !TextUtils.isEmpty(path)) {
                // The path is local to this device, so it is kept only for stored, not sent,
                // copies.
                json.put(KEY_PATH, path);
            }

            if (!TextUtils.isEmpty(md5)) {
                json.put(KEY_MD5, md5);
            }
            // Unlike path and md5, url and size are written without an emptiness check.
            json.put(KEY_URL, url);
            json.put(KEY_SIZE, size);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, json);
    }

    private void load(JSONObject json) {
        // fastjson's getString returns null for an absent key, so missing path, md5 or url leave
        // those fields null.
        path = json.getString(KEY_PATH);
        md5 = json.getString(KEY_MD5);
        url = json.getString(KEY_URL);
        // Size defaults to 0 when the key is absent.
        size = json.containsKey(KEY_SIZE) ? json.getLong(KEY_SIZE) : 0;
    }
}
