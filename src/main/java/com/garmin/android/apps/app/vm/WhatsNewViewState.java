/*
 * Holds one snapshot of the what's-new screen: a list of per-feature states, two background views,
 * a progress bar, two indicator colours, close and next buttons, and a page index. Values enter
 * only through the constructor and leave through getters. The fields are final, but the feature
 * list is kept and returned as the same ArrayList, so a change made through getFeatureList is seen
 * by every holder of this snapshot. There is no equals or hashCode, so two snapshots compare equal
 * only when they are the same object.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so classes in
 * this package can read them directly without the getters.
 */
@Keep
@SuppressWarnings("unused")
public final class WhatsNewViewState {

    /**
     * The featureList view states.
     */
    final ArrayList<FeatureViewState> mFeatureList;

    /**
     * The veilBackground view state.
     */
    final View mVeilBackground;

    /**
     * The pageBackground view state.
     */
    final View mPageBackground;

    /**
     * The progressBar view state.
     */
    final ProgressBar mProgressBar;

    /**
     * The currentPageIndicatorColor view state.
     */
    final Color mCurrentPageIndicatorColor;

    /**
     * The pageIndicatorColor view state.
     */
    final Color mPageIndicatorColor;

    /**
     * The closeButton view state.
     */
    final IconButton mCloseButton;

    /**
     * The nextButton view state.
     */
    final TextButton mNextButton;

    /**
     * The Dynamic page index view state.
     */
    final int mDynamicPageIndex;

    /**
     * Each argument is stored exactly as given, with no null check, copy or range check. A null
     * argument is simply kept and later shows as "null" in toString.
     */
    public WhatsNewViewState(
            ArrayList<FeatureViewState> featureList,
            View veilBackground,
            View pageBackground,
            ProgressBar progressBar,
            Color currentPageIndicatorColor,
            Color pageIndicatorColor,
            IconButton closeButton,
            TextButton nextButton,
            int dynamicPageIndex) {
        mFeatureList = featureList;
        mVeilBackground = veilBackground;
        mPageBackground = pageBackground;
        mProgressBar = progressBar;
        mCurrentPageIndicatorColor = currentPageIndicatorColor;
        mPageIndicatorColor = pageIndicatorColor;
        mCloseButton = closeButton;
        mNextButton = nextButton;
        mDynamicPageIndex = dynamicPageIndex;
    }

    public IconButton getCloseButton() {
        return mCloseButton;
    }

    public Color getCurrentPageIndicatorColor() {
        return mCurrentPageIndicatorColor;
    }

    /**
     * Returned unchanged. Nothing here checks it against the size of the feature list.
     */
    public int getDynamicPageIndex() {
        return mDynamicPageIndex;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items changes this
     * snapshot.
     */
    public ArrayList<FeatureViewState> getFeatureList() {
        return mFeatureList;
    }

    public TextButton getNextButton() {
        return mNextButton;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public Color getPageIndicatorColor() {
        return mPageIndicatorColor;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public View getVeilBackground() {
        return mVeilBackground;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as "null", so this never throws on missing
        // parts. The list prints through ArrayList.toString, which calls toString on each
        // FeatureViewState.
        return "WhatsNewViewState{"
                + "mFeatureList=" + mFeatureList
                + ",mVeilBackground=" + mVeilBackground
                + ",mPageBackground=" + mPageBackground
                + ",mProgressBar=" + mProgressBar
                + ",mCurrentPageIndicatorColor=" + mCurrentPageIndicatorColor
                + ",mPageIndicatorColor=" + mPageIndicatorColor
                + ",mCloseButton=" + mCloseButton
                + ",mNextButton=" + mNextButton
                + ",mDynamicPageIndex=" + mDynamicPageIndex
                + "}";
    }
}
