/*
 * Serves a pager a fixed list of fragments by position, with page titles taken from a separately
 * set array.
 */
package com.cytedex.decibel.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null manager throws at construction.
 */
class GuidePagerAdapter(var list: List<Fragment>, fm: FragmentManager?) :
    FragmentPagerAdapter(fm!!) {

    private var titles: Array<String>? = null

    override fun getCount(): Int {
        return list.size
    }

    fun setTitle(list: Array<String>) {
        titles = list
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    /**
     * setTitle must run first, with at least one title per fragment, or this throws.
     */
    public override fun getPageTitle( position: Int): CharSequence? {
        return titles!![position]
    }
}
