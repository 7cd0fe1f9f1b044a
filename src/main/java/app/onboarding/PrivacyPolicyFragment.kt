/*
 * Shows a data-bound privacy notice whose view model comes from viewModels(), so it lives in the
 * fragment's ViewModelStore and outlives view recreation. The fragment registers itself as the
 * view model's listener in onResume and clears it in onPause. Privacy policy requests are
 * therefore handled only while the fragment is resumed. A request starts the privacy policy
 * activity.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentGdprNoticeBinding
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity
import com.garmin.android.lib.base.system.AppLogger

class PrivacyPolicyFragment : Fragment(), GdprNoticeViewModel.GdprNoticeViewModelListener, BackPressHandler {

    private val viewModel: GdprNoticeViewModel by viewModels()

    companion object {
        private val TAG: String = PrivacyPolicyFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }

    override fun onPrivacyPolicyRequested() {
        val currentActivity = activity
        val currentContext = context
        // Both the activity and the context must be present to build and start the intent. If
        // either is null, only an error is logged.
        if (currentActivity != null && currentContext != null) {
            ContextCompat.startActivity(currentActivity, PrivacyPolicyActivity.createIntent(currentContext), null)
        } else {
            AppLogger.error(TAG, "Unable to openPrivacyPolicyPage $currentActivity $currentContext")
        }
    }

    override fun canPopBack(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGdprNoticeBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PrivacyPolicyFragment.viewModel)
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = viewLifecycleOwner
            // Uses the fragment's lifecycle, so the view model stays observed across view
            // recreation.
            lifecycle.addObserver(this@PrivacyPolicyFragment.viewModel)
        }.root
    }

    override fun onPause() {
        // The listener is cleared before the superclass pause, so the view model cannot call back
        // into a paused fragment.
        viewModel.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }
}
