/*
 * Shows a dialog bound to a UserRatingCardViewModel and reacts to its three events: primaryEvent
 * just dismisses, secondaryEvent clears the application cache and then dismisses, and dismissEvent
 * opens the support center URL when an internet connection exists, or shows a toast if not. The
 * view model is created in onCreate, and onCreateDialog then binds it and subscribes to its
 * events. Those subscriptions use the activity as lifecycle owner, so onDestroy must remove them.
 */
package app.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentUserRatingBinding
import com.garmin.android.apps.app.UrlManager
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.network.NetworkConnectionType

class NetworkDialogFragment : DialogFragment() {

    companion object {

        fun create() = NetworkDialogFragment()
    }

    /**
     * Constructed directly rather than through a ViewModelProvider, so every onCreate makes a
     * fresh instance and none is retained across fragment recreation.
     */
    private lateinit var viewModel: UserRatingCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = UserRatingCardViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observers are tied to the activity rather than the dialog, so without this they
        // would stay registered until the activity itself is destroyed.
        activity?.let {
            viewModel.primaryEvent.removeObservers(it)
            viewModel.secondaryEvent.removeObservers(it)
            viewModel.dismissEvent.removeObservers(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        val inflater = LayoutInflater.from(activity)
        val binding = DataBindingUtil
            .inflate<FragmentUserRatingBinding>(inflater, 2131493082, null, false)


        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(requireActivity())

        dialog.setContentView(binding.root)

        // Sizes the dialog window to wrap the inflated content in both directions.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        observeViewModel()

        return dialog
    }

    private fun observeViewModel() {
        val lifecycleOwner = requireActivity()
        viewModel.primaryEvent.observe(lifecycleOwner) { dismissOnEvent(Unit) }

        viewModel.secondaryEvent.observe(lifecycleOwner) { clearCacheAndDismiss(Unit) }

        viewModel.dismissEvent.observe(lifecycleOwner) { openSupportCenter(Unit) }

    }

    // Only connections that reach the internet count; a local-only Wi-Fi link does not.
    private fun isConnected(activity: Activity): Boolean =
        when ((activity.application as GeckoApplication).networkConnectivityBroadcaster.type()) {
            NetworkConnectionType.NONE -> false
            NetworkConnectionType.WIFILOCALCONNECTION -> false
            NetworkConnectionType.WIFIINTERNETCONNECTION -> true
            NetworkConnectionType.MOBILEDATAINTERNETCONNECTION -> true
        }

    private fun dismissOnEvent(it: Unit) {
        dismiss()
    }

    private fun clearCacheAndDismiss(it: Unit) {
        activity?.let {
            (it.application as GeckoApplication).cacheManager.clear()
        }
        dismiss()
    }

    private fun openSupportCenter(it: Unit) {
        activity?.let { activity ->
            if (isConnected(activity)) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(UrlManager.getAppSupportCenterUrl())
                }
                ContextCompat.startActivity(activity, intent, null)
                // Dismisses only after the browser intent has been started.
                dismiss()

            } else {
                Toast.makeText(context, 2131891134, Toast.LENGTH_LONG).show()
            }
        }
    }
}
