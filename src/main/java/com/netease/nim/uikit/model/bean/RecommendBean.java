/*
 * Holds the phrase answer: a code and an array of entries, each carrying one phrase as its
 * content.
 */
package com.netease.nim.uikit.model.bean;

/**
 * The answer of index/index/recommend: the common phrases.
 */
public class RecommendBean {
    private int code;
    private Data[] data;

    public int getCode() {
        return code;
    }

    public Data[] getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
