/*
 * Runs the pairing screen: it scans for a nearby speaker over Bluetooth, bonds with the first one
 * found, and shows enable-Bluetooth controls when Bluetooth is off. onStart registers a receiver
 * for device-found, bond-state-changed and discovery-finished broadcasts, and onStop cancels
 * discovery and unregisters it. onResume activates the view model, binds its view state, then
 * either starts discovery through pairDevice or shows the enable controls. The receiver and the
 * lifecycle methods share two flags: autoRestartDiscovery keeps the scan looping, and bonded stops
 * new scans once a bond has succeeded.
 */
package com.garmin.android.apps.gecko.onboarding;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.SpeakAndroidPairingViewState;
import com.garmin.android.apps.app.spkvm.SpeakPairingViewModelIntf;
import app.bindingadapters.ViewBinder;
import app.bluetooth.komodo.BluetoothDeviceUtilsKt;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.bluetooth.BluetoothExtensionsKt;

public class PairingSetupFragment extends Fragment {
    private static final String TAG = PairingSetupFragment.class.getSimpleName();

    // Views
    @Bind(R.id.menu_page)
    View mParentView;
    @Bind(R.id.nav_bar)
    View mNavBar;
    @Bind(R.id.menu_button)
    ImageButton mBackButton;
    @Bind(R.id.nav_bar_text)
    TextView mTitle;
    @Bind(R.id.progress_icon)
    ImageView mIcon;
    @Bind(R.id.progress_bar)
    ProgressBar mPairingProgress;
    @Bind(R.id.text_1_large)
    TextView mHeader;
    @Bind(R.id.text_2_large)
    TextView mHelpQuestion;
    @Bind(R.id.description)
    TextView mHelpAnswer;
    @Bind(R.id.text_3_medium)
    TextView mBluetootheDisabledText;
    @Bind(R.id.description_below_text_3_medium)
    TextView mMustEnableBluetoothText;
    @Bind(R.id.setup_button)
    Button mEnableBluetoothButton;

    /**
     * Taken from the system Bluetooth service when the fragment is constructed. It can be null on
     * hardware without Bluetooth, which is why each use below is guarded.
     */
    private final BluetoothAdapter bluetoothAdapter =
            ((BluetoothManager) ApplicationContext.getContext()
                    .getSystemService(Context.BLUETOOTH_SERVICE))
                    .getAdapter();
    /**
     * While true, the discovery-finished broadcast restarts the scan. It is cleared when a speaker
     * is found, when back is pressed and when the fragment stops.
     */
    private boolean autoRestartDiscovery = false;
    /**
     * Set when the bond state reaches bonded, after which pairDevice does nothing on later
     * resumes. Nothing in this class sets it back to false.
     */
    private boolean bonded = false;
    private final SpeakPairingViewModelIntf viewModel = SpeakPairingViewModelIntf.getSingleton();
    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment is started.
     */
    private final ActivityResultLauncher<Intent> enableBluetoothLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onEnableBluetoothResult(result));

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                final BluetoothDevice device = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                // Only devices accepted by isSpeakerDevice trigger bonding; any other found device
                // is ignored and the scan goes on.
                if (BluetoothDeviceUtilsKt.isSpeakerDevice(device)) {
                    AppLogger.debug(TAG, "Found Gecko Device - cancel discovery and create bond");
                    // The flag is cleared before cancelling, so the discovery-finished broadcast
                    // caused by the cancel does not start a new scan.
                    autoRestartDiscovery = false;
                    if (bluetoothAdapter != null) {
                        BluetoothExtensionsKt.cancelDiscoverySafe(bluetoothAdapter);
                    }
                    // createBond only starts bonding; its outcome arrives later as a
                    // bond-state-changed broadcast, handled below.
                    device.createBond();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                int newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                AppLogger.debug(TAG, "Bond state changed PreviousState = " + bondStateToString(previousState) + " newState = " + bondStateToString(newState));
                // Reaching none ends the attempt without a bond, so the loop is switched back on.
                // Example: found, then createBond, then none leads to startDiscovery, a new found
                // broadcast and another createBond.
                if (newState == BluetoothDevice.BOND_NONE) {
                    AppLogger.error(TAG, "Bonding failed - restarting discovery");
                    autoRestartDiscovery = true;
                    if (bluetoothAdapter != null) {
                        bluetoothAdapter.startDiscovery();
                    }
                } else if (newState == BluetoothDevice.BOND_BONDED) {
                    AppLogger.debug(TAG, "bonding succeeded");
                    bonded = true;
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                AppLogger.debug(TAG, "DiscoveryFinished - mAutoRestartDiscovery = "
                        + autoRestartDiscovery);
                // A discovery run ends after a limited scan. Restarting it here while the flag is
                // set keeps the search going until a speaker is found or the user leaves.
                if (autoRestartDiscovery && bluetoothAdapter != null) {
                    bluetoothAdapter.startDiscovery();
                }
            }
        }
    };

    /**
     * Turns the three bond-state constants into log labels; any other value throws
     * IllegalArgumentException.
     */
    private static String bondStateToString(final int bondState) {
        switch(bondState) {
            case BluetoothDevice.BOND_BONDED:
                return "Bonded";
            case BluetoothDevice.BOND_BONDING:
                return "Bonding";
            case BluetoothDevice.BOND_NONE:
                return "None";
            default:
                throw new IllegalArgumentException("invalid bond state");
        }
    }

    /**
     * Only logs a successful result. The screen is refreshed by onResume, which runs again when
     * the system request closes and rechecks whether the adapter is enabled.
     */
    private static void onEnableBluetoothResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            AppLogger.debug(TAG, "mEnableBluetooth complete - Activity.RESULT_OK");
        }
    }

    public static PairingSetupFragment newInstance() {
        return new PairingSetupFragment();
    }

    /**
     * Does nothing after a successful bond. Otherwise it switches the loop on and starts
     * discovery, leaving the receiver to bond the first speaker found.
     */
    private void pairDevice() {
        if (!bonded) {
            AppLogger.debug(TAG, "pairDevice startDiscovery");
            autoRestartDiscovery = true;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.startDiscovery();
            }
        }
    }

    private void setBluetoothUiVisibility(int visibility) {
        // The button is enabled only for VISIBLE; GONE or INVISIBLE also disables it.
        mEnableBluetoothButton.setEnabled(visibility == View.VISIBLE);
        mEnableBluetoothButton.setVisibility(visibility);
        mBluetootheDisabledText.setVisibility(visibility);
        mMustEnableBluetoothText.setVisibility(visibility);

    }

    /**
     * onResume always sets this group to the opposite visibility of the Bluetooth group.
     */
    private void setPairingUiVisibility(int visibility) {
        mPairingProgress.setVisibility(visibility);
        mHeader.setVisibility(visibility);
        mHelpQuestion.setVisibility(visibility);
        mHelpAnswer.setVisibility(visibility);
    }

    /**
     * Posting defers setBluetoothUiVisibility to the button's UI-thread queue, while
     * setPairingUiVisibility acts at once. Posted calls run in order, so with Bluetooth off the
     * GONE posted first is followed by VISIBLE, and the controls end up shown.
     */
    private void postBluetoothUiVisibility(int visibility) {
       mEnableBluetoothButton
               .post(() -> setBluetoothUiVisibility(visibility));
    }

    public void requestEnableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBluetoothLauncher.launch(enableBtIntent);
    }

    /**
     * Needs the view fields bound, so it must run between ButterKnife.bind and unbind.
     */
    private void bindViewState() {
        // get the view state
        SpeakAndroidPairingViewState androidPairingViewState = viewModel.getAndroidPairingViewState();
        // bind the page background
        ViewBinder.bindViewPlain(mParentView, androidPairingViewState.getPageBackground());
        ViewBinder.bindViewPlain(mNavBar, androidPairingViewState.getNavBar());
        ViewBinder.bindImageButton(mBackButton, androidPairingViewState.getBackButton());
        ViewBinder.bindLabel(mTitle, androidPairingViewState.getTitle());
        ViewBinder.bindImage(mIcon, androidPairingViewState.getIcon());
        // The icon takes its image and its background from two separate state entries.
        ViewBinder.bindViewPlain(mIcon, androidPairingViewState.getIconBackground());
        ViewBinder.bindProgressBar(mPairingProgress, androidPairingViewState.getProgress());
        ViewBinder.bindLabel(mHeader, androidPairingViewState.getHeader());
        ViewBinder.bindLabel(mHelpQuestion, androidPairingViewState.getHelpQuestion());
        ViewBinder.bindLabel(mHelpAnswer, androidPairingViewState.getHelpAnswer());
        ViewBinder.bindLabel(mBluetootheDisabledText, androidPairingViewState.getBluetoothDisabledText());
        ViewBinder.bindLabel(mMustEnableBluetoothText, androidPairingViewState.getMustEnableBluetoothText());
        ViewBinder.bindTextButton(mEnableBluetoothButton, androidPairingViewState.getEnableBluetoothButton());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_setup, container, false);
        ButterKnife.bind(this, view);
        // Keeps the screen on while pairing runs; onDestroy clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The flag is cleared before cancelling so the finish broadcast does not restart the scan.
        // The press then goes to the activity's back dispatcher.
        mBackButton.setOnClickListener((View v) -> {
            AppLogger.debug(TAG, "back pressed safeCancelDiscovery");
            autoRestartDiscovery = false;
            if (bluetoothAdapter != null) {
                BluetoothExtensionsKt.cancelDiscoverySafe(bluetoothAdapter);
            }
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        });

        mEnableBluetoothButton.setOnClickListener((View v) -> {
            requestEnableBluetooth();
        });

        return view;
    }

    @Override
    public void onDestroy() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.viewModel.cleanup();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(TAG, "onResume");
        viewModel.activate();
        bindViewState();
        // Defaults to the pairing group before the adapter is checked; each branch below then
        // repeats or overrides this choice.
        postBluetoothUiVisibility(View.GONE);
        setPairingUiVisibility(View.VISIBLE);

        // With no adapter the pairing group shows but no scan starts. With the adapter off, only
        // the enable controls show. With it on, pairDevice starts discovery.
        if (bluetoothAdapter == null) {
            postBluetoothUiVisibility(View.GONE);
            setPairingUiVisibility(View.VISIBLE);
        } else if (!bluetoothAdapter.isEnabled()) {
            postBluetoothUiVisibility(View.VISIBLE);
            setPairingUiVisibility(View.GONE);
        } else {
            pairDevice();
            postBluetoothUiVisibility(View.GONE);
            setPairingUiVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is live only between onStart and onStop. Broadcasts sent while the fragment
        // is stopped are missed, and a later onResume restarts the scan unless a bond was
        // recorded.
        getActivity().registerReceiver(discoveryReceiver, filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        viewModel.deactivate();
        // The flag is cleared and discovery cancelled before unregistering, so no scan keeps
        // running after the screen stops. Unregistering must pair with the registration in
        // onStart, or the call throws.
        if (bluetoothAdapter != null) {
            AppLogger.debug(TAG, "onStop Cancel Discovery");
            autoRestartDiscovery = false;
            BluetoothExtensionsKt.cancelDiscoverySafe(bluetoothAdapter);
        }
        getActivity().unregisterReceiver(discoveryReceiver);
        super.onStop();
    }
}
