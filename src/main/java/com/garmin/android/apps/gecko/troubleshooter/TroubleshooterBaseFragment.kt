/*
 * Base for troubleshooter page fragments, sharing the activity-scoped TroubleshooterViewModel.
 * Each fragment starts observing the view state in onStart. On every non-null state, it looks up
 * its own attachment state by fragment tag and forwards it to the subclass's handler.
 */
package com.garmin.android.apps.gecko.troubleshooter

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState
import com.garmin.android.apps.app.trouble.TroubleshooterViewState
import app.trouble.AttachmentStateListener
import app.trouble.TroubleshooterViewModel

/**
 * Base Fragment for all Troubleshooter child Fragments
 * boilerplate to connect with view model
 */
abstract class TroubleshooterBaseFragment : Fragment() {
    protected abstract val handler: AttachmentStateListener

    /**
     * Scoped to the activity, so every page fragment gets the same view model instance.
     */
    private val viewModelDelegate = activityViewModels<TroubleshooterViewModel>()

    override fun onStart() {
        super.onStart()
        observeViewState()
    }

    protected val viewModel: TroubleshooterViewModel
        get() = viewModelDelegate.value

    private fun observeViewState() {
        // Uses viewLifecycleOwner, so this must run after the view exists, which onStart
        // guarantees.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            onViewStateChanged(viewState as TroubleshooterViewState?)
        }
    }

    private fun onViewStateChanged(viewState: TroubleshooterViewState?) {
        if (viewState == null) {
            return
        }

        notifyAttachmentSelected()
    }

    open fun notifyAttachmentSelected() {
        val attachmentViewState = getCurrentAttachmentViewState() ?: return
        handler.onAttachmentStateChanged(attachmentViewState)
    }

    open fun getCurrentAttachmentViewState(): TroubleshooterAttachmentViewState? {
        val tag = tag
        // The tag maps to a pager position. For example, position 2 with three attachment states
        // returns the third. Position 3, a negative position or a missing tag returns null, and
        // then the handler is not called.
        val positionInPager = viewModel.getAttachmentStates()[tag] as Int?
        val viewState = viewModel.viewStateLiveData.value as TroubleshooterViewState?
        if (positionInPager != null && viewState != null) {
            if (positionInPager >= 0 && positionInPager < viewState.attachmentViewStates.size) {
                return viewState.attachmentViewStates[positionInPager]
            }
        }
        return null
    }
}
