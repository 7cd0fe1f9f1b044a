/*
 * Holds an immutable snapshot of the share screen's controls: five text buttons (save, share,
 * delete, open externally, Bluetooth settings) and three labels (export warning, disable-Bluetooth
 * hint, vault update reminder). The constructor sets the fields once and the getters read them.
 * equals, hashCode and toString all walk the eight fields in the same order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

@Keep
public final class VideoEditShareViewState {

    /**
     * Stores the arguments as given. None may be null, because equals and hashCode call methods on
     * every field.
     */
    public VideoEditShareViewState(
            TextButton saveButton, 
            TextButton shareButton, 
            TextButton deleteButton, 
            TextButton openExternallyButton, 
            Label exportWarningLabel, 
            Label disableBluetoothLabel, 
            TextButton bluetoothSettingsButton, 
            Label vaultUpdateReminderLabel) {
        this.mSaveButton = saveButton;
        this.mShareButton = shareButton;
        this.mDeleteButton = deleteButton;
        this.mOpenExternallyButton = openExternallyButton;
        this.mExportWarningLabel = exportWarningLabel;
        this.mDisableBluetoothLabel = disableBluetoothLabel;
        this.mBluetoothSettingsButton = bluetoothSettingsButton;
        this.mVaultUpdateReminderLabel = vaultUpdateReminderLabel;
    }

    public TextButton getSaveButton() {
        return mSaveButton;
    }

    public TextButton getShareButton() {
        return mShareButton;
    }

    public TextButton getDeleteButton() {
        return mDeleteButton;
    }

    public TextButton getOpenExternallyButton() {
        return mOpenExternallyButton;
    }

    public Label getExportWarningLabel() {
        return mExportWarningLabel;
    }

    public Label getDisableBluetoothLabel() {
        return mDisableBluetoothLabel;
    }

    public TextButton getBluetoothSettingsButton() {
        return mBluetoothSettingsButton;
    }

    public Label getVaultUpdateReminderLabel() {
        return mVaultUpdateReminderLabel;
    }

    /**
     * These fields are package-private and final, so code in this package can read them directly
     * as well as through the getters.
     */
    final TextButton mSaveButton;
    final TextButton mShareButton;
    final TextButton mDeleteButton;
    final TextButton mOpenExternallyButton;
    final Label mExportWarningLabel;
    final Label mDisableBluetoothLabel;
    final TextButton mBluetoothSettingsButton;
    final Label mVaultUpdateReminderLabel;

    /**
     * Equal only when the other object is a VideoEditShareViewState whose eight elements each
     * compare equal. A null or differently typed argument fails the instanceof test and gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VideoEditShareViewState)) {
            return false;
        }
        VideoEditShareViewState other = (VideoEditShareViewState) obj;
        // Evaluation stops at the first element that differs. A null field on this side throws
        // NullPointerException.
        return this.mSaveButton.equals(other.mSaveButton) &&
               this.mShareButton.equals(other.mShareButton) &&
               this.mDeleteButton.equals(other.mDeleteButton) &&
               this.mOpenExternallyButton.equals(other.mOpenExternallyButton) &&
               this.mExportWarningLabel.equals(other.mExportWarningLabel) &&
               this.mDisableBluetoothLabel.equals(other.mDisableBluetoothLabel) &&
               this.mBluetoothSettingsButton.equals(other.mBluetoothSettingsButton) &&
               this.mVaultUpdateReminderLabel.equals(other.mVaultUpdateReminderLabel);
    }

    /**
     * Seeds 17 and folds in each element's hash with a factor of 31, in field order, so equal
     * states give equal hashes. For example, if mSaveButton hashed to 5, result after that step
     * would be 31*17+5 = 532. Overflow wraps under int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mSaveButton.hashCode();
        result = 31 * result + mShareButton.hashCode();
        result = 31 * result + mDeleteButton.hashCode();
        result = 31 * result + mOpenExternallyButton.hashCode();
        result = 31 * result + mExportWarningLabel.hashCode();
        result = 31 * result + mDisableBluetoothLabel.hashCode();
        result = 31 * result + mBluetoothSettingsButton.hashCode();
        result = 31 * result + mVaultUpdateReminderLabel.hashCode();
        return result;
    }

    /**
     * Produces debug text of the form VideoEditShareViewState{mSaveButton=...,mShareButton=...},
     * with each value taken from its element's toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VideoEditShareViewState");
        builder.append("{");
        builder.append("mSaveButton=").append(mSaveButton );
        builder.append(",mShareButton=").append(mShareButton );
        builder.append(",mDeleteButton=").append(mDeleteButton );
        builder.append(",mOpenExternallyButton=").append(mOpenExternallyButton );
        builder.append(",mExportWarningLabel=").append(mExportWarningLabel );
        builder.append(",mDisableBluetoothLabel=").append(mDisableBluetoothLabel );
        builder.append(",mBluetoothSettingsButton=").append(mBluetoothSettingsButton );
        builder.append(",mVaultUpdateReminderLabel=").append(mVaultUpdateReminderLabel );
        builder.append("}");
        return builder.toString();
    }
}
