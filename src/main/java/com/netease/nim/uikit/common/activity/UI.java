/*
 * Base activity that places TabFragments into their own container views.
 */
package com.netease.nim.uikit.common.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.common.fragment.TabFragment;

/**
 * The kit's base activity.
 */
public class UI extends AppCompatActivity {

    /**
     * Puts the fragment into its container, unless one is there already; returns the one in place.
     */
    public TabFragment addFragment(TabFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already in the container, such as one restored after recreation, wins and the
        // passed one is dropped, so callers must keep the returned fragment.
        TabFragment current = (TabFragment) fm.findFragmentById(fragment.getContainerId());
        if (current != null) {
            return current;
        }
        // Allows the commit after state is saved, at the cost that this add may be lost on
        // restore.
        fm.beginTransaction().add(fragment.getContainerId(), fragment).commitAllowingStateLoss();
        return fragment;
    }
}
