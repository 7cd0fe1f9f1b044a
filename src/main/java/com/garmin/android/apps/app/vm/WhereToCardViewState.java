/*
 * Value object for the where-to card: a title label, a search field background and a search icon.
 * Unlike the WhatsNewViewState in this package, it defines equals and hashCode over all three
 * fields. Two cards with equal parts therefore compare equal and hash alike, so they can serve as
 * map keys or set members.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
@SuppressWarnings({"unused", "RedundantIfStatement"})
public final class WhereToCardViewState {
    // The constructor does no null checks. equals and hashCode call methods on every field,
    // though, so all three must be non-null for those to work.
    public WhereToCardViewState(Label titleLabel,
                                View searchFieldBackgroundView,
                                ImageView searchIconImageView) {
        this.mTitleLabel = titleLabel;
        this.mSearchFieldBackgroundView = searchFieldBackgroundView;
        this.mSearchIconImageView = searchIconImageView;
    }

    /**
     * The titleLabel view state.
     */
    final Label mTitleLabel;

    /**
     * The searchFieldBackgroundView view state.
     */
    final View mSearchFieldBackgroundView;

    /**
     * The searchIconImageView view state.
     */
    final ImageView mSearchIconImageView;

    public Label getTitleLabel() {
        return mTitleLabel;
    }

    public View getSearchFieldBackgroundView() {
        return mSearchFieldBackgroundView;
    }

    public ImageView getSearchIconImageView() {
        return mSearchIconImageView;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before any field is touched.
        if (!(obj instanceof WhereToCardViewState)) {
            return false;
        }
        WhereToCardViewState other = (WhereToCardViewState)obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!this.mTitleLabel.equals(other.mTitleLabel)) {
            return false;
        }
        if (!this.mSearchFieldBackgroundView.equals(other.mSearchFieldBackgroundView)) {
            return false;
        }
        if (!this.mSearchIconImageView.equals(other.mSearchIconImageView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds ((17*31 + a)*31 + b)*31 + c from the title, background and icon hashes a, b and
        // c, wrapping on int overflow. It uses the same fields as equals, so equal cards get equal
        // hashes.
        int result = 17;
        result = 31 * result + this.mTitleLabel.hashCode();
        result = 31 * result + this.mSearchFieldBackgroundView.hashCode();
        result = 31 * result + this.mSearchIconImageView.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WhereToCardViewState{"
                + "mTitleLabel=" + mTitleLabel
                + ",mSearchFieldBackgroundView=" + mSearchFieldBackgroundView
                + ",mSearchIconImageView=" + mSearchIconImageView
                + "}";
    }
}
