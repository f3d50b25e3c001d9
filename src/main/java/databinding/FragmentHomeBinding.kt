/*
 * Holds the home screen's root layout, its tab pager and its bottom navigation as fields, so
 * callers read these views without looking them up by id.
 */
package databinding

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.evvemex.ai.swap.magic.photo.edit.common.widget.viewpager.CustomViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Views of fragment_home: the tab pager above the bottom navigation. */
class FragmentHomeBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val bottomNavHome: BottomNavigationView,
    @JvmField val viewPagerHome: CustomViewPager,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
