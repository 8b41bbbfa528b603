/*
 * Base pager adapter over a fixed array of TabFragments: subclasses fill fragments, the pager asks
 * getItem for them, and the adapter, registered as the pager's page-change listener, calls
 * onCurrent on each page that becomes selected.
 */
package com.welrolor.rongxin.common.ui.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.netease.nim.uikit.common.fragment.TabFragment;

/**
 * Pages of fixed fragments; the page that becomes current is told onCurrent.
 */
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    protected final TabFragment[] fragments;
    protected final Context context;

    public SlidingTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager viewPager) {
        super(fm);
        // Every slot starts null, so a subclass must fill all count slots before the pager asks
        // for a page or selects one.
        this.fragments = new TabFragment[count];
        this.context = context;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * How many pages stay in memory.
     */
    public abstract int getCacheCount();

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting index 1 calls fragments[1].onCurrent(); scroll events are ignored.
        fragments[position].onCurrent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
