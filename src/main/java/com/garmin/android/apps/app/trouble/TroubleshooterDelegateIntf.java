package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Troubleshooter view model delegate interface.
 */
@Keep
public abstract class TroubleshooterDelegateIntf {

    /**
     * Launch for a topic.
     *
     * @param category The launch category.
     * @param topicId The topic ID.
     */
    public abstract void launchForTopic(String category, String topicId);

    /**
     * Launch for an onboarding issue.
     *
     * @param issues The issue that triggered the Troubleshooter launch.
     */
    public abstract void launchForOnboardingIssue(ArrayList<String> issues);

    /**
     * Launch for the connection issue.
     */
    public abstract void launchForConnectionIssue();

    /**
     * Open troubleshooter.
     */
    public abstract void openTroubleshooter();

    /**
     * Close troubleshooter.
     */
    public abstract void closeTroubleshooter();

    /**
     * Navigate back.
     */
    public abstract void navigateBack();
}
