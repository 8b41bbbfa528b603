package com.welrolor.rongxin.data.bean;

/**
 * This class adds no members and keeps the kit selector bean's fields under the app's bean package.
 */
public class UserListBean extends com.netease.nim.uikit.business.contact.selector.UserListBean {

}
