/*
 * Hosts the watch pairing screen, driven by a WatchPairingViewModel built from a newly created
 * DezlWatchPairingViewModelIntf and the application's app launcher. onCreate builds the model,
 * registers it as a lifecycle observer and turns on keep-screen-on, which stays set until
 * onDestroy. Back presses are decided by the model through canGoBack, and its completionEvent
 * triggers the activity's back dispatch to leave the screen.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.binding.SectionBaseBinding
import com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

class WatchPairingFragment : Fragment(), BackPressHandler2 {

    companion object {
        fun create() : WatchPairingFragment {
            return WatchPairingFragment()
        }
    }

    /**
     * This returns the model's own answer, and it relies on onCreate having set mViewModel first.
     */
    override fun canGoBack(): Boolean = mViewModel.handleBackPressed()

    private lateinit var mViewModel : WatchPairingViewModel

    private fun observeViewModel() {
        mViewModel.completionEvent.observe(viewLifecycleOwner, Observer<Any?> {
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity is nullable, so a null activity or a different Application type makes this cast
        // throw.
        val application = activity?.application as GeckoApplication

        // The !! throws NullPointerException if create returns null.
        val viewModelIntf = DezlWatchPairingViewModelIntf.create()!!
        mViewModel = WatchPairingViewModel(viewModelIntf,
            application.getAppLauncher()
        )
        lifecycle.addObserver(mViewModel)

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {

        // The observer is tied to the view lifecycle, so it is dropped with the view and
        // registered again each time the view is recreated.
        observeViewModel()

        val binding = DataBindingUtil.inflate<SectionBaseBinding>(aInflater, R.layout.fragment_dezl_watch_pairing, aContainer, false)
        binding.setSectionModel(mViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onDestroy() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }
}
