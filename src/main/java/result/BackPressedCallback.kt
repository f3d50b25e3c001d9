package result

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment

/** The back key on the result screen: leaves the result as the back arrow does. */
class BackPressedCallback(val fragment: SwapResultFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.closeResult()
    }
}
