/*
 * Holds an immutable snapshot of the gallery screen: ten UI objects, a nested card state and a
 * scrollbar color, held in eleven final fields. The constructor sets each field once, and getters
 * expose them. Value equality, hashing and the text form all cover the same eleven fields, so two
 * snapshots built from equal parts compare equal and hash alike. The gallery view model's
 * getViewState hands out instances of this class.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/** A model of the UI state of Vault Gallery. */
@Keep
public final class VaultGalleryViewState {
    /** The navigation bar displayed at the top of the screen. */
    final View mNavBar;
    /** The title shown within the navigation bar. */
    final Label mTitle;
    /** The back button shown within the navigation bar. */
    final IconTextButton mBackButton;
    /** The back button used on Android. */
    final IconButton mAndroidBackButton;
    /** The select button. */
    final TextButton mSelectButton;
    /** The button which closes select mode when pressed. */
    final IconButton mCloseSelectModeButton;
    /** The button which deletes the selected items when pressed. */
    final IconButton mDeleteSelectedItemsButton;
    /** The background behind all the other content in the view. */
    final View mBackground;
    /** The card shown in the gallery. */
    final VaultGalleryCardViewState mCard;
    /** The button that opens Review Footage. */
    final TextButton mReviewFootageButton;
    /** The color to use by Android to tint the scrollbar. */
    final Color mAndroidScrollbarColor;

    /**
     * Stores each argument by reference, with no copying and no null check. equals and hashCode
     * later call methods on every field, so all eleven arguments must be non-null for those
     * methods to work.
     */
    public VaultGalleryViewState(
            View navBar,
            Label title,
            IconTextButton backButton,
            IconButton androidBackButton,
            TextButton selectButton,
            IconButton closeSelectModeButton,
            IconButton deleteSelectedItemsButton,
            View background,
            VaultGalleryCardViewState card,
            TextButton reviewFootageButton,
            Color androidScrollbarColor) {
        this.mNavBar = navBar;
        this.mTitle = title;
        this.mBackButton = backButton;
        this.mAndroidBackButton = androidBackButton;
        this.mSelectButton = selectButton;
        this.mCloseSelectModeButton = closeSelectModeButton;
        this.mDeleteSelectedItemsButton = deleteSelectedItemsButton;
        this.mBackground = background;
        this.mCard = card;
        this.mReviewFootageButton = reviewFootageButton;
        this.mAndroidScrollbarColor = androidScrollbarColor;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing; the
        // class is final, so no subclass can break symmetry.
        if (!(obj instanceof VaultGalleryViewState)) {
            return false;
        }
        VaultGalleryViewState other = (VaultGalleryViewState) obj;
        // Compares field by field with &&, stopping at the first unequal pair; the grouping
        // parentheses do not change the result, which is true only when all eleven pairs are
        // equal.
        return ((this.mNavBar.equals(other.mNavBar) && this.mTitle.equals(other.mTitle)) && (this.mBackButton.equals(other.mBackButton) && this.mAndroidBackButton.equals(other.mAndroidBackButton)) && (this.mSelectButton.equals(other.mSelectButton) && this.mCloseSelectModeButton.equals(other.mCloseSelectModeButton)) && (this.mDeleteSelectedItemsButton.equals(other.mDeleteSelectedItemsButton) && this.mBackground.equals(other.mBackground)) && (this.mCard.equals(other.mCard) && this.mReviewFootageButton.equals(other.mReviewFootageButton)) && this.mAndroidScrollbarColor.equals(other.mAndroidScrollbarColor));
    }

    /**
     * Each getter returns the stored reference itself, so callers share the same UI objects held
     * by this snapshot.
     */
    public IconButton getAndroidBackButton() {
        return mAndroidBackButton;
    }

    public Color getAndroidScrollbarColor() {
        return mAndroidScrollbarColor;
    }

    public IconTextButton getBackButton() {
        return mBackButton;
    }

    public View getBackground() {
        return mBackground;
    }

    /**
     * Returns the nested card state, whose own equals and hashCode feed this class's equality and
     * hash.
     */
    public VaultGalleryCardViewState getCard() {
        return mCard;
    }

    public IconButton getCloseSelectModeButton() {
        return mCloseSelectModeButton;
    }

    public IconButton getDeleteSelectedItemsButton() {
        return mDeleteSelectedItemsButton;
    }

    public View getNavBar() {
        return mNavBar;
    }

    public TextButton getReviewFootageButton() {
        return mReviewFootageButton;
    }

    public TextButton getSelectButton() {
        return mSelectButton;
    }

    public Label getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        // Folds the eleven field hashes in declaration order with the 17 and 31 scheme, wrapping
        // silently on int overflow. Example: after the first step the hash is 17 * 31 + navBarHash
        // = 527 + navBarHash. Each later step multiplies by 31 and adds the next field's hash, so
        // swapping two fields' values usually changes the result.
        int hash = 17;
        hash = hash * 31 + this.mNavBar.hashCode();
        hash = hash * 31 + this.mTitle.hashCode();
        hash = hash * 31 + this.mBackButton.hashCode();
        hash = hash * 31 + this.mAndroidBackButton.hashCode();
        hash = hash * 31 + this.mSelectButton.hashCode();
        hash = hash * 31 + this.mCloseSelectModeButton.hashCode();
        hash = hash * 31 + this.mDeleteSelectedItemsButton.hashCode();
        hash = hash * 31 + this.mBackground.hashCode();
        hash = hash * 31 + this.mCard.hashCode();
        hash = hash * 31 + this.mReviewFootageButton.hashCode();
        hash = hash * 31 + this.mAndroidScrollbarColor.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so toString works even where
        // equals and hashCode would throw.
        return "VaultGalleryViewState{" +
                "mNavBar=" + mNavBar +
                ",mTitle=" + mTitle +
                ",mBackButton=" + mBackButton +
                ",mAndroidBackButton=" + mAndroidBackButton +
                ",mSelectButton=" + mSelectButton +
                ",mCloseSelectModeButton=" + mCloseSelectModeButton +
                ",mDeleteSelectedItemsButton=" + mDeleteSelectedItemsButton +
                ",mBackground=" + mBackground +
                ",mCard=" + mCard +
                ",mReviewFootageButton=" + mReviewFootageButton +
                ",mAndroidScrollbarColor=" + mAndroidScrollbarColor +
                "}";
    }
}
