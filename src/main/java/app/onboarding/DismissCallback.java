/*
 * Dialog action handler that dismisses the message dialog through the dialog service singleton for
 * every action type. It does nothing when no such singleton exists.
 */
package app.onboarding;

import app.startup.DialogHelper;

import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;

import kotlin.jvm.internal.Intrinsics;

public final class DismissCallback extends DialogHelper.ActionCallback {
    /**
     * Package-private, so only code in app.onboarding can create it.
     */
    DismissCallback() {
    }

    @Override
    public void onActionSelected(AlertDialogActionType aActionType) {
        Intrinsics.checkNotNullParameter(aActionType, "aActionType");
        DialogServiceIntf service = DialogServiceIntf.getSingleton();

        if (service != null) {
            service.dismissMessageDialog();
        }
    }
}
