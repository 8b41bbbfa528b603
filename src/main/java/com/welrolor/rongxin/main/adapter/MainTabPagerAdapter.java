/*
 * Builds the main tab pager's pages from one of two tab enums, chosen by role id: a nonzero id of
 * at most 2 uses MainTab, and any other id uses MainTabTwo. The constructor fills the fragments
 * array by tabIndex, reusing fragments of a matching class already held by the FragmentManager.
 * The count and title methods repeat the same role test.
 */
package com.welrolor.rongxin.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.welrolor.rongxin.common.ui.viewpager.SlidingTabPagerAdapter;
import com.welrolor.rongxin.main.fragment.MainTabFragment;
import com.welrolor.rongxin.main.model.MainTab;
import com.welrolor.rongxin.main.model.MainTabTwo;

import java.util.List;

public class MainTabPagerAdapter extends SlidingTabPagerAdapter {
	/**
	 * Static, so the role passed to the latest constructor applies to every instance.
	 */
	static int roleId;
	@Override
	public int getCacheCount() {
		// For example, roleId 1 or 2 gives MainTab's size, while 0 or 3 gives MainTabTwo's; a
		// negative id also passes the test and gives MainTab's.
		return (roleId!=0)&&roleId<=2? MainTab.values().length:MainTabTwo.values().length;
	}

	public MainTabPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager,int roleId) {
		super(fm, MainTab.values().length, context.getApplicationContext(), viewPager);
        MainTabPagerAdapter.roleId =roleId;
		if ((roleId!=0)&&roleId<=2){
			for (MainTab tab : MainTab.values()) {
				MainTabFragment fragment = null;
				try {
					List<Fragment> fragments = fm.getFragments();
					if(fragments != null) {
						for(Fragment f : fragments) {
							// An exact class match reuses a fragment the manager already holds,
							// such as one restored after recreation, instead of adding a second
							// copy.
							if(f.getClass() == tab.clazz) {
								fragment = (MainTabFragment) f;
								break;
							}
						}
					}
					if(fragment == null) {
						fragment = tab.clazz.newInstance();
					}
					fragment.setState(this);
					fragment.attachTabData(tab);
					this.fragments[tab.tabIndex] = fragment;
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}else{
			for (MainTabTwo tab : MainTabTwo.values()) {
				MainTabFragment fragment = null;
				try {
					List<Fragment> fragments = fm.getFragments();
					if(fragments != null) {
						for(Fragment f : fragments) {
							if(f.getClass() == tab.clazz) {
								fragment = (MainTabFragment) f;
								break;
							}
						}
					}
					if(fragment == null) {
						fragment = tab.clazz.newInstance();
					}
					fragment.setState(this);
					fragment.attachTabDataTwo(tab);
					this.fragments[tab.tabIndex] = fragment;
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}


	}

	@Override
	public int getCount() {
		return (roleId!=0)&&roleId<=2? MainTab.values().length:MainTabTwo.values().length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence ret="";
			// Returns an empty title when the position has no tab or the tab's resId is 0.
			if ((roleId!=0)&&roleId<=2) {
				MainTab tab = MainTab.fromTabIndex(position);
				int resId = tab != null ? tab.resId : 0;
				if (resId != 0) {
					ret = context.getText(resId);
				}
			}else{
				MainTabTwo tab = MainTabTwo.fromTabIndex(position);
				int resId = tab != null ? tab.resId : 0;
				if (resId != 0) {
					ret = context.getText(resId);
				}
			}

		return ret;
	}
}
