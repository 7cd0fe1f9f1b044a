/*
 * Immutable value holder for the six widgets of the dashcam position page: the Android navigation
 * bar, a custom nav bar view, the title label, the back and next buttons, and the page body. The
 * constructor sets each field once, and each getter returns that same reference. equals and
 * hashCode both cover all six fields, so states built from equal widgets compare equal and hash
 * alike.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class DashcamPositionViewState {
    @NonNull
    final NavigationBar mAndroidNavBar;
    @NonNull
    final View mNavBar;
    @NonNull
    final Label mTitle;
    @NonNull
    final IconTextButton mBackButton;
    @NonNull
    final TextButton mNextButton;
    @NonNull
    final View mPageBody;

    public DashcamPositionViewState(
            @NonNull NavigationBar androidNavBar,
            @NonNull View navBar,
            @NonNull Label title,
            @NonNull IconTextButton backButton,
            @NonNull TextButton nextButton,
            @NonNull View pageBody) {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mTitle = title;
        this.mBackButton = backButton;
        this.mNextButton = nextButton;
        this.mPageBody = pageBody;
    }

    @NonNull
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    @NonNull
    public IconTextButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public TextButton getNextButton() {
        return mNextButton;
    }

    @NonNull
    public View getPageBody() {
        return mPageBody;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // Prints every field through its own toString, in declaration order.
        return "DashcamPositionViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mNavBar=" + mNavBar +
                ",mTitle=" + mTitle +
                ",mBackButton=" + mBackButton +
                ",mNextButton=" + mNextButton +
                ",mPageBody=" + mPageBody +
        "}";
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before the cast. Because the
        // class is final, no subclass can make the comparison asymmetric.
        if (!(obj instanceof DashcamPositionViewState))
            return false;
        DashcamPositionViewState other = (DashcamPositionViewState) obj;
        // Uses the same six fields as hashCode, which keeps the equals/hashCode contract, and
        // stops at the first mismatch.
        return (this.mAndroidNavBar.equals(other.mAndroidNavBar))
            && (this.mNavBar.equals(other.mNavBar))
            && (this.mTitle.equals(other.mTitle))
            && (this.mBackButton.equals(other.mBackButton))
            && (this.mNextButton.equals(other.mNextButton))
            && (this.mPageBody.equals(other.mPageBody));
    }

    @Override
    public int hashCode() {
        // A 17/31 fold: each step multiplies the running value by 31 and adds the next field's
        // hash, in declaration order, and int overflow wraps silently. With field hashes 1, 2 and
        // 3 it runs 17 → 528 → 16370 → 507473, so the same hashes in a different order give a
        // different result.
        int __result = 17;
        __result = 31 * __result + mAndroidNavBar.hashCode();
        __result = 31 * __result + mNavBar.hashCode();
        __result = 31 * __result + mTitle.hashCode();
        __result = 31 * __result + mBackButton.hashCode();
        __result = 31 * __result + mNextButton.hashCode();
        __result = 31 * __result + mPageBody.hashCode();
        return __result;
    }
}
