/*
 * Snapshot of the things-to-try card: a title label, the view for the group of items and the list
 * of per-item states, each stored as given and returned by a plain getter.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class ThingsToTryCardViewState
{
    final Label mTitle;
    final View mThingsToTryGroupView;
    final ArrayList<ThingsToTryItemViewState> mThingsToTryList;

    public ThingsToTryCardViewState(Label title, View thingsToTryGroupView, ArrayList<ThingsToTryItemViewState> thingsToTryList)
    {
        mTitle = title;
        mThingsToTryGroupView = thingsToTryGroupView;
        // The list is kept by reference, so changes made through the caller's list or through
        // getThingsToTryList are visible to every holder of this state.
        mThingsToTryList = thingsToTryList;
    }

    public View getThingsToTryGroupView() {
        return mThingsToTryGroupView;
    }

    public ArrayList<ThingsToTryItemViewState> getThingsToTryList() {
        return mThingsToTryList;
    }

    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        return "ThingsToTryCardViewState{" +
                "mTitle=" + mTitle +
                ",mThingsToTryGroupView=" + mThingsToTryGroupView +
                ",mThingsToTryList=" + mThingsToTryList +
                "}";
    }
}
