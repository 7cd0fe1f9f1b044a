/*
 * Receives each new attachment view state given to a troubleshooter attachment.
 */
package app.trouble;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;

public interface AttachmentStateListener {
    void onAttachmentStateChanged(TroubleshooterAttachmentViewState attachmentViewState);
}
