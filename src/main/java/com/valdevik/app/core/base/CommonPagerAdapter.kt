/*
 * Pager adapter over fragments added in order with their tab titles; only the visible page's
 * fragment reaches RESUMED.
 */
package com.valdevik.app.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragments = ArrayList<Fragment>()
    /**
     * Kept parallel to mFragments, so index i titles fragment i.
     */
    private val titles = ArrayList<String>()

    fun addData(fragment: Fragment, title: String): CommonPagerAdapter {
        mFragments.add(fragment)
        titles.add(title)
        // Returns itself so calls can chain.
        return this
    }

    fun getmFragments(): List<Fragment> = mFragments

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
