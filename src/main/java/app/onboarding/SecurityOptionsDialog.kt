/*
 * Shows a dialog for adding a Wi-Fi network, with a spinner for choosing its security type.
 * onCreateDialog builds a dialog whose back press runs the view model's cancel command.
 * onCreateView inflates and binds the layout, then watches the security type names so the spinner
 * is rebuilt each time they change. onResume sizes the window and attaches the view model, and
 * onPause releases it, so the two calls stay paired across every pause and resume. The binding is
 * only held weakly, so spinner updates are dropped once it is gone.
 */
package app.onboarding

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.adapter.SecurityOptionsAdapter
import app.external.PermissionDialogFragment
import app.settings.WifiAddNetworkViewModel
import app.ui.binding.FragmentWifiConnectionsAddNetworkBinding
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.VMCommandIntf
import com.garmin.android.lib.userinterface.View as ViewElement
import java.lang.ref.WeakReference
import kotlin.math.min

class SecurityOptionsDialog() : PermissionDialogFragment() {
    /**
     * Scoped to this dialog fragment, so the same instance survives configuration changes.
     */
    private val viewModel by viewModels<WifiAddNetworkViewModel>()

    /**
     * Starts empty, so any spinner update before onCreateView stores the binding is ignored.
     */
    private var binding: WeakReference<FragmentWifiConnectionsAddNetworkBinding?> = WeakReference(null)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()

        return dialog
    }


    private fun createDialog(): Dialog {
        val activity: Activity = requireActivity()
        val theme = getTheme()
        // On API 33 and up, back goes through ComponentDialog's dispatcher; older versions
        // override the deprecated onBackPressed. Either way only the cancel command runs, and if
        // it is null, back does nothing and the dialog stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val dialog = ComponentDialog(activity, theme)
            dialog.onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        (viewModel.otherNetworkCancelButtonCommand.value as VMCommandIntf?)?.execute()
                    }
                }
            )
            return dialog
        } else {
            return object : Dialog(activity, theme) {
                @Deprecated("Deprecated in Java")
                override fun onBackPressed() {
                    (viewModel.otherNetworkCancelButtonCommand.value as VMCommandIntf?)?.execute()
                }
            }
        }
    }


    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        val loginBinding = DataBindingUtil.inflate<FragmentWifiConnectionsAddNetworkBinding>(
            aInflater,
            R.layout.fragment_wifi_connections_add_network,
            aContainer,
            false
        )

        loginBinding.setViewModel(viewModel)
        // Needed so LiveData-backed bindings in the layout update and stop with the view's
        // lifecycle.
        loginBinding.lifecycleOwner = viewLifecycleOwner

        // The !! throws if a null array is posted, and the cast is unchecked.
        viewModel.securityTypeNames.observe(viewLifecycleOwner) { onSecurityOptionsChanged(it!! as Array<String>) }

        binding = WeakReference(loginBinding)

        return loginBinding.root
    }


    override fun onPause() {
        super.onPause()
        viewModel.release()
    }


    override fun onResume() {
        super.onResume()

        updateDialogWidth()

        viewModel.attach()
    }


    private fun onSecurityOptionsChanged(aSecurityOptions: Array<String>?) {
        // A null or empty list leaves the spinner exactly as it was.
        aSecurityOptions?.takeUnless { arr -> arr.isEmpty() }?.let {
            binding.get()?.let{
                // If securityTypeBackground has no value, run is skipped and the spinner's adapter
                // is set to null.
                it.unitSpinner?.adapter = viewModel.let { vm -> vm.securityTypeBackground.value as ViewElement? }?.run {
                    SecurityOptionsAdapter(
                        requireContext(),
                        aSecurityOptions,
                        this,
                        (viewModel.securityTypeLabel.value as Label?)?.style
                    ) }
            }
            // The initial selection comes from the view model's WPA2 index.
            binding.get()?.unitSpinner?.setSelection(viewModel.findWpa2Index())
            binding.get()?.unitSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    v: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position indexes the same names array that was given to the adapter.
                    viewModel.selectSecurityType(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }


    private fun updateDialogWidth() {
        // Stops dismissal by outside touches, so the dialog only closes through the view model's
        // commands.
        setCancelable(false)
        val aContext = context
        // The cast throws if the dialog is no longer attached to a context.
        val windowManager = aContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and up read the current window bounds; older versions fall back to the deprecated
        // display metrics.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val layoutParams = dialog?.window?.attributes
        if (layoutParams != null) {
            // 90% of the width, capped at 1400 px: a 1080 px window gives 972, while a 2560 px
            // window gives 2304, so it is capped at 1400.
            layoutParams.width = min((width * 0.9).toInt(), 1400)
            dialog?.window?.attributes = layoutParams
        }
    }

    companion object {

        private val TAG = SecurityOptionsDialog::class.java.simpleName

        /**
         * Factory with no arguments; the view model provides all state.
         */
        fun create() = SecurityOptionsDialog()
    }
}
