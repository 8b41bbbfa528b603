/*
 * Tab page that, on init, adds a SelfInfoTagFragment into R.id.chat_room_tab_fragment through the
 * hosting UI activity and forwards onCurrent to it.
 */
package com.welrolor.rongxin.main.fragment;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.main.model.MainTab;
import com.netease.nim.uikit.common.activity.UI;

/**
 * 个人信息页面
 */

public class SelfInfoFragment extends MainTabFragment {

    SelfInfoTagFragment fragment;

    public SelfInfoFragment() {
        setContainerId(MainTab.CHAT_ROOM.fragmentId);
    }

    @Override
    protected void onInit() {
        fragment = new SelfInfoTagFragment();
        fragment.setContainerId(R.id.chat_room_tab_fragment);
        UI activity = (UI) getActivity();
        // Keeps the instance addFragment returns; before onInit runs the field is null and
        // onCurrent skips forwarding.
        fragment = (SelfInfoTagFragment) activity.addFragment(fragment);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        if (fragment != null) {
            fragment.onCurrent();
        }
    }
}
