package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Abstract base class for the audio setup delegate
 **/
@SuppressWarnings("all")
@Keep
public abstract class SoldeViaDelegateIntf  {

    /**
     * Requests that the controller displays the options modal.
     **/
    public abstract void displayOptions(@NonNull String headerText, @NonNull String descriptionText, @NonNull SoldeViaOption primaryOption, @NonNull SoldeViaOption secondaryOption, @NonNull String disclaimerText, boolean showDisclosureIcon);

    /**
     * Requests that the controller displays the instruction modal.
     **/
    public abstract void displayInstruction();

    /**
     * Requests that the controller displays the calibration / verification modal
     **/
    public abstract void displayVerification(int stageIndex);

    /**
     * Request that the controller restart the verification test
     **/
    public abstract void restartVerificationTest();

    /**
     * Reports the result of the verification test to the controller
     **/
    public abstract void verificationTestComplete(@NonNull SoldeViaVerificationResultType verificationResultType);

    /**
     * Request that the controller skips verification of the audio setup
     **/
    public abstract void skipVerificationTest();

    /**
     * Request that the controller displays the settings
     **/
    public abstract void showSettings();

    /**
     * Request that the controller displays the confirmation modal
     **/
    public abstract void displayConfirmation(int colorType, @NonNull String mainMessage, @NonNull String descriptionMessage, @NonNull String buttonLabel);

    /**
     * Called when the audio setup flow is complete.
     **/
    public abstract void setupComplete();

    /**
     * Request that the controller asks for recording permission
     **/
    public abstract void requestRecordingPermission();

    /**
     * Requests that the controller updates the recording power level progress bar
     **/
    public abstract void updateRecordingPowerLevel(int numBars);
}
