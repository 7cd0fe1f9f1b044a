/*
 * Holds a subscription plan's header label and its list of feature labels, returned by reference.
 * It does not override equals or hashCode, so two instances are equal only if they are the same
 * object.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;

@Keep
public final class VaultSubscriptionPlanDetails {

    /*package*/ final Label mHeader;
    /*package*/ final ArrayList<Label> mFeatureList;

    public VaultSubscriptionPlanDetails(
            Label header,
            ArrayList<Label> featureList
    ) {
        this.mHeader = header;
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getFeatureList.
        this.mFeatureList = featureList;
    }

    @NonNull
    public ArrayList<Label> getFeatureList() {
        return mFeatureList;
    }

    @NonNull
    public Label getHeader() {
        return mHeader;
    }

    @Override
    public String toString() {
        return
                "VaultSubscriptionPlanDetails{" +
                        "mHeader=" + this.mHeader +
                        ",mFeatureList=" + this.mFeatureList +
                        "}";
    }
}
