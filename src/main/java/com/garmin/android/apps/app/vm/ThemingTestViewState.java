/*
 * Carries the UI element descriptions for the theming test screen: a background, a navigation bar,
 * a label, a flat and a raised button, and an embedded view with its own label. The constructor
 * stores each argument as given in a final field, the getters return those references, and
 * toString lists all seven fields. Equality is inherited from Object, so it is by identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Container for view state data structures used by the Theming Test Screen.
 */
@Keep
public final class ThemingTestViewState
{
    final View mBackground;
    /**
     * Typed as a plain View, unlike the NavigationBar type used for the navigation bar in the
     * text-to-speech settings state.
     */
    final View mNavBar;
    final Label mLabel;
    final TextButton mFlatButton;
    final TextButton mRaisedButton;
    final View mEmbeddedView;
    final Label mEmbeddedLabel;

    public ThemingTestViewState(
            View background,
            View navBar,
            Label label,
            TextButton flatButton,
            TextButton raisedButton,
            View embeddedView,
            Label embeddedLabel)
    {
        // Arguments are not checked, so any of them may be null, and toString then prints null for
        // it.
        mBackground = background;
        mNavBar = navBar;
        mLabel = label;
        mFlatButton = flatButton;
        mRaisedButton = raisedButton;
        mEmbeddedView = embeddedView;
        mEmbeddedLabel = embeddedLabel;
    }

    public View getBackground() {
        return mBackground;
    }

    public View getNavBar() {
        return mNavBar;
    }

    public Label getLabel() {
        return mLabel;
    }

    public TextButton getFlatButton() {
        return mFlatButton;
    }

    public TextButton getRaisedButton() {
        return mRaisedButton;
    }

    public View getEmbeddedView() {
        return mEmbeddedView;
    }

    public Label getEmbeddedLabel() {
        return mEmbeddedLabel;
    }

    @Override
    public String toString() {
        return "ThemingTestViewState{" +
                "mBackground=" + mBackground +
                ",mNavBar=" + mNavBar +
                ",mLabel=" + mLabel +
                ",mFlatButton=" + mFlatButton +
                ",mRaisedButton=" + mRaisedButton +
                ",mEmbeddedView=" + mEmbeddedView +
                ",mEmbeddedLabel=" + mEmbeddedLabel +
                "}";
    }
}
