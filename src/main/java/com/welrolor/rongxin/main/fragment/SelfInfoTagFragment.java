package com.welrolor.rongxin.main.fragment;

import com.netease.nim.uikit.common.fragment.TabFragment;

/**
 * The self-info page that SelfInfoFragment places; its own view is not in the project.
 */
public class SelfInfoTagFragment extends TabFragment {

}
