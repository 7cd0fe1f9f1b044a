/*
 * Carries the thirty UI elements of the audio setup help modal as one value: a nav bar, a close
 * button, a title, a page background, twenty-five further labels and a support center button.
 * Unlike the other audio setup view states, it has an IconButton for closing in place of an
 * IconTextButton for going back, and no icon background. Each bullet in the tip sections is its
 * own Label, separate from the label holding the tip text. Fields are final, set only by the
 * constructor, and the getters return them as stored.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The view state for the audio setup help modal
 * This represents all the elements present in the UI
 **/
@SuppressWarnings("all")
@Keep
public final class SoldeViaHelpViewState {
    /*package*/ final View mNavBar;

    /*package*/ final IconButton mCloseButton;

    /*package*/ final Label mTitle;

    /*package*/ final View mPageBackground;

    /*package*/ final Label mPrimaryDescription;

    /*package*/ final Label mTipsHeader;

    /*package*/ final Label mTipOneBullet;

    /*package*/ final Label mTipOne;

    /*package*/ final Label mTipTwoBullet;

    /*package*/ final Label mTipTwo;

    /*package*/ final Label mTipThreeBullet;

    /*package*/ final Label mTipThree;

    /*package*/ final Label mSecondaryDescription;

    /*package*/ final Label mSecondaryTipOneBullet;

    /*package*/ final Label mSecondaryTipOne;

    /*package*/ final Label mSecondaryTipTwoBullet;

    /*package*/ final Label mSecondaryTipTwo;

    /*package*/ final Label mSecondaryTipThreeBullet;

    /*package*/ final Label mSecondaryTipThree;

    /*package*/ final Label mPlayAgainLabel;

    /*package*/ final Label mCutShortHeader;

    /*package*/ final Label mCutShortDescriptionBullet;

    /*package*/ final Label mCutShortDescriptionOne;

    /*package*/ final Label mListeningTooSoonHeader;

    /*package*/ final Label mListeningTooSoonBullet;

    /*package*/ final Label mListeningTooSoonDescription;

    /*package*/ final Label mStillHavingTroubleDescription;

    /*package*/ final Label mStillHavingTroubleBullet;

    /*package*/ final Label mStillHavingTroubleTip;

    /*package*/ final TextButton mSupportCenterButton;

    /**
     * Thirty positional arguments, twenty-six of them Label, so the compiler catches almost no
     * ordering slip: passing tipOne where tipOneBullet belongs compiles and just swaps what the
     * two elements show. The order is nav bar, close button, title, page background, primary
     * description, the tips header and three bullet/tip pairs, the secondary description and three
     * more pairs, the play again label, the cut short, listening too soon and still having trouble
     * sections, and last the support center button.
     */
    public SoldeViaHelpViewState(
            @NonNull View navBar,
            @NonNull IconButton closeButton,
            @NonNull Label title,
            @NonNull View pageBackground,
            @NonNull Label primaryDescription,
            @NonNull Label tipsHeader,
            @NonNull Label tipOneBullet,
            @NonNull Label tipOne,
            @NonNull Label tipTwoBullet,
            @NonNull Label tipTwo,
            @NonNull Label tipThreeBullet,
            @NonNull Label tipThree,
            @NonNull Label secondaryDescription,
            @NonNull Label secondaryTipOneBullet,
            @NonNull Label secondaryTipOne,
            @NonNull Label secondaryTipTwoBullet,
            @NonNull Label secondaryTipTwo,
            @NonNull Label secondaryTipThreeBullet,
            @NonNull Label secondaryTipThree,
            @NonNull Label playAgainLabel,
            @NonNull Label cutShortHeader,
            @NonNull Label cutShortDescriptionBullet,
            @NonNull Label cutShortDescriptionOne,
            @NonNull Label listeningTooSoonHeader,
            @NonNull Label listeningTooSoonBullet,
            @NonNull Label listeningTooSoonDescription,
            @NonNull Label stillHavingTroubleDescription,
            @NonNull Label stillHavingTroubleBullet,
            @NonNull Label stillHavingTroubleTip,
            @NonNull TextButton supportCenterButton) {
        // Each argument is stored by reference with no null check; @NonNull states the contract
        // but does not enforce it.
        this.mNavBar = navBar;
        this.mCloseButton = closeButton;
        this.mTitle = title;
        this.mPageBackground = pageBackground;
        this.mPrimaryDescription = primaryDescription;
        this.mTipsHeader = tipsHeader;
        // Within each tip the bullet comes before the text, in the constructor and in the fields
        // alike.
        this.mTipOneBullet = tipOneBullet;
        this.mTipOne = tipOne;
        this.mTipTwoBullet = tipTwoBullet;
        this.mTipTwo = tipTwo;
        this.mTipThreeBullet = tipThreeBullet;
        this.mTipThree = tipThree;
        this.mSecondaryDescription = secondaryDescription;
        this.mSecondaryTipOneBullet = secondaryTipOneBullet;
        this.mSecondaryTipOne = secondaryTipOne;
        this.mSecondaryTipTwoBullet = secondaryTipTwoBullet;
        this.mSecondaryTipTwo = secondaryTipTwo;
        this.mSecondaryTipThreeBullet = secondaryTipThreeBullet;
        this.mSecondaryTipThree = secondaryTipThree;
        this.mPlayAgainLabel = playAgainLabel;
        // The cut short and listening too soon sections each take header, bullet, then text, three
        // labels apiece.
        this.mCutShortHeader = cutShortHeader;
        this.mCutShortDescriptionBullet = cutShortDescriptionBullet;
        this.mCutShortDescriptionOne = cutShortDescriptionOne;
        this.mListeningTooSoonHeader = listeningTooSoonHeader;
        this.mListeningTooSoonBullet = listeningTooSoonBullet;
        this.mListeningTooSoonDescription = listeningTooSoonDescription;
        // The still having trouble section breaks that pattern: it has no header and runs
        // description, bullet, tip, so it cannot be filled by copying the two sections above.
        this.mStillHavingTroubleDescription = stillHavingTroubleDescription;
        this.mStillHavingTroubleBullet = stillHavingTroubleBullet;
        this.mStillHavingTroubleTip = stillHavingTroubleTip;
        // The support center button is the only TextButton and the last argument.
        this.mSupportCenterButton = supportCenterButton;
    }

    /**
     * Getters are sorted alphabetically, so neighbouring getters do not match neighbouring
     * constructor slots; getCutShortDescriptionBullet, for example, is the first label getter here
     * but the twenty-second constructor argument.
     */
    @NonNull
    public IconButton getCloseButton() {
        return mCloseButton;
    }

    @NonNull
    public Label getCutShortDescriptionBullet() {
        return mCutShortDescriptionBullet;
    }

    @NonNull
    public Label getCutShortDescriptionOne() {
        return mCutShortDescriptionOne;
    }

    @NonNull
    public Label getCutShortHeader() {
        return mCutShortHeader;
    }

    @NonNull
    public Label getListeningTooSoonBullet() {
        return mListeningTooSoonBullet;
    }

    @NonNull
    public Label getListeningTooSoonDescription() {
        return mListeningTooSoonDescription;
    }

    @NonNull
    public Label getListeningTooSoonHeader() {
        return mListeningTooSoonHeader;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    /**
     * The play again label stands alone between the secondary tips and the cut short section, with
     * no bullet of its own.
     */
    @NonNull
    public Label getPlayAgainLabel() {
        return mPlayAgainLabel;
    }

    @NonNull
    public Label getPrimaryDescription() {
        return mPrimaryDescription;
    }

    @NonNull
    public Label getSecondaryDescription() {
        return mSecondaryDescription;
    }

    @NonNull
    public Label getSecondaryTipOne() {
        return mSecondaryTipOne;
    }

    /**
     * Secondary tips mirror the primary ones: each of the three has its own bullet label.
     */
    @NonNull
    public Label getSecondaryTipOneBullet() {
        return mSecondaryTipOneBullet;
    }

    @NonNull
    public Label getSecondaryTipThree() {
        return mSecondaryTipThree;
    }

    @NonNull
    public Label getSecondaryTipThreeBullet() {
        return mSecondaryTipThreeBullet;
    }

    @NonNull
    public Label getSecondaryTipTwo() {
        return mSecondaryTipTwo;
    }

    @NonNull
    public Label getSecondaryTipTwoBullet() {
        return mSecondaryTipTwoBullet;
    }

    /**
     * These three getters return the still having trouble labels; there is no header getter for
     * that section, matching the constructor.
     */
    @NonNull
    public Label getStillHavingTroubleBullet() {
        return mStillHavingTroubleBullet;
    }

    @NonNull
    public Label getStillHavingTroubleDescription() {
        return mStillHavingTroubleDescription;
    }

    @NonNull
    public Label getStillHavingTroubleTip() {
        return mStillHavingTroubleTip;
    }

    /**
     * Returns the only TextButton in this state, separate from the IconButton used for closing.
     */
    @NonNull
    public TextButton getSupportCenterButton() {
        return mSupportCenterButton;
    }

    @NonNull
    public Label getTipOne() {
        return mTipOne;
    }

    @NonNull
    public Label getTipOneBullet() {
        return mTipOneBullet;
    }

    @NonNull
    public Label getTipThree() {
        return mTipThree;
    }

    @NonNull
    public Label getTipThreeBullet() {
        return mTipThreeBullet;
    }

    /**
     * The primary tips have the same bullet and text split as the secondary ones.
     */
    @NonNull
    public Label getTipTwo() {
        return mTipTwo;
    }

    @NonNull
    public Label getTipTwoBullet() {
        return mTipTwoBullet;
    }

    @NonNull
    public Label getTipsHeader() {
        return mTipsHeader;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    /**
     * Prints all thirty fields in constructor order, not getter order, so the output can be laid
     * beside the argument list to check that each label landed in the right slot.
     */
    @Override
    public String toString() {
        return "SoldeViaHelpViewState{" +
                "mNavBar=" + mNavBar +
                ",mCloseButton=" + mCloseButton +
                ",mTitle=" + mTitle +
                ",mPageBackground=" + mPageBackground +
                ",mPrimaryDescription=" + mPrimaryDescription +
                ",mTipsHeader=" + mTipsHeader +
                ",mTipOneBullet=" + mTipOneBullet +
                ",mTipOne=" + mTipOne +
                ",mTipTwoBullet=" + mTipTwoBullet +
                ",mTipTwo=" + mTipTwo +
                ",mTipThreeBullet=" + mTipThreeBullet +
                ",mTipThree=" + mTipThree +
                ",mSecondaryDescription=" + mSecondaryDescription +
                ",mSecondaryTipOneBullet=" + mSecondaryTipOneBullet +
                ",mSecondaryTipOne=" + mSecondaryTipOne +
                ",mSecondaryTipTwoBullet=" + mSecondaryTipTwoBullet +
                ",mSecondaryTipTwo=" + mSecondaryTipTwo +
                ",mSecondaryTipThreeBullet=" + mSecondaryTipThreeBullet +
                ",mSecondaryTipThree=" + mSecondaryTipThree +
                ",mPlayAgainLabel=" + mPlayAgainLabel +
                ",mCutShortHeader=" + mCutShortHeader +
                ",mCutShortDescriptionBullet=" + mCutShortDescriptionBullet +
                ",mCutShortDescriptionOne=" + mCutShortDescriptionOne +
                ",mListeningTooSoonHeader=" + mListeningTooSoonHeader +
                ",mListeningTooSoonBullet=" + mListeningTooSoonBullet +
                ",mListeningTooSoonDescription=" + mListeningTooSoonDescription +
                ",mStillHavingTroubleDescription=" + mStillHavingTroubleDescription +
                ",mStillHavingTroubleBullet=" + mStillHavingTroubleBullet +
                ",mStillHavingTroubleTip=" + mStillHavingTroubleTip +
                ",mSupportCenterButton=" + mSupportCenterButton +
                "}";
    }
}
