/*
 * Shows one device as a text button and reports taps on it. bind writes the state's friendly name
 * into the button through ButtonViewKt.bindTextButton and sets a click listener that captures this
 * state and callback. On a tap, invokeDeviceSelected passes the state's unique id list to the
 * callback, so a recycled holder reports the device it was last bound to.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ButtonViewKt;
import app.ui.binding.ActionButtonBinding;

import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;
import com.garmin.android.lib.userinterface.TextButton;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Device item view holder class
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Row binding inflated by DeviceListAdapter; its actionButton is both the label and the tap
     * target.
     */
    private final ActionButtonBinding binding;

    private static final void invokeDeviceSelected(final Function1 aClickListener, final TroubleshooterDeviceState aState, final View view) {
        Intrinsics.checkNotNullParameter(aClickListener, "$aClickListener");
        Intrinsics.checkNotNullParameter(aState, "$aState");
        // The id is read at click time, not bind time, so the callback gets whatever list the
        // state holds when tapped.
        ArrayList<String> uniqueId2 = aState.getUniqueId();
        Intrinsics.checkNotNullExpressionValue(uniqueId2, "getUniqueId(...)");
        aClickListener.invoke(uniqueId2);
    }

    public final void bind(final TroubleshooterDeviceState aState, final Function1 aClickListener) {
        Intrinsics.checkNotNullParameter(aState, "aState");
        Intrinsics.checkNotNullParameter(aClickListener, "aClickListener");
        Button troubleshooterDeviceItemButton = this.binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(troubleshooterDeviceItemButton, "troubleshooterDeviceItemButton");
        TextButton friendlyName = aState.getFriendlyName();
        Intrinsics.checkNotNullExpressionValue(friendlyName, "getFriendlyName(...)");
        ButtonViewKt.bindTextButton(troubleshooterDeviceItemButton, friendlyName);
        // setOnClickListener replaces the earlier lambda, so after recycling no tap can report the
        // previous row's device.
        this.binding.actionButton.setOnClickListener(view -> invokeDeviceSelected(aClickListener, aState, view));
    }

    /**
     * DeviceViewHolder constructor
     *
     * @param mBinding — Device item binding
     */
    public DeviceViewHolder(ActionButtonBinding mBinding) {
        // super must come first, so a null binding fails in getRoot with a NullPointerException
        // before the check below runs.
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }
}
