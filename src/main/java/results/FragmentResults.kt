package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands the bundle, under the key, to the listener that a sibling fragment registered. */
fun putFragmentResult(bundle: Bundle, fragment: Fragment, key: String) {
    fragment.parentFragmentManager.setFragmentResult(key, bundle)
}
