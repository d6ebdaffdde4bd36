/*
 * Hands the My Creation view pager the fragments from a list the caller builds, one per page, with
 * the page count fixed by numTabs.
 */
package com.alravan.pitha.mycreation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of My Creation: one tab fragment a page, in the order of the tabs.
 */
public class AVEPagerAdapter extends FragmentPagerAdapter {

    private final int numTabs;
    private final List<Fragment> fragments;

    public AVEPagerAdapter(FragmentManager fm, int numTabs, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numTabs = numTabs;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from numTabs, not fragments.size(), so a numTabs larger than the list
        // makes getItem read past its end.
        return numTabs;
    }
}
