package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.ui.binding.ScrollTextBinding
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

/**
 * Used to prompt for system alert window permissions.
 */
class SystemAlertPermissionFragment : Fragment(), BackPressHandler {

    companion object {
        /**
         * Create instance of [SystemAlertPermissionFragment] and set its arguments.
         */
        @JvmStatic
        fun create(forOnboarding: Boolean): SystemAlertPermissionFragment {
            // The flag is read back in onCreate via requireArguments, so the key must match there;
            // arguments survive fragment recreation, unlike constructor parameters.
            return SystemAlertPermissionFragment().apply {
                val args = Bundle()
                args.putBoolean("IS_ONBOARDING", forOnboarding)
                arguments = args
            }
        }
    }

    private lateinit var mViewModel: PermissionsViewModel

    // implementation of the PermissionRequester interface, needed for callback from OS when SYSTEMALERT
    // permission changed by the user.
    private lateinit var mPermissionsRequester : PermissionRequester
    private lateinit var mUIAccessHelper: PermissionRequestHandler

    private fun observeViewModel() {
        // Tied to the view lifecycle so the observer is dropped with the view and re-added on the
        // next onCreateView without stacking duplicates.
        mViewModel.backAction.observe(viewLifecycleOwner, Observer<Any?> {
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
    }

    override fun canPopBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = requireActivity().application as GeckoApplication
        val permissionChecker = application.getAndroidPermissionsChecker()

        // Absent key reads as false, so a fragment built without create() behaves as
        // non-onboarding.
        val isOnboarding : Boolean = requireArguments().getBoolean("IS_ONBOARDING")

        // this fragment will be referenced via the PermissionRequester interface, in order to get
        // callbacks from the OS when e.g. an activity returns with results regarding a permission.
        mPermissionsRequester = FragmentPermissionRequester(this, permissionChecker, null, null)
        // permissionChecker is the class that can check whether we have all required runtime permissions.
        mUIAccessHelper = PermissionRequestHandler(mPermissionsRequester)

        // Both factory calls are force-unwrapped; a null singleton or null view model throws here
        // and the fragment never finishes creation.
        val viewModelIntf = PermissionsViewModelFactoryIntf.getSingleton()!!.createSystemAlertPermissionVM(isOnboarding)!!
        mViewModel = PermissionsViewModel(viewModelIntf, application.getOnboardingManager(), isOnboarding)

    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScrollTextBinding>(aInflater, R.layout.fragment_permissions, aContainer, false)
        binding.setViewModel(mViewModel)

        observeViewModel()
        // Observes the fragment lifecycle, not the view lifecycle, so each onCreateView after a
        // view rebuild adds the view model again.
        lifecycle.addObserver(mViewModel)

        // in order to relay the permissionRequester down to the ViewModel level, it's
        // UiAccessHelper class is set on the viewmodel in onCreateView.
        mViewModel.setListener(mUIAccessHelper)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the helper holds the requester built from this fragment; the view
        // model outlives the view and must not call back into a fragment without one.
        mViewModel.setListener(null)
    }

    /**
     * Every request code is relayed first; only code 101 also refreshes the app component and
     * marks the permission onboarded, whatever the result code.
     */
    override fun onActivityResult(aRequestCode: Int, aResultCode: Int, aData: Intent?) {

        // relay the activity result's request code to the permissions requester
        mPermissionsRequester.handleNotificationListenerResult(aRequestCode)

        // request code of the system alert window permission request
        if (aRequestCode == 101) {
            val gecko = requireActivity().application as GeckoApplication
            // Refreshed before marking onboarded so anything reacting to the mark sees the
            // component built after the permission change.
            gecko.getAppComponentHolder().refreshAppComponent()
            mViewModel.markPermissionOnboarded(PermissionType.SYSTEMALERT)
        }
    }

}
