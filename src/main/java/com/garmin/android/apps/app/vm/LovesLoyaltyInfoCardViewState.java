package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * ViewState for the Loves Loyalty info card.
 */
@Keep
public final class LovesLoyaltyInfoCardViewState {
    
    /*package*/ final View mTitleImageBackground;

    /*package*/ final ImageView mTitleImage;

    /*package*/ final View mBackground;

    /*package*/ final Label mDescriptionLabel;

    /*package*/ final IconButton mCloseButton;

    /*package*/ final TextButton mSignInButton;

    /**
     * Parameter order must match what the native code passes; fields may be null because nothing
     * is validated.
     */
    public LovesLoyaltyInfoCardViewState(View background,
                                         ImageView titleImage,
                                         View titleImageBackground,
                                         Label descriptionLabel,
                                         IconButton closeButton,
                                         TextButton signInButton) {
        this.mBackground = background;
        this.mTitleImage = titleImage;
        this.mTitleImageBackground = titleImageBackground;
        this.mDescriptionLabel = descriptionLabel;
        this.mCloseButton = closeButton;
        this.mSignInButton = signInButton;
    }

    /**
     * The card's background view.
     */
    public View getBackground() {
        return mBackground;
    }

    /**
     * The button to close the info card.
     */
    public IconButton getCloseButton() {
        return mCloseButton;
    }

    /**
     * The label with the description text.
     */
    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    /**
     * The button to go to the sign in page.
     */
    public TextButton getSignInButton() {
        return mSignInButton;
    }

    /**
     * The card's title image.
     */
    public ImageView getTitleImage() {
        return mTitleImage;
    }

    /**
     * The background for the title image of the info card.
     */
    public View getTitleImageBackground() {
        return mTitleImageBackground;
    }

    /**
     * Prints fields in constructor order; a new field needs an entry here as well.
     */
    @Override
    public String toString() {
        return "LovesLoyaltyInfoCardViewState{" +
                "mBackground=" + mBackground + "," +
                "mTitleImage=" + mTitleImage + "," +
                "mTitleImageBackground=" + mTitleImageBackground + "," +
                "mDescriptionLabel=" + mDescriptionLabel + "," +
                "mCloseButton=" + mCloseButton + "," +
                "mSignInButton=" + mSignInButton +
        "}";
    }

}
