/*
 * Builds a SnapChatAttachment from a JSON object with path, md5, url and size, and checks its JSON
 * form through CustomAttachParser. A full round trip gives the same string, the form for sending
 * drops the path, and an empty data object parses to an attachment with no md5, a null url and
 * size 0. An empty Guess packet must parse to null.
 */
package com.welrolor.rongxin.session.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapChatAttachmentTest {

    private static SnapChatAttachment attachment() {
        JSONObject data = new JSONObject();
        data.put("path", "/sdcard/a.jpg");
        data.put("md5", "abc");
        data.put("url", "http://files/a.jpg");
        data.put("size", 42L);
        return new SnapChatAttachment(data);
    }

    @Test
    public void roundTripKeepsEveryField() {
        // toJson(false) keeps the path; toJson(true) is the sending form, which the next test
        // shows drops it.
        String json = attachment().toJson(false);
        assertEquals(CustomAttachmentType.SnapChat, JSON.parseObject(json).getIntValue("type"));
        SnapChatAttachment back = (SnapChatAttachment) new CustomAttachParser().parse(json);
        // Comparing whole strings also checks that the fields come out in the same order after
        // parsing.
        assertEquals(json, back.toJson(false));
    }

    @Test
    public void sendingLeavesOutThePathAndMissingKeysComeBackEmpty() {
        JSONObject data = JSON.parseObject(attachment().toJson(true)).getJSONObject("data");
        assertFalse(data.containsKey("path"));
        assertEquals("abc", data.getString("md5"));

        SnapChatAttachment empty = (SnapChatAttachment) new CustomAttachParser().parse(CustomAttachParser.packData(CustomAttachmentType.SnapChat, new JSONObject()));
        JSONObject packed = JSON.parseObject(empty.toJson(false)).getJSONObject("data");
        // Even the local form leaves out path and md5 when they were never set.
        assertFalse(packed.containsKey("path"));
        assertFalse(packed.containsKey("md5"));
        assertNull(packed.getString("url"));
        assertEquals(0L, packed.getLongValue("size"));
        assertNull(new CustomAttachParser().parse(CustomAttachParser.packData(CustomAttachmentType.Guess, new JSONObject())));
    }
}
