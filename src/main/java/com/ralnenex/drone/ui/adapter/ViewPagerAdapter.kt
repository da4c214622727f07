/*
 * Serves a mutable list of fragments to ViewPager2 and uses each fragment's hash code as its item
 * id. fragmentIds mirrors those ids so containsItem can tell FragmentStateAdapter which pages
 * still exist.
 */
package com.ralnenex.drone.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralnenex.drone.ui.fragment.WayPointFragment

class ViewPagerAdapter(val fragments: MutableList<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragmentIds = ArrayList<Long>()

    init {
        fragments.forEach {
            fragmentIds.add(it.hashCode().toLong())
        }
    }

    /**
     * Appends to both lists together so getItemId and containsItem stay consistent, then rebinds
     * all pages.
     */
    fun addFragment(fragment: WayPointFragment) {
        fragments.add(fragment)
        fragmentIds.add(fragment.hashCode().toLong())
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }


}
