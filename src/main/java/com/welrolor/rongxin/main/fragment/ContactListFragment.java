/*
 * Runs inside a UI activity, whose addFragment it needs to place its child.
 */
package com.welrolor.rongxin.main.fragment;

import com.netease.nim.uikit.common.activity.UI;
import com.welrolor.rongxin.R;

/**
 * The contacts tab: places ContactFragment and reloads its list each time the tab becomes current.
 */
public class ContactListFragment extends MainTabFragment {
    ContactFragment fragment;

    @Override
    protected void onInit() {
        fragment = new ContactFragment();
        fragment.setContainerId(R.id.contact_tab_fragment);
        // addFragment may return a ContactFragment already in the container, so the field must
        // take the returned one.
        fragment = (ContactFragment) ((UI) getActivity()).addFragment(fragment);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // The field is null until onInit has run, so an early onCurrent does nothing.
        if (fragment != null) {
            fragment.getdata();
        }
    }
}
