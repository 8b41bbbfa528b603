/*
 * Holds app-wide mutable static state: a user list, a token, a role id starting at 0, and
 * recommendation entries.
 */
package com.netease.nim.uikit;

import com.netease.nim.uikit.business.contact.selector.UserListBean;
import com.netease.nim.uikit.model.bean.RecommendBean;

import java.util.ArrayList;

public class ConstantUtils {
    public static UserListBean LIST=new UserListBean();
    public static String TOKEN;
    public static int ROLE_ID=0;
    public static ArrayList<RecommendBean.Data> list=new ArrayList<>();
}
