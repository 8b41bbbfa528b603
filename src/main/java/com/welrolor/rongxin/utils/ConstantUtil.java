package com.welrolor.rongxin.utils;

import com.netease.nim.uikit.ConstantUtils;

/**
 * The app reads the kit's statics, so TOKEN is one value for both.
 */
public class ConstantUtil extends ConstantUtils {

}
