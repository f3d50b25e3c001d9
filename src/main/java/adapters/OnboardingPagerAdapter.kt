/*
 * Feeds a ViewPager2 one fragment per onboarding item. createFragment builds an OnboardingPage,
 * puts the position in its arguments and hands it the item directly; the page's onCreateView then
 * inflates that item's layout and fills in whichever standard title, summary and icon views the
 * layout has.
 */
package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norridor.data.model.OnboardingItem

/**
 * Pages of the module onboarding, one per item, each inflating the item's layout.
 */
class OnboardingPagerAdapter(activity: FragmentActivity, val items: List<OnboardingItem>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = OnboardingPage().apply {
        arguments = Bundle().apply { putInt("position", position) }
        // The item is set on the fragment object, not in its arguments, so a page rebuilt from
        // saved state has no item.
        item = items[position]
    }

    /** One onboarding page: the item's layout with its title, content and image filled in. */
    class OnboardingPage : Fragment() {
        var item: OnboardingItem? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // With no item, the page creates no view.
            val page = item ?: return null
            val view = inflater.inflate(page.layoutPlaceHolder, container, false)
            // Each lookup allows null, so a layout that lacks one of these ids just leaves that
            // part out.
            view.findViewById<TextView>(android.R.id.title)?.setText(page.title)
            view.findViewById<TextView>(android.R.id.summary)?.setText(page.content)
            view.findViewById<ImageView>(android.R.id.icon)?.setImageResource(page.imageRes)
            return view
        }
    }
}
