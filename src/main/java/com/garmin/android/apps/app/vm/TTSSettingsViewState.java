/*
 * Holds one snapshot of the text-to-speech settings screen: a set of UI element descriptions, the
 * list of engine types and the list of generated audio file names. All fields are final and set
 * once by the constructor, which stores each argument as given, including the two lists, which it
 * does not copy. The getters return those same references, and toString joins every field's string
 * form. The class defines no equals or hashCode, so two snapshots compare equal only when they are
 * the same object.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class TTSSettingsViewState
{
    /*package*/ final TextInput mTtsInput;
    /*package*/ final TextButton mPlayButton;
    /*package*/ final TextButton mGenerateAudioFileButton;
    /*package*/ final View mBackgroundColor;
    /*package*/ final NavigationBar mAndroidNavBar;
    /*package*/ final View mToolbar;
    /*package*/ final Label mToolbarTitle;
    /*package*/ final TextButton mBackButton;
    /*package*/ final ArrayList<EngineType> mEngineTypes;
    /*package*/ final ToggleButton mToggle;
    /*package*/ final ArrayList<String> mGeneratedAudioFiles;

    public TTSSettingsViewState(
            TextInput ttsInput,
            TextButton playButton,
            TextButton generateAudioFileButton,
            View backgroundColor,
            NavigationBar androidNavBar,
            View toolbar,
            Label toolbarTitle,
            TextButton backButton,
            ArrayList<EngineType> engineTypes,
            ToggleButton toggle,
            ArrayList<String> generatedAudioFiles)
    {
        mTtsInput = ttsInput;
        mPlayButton = playButton;
        mGenerateAudioFileButton = generateAudioFileButton;
        mBackgroundColor = backgroundColor;
        mAndroidNavBar = androidNavBar;
        mToolbar = toolbar;
        mToolbarTitle = toolbarTitle;
        mBackButton = backButton;
        // Stored by reference, as is the audio file list below, so mutating the caller's list
        // afterwards changes what getEngineTypes and getGeneratedAudioFiles return.
        mEngineTypes = engineTypes;
        mToggle = toggle;
        mGeneratedAudioFiles = generatedAudioFiles;
    }

    public TextInput getTtsInput() {
        return mTtsInput;
    }

    public TextButton getPlayButton() {
        return mPlayButton;
    }

    public TextButton getGenerateAudioFileButton() {
        return mGenerateAudioFileButton;
    }

    public View getBackgroundColor() {
        return mBackgroundColor;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public View getToolbar() {
        return mToolbar;
    }

    public Label getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextButton getBackButton() {
        return mBackButton;
    }

    public ArrayList<EngineType> getEngineTypes() {
        return mEngineTypes;
    }

    public ToggleButton getToggle() {
        return mToggle;
    }

    public ArrayList<String> getGeneratedAudioFiles() {
        return mGeneratedAudioFiles;
    }

    /**
     * Nested objects print through their own toString, and a null field prints as the text null
     * rather than throwing.
     */
    @Override
    public String toString() {
        return "TTSSettingsViewState{" +
                "mTtsInput=" + mTtsInput +
                ",mPlayButton=" + mPlayButton +
                ",mGenerateAudioFileButton=" + mGenerateAudioFileButton +
                ",mBackgroundColor=" + mBackgroundColor +
                ",mAndroidNavBar=" + mAndroidNavBar +
                ",mToolbar=" + mToolbar +
                ",mToolbarTitle=" + mToolbarTitle +
                ",mBackButton=" + mBackButton +
                ",mEngineTypes=" + mEngineTypes +
                ",mToggle=" + mToggle +
                ",mGeneratedAudioFiles=" + mGeneratedAudioFiles +
                "}";
    }
}
