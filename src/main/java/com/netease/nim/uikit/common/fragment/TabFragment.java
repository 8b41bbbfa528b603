/*
 * A fragment that records which container view it goes into, with onCurrent as an empty hook that
 * a pager calls when its page becomes current.
 */
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

/**
 * A page that UI.addFragment puts into its container, told when it becomes current.
 */
public class TabFragment extends Fragment {
    /**
     * Stays 0 until setContainerId is called.
     */
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void onCurrent() {
    }
}
