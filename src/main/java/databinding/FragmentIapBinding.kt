/*
 * Holds the paywall views of fragment_iap as fields. There is a week plan and a year plan
 * container, each with its own image, price and tag text, and the year plan also has a price
 * description. Alongside them sit a close image, the subscribe row, a video player, the bottom
 * text and a divider.
 */
package databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding

/** Views of fragment_iap that the paywall reads. */
class FragmentIapBinding(
    private val rootView: RelativeLayout,
    @JvmField val constraintIapWeekContainer: ConstraintLayout,
    @JvmField val constraintIapYearContainer: ConstraintLayout,
    @JvmField val imageIapClose: AppCompatImageView,
    @JvmField val imageIapWeek: AppCompatImageView,
    @JvmField val imageIapYear: AppCompatImageView,
    @JvmField val linearIapSubscribe: LinearLayoutCompat,
    @JvmField val playerIap: PlayerView,
    @JvmField val textIapBottom: AppCompatTextView,
    @JvmField val textIapWeekPrice: AppCompatTextView,
    @JvmField val textIapWeekTag: AppCompatTextView,
    @JvmField val textIapYearPrice: AppCompatTextView,
    @JvmField val textIapYearPriceDescription: AppCompatTextView,
    @JvmField val textIapYearTag: AppCompatTextView,
    @JvmField val viewIapDivider: View,
) : ViewBinding {
    /**
     * The root is the RelativeLayout passed in. No view is looked up here, so every field must be
     * supplied ready-made by whoever builds the binding.
     */
    override fun getRoot(): RelativeLayout = rootView
}
