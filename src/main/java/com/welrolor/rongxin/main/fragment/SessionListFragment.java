/*
 * A tab whose view is just its inflated layout; onInit adds nothing.
 */
package com.welrolor.rongxin.main.fragment;

/**
 * The sessions tab; the session list itself comes from the chat SDK, which is not in the project.
 */
public class SessionListFragment extends MainTabFragment {

    @Override
    protected void onInit() {
    }
}
