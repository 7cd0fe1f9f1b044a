/*
 * Immutable record of one background task: its identifier, its type and the list of requirements
 * the scheduler turns into work constraints.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class BackgroundTaskInfo {
    final String mIdentifier;
    final ArrayList<BackgroundTaskRequirement> mRequirements;
    final BackgroundTaskType mType;

    /**
     * The requirements list is stored by reference, so changes the caller makes to it later show
     * through getRequirements.
     */
    public BackgroundTaskInfo(String aIdentifier, BackgroundTaskType aType, ArrayList<BackgroundTaskRequirement> aRequirements) {
        this.mIdentifier = aIdentifier;
        this.mType = aType;
        this.mRequirements = aRequirements;
    }

    public String getIdentifier() {
        return this.mIdentifier;
    }

    /**
     * The scheduler iterates this list and skips null entries, so a list holding nulls is
     * accepted.
     */
    public ArrayList<BackgroundTaskRequirement> getRequirements() {
        return this.mRequirements;
    }

    public BackgroundTaskType getType() {
        return this.mType;
    }

    public String toString() {
        return "BackgroundTaskInfo{mIdentifier=" + this.mIdentifier + ",mType=" + this.mType + ",mRequirements=" + this.mRequirements + "}";
    }
}
