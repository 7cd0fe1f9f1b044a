/*
 * Login dialog delegate that does nothing: dismissLogin is empty and showLogin displays no dialog.
 */
package app.external;

import com.garmin.android.apps.app.service.ModalLoginDialogServiceDelegateIntf;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLoginDialogDelegate extends ModalLoginDialogServiceDelegateIntf {
    NoOpLoginDialogDelegate() {
    }

    @Override // com.garmin.android.apps.app.service.ModalLoginDialogServiceDelegateIntf
    public void dismissLogin() {
    }

    @Override // com.garmin.android.apps.app.service.ModalLoginDialogServiceDelegateIntf
    public void showLogin(String aCredentialId, boolean aIsMagicLink) {
        // Throws only when the credential id is null; the magic-link flag is ignored.
        Intrinsics.checkNotNullParameter(aCredentialId, "aCredentialId");
    }
}
