/*
 * Turns a chosen device selection type into a pairing request by posting a new connection info
 * object through the view model's pairing-requests holder.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.DeviceSelectionType;

final class SelectionTypeHandler extends Lambda implements Function1 {
    final DeviceSelectionComponent selectionViewModel;

    SelectionTypeHandler(DeviceSelectionComponent selectionViewModel) {
        super(1);
        this.selectionViewModel = selectionViewModel;
    }

    public void onTypeSelected(DeviceSelectionType deviceSelectionType) {
        // A null type fails here with an exception naming the parameter, before anything is
        // posted.
        Intrinsics.checkNotNullParameter(deviceSelectionType, "deviceSelectionType");
        // Only the selection type is filled in; the other two connection fields are passed as
        // null.
        this.selectionViewModel.getPairingRequests().postValue(new DeviceConnectingInfo(deviceSelectionType, null, null));
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a DeviceSelectionType; any other type throws ClassCastException
        // before onTypeSelected runs.
        this.onTypeSelected(((DeviceSelectionType)value));
        return Unit.INSTANCE;
    }
}
