package com.garmin.android.apps.app.spkvm;

import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

import java.util.ArrayList;

/**
 * TripAdvisor summary for a place. It holds the view objects together with the raw rating and
 * count values they display.
 */
@androidx.annotation.Keep
public final class TripAdvisorInfo {

    /**
     * LogoImageView Gets logoImageView.
     * Cannot be {@code null}.
     */
    @NonNull
    final ImageView mLogoImageView;

    /**
     * RatingImageViews Gets ratingImageViews.
     * Cannot be {@code null}.
     */
    @NonNull
    final ArrayList<ImageView> mRatingImageViews;

    /**
     * ReviewCountLabel The label for review count.
     * Cannot be {@code null}.
     */
    @NonNull
    final Label mReviewCountLabel;

    /**
     * ReadMoreButton Gets readMoreButton.
     * Cannot be {@code null}.
     */
    @NonNull
    final TextButton mReadMoreButton;

    /**
     * RatingWhole Gets ratingWhole.
     */
    final int mRatingWhole;

    /**
     * RatingFractional Gets ratingFractional.
     */
    final int mRatingFractional;

    /**
     * ReviewCount Gets reviewCount.
     */
    final int mReviewCount;

    /**
     * Url Gets url.
     * Cannot be {@code null}.
     */
    @NonNull
    final String mUrl;

    /**
     * The list is stored by reference, not copied, so changes the caller later makes to it show
     * through getRatingImageViews. The int fields accept any value and are not checked against
     * each other or against the list size.
     */
    public TripAdvisorInfo(
            @NonNull ImageView logoImageView,
            @NonNull ArrayList<ImageView> ratingImageViews,
            @NonNull Label reviewCountLabel,
            @NonNull TextButton readMoreButton,
            int ratingWhole,
            int ratingFractional,
            int reviewCount,
            @NonNull String url) {
        this.mLogoImageView = logoImageView;
        this.mRatingImageViews = ratingImageViews;
        this.mReviewCountLabel = reviewCountLabel;
        this.mReadMoreButton = readMoreButton;
        this.mRatingWhole = ratingWhole;
        this.mRatingFractional = ratingFractional;
        this.mReviewCount = reviewCount;
        this.mUrl = url;
    }

    /**
     * LogoImageView Gets logoImageView.
     * Cannot be {@code null}.
     */
    @NonNull
    public ImageView getLogoImageView() {
        return mLogoImageView;
    }

    /**
     * RatingFractional Gets ratingFractional.
     */
    public int getRatingFractional() {
        // Returned exactly as stored. The field is not checked against a range.
        return mRatingFractional;
    }

    /**
     * RatingImageViews Gets ratingImageViews.
     * Cannot be {@code null}.
     */
    @NonNull
    public ArrayList<ImageView> getRatingImageViews() {
        // Returns the same mutable list that was stored, so callers can modify the state through
        // it.
        return mRatingImageViews;
    }

    /**
     * RatingWhole Gets ratingWhole.
     */
    public int getRatingWhole() {
        // Returned exactly as stored. The field is not checked against a range.
        return mRatingWhole;
    }

    /**
     * ReadMoreButton Gets readMoreButton.
     * Cannot be {@code null}.
     */
    @NonNull
    public TextButton getReadMoreButton() {
        return mReadMoreButton;
    }

    /**
     * ReviewCount Gets reviewCount.
     */
    public int getReviewCount() {
        // Raw count. It is kept separate from the text shown in getReviewCountLabel.
        return mReviewCount;
    }

    /**
     * ReviewCountLabel The label for review count.
     * Cannot be {@code null}.
     */
    @NonNull
    public Label getReviewCountLabel() {
        return mReviewCountLabel;
    }

    /**
     * Url Gets url.
     * Cannot be {@code null}.
     */
    @NonNull
    public String getUrl() {
        return mUrl;
    }

    /**
     * Prints all fields, including the URL and the rating list contents.
     */
    @Override
    public String toString() {
        return "TripAdvisorInfo{" +
                "mLogoImageView=" + mLogoImageView +
                "," + "mRatingImageViews=" + mRatingImageViews +
                "," + "mReviewCountLabel=" + mReviewCountLabel +
                "," + "mReadMoreButton=" + mReadMoreButton +
                "," + "mRatingWhole=" + mRatingWhole +
                "," + "mRatingFractional=" + mRatingFractional +
                "," + "mReviewCount=" + mReviewCount +
                "," + "mUrl=" + mUrl +
                "}";
    }
}
