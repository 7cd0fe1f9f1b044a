/*
 * Routes the onboarding flow from a chosen device type or device group to its matching screen.
 * navigateToPairing switches on the selection type and calls one private helper per screen family;
 * for types with no screen it logs an error instead. showGroupPairing is a separate entry point
 * for device groups. Every helper follows the same steps: get the host activity's support fragment
 * manager, reuse a fragment already registered under the helper's tag or create a new one, then
 * add it to fragment_container under that tag. When the fragment has no activity, every helper
 * returns without doing anything.
 */
package deviceselection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.onboarding.PowerGeckoFragment;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.base.system.AppLogger;

import app.onboarding.AnimationFragment;
import app.onboarding.HeadsetPairingFragment;
import app.onboarding.ScanPairingFragment;
import app.onboarding.SystemAccessFragment;
import app.onboarding.WatchPairingFragment;

public abstract class TransitionUtils {
    /**
     * quickStartMacAddress and quickStartPartNumber may be null, and only the navigation branch
     * reads them.
     */
    public static final void navigateToPairing(Fragment fragment, DeviceSelectionType selectionType, String quickStartMacAddress, String quickStartPartNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionType, "selectionType");
        // Types without a screen only produce a log entry, so the current screen stays as it is.
        // Any constant not listed falls to default and is ignored without a log.
        switch (selectionType) {
            case NODEVICEYET:
                AppLogger.error("TransitionUtils", "Pairing not supported for NoDeviceYet");
                break;
            case CATALYSTSTORE:
                AppLogger.error("TransitionUtils", "Pairing not supported for Catalyst Store");
                break;
            case CATALYST1:
                AppLogger.error("TransitionUtils", "Pairing not supported for Catalyst 1");
                break;
            // These two types share the BTC_PAIRING screen.
            case CATALYST2:
            case TREADAUDIO:
                showBtcPairing(fragment);
                break;
            case NAVIGATION:
            case ZUMOXT2:
            case DEZLPND:
            case DEZLPND2024:
            case TREADPND:
            case TREAD2:
                showNavigation(fragment, selectionType, quickStartMacAddress, quickStartPartNumber);
                break;
            // Both dashcam case groups lead to the same DASHCAM_PAIRING screen; they are only
            // listed separately.
            case DASHX6CAM:
            case DASHCAMTANDEM:
            case DASHCAMLIVE:
            case DASHCAMX110:
            case DASHCAMX210:
            case DASHCAMX310:
            case DUALVIEW:
                showDashcamPairing(fragment);
                break;
            case DCMINI:
            case DCMINI2:
            case DCMINI3:
                showDashcamPairing(fragment);
                break;
            case SPEAK:
                showPowerGecko(fragment);
                break;
            case DEZLWATCH:
                showWatchPairing(fragment);
                break;
            case DEZLHEADSET2:
                AppLogger.error("TransitionUtils", "DEZLHEADSET2 not implemented");
                break;
            case DASHX7CAM:
                AppLogger.error("TransitionUtils", "DASHX7CAM not implemented");
                break;
            case ZUMORADAR:
                AppLogger.error("TransitionUtils", "ZUMORADAR not implemented");
                break;
            case DEZLHEADSET:
                showHeadsetPairing(fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the fragment already known under BTC_PAIRING instead of building a second instance
     * for the same tag.
     */
    private static final void showBtcPairing(Fragment fragment) {
        Fragment pairingFragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag("BTC_PAIRING");
                if (existingFragment == null) {
                    pairingFragment = AnimationFragment.newInstance(false);
                } else {
                    pairingFragment = existingFragment;
                }
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, pairingFragment, true, "BTC_PAIRING");
            }
        }
    }

    private static final void showDashcamPairing(Fragment fragment) {
        Fragment pairingFragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag("DASHCAM_PAIRING");
                if (existingFragment == null) {
                    pairingFragment = SystemAccessFragment.newInstance(false);
                } else {
                    pairingFragment = existingFragment;
                }
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, pairingFragment, true, "DASHCAM_PAIRING");
            }
        }
    }

    /**
     * The group's enum name serves as the tag, so each group gets its own fragment, and opening a
     * group again reuses the instance found under that name.
     */
    public static final void showGroupPairing(Fragment fragment, DeviceSelectionGroup groupType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupType, "groupType");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                String tag = groupType.name();
                Fragment groupFragment = fragmentManager.findFragmentByTag(tag);
                if (groupFragment == null) {
                    // The group is only supplied at creation. A reused fragment keeps the group it
                    // was built with, which matches because the tag is the group name.
                    groupFragment = DeviceSelectionFragment.newInstance(groupType);
                }
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, groupFragment, true, tag);
            }
        }
    }

    /**
     * Used only for DEZLHEADSET; DEZLHEADSET2 logs an error instead of reaching this screen.
     */
    private static final void showHeadsetPairing(Fragment fragment) {
        Fragment pairingFragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag("HEADSET_PAIRING");
                if (existingFragment == null) {
                    pairingFragment = HeadsetPairingFragment.newInstance(false);
                } else {
                    pairingFragment = existingFragment;
                }
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, pairingFragment, true, "HEADSET_PAIRING");
            }
        }
    }

    /**
     * Six device types share this screen, so unlike the other helpers it passes the selected type
     * and the optional quick-start values in the fragment's arguments.
     */
    private static final void showNavigation(Fragment fragment, DeviceSelectionType deviceSelectionType, String macAddress, String partNumber) {
        Fragment pairingFragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag("NAVIGATION");
                if (existingFragment == null) {
                    pairingFragment = ScanPairingFragment.newInstance();
                } else {
                    pairingFragment = existingFragment;
                }
                // A fresh Bundle replaces any earlier arguments, so quick-start values from a
                // previous call do not remain when this call passes null.
                Bundle bundle = new Bundle();
                // The type is stored by ordinal, so reordering the DeviceSelectionType constants
                // changes the meaning of stored values.
                bundle.putInt("DEVICE_SELECTION_TYPE", deviceSelectionType.ordinal());
                if (macAddress != null) {
                    bundle.putString("QUICK_START_MAC_ADDRESS", macAddress);
                }
                if (partNumber != null) {
                    bundle.putString("QUICK_START_PART_NUMBER", partNumber);
                }
                pairingFragment.setArguments(bundle);
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, pairingFragment, true, "NAVIGATION");
            }
        }
    }

    /**
     * Same lookup-or-create flow under the POWER_GECKO tag, reached only from the SPEAK type.
     */
    private static final void showPowerGecko(Fragment fragment) {
        Fragment pairingFragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag("POWER_GECKO");
                if (existingFragment == null) {
                    pairingFragment = PowerGeckoFragment.newInstance();
                } else {
                    pairingFragment = existingFragment;
                }
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, pairingFragment, true, "POWER_GECKO");
            }
        }
    }

    /**
     * WATCH_PAIRING flow for DEZLWATCH. A new instance comes from the companion's create factory
     * rather than a newInstance method.
     */
    private static final void showWatchPairing(Fragment fragment) {
        Fragment pairingFragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag("WATCH_PAIRING");
                if (existingFragment == null) {
                    pairingFragment = WatchPairingFragment.Companion.create();
                } else {
                    pairingFragment = existingFragment;
                }
                FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentManager, R.id.fragment_container, pairingFragment, true, "WATCH_PAIRING");
            }
        }
    }
}
