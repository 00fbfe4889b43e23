/*
 * Pages a fixed list of prebuilt fragments in a ViewPager2, one page per entry, returning the
 * stored instance at each position instead of creating new ones.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ComicLabelViewPagerAdapter(
    fragmentmanager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) :
    FragmentStateAdapter(fragmentmanager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
