package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the chat SDK, which no registry serves: a file sent with a message, written to the
 * message's attachment string by toJson.
 */
public abstract class FileAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public abstract String toJson(boolean send);
}
