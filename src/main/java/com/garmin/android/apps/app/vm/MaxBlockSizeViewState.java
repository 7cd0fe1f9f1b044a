package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.View;

/**
 * Max Block Size editor view state.
 */
@Keep
public final class MaxBlockSizeViewState {
    
    /*package*/ final Label mStatusLabel;

    /*package*/ final TextInput mBlockSizeInput;

    /*package*/ final TextButton mSaveButton;

    /*package*/ final View mBackgroundColor;

    /*package*/ final View mToolbar;

    /*package*/ final Label mToolbarTitle;

    /*package*/ final TextButton mBackButton;

    /*package*/ final NavigationBar mAndroidNavBar;

    /**
     * The constructor order must match the native caller. It differs from the field declaration
     * order, so go by the parameters.
     */
    public MaxBlockSizeViewState(Label statusLabel,
                                 TextInput blockSizeInput,
                                 TextButton saveButton,
                                 View backgroundColor,
                                 NavigationBar androidNavBar,
                                 View toolbar,
                                 Label toolbarTitle,
                                 TextButton backButton) {
        this.mStatusLabel = statusLabel;
        this.mBlockSizeInput = blockSizeInput;
        this.mSaveButton = saveButton;
        this.mBackgroundColor = backgroundColor;
        this.mAndroidNavBar = androidNavBar;
        this.mToolbar = toolbar;
        this.mToolbarTitle = toolbarTitle;
        this.mBackButton = backButton;
    }

    /**
     * The navigation bar shown at the top of the screen when the OS-level navigation is being used.
     */
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    /**
     * The back button of the screen toolbar.
     */
    public TextButton getBackButton() {
        return mBackButton;
    }

    /**
     * The background view of the screen.
     */
    public View getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * The text input for editing the max block size.
     */
    public TextInput getBlockSizeInput() {
        return mBlockSizeInput;
    }

    /**
     * The button to save the modified max block size setting.
     */
    public TextButton getSaveButton() {
        return mSaveButton;
    }

    /**
     * The status label of the editor.
     */
    public Label getStatusLabel() {
        return mStatusLabel;
    }

    /**
     * The toolbar with the back button and the title.
     */
    public View getToolbar() {
        return mToolbar;
    }

    /**
     * The title of the screen toolbar.
     */
    public Label getToolbarTitle() {
        return mToolbarTitle;
    }

    /**
     * Prints fields in constructor order; a new field needs an entry here as well.
     */
    @Override
    public String toString() {
        return "MaxBlockSizeViewState{" +
                "mStatusLabel=" + mStatusLabel + "," +
                "mBlockSizeInput=" + mBlockSizeInput + "," +
                "mSaveButton=" + mSaveButton + "," +
                "mBackgroundColor=" + mBackgroundColor + "," +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mToolbar=" + mToolbar + "," +
                "mToolbarTitle=" + mToolbarTitle + "," +
                "mBackButton=" + mBackButton +
        "}";
    }

}
