/*
 * Pages add three hooks and click handling; lazyLoad may run before the view exists and again on
 * every return to the page, so it must cope with both.
 */
package com.cytedex.decibel.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the main pager's pages. The pager (FragmentPgAdapter) marks the page the user sees, and
 * lazyLoad runs each time a page becomes that page.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public abstract void lazyLoad();

    public abstract boolean onFragmentBackPress();

    public abstract void onFragmentDismiss();
}
