/*
 * Describes one row of the things-to-try list: a background view, a divider, an icon and a text
 * label, each stored in a final field and returned unchanged by its getter.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class ThingsToTryItemViewState
{
    final View mBackgroundView;
    final View mItemDivider;
    final ImageView mIcon;
    final Label mText;

    public ThingsToTryItemViewState(View backgroundView, View itemDivider, ImageView icon, Label text)
    {
        mBackgroundView = backgroundView;
        mItemDivider = itemDivider;
        mIcon = icon;
        mText = text;
    }

    public View getBackgroundView() {
        return mBackgroundView;
    }

    public ImageView getIcon() {
        return mIcon;
    }

    public View getItemDivider() {
        return mItemDivider;
    }

    public Label getText() {
        return mText;
    }

    /**
     * Prints every field through its own toString; with no equals override, equality stays by
     * identity.
     */
    @Override
    public String toString() {
        return "ThingsToTryItemViewState{" +
                "mBackgroundView=" + mBackgroundView +
                ",mItemDivider=" + mItemDivider +
                ",mIcon=" + mIcon +
                ",mText=" + mText +
                "}";
    }
}
