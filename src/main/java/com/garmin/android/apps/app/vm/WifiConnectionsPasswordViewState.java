/*
 * Holds, in final fields set once by the constructor, the widgets for the password-entry step:
 * shared common state, image state, a password label and input, a show/hide toggle button and a
 * primary button. Getters return the stored objects directly, and toString lists all six fields in
 * declaration order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;

@Keep
public final class WifiConnectionsPasswordViewState {
    
    /**
     * Arguments are stored as passed, without null checks or copies, so mutable widgets such as
     * the text input stay shared with the caller.
     */
    public WifiConnectionsPasswordViewState(
            WifiConnectionsCommonViewState commonViewState,
            WifiConnectionsImageViewState imageViewState,
            Label passwordLabel,
            TextInput passwordInput,
            TextButton showHidePasswordButton,
            TextButton primaryButton) {
        this.mCommonViewState = commonViewState;
        this.mImageViewState = imageViewState;
        this.mPasswordLabel = passwordLabel;
        this.mPasswordInput = passwordInput;
        this.mShowHidePasswordButton = showHidePasswordButton;
        this.mPrimaryButton = primaryButton;
    }
    
    final WifiConnectionsCommonViewState mCommonViewState;
    public WifiConnectionsCommonViewState getCommonViewState() { return mCommonViewState; }
    
    final WifiConnectionsImageViewState mImageViewState;
    public WifiConnectionsImageViewState getImageViewState() { return mImageViewState; }
    
    final Label mPasswordLabel;
    public Label getPasswordLabel() { return mPasswordLabel; }
    
    final TextInput mPasswordInput;
    public TextInput getPasswordInput() { return mPasswordInput; }
    
    /**
     * Both buttons have the TextButton type, so only the field they sit in tells the toggle apart
     * from the primary action.
     */
    final TextButton mShowHidePasswordButton;
    public TextButton getShowHidePasswordButton() { return mShowHidePasswordButton; }
    
    final TextButton mPrimaryButton;
    public TextButton getPrimaryButton() { return mPrimaryButton; }

    @Override
    public String toString() {
        // Each field is rendered through its own toString, and null fields print as the word null
        // rather than failing.
        return "WifiConnectionsPasswordViewState" +
                "{" +
                "mCommonViewState=" + mCommonViewState + "," +
                "mImageViewState=" + mImageViewState + "," +
                "mPasswordLabel=" + mPasswordLabel + "," +
                "mPasswordInput=" + mPasswordInput + "," +
                "mShowHidePasswordButton=" + mShowHidePasswordButton + "," +
                "mPrimaryButton=" + mPrimaryButton +
                "}";
    }
}
