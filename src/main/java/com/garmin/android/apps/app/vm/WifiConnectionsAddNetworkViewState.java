/*
 * Holds the view state of the add-network form: a background, a header, a name label with its text
 * input, a security-type area with a list of WifiSecurityTypeItem choices, and cancel and continue
 * buttons. Values enter only through the constructor and are read through getters. The
 * security-type list is kept and returned as the same ArrayList, so callers share it. There is no
 * equals or hashCode, so comparison falls back to object identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so code in this
 * package can read them without the getters.
 */
@Keep
@SuppressWarnings("unused")
public final class WifiConnectionsAddNetworkViewState {
    /**
     * Every argument is stored as given. The security-type list is not copied, so later changes to
     * the caller's list show up here.
     */
    public WifiConnectionsAddNetworkViewState(View background,
                                              Label headerLabel,
                                              Label nameLabel,
                                              TextInput nameInput,
                                              View securityTypeBackground,
                                              Label securityTypeLabel,
                                              ArrayList<WifiSecurityTypeItem> securityTypes,
                                              TextButton cancelButton,
                                              TextButton continueButton) {
        this.mBackground = background;
        this.mHeaderLabel = headerLabel;
        this.mNameLabel = nameLabel;
        this.mNameInput = nameInput;
        this.mSecurityTypeBackground = securityTypeBackground;
        this.mSecurityTypeLabel = securityTypeLabel;
        this.mSecurityTypes = securityTypes;
        this.mCancelButton = cancelButton;
        this.mContinueButton = continueButton;
    }

    /**
     * The background view state.
     */
    final View mBackground;

    /**
     * The header label state.
     */
    final Label mHeaderLabel;

    /**
     * The name label state.
     */
    final Label mNameLabel;

    /**
     * The name input state.
     */
    final TextInput mNameInput;

    /**
     * The security type background state.
     */
    final View mSecurityTypeBackground;

    /**
     * The security type label state.
     */
    final Label mSecurityTypeLabel;

    /**
     * The security types state.
     */
    final ArrayList<WifiSecurityTypeItem> mSecurityTypes;

    /**
     * The cancel button state.
     */
    final TextButton mCancelButton;

    /**
     * The continue button state.
     */
    final TextButton mContinueButton;

    public View getBackground() {
        return mBackground;
    }

    public TextButton getCancelButton() {
        return mCancelButton;
    }

    public TextButton getContinueButton() {
        return mContinueButton;
    }

    public Label getHeaderLabel() {
        return mHeaderLabel;
    }

    public TextInput getNameInput() {
        return mNameInput;
    }

    public Label getNameLabel() {
        return mNameLabel;
    }

    public View getSecurityTypeBackground() {
        return mSecurityTypeBackground;
    }

    public Label getSecurityTypeLabel() {
        return mSecurityTypeLabel;
    }

    /**
     * Returns the stored list itself. An empty list means no security types are offered, and
     * mutating the list changes this object.
     */
    public ArrayList<WifiSecurityTypeItem> getSecurityTypes() {
        return mSecurityTypes;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, which calls toString on each
        // WifiSecurityTypeItem. Null fields print as "null".
        return "WifiConnectionsAddNetworkViewState{"
                + "mBackground=" + mBackground
                + ",mHeaderLabel=" + mHeaderLabel
                + ",mNameLabel=" + mNameLabel
                + ",mNameInput=" + mNameInput
                + ",mSecurityTypeBackground=" + mSecurityTypeBackground
                + ",mSecurityTypeLabel=" + mSecurityTypeLabel
                + ",mSecurityTypes=" + mSecurityTypes
                + ",mCancelButton=" + mCancelButton
                + ",mContinueButton=" + mContinueButton
                + "}";
    }
}
