/*
 * Builds the language screen's binding by inflating fragment_language and finding its list, check
 * button, native ad and title text by id. The title text is not held directly: it is wrapped in
 * the nested Toolbar holder.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import com.veltelix.ads.NativeAdView

/** Views of the norridor language screen (fragment_language). */
class FragmentLanguageBinding(
    private val rootView: View,
    val rvLanguage: RecyclerView,
    val btnCheck: View,
    val nativeAd: NativeAdView,
    val toolbarWrapper: Toolbar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The screen's title bar. */
    class Toolbar(val tvTitle: TextView)

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentLanguageBinding {
            // With a null parent, the root's layout attributes have no container to apply to, so
            // whoever attaches the view sets its size.
            val view = inflater.inflate(R.layout.fragment_language, null, false)
            return FragmentLanguageBinding(
                view,
                view.findViewById(R.id.rv_language),
                view.findViewById(R.id.btn_check),
                view.findViewById(R.id.native_ad),
                Toolbar(view.findViewById(R.id.tv_title)),
            )
        }
    }
}
