/*
 * Shows a user-rating card bound to a fragment-scoped view model. It opens another dialog under a
 * fixed tag whenever showDialogEvent fires. The isPopup flag decides whether destroying this
 * fragment runs the view model's close command.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentUserRatingCardBinding
import com.garmin.android.lib.userinterface.VMCommandIntf

/**
 * isPopup is held only as a constructor field. After the system recreates the fragment with its
 * no-argument constructor, the flag reads false.
 */
class UserRatingDialogFragment(private var isPopup: Boolean = false) :
    DialogFragment() {
    companion object

    private val viewModel: UserRatingDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<FragmentUserRatingCardBinding>(inflater, R.layout.fragment_user_rating_card, container, false).apply {
            setViewModel(this@UserRatingDialogFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.showDialogEvent.observe(viewLifecycleOwner) {
            activity?.supportFragmentManager?.let { manager ->
                var fragment = manager.findFragmentByTag("USER_RATING_FRAGMENT")
                // An existing fragment under the tag is reused, and it is shown only if it is not
                // already added. This keeps repeated events from stacking copies.
                if (fragment == null) {
                    fragment = NetworkDialogFragment.create()
                }
                if (fragment?.isAdded != true) {
                    (fragment as? DialogFragment)?.show(manager, "USER_RATING_FRAGMENT")
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isPopup) {
            // A null value skips the call. A non-null value that is not a VMCommandIntf makes this
            // cast throw.
            val cancel = viewModel.closeCommandData.value as VMCommandIntf?
            cancel?.execute()
        }
    }
}
