/*
 * Holds the widgets of a voice-assistant page as one snapshot: navigation bar, page background,
 * navigation title, an image, a main information label and an example label. Every field is final
 * and assigned once in the constructor, and each getter returns the stored reference, so the
 * caller and this object share the same widget instances.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NormeTroVoiceAssistantViewState {
    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final Label mNavTitle;

    final ImageView mVoiceAssistantImage;

    final Label mMainInfoLabel;

    /**
     * Separate label beside the main information text, the one field that sets this state apart
     * from the phone-calls state's layout.
     */
    final Label mExampleLabel;

    /**
     * Arguments land in fields in the order listed, with no null or consistency checks.
     */
    public NormeTroVoiceAssistantViewState(NavigationBar androidNavBar,
                                              View pageBackground,
                                              Label navTitle,
                                              ImageView voiceAssistantImage,
                                              Label mainInfoLabel,
                                              Label exampleLabel) {
        mAndroidNavBar = androidNavBar;
        mPageBackground = pageBackground;
        mNavTitle = navTitle;
        mVoiceAssistantImage = voiceAssistantImage;
        mMainInfoLabel = mainInfoLabel;
        mExampleLabel = exampleLabel;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public Label getExampleLabel() {
        return mExampleLabel;
    }

    public Label getMainInfoLabel() {
        return mMainInfoLabel;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public ImageView getVoiceAssistantImage() {
        return mVoiceAssistantImage;
    }

    @Override
    public String toString() {
        // Field-ordered one-line dump; each widget shows through its own toString, and a missing
        // one prints as null.
        return "NormeTroVoiceAssistantViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mPageBackground=" + mPageBackground + "," +
                "mNavTitle=" + mNavTitle + "," +
                "mVoiceAssistantImage=" + mVoiceAssistantImage + "," +
                "mMainInfoLabel=" + mMainInfoLabel + "," +
                "mExampleLabel=" + mExampleLabel +
                "}";
    }
}
