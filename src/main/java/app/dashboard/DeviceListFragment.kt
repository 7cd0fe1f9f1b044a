/*
 * Hosts the status-card list in a RecyclerView whose adapter comes from a fragment-scoped
 * StatusCardsViewModel, and acts as that model's listener for actions needing a Context or
 * Activity. The model may ask it to enable Bluetooth, request the Wi-Fi permission, show a
 * network-ownership toast or watch Wi-Fi state. The Wi-Fi broadcast receiver is registered only on
 * the first such request and unregistered in onDestroyView. Each broadcast, and injection, makes
 * the model re-read the Wi-Fi power state.
 */
package app.dashboard

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.ui.binding.ListBinding
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.gecko.main.GeckoApplication
import java.lang.ref.WeakReference

class DeviceListFragment : BaseInjectedFragment(), StatusCardsListener {

    /**
     * lateinit: set in onCreateView, so onRequestWiFiPermission must not arrive before the view is
     * created.
     */
    private lateinit var permissionsHelper: PermissionRequester

    /**
     * Held weakly and used only in onDestroyView to detach the adapter from the list.
     */
    private var bindingRef: WeakReference<ListBinding> = WeakReference(null)

    /**
     * Convenience getter for the injected ViewModel.
     */
    private val viewModel: StatusCardsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: ListBinding = ListBinding.inflate(inflater, container, false)
        binding.setViewModel(this.viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The model observes the fragment's lifecycle; onDestroyView removes it again.
        lifecycle.addObserver(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity);
        // The adapter belongs to the model and outlives this view, which is why onDestroyView
        // detaches it.
        binding.recyclerView.adapter = viewModel.getAdapter()
        bindingRef = WeakReference(binding)
        viewModel.setListener(this)
        // Needs requireActivity(), so it can be built only once the fragment is attached.
        permissionsHelper = FragmentPermissionRequester(
            this,
            (requireActivity().application as GeckoApplication).androidPermissionsChecker,
            null,
            null,
        )
        return binding.root
    }

    override fun onDestroyView() {
        lifecycle.removeObserver(viewModel)
        // Unregistering a receiver that was never registered throws IllegalArgumentException;
        // resetting the flag lets a later view register again.
        if (wifiPowerReceiverRegistered) {
            requireContext().unregisterReceiver(wifiPowerReceiver)
            wifiPowerReceiverRegistered = false
        }
        // Clearing the adapter stops the long-lived adapter from holding this destroyed
        // RecyclerView.
        bindingRef.get()?.let {
            it.recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Gives the model an initial Wi-Fi power reading once injection is done.
     */
    override fun onInjected() {
        this.viewModel.onWiFiPowerChanged()
    }


    /**
     * Tells the model when the Wi-Fi radio has been switched, once the engine asked to watch it.
     */
    private val wifiPowerReceiver = object : BroadcastReceiver() {
        override fun onReceive(aContext: Context, aIntent: Intent) {
            viewModel.onWiFiPowerChanged()
        }
    }
    /**
     * Set only by onMonitorWiFiRadioPowerChange and cleared in onDestroyView.
     */
    private var wifiPowerReceiverRegistered = false

    override fun onEnableBluetooth() {
        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    override fun onMonitorWiFiRadioPowerChange() {
        // Repeated requests are ignored while the receiver is registered.
        if (!wifiPowerReceiverRegistered) {
            requireContext().registerReceiver(wifiPowerReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
            wifiPowerReceiverRegistered = true
        }
    }

    override fun onNotifyNoNetworkOwnership(aSSID: String, aAppName: String) {
        Toast.makeText(requireContext(), getString(R.string.dashboard_network_owned_by_other_app, aSSID, aAppName), Toast.LENGTH_LONG).show()
    }

    override fun onRequestWiFiPermission() {
        permissionsHelper.requestPermission(PermissionType.WIFI)
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, hence String?.
         */
        val TAG: String? = DeviceListFragment::class.simpleName
    }

}
