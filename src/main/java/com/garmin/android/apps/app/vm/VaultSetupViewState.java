/*
 * Immutable set of UI elements for the Vault setup screen, returned by
 * VaultSetupViewModelIntf.getViewState: the navigation bars and title, a header image on its own
 * background, the page background, the text labels and the three action buttons. It does not
 * override equals or hashCode, so two instances are equal only when they are the same object.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class VaultSetupViewState
{
    /*package*/ final NavigationBar mAndroidNavBar;
    /*package*/ final View mNavBar;
    /*package*/ final Label mNavTitle;
    /*package*/ final View mHeaderImageBackground;
    /*package*/ final ImageView mHeaderImage;
    /*package*/ final View mPageBackground;
    /*package*/ final Label mTitleLabel;
    /*package*/ final Label mBodyLabel1;
    /*package*/ final Label mBodyLabel2;
    /*package*/ final TextButton mActivateVaultButton;
    /*package*/ final TextButton mMaybeLaterButton;
    /*package*/ final TextButton mPrivacyPolicyButton;

    /**
     * Stores its twelve arguments in field order, with no null checks. Several arguments share a
     * type (four Labels, three Views, three TextButtons), so mixing up their positions compiles
     * without error and wires the wrong element.
     */
    public VaultSetupViewState(
            NavigationBar androidNavBar,
            View navBar,
            Label navTitle,
            View headerImageBackground,
            ImageView headerImage,
            View pageBackground,
            Label titleLabel,
            Label bodyLabel1,
            Label bodyLabel2,
            TextButton activateVaultButton,
            TextButton maybeLaterButton,
            TextButton privacyPolicyButton)
    {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mNavTitle = navTitle;
        this.mHeaderImageBackground = headerImageBackground;
        this.mHeaderImage = headerImage;
        this.mPageBackground = pageBackground;
        this.mTitleLabel = titleLabel;
        this.mBodyLabel1 = bodyLabel1;
        this.mBodyLabel2 = bodyLabel2;
        this.mActivateVaultButton = activateVaultButton;
        this.mMaybeLaterButton = maybeLaterButton;
        this.mPrivacyPolicyButton = privacyPolicyButton;
    }

    /**
     * Like every getter here, it returns the stored reference directly; elements are not copied,
     * so every holder of this state sees the same objects.
     */
    public TextButton getActivateVaultButton()
    {
        return mActivateVaultButton;
    }

    public NavigationBar getAndroidNavBar()
    {
        return mAndroidNavBar;
    }

    public Label getBodyLabel1()
    {
        return mBodyLabel1;
    }

    public Label getBodyLabel2()
    {
        return mBodyLabel2;
    }

    public ImageView getHeaderImage()
    {
        return mHeaderImage;
    }

    public View getHeaderImageBackground()
    {
        return mHeaderImageBackground;
    }

    public TextButton getMaybeLaterButton()
    {
        return mMaybeLaterButton;
    }

    public View getNavBar()
    {
        return mNavBar;
    }

    public Label getNavTitle()
    {
        return mNavTitle;
    }

    public View getPageBackground()
    {
        return mPageBackground;
    }

    public TextButton getPrivacyPolicyButton()
    {
        return mPrivacyPolicyButton;
    }

    public Label getTitleLabel()
    {
        return mTitleLabel;
    }

    @Override public String toString()
    {
        // Dumps all twelve fields in declaration order, each through its own toString; null fields
        // print as null.
        return "VaultSetupViewState{"
                + "mAndroidNavBar=" + mAndroidNavBar + ","
                + "mNavBar=" + mNavBar + ","
                + "mNavTitle=" + mNavTitle + ","
                + "mHeaderImageBackground=" + mHeaderImageBackground + ","
                + "mHeaderImage=" + mHeaderImage + ","
                + "mPageBackground=" + mPageBackground + ","
                + "mTitleLabel=" + mTitleLabel + ","
                + "mBodyLabel1=" + mBodyLabel1 + ","
                + "mBodyLabel2=" + mBodyLabel2 + ","
                + "mActivateVaultButton=" + mActivateVaultButton + ","
                + "mMaybeLaterButton=" + mMaybeLaterButton + ","
                + "mPrivacyPolicyButton=" + mPrivacyPolicyButton
                + "}";
    }
}
