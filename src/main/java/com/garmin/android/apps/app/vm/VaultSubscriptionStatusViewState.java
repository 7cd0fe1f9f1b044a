/*
 * Holds, as one immutable bundle, the descriptors for every element of the subscription status
 * screen: Android navigation bar, in-page nav bar, header image, page texts, plan details, seven
 * action buttons, a progress bar and the HTML and Markdown subscription labels. The constructor
 * takes all twenty-one values in a fixed order and stores each in a final field; the getters hand
 * the same references back and toString lists them. Nothing is computed or validated here. Because
 * every field is final, showing a different set of elements needs a new instance, while the
 * referenced objects themselves are neither copied nor frozen by this class.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.MarkdownLabel;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Represents visual changes
 */
@Keep
public final class VaultSubscriptionStatusViewState {

    /**
     * Fields have package access, so classes in the vm package can read them directly without the
     * getters. mAndroidNavBar is typed NavigationBar, while mNavBar below is only a generic View
     * that sits alongside mNavTitle and mBackButton.
     */
    final NavigationBar mAndroidNavBar;
    final View mNavBar;
    final Label mNavTitle;
    final IconTextButton mBackButton;
    final View mHeaderImageBackground;
    final ImageView mHeaderImage;
    final View mPageBackground;
    final Label mPageTitle;
    /**
     * mBodyLabel1 and mBodyLabel2 are independent labels; nothing in this class joins them or
     * orders their text.
     */
    final Label mBodyLabel1;
    final Label mBodyLabel2;
    /**
     * The only field whose type is not from the userinterface library; it is a
     * VaultSubscriptionPlanDetails from this same package.
     */
    final VaultSubscriptionPlanDetails mDetails;
    /**
     * Seven TextButton fields share one type, so swapping two of the constructor's positional
     * arguments still compiles and silently puts one button's data in another's slot; keep call
     * sites in step with this order.
     */
    final TextButton mViewPlansButton;
    final TextButton mRetryButton;
    final TextButton mCustomerSupportButton;
    final TextButton mLoginButton;
    final TextButton mPrivacyPolicyButton;
    final TextButton mMaybeLaterButton;
    final TextButton mVaultAccessButton;
    final ProgressBar mProgress;
    /**
     * Both an HtmlLabel and a MarkdownLabel are kept for the subscriptions text, and this class
     * does not choose between them.
     */
    final HtmlLabel mSubscriptionsHtmlLabel;
    final MarkdownLabel mSubscriptionsMarkdownLabel;

    public VaultSubscriptionStatusViewState(@NonNull NavigationBar androidNavBar,
                                            @NonNull View navBar,
                                            @NonNull Label navTitle,
                                            @NonNull IconTextButton backButton,
                                            @NonNull View headerImageBackground,
                                            @NonNull ImageView headerImage,
                                            @NonNull View pageBackground,
                                            @NonNull Label pageTitle,
                                            @NonNull Label bodyLabel1,
                                            @NonNull Label bodyLabel2,
                                            @NonNull VaultSubscriptionPlanDetails details,
                                            @NonNull TextButton viewPlansButton,
                                            @NonNull TextButton retryButton,
                                            @NonNull TextButton customerSupportButton,
                                            @NonNull TextButton loginButton,
                                            @NonNull TextButton privacyPolicyButton,
                                            @NonNull TextButton maybeLaterButton,
                                            @NonNull TextButton vaultAccessButton,
                                            @NonNull ProgressBar progress,@NonNull HtmlLabel subscriptionsHtmlLabel, @NonNull MarkdownLabel subscriptionsMarkdownLabel) {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mNavTitle = navTitle;
        this.mBackButton = backButton;
        this.mHeaderImageBackground = headerImageBackground;
        this.mHeaderImage = headerImage;
        this.mPageBackground = pageBackground;
        this.mPageTitle = pageTitle;
        this.mBodyLabel1 = bodyLabel1;
        this.mBodyLabel2 = bodyLabel2;
        this.mDetails = details;
        this.mViewPlansButton = viewPlansButton;
        this.mRetryButton = retryButton;
        this.mCustomerSupportButton = customerSupportButton;
        this.mLoginButton = loginButton;
        this.mPrivacyPolicyButton = privacyPolicyButton;
        this.mMaybeLaterButton = maybeLaterButton;
        this.mVaultAccessButton = vaultAccessButton;
        this.mProgress = progress;
        this.mSubscriptionsHtmlLabel = subscriptionsHtmlLabel;
        this.mSubscriptionsMarkdownLabel = subscriptionsMarkdownLabel;
    }

    /**
     * Each getter returns the stored reference itself, not a copy, so any mutable element is
     * shared with every other holder of this state.
     */
    public @NonNull NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public @NonNull IconTextButton getBackButton() {
        return mBackButton;
    }

    public @NonNull Label getBodyLabel1() {
        return mBodyLabel1;
    }

    public @NonNull Label getBodyLabel2() {
        return mBodyLabel2;
    }

    public @NonNull TextButton getCustomerSupportButton() {
        return mCustomerSupportButton;
    }

    public @NonNull VaultSubscriptionPlanDetails getDetails() {
        return mDetails;
    }

    public @NonNull ImageView getHeaderImage() {
        return mHeaderImage;
    }

    public @NonNull View getHeaderImageBackground() {
        return mHeaderImageBackground;
    }

    public @NonNull TextButton getLoginButton() {
        return mLoginButton;
    }

    public @NonNull TextButton getMaybeLaterButton() {
        return mMaybeLaterButton;
    }

    public @NonNull View getNavBar() {
        return mNavBar;
    }

    public @NonNull Label getNavTitle() {
        return mNavTitle;
    }

    public @NonNull View getPageBackground() {
        return mPageBackground;
    }

    public @NonNull Label getPageTitle() {
        return mPageTitle;
    }

    public @NonNull TextButton getPrivacyPolicyButton() {
        return mPrivacyPolicyButton;
    }

    public @NonNull ProgressBar getProgress() {
        return mProgress;
    }

    public @NonNull TextButton getRetryButton() {
        return mRetryButton;
    }

    /**
     * The two subscriptions-label getters are written on one line but behave exactly like the
     * others.
     */
    public @NonNull HtmlLabel getSubscriptionsHtmlLabel() {return mSubscriptionsHtmlLabel;}

    public @NonNull MarkdownLabel getSubscriptionsMarkdownLabel() {return mSubscriptionsMarkdownLabel;}

    public @NonNull TextButton getVaultAccessButton() {
        return mVaultAccessButton;
    }

    public @NonNull TextButton getViewPlansButton() {
        return mViewPlansButton;
    }

    /**
     * No equals or hashCode is declared, so two instances are equal only when they are the same
     * object, unlike VideoEditExportViewState in this package.
     */
    @Override
    public String toString() {
        // Concatenates each field's own toString in declaration order, separated by commas; a null
        // field prints as the word null instead of throwing.
        return "VaultSubscriptionStatusViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mNavBar=" + mNavBar +
                ",mNavTitle=" + mNavTitle +
                ",mBackButton=" + mBackButton +
                ",mHeaderImageBackground=" + mHeaderImageBackground +
                ",mHeaderImage=" + mHeaderImage +
                ",mPageBackground=" + mPageBackground +
                ",mPageTitle=" + mPageTitle +
                ",mBodyLabel1=" + mBodyLabel1 +
                ",mBodyLabel2=" + mBodyLabel2 +
                ",mDetails=" + mDetails +
                ",mViewPlansButton=" + mViewPlansButton +
                ",mRetryButton=" + mRetryButton +
                ",mCustomerSupportButton=" + mCustomerSupportButton +
                ",mLoginButton=" + mLoginButton +
                ",mPrivacyPolicyButton=" + mPrivacyPolicyButton +
                ",mMaybeLaterButton=" + mMaybeLaterButton +
                ",mVaultAccessButton=" + mVaultAccessButton +
                ",mProgress=" + mProgress +
                ",mSubscriptionsHtmlLabel=" + mSubscriptionsHtmlLabel +
                ",mSubscriptionsMarkdownLabel=" + mSubscriptionsMarkdownLabel +
                '}';
    }
}
