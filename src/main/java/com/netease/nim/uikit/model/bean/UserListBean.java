/*
 * Reuses the selector's UserListBean in this package, adding no members.
 */
package com.netease.nim.uikit.model.bean;

public class UserListBean extends com.netease.nim.uikit.business.contact.selector.UserListBean {

}
