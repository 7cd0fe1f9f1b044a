/*
 * Snapshot of the bug-report screen: seventeen final fields holding each widget plus two plain
 * strings, the report description and the email address. The widgets use the userinterface types
 * View, Label, TextButton, IconButton, TextInput, ProgressBar and ToggleButton. The constructor
 * stores every argument by reference without checks, so nulls and objects the caller still holds
 * are kept as given. The getters return the same references, so a widget whose own state can
 * change is not frozen by this class.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class BugReporterViewState {
    final Label mBulletLabel;
    final TextButton mCancelButton;
    final IconButton mClearEmailAddressButton;
    final Label mCollectingLogsLabel;
    final ToggleButton mDeviceLogCheckbox;
    final Label mDirectionsLabel1;
    final Label mDirectionsLabel2;
    /**
     * Current email text, held apart from the mEmailInput widget that displays it.
     */
    final String mEmailAddress;
    final TextInput mEmailInput;
    final ProgressBar mLogProgressIndicator;
    final Label mRecipientLabel;
    /**
     * Current report description text, held apart from the mReportInput widget.
     */
    final String mReportDescription;
    final TextInput mReportInput;
    final TextButton mSubmitButton;
    final Label mTextPromptLabel;
    final Label mTitleLabel;
    final View mWindow;

    /**
     * The parameter order differs from the alphabetical order of the field declarations. Callers
     * must follow it exactly, because many neighbouring parameters share a type: swapping
     * mDirectionsLabel1 and mDirectionsLabel2, or mReportInput and mEmailInput, still compiles but
     * gives wrong widgets.
     */
    public BugReporterViewState(View mWindow, TextButton mCancelButton, Label mTitleLabel, Label mBulletLabel, Label mDirectionsLabel1, Label mDirectionsLabel2, TextInput mReportInput, String mReportDescription, Label mRecipientLabel, TextInput mEmailInput, String mEmailAddress, IconButton mClearEmailAddressButton, TextButton mSubmitButton, Label mCollectingLogsLabel, ProgressBar mLogProgressIndicator, Label mTextPromptLabel, ToggleButton mDeviceLogCheckbox) {
        this.mWindow = mWindow;
        this.mCancelButton = mCancelButton;
        this.mTitleLabel = mTitleLabel;
        this.mBulletLabel = mBulletLabel;
        this.mDirectionsLabel1 = mDirectionsLabel1;
        this.mDirectionsLabel2 = mDirectionsLabel2;
        this.mReportInput = mReportInput;
        this.mReportDescription = mReportDescription;
        this.mRecipientLabel = mRecipientLabel;
        this.mEmailInput = mEmailInput;
        this.mEmailAddress = mEmailAddress;
        this.mClearEmailAddressButton = mClearEmailAddressButton;
        this.mSubmitButton = mSubmitButton;
        this.mCollectingLogsLabel = mCollectingLogsLabel;
        this.mLogProgressIndicator = mLogProgressIndicator;
        this.mTextPromptLabel = mTextPromptLabel;
        this.mDeviceLogCheckbox = mDeviceLogCheckbox;
    }

    public Label getBulletLabel() {
        return this.mBulletLabel;
    }

    public TextButton getCancelButton() {
        return this.mCancelButton;
    }

    public IconButton getClearEmailAddressButton() {
        return this.mClearEmailAddressButton;
    }

    public Label getCollectingLogsLabel() {
        return this.mCollectingLogsLabel;
    }

    public ToggleButton getDeviceLogCheckbox() {
        return this.mDeviceLogCheckbox;
    }

    public Label getDirectionsLabel1() {
        return this.mDirectionsLabel1;
    }

    public Label getDirectionsLabel2() {
        return this.mDirectionsLabel2;
    }

    /**
     * Returns the stored string, which may be null or empty; nothing here checks its form.
     */
    public String getEmailAddress() {
        return this.mEmailAddress;
    }

    public TextInput getEmailInput() {
        return this.mEmailInput;
    }

    public ProgressBar getLogProgressIndicator() {
        return this.mLogProgressIndicator;
    }

    public Label getRecipientLabel() {
        return this.mRecipientLabel;
    }

    public String getReportDescription() {
        return this.mReportDescription;
    }

    public TextInput getReportInput() {
        return this.mReportInput;
    }

    public TextButton getSubmitButton() {
        return this.mSubmitButton;
    }

    public Label getTextPromptLabel() {
        return this.mTextPromptLabel;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    public View getWindow() {
        return this.mWindow;
    }

    @Override
    public String toString() {
        // Fields print in constructor order through their own toString. Strings are not quoted, so
        // an empty email appears as mEmailAddress= with nothing after it, and a null appears as
        // null.
        return "BugReporterViewState{mWindow=" + this.mWindow + ",mCancelButton=" + this.mCancelButton + ",mTitleLabel=" + this.mTitleLabel + ",mBulletLabel=" + this.mBulletLabel + ",mDirectionsLabel1=" + this.mDirectionsLabel1 + ",mDirectionsLabel2=" + this.mDirectionsLabel2 + ",mReportInput=" + this.mReportInput + ",mReportDescription=" + this.mReportDescription + ",mRecipientLabel=" + this.mRecipientLabel + ",mEmailInput=" + this.mEmailInput + ",mEmailAddress=" + this.mEmailAddress + ",mClearEmailAddressButton=" + this.mClearEmailAddressButton + ",mSubmitButton=" + this.mSubmitButton + ",mCollectingLogsLabel=" + this.mCollectingLogsLabel + ",mLogProgressIndicator=" + this.mLogProgressIndicator + ",mTextPromptLabel=" + this.mTextPromptLabel + ",mDeviceLogCheckbox=" + this.mDeviceLogCheckbox + "}";
    }
}
