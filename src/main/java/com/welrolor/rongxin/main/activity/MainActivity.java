/*
 * Builds the main pager with an adapter chosen from ConstantUtils.ROLE_ID and sets how many pages
 * stay loaded.
 */
package com.welrolor.rongxin.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.netease.nim.uikit.ConstantUtils;
import com.netease.nim.uikit.common.activity.UI;
import com.welrolor.rongxin.R;
import com.welrolor.rongxin.main.adapter.MainTabPagerAdapter;

/**
 * The launcher: the main screen's tabs for the user's role.
 */
public class MainActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ViewPager pager = findViewById(R.id.main_tab_pager);
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, pager, ConstantUtils.ROLE_ID);
        // Set before the adapter so the limit holds from the first layout; ViewPager treats values
        // below 1 as 1.
        pager.setOffscreenPageLimit(adapter.getCacheCount());
        pager.setAdapter(adapter);
    }
}
