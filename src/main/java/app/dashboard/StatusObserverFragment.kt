/*
 * Inflates a data-bound card for the activity-scoped MediaInfoPermissionsCardPresenter and
 * registers that presenter as an observer of the fragment's lifecycle. Returns null when no
 * activity is attached.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentMediaInfoPermissionsCardBinding

class StatusObserverFragment: Fragment() {
    /**
     * Scoped to the activity, so the same presenter is kept across view re-creation and shared
     * with other fragments that ask this way.
     */
    private val viewModel: MediaInfoPermissionsCardPresenter by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (activity != null) {
            val view = DataBindingUtil.inflate<FragmentMediaInfoPermissionsCardBinding>(inflater, R.layout.fragment_media_info_permissions_card, container, false)
            view.apply {
                setViewModel(this@StatusObserverFragment.viewModel)
                lifecycleOwner = this@StatusObserverFragment.viewLifecycleOwner
                // Uses the fragment's lifecycle rather than viewLifecycleOwner, so the presenter
                // receives fragment events, starting with the states already reached when it is
                // added here.
                this@StatusObserverFragment.lifecycle.addObserver(this@StatusObserverFragment.viewModel)
            }
            return view.root
        }
        return null
    }

    companion object
}
