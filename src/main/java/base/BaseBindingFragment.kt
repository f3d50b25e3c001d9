/*
 * Keeps a fragment's binding for the life of its view: onCreateView stores what createBinding
 * returns, onViewCreated then calls setupViews, and onDestroyView drops it.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment of the norridor module: builds its binding, then sets up its views.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var viewBinding: VB? = null

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = viewBinding!!

    abstract fun createBinding(): VB

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding().also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed views be freed while the fragment instance
        // itself lives on.
        viewBinding = null
    }
}
