/*
 * A tab page whose layout id comes from MainTab or MainTabTwo; onCreateView inflates that layout
 * and onActivityCreated then calls onInit, so subclasses can find their views there.
 */
package com.welrolor.rongxin.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.fragment.TabFragment;
import com.welrolor.rongxin.common.ui.viewpager.SlidingTabPagerAdapter;
import com.welrolor.rongxin.main.model.MainTab;
import com.welrolor.rongxin.main.model.MainTabTwo;

/**
 * A page of the main screen: shows its tab's layout and calls onInit once that layout is in place.
 */
public abstract class MainTabFragment extends TabFragment {
    private int layoutId;
    protected SlidingTabPagerAdapter adapter;

    public void setState(SlidingTabPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void attachTabData(MainTab tab) {
        // One of the attach methods must run before the view is created; otherwise layoutId is 0
        // and inflation fails.
        layoutId = tab.layoutId;
    }

    public void attachTabDataTwo(MainTabTwo tab) {
        layoutId = tab.layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInit();
    }

    protected abstract void onInit();
}
