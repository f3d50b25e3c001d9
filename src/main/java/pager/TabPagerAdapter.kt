package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.BaseFragment

/**
 * Pages of a host fragment's pager, held by its child fragment manager.
 */
class TabPagerAdapter(host: Fragment) :
    FragmentPagerAdapter(host.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<BaseFragment<*>>()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
