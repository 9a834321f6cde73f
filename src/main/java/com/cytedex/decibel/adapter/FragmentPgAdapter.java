/*
 * Backs a ViewPager with a fixed list: page n is entry n, so an empty list shows no pages.
 */
package com.cytedex.decibel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class FragmentPgAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public FragmentPgAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // The one-argument super uses the user-visible-hint behavior, which is what makes
        // BaseFragment.setUserVisibleHint fire.
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
