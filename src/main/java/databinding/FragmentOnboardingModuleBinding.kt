/*
 * Builds the module onboarding's binding from fragment_onboarding_module. The page pager, its dots
 * indicator, a native ad and the next button are each found by id in the inflated root and passed
 * to the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.ai.swap.magic.photo.edit.R
import com.norridor.ui.widget.DotsIndicator
import com.veltelix.ads.NativeAdView

/** Views of the norridor module onboarding (fragment_onboarding_module). */
class FragmentOnboardingModuleBinding(
    private val rootView: View,
    val viewPager: ViewPager2,
    val dotIndicator: DotsIndicator,
    val nativeAd: NativeAdView,
    val btnNextModule: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentOnboardingModuleBinding {
            val view = inflater.inflate(R.layout.fragment_onboarding_module, null, false)
            // findViewById returns null for an id that is missing from the layout. Because these
            // parameters are non-null, such a miss fails here at construction rather than later
            // when the view is used.
            return FragmentOnboardingModuleBinding(
                view,
                view.findViewById(R.id.view_pager),
                view.findViewById(R.id.dot_indicator),
                view.findViewById(R.id.native_ad),
                view.findViewById(R.id.btn_next_module),
            )
        }
    }
}
