/*
 * Immutable value describing the nine widgets of the start screen, as returned by
 * IncidentMessagingStartViewModel.getViewState. Construction fixes every reference, and the
 * getters hand those references back unchanged. equals, hashCode and toString all visit the fields
 * in constructor order, so the three methods agree with one another on which fields matter.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class IncidentMessagingStartViewState {
    /**
     * Package-private, so code in the same package can read fields directly.
     */
    @NonNull
    final ImageView mImage;

    @NonNull
    final View mImageBackground;

    @NonNull
    final View mPageBackground;

    @NonNull
    final Label mTitle;

    @NonNull
    final Label mDescriptionText;

    @NonNull
    final TextButton mContinueButton;

    @NonNull
    final TextButton mMaybeLaterButton;

    @NonNull
    final IconTextButton mBackButton;

    @NonNull
    final NavigationBar mNavBar;

    /**
     * Argument order differs from the alphabetical order of the getters: the image comes first and
     * the back button and nav bar come last. Pairs of Views, Labels and TextButtons sit among the
     * arguments, so swapping continueButton and maybeLaterButton still compiles and silently
     * exchanges the two buttons.
     */
    public IncidentMessagingStartViewState(@NonNull ImageView image,
                                           @NonNull View imageBackground,
                                           @NonNull View pageBackground,
                                           @NonNull Label title,
                                           @NonNull Label descriptionText,
                                           @NonNull TextButton continueButton,
                                           @NonNull TextButton maybeLaterButton,
                                           @NonNull IconTextButton backButton,
                                           @NonNull NavigationBar navBar) {
        this.mImage = image;
        this.mImageBackground = imageBackground;
        this.mPageBackground = pageBackground;
        this.mTitle = title;
        this.mDescriptionText = descriptionText;
        this.mContinueButton = continueButton;
        this.mMaybeLaterButton = maybeLaterButton;
        this.mBackButton = backButton;
        this.mNavBar = navBar;
    }

    /**
     * Stops at the first unequal widget, comparing through each component's equals. A null obj, or
     * any other type, returns false. A null field throws NullPointerException.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof IncidentMessagingStartViewState)) {
            return false;
        }
        IncidentMessagingStartViewState other = (IncidentMessagingStartViewState) obj;
        return this.mImage.equals(other.mImage)
                && this.mImageBackground.equals(other.mImageBackground)
                && this.mPageBackground.equals(other.mPageBackground)
                && this.mTitle.equals(other.mTitle)
                && this.mDescriptionText.equals(other.mDescriptionText)
                && this.mContinueButton.equals(other.mContinueButton)
                && this.mMaybeLaterButton.equals(other.mMaybeLaterButton)
                && this.mBackButton.equals(other.mBackButton)
                && this.mNavBar.equals(other.mNavBar);
    }

    /**
     * Returns the stored reference, not a copy, as every getter here does.
     */
    @NonNull
    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    @NonNull
    public TextButton getContinueButton() {
        return this.mContinueButton;
    }

    @NonNull
    public Label getDescriptionText() {
        return this.mDescriptionText;
    }

    @NonNull
    public ImageView getImage() {
        return this.mImage;
    }

    @NonNull
    public View getImageBackground() {
        return this.mImageBackground;
    }

    @NonNull
    public TextButton getMaybeLaterButton() {
        return this.mMaybeLaterButton;
    }

    @NonNull
    public NavigationBar getNavBar() {
        return this.mNavBar;
    }

    @NonNull
    public View getPageBackground() {
        return this.mPageBackground;
    }

    @NonNull
    public Label getTitle() {
        return this.mTitle;
    }

    /**
     * Starting at 17, each step multiplies by 31 and adds the next field's hash. After the image
     * step the value is 527 plus the image hash. Equal states hash alike only if each component's
     * hashCode agrees with its equals.
     */
    public int hashCode() {
        int builder = 17;
        builder = 31 * builder + this.mImage.hashCode();
        builder = 31 * builder + this.mImageBackground.hashCode();
        builder = 31 * builder + this.mPageBackground.hashCode();
        builder = 31 * builder + this.mTitle.hashCode();
        builder = 31 * builder + this.mDescriptionText.hashCode();
        builder = 31 * builder + this.mContinueButton.hashCode();
        builder = 31 * builder + this.mMaybeLaterButton.hashCode();
        builder = 31 * builder + this.mBackButton.hashCode();
        builder = 31 * builder + this.mNavBar.hashCode();
        return builder;
    }

    /**
     * Prints every field through its own toString in constructor order, so the output grows with
     * the component strings.
     */
    public String toString() {
        return "IncidentMessagingStartViewState" + "{"
                + "mImage=" + this.mImage + ","
                + "mImageBackground=" + this.mImageBackground + ","
                + "mPageBackground=" + this.mPageBackground + ","
                + "mTitle=" + this.mTitle + ","
                + "mDescriptionText=" + this.mDescriptionText + ","
                + "mContinueButton=" + this.mContinueButton + ","
                + "mMaybeLaterButton=" + this.mMaybeLaterButton + ","
                + "mBackButton=" + this.mBackButton + ","
                + "mNavBar=" + this.mNavBar
                + "}";
    }
}
