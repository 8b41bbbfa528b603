package com.welrolor.rongxin.model;

/**
 * The app builds its services as the kit does, against the same server.
 */
public class ApiStore extends com.netease.nim.uikit.model.ApiStore {

}
