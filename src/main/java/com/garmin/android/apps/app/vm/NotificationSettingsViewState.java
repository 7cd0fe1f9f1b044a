/*
 * Holds one snapshot of the notification settings screen: a navigation bar, an action button, a
 * background, a title, a list of item labels and a bullet label. The constructor stores each
 * reference and the getters return them. equals, hashCode and toString cover all six fields in
 * declaration order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class NotificationSettingsViewState {
    final NavigationBar mNavBar;
    final TextButton mActionButton;
    final View mBackground;
    final Label mTitleLabel;
    /**
     * The list reference is kept as given, not copied. Changing that list's contents after
     * construction therefore changes what equals and hashCode report for this state.
     */
    final ArrayList<Label> mItemList;
    final Label mBulletLabel;

    public NotificationSettingsViewState(
            NavigationBar navBar,
            TextButton actionButton,
            View background,
            Label titleLabel,
            ArrayList<Label> itemList,
            Label bulletLabel) {
        this.mNavBar = navBar;
        this.mActionButton = actionButton;
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mItemList = itemList;
        this.mBulletLabel = bulletLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NotificationSettingsViewState)) {
            return false;
        }
        NotificationSettingsViewState o = (NotificationSettingsViewState) other;
        // ArrayList.equals requires the same size and equal labels at each index, so two states
        // whose lists hold the same labels in a different order are unequal.
        return this.mNavBar.equals(o.mNavBar)
            && this.mActionButton.equals(o.mActionButton)
            && this.mBackground.equals(o.mBackground)
            && this.mTitleLabel.equals(o.mTitleLabel)
            && this.mItemList.equals(o.mItemList)
            && this.mBulletLabel.equals(o.mBulletLabel);
    }

    public TextButton getActionButton() {
        return this.mActionButton;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getBulletLabel() {
        return this.mBulletLabel;
    }

    /**
     * Returns the same list instance this state holds, so any change made through it affects this
     * state.
     */
    public ArrayList<Label> getItemList() {
        return this.mItemList;
    }

    public NavigationBar getNavBar() {
        return this.mNavBar;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 chain as the sibling classes. The list contributes List.hashCode,
        // which folds element hashes with 31 starting from 1, so an empty list adds 1.
        return ((((((((((527 + this.mNavBar.hashCode()) * 31) + this.mActionButton.hashCode()) * 31) + this.mBackground.hashCode()) * 31) + this.mTitleLabel.hashCode()) * 31) + this.mItemList.hashCode()) * 31) + this.mBulletLabel.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationSettingsViewState{");
        sb.append("mNavBar=");
        sb.append(this.mNavBar);
        sb.append(",");
        sb.append("mActionButton=");
        sb.append(this.mActionButton);
        sb.append(",");
        sb.append("mBackground=");
        sb.append(this.mBackground);
        sb.append(",");
        sb.append("mTitleLabel=");
        sb.append(this.mTitleLabel);
        sb.append(",");
        sb.append("mItemList=");
        // The list is printed through its own toString, as [a, b] with each label's toString
        // inside.
        sb.append(this.mItemList);
        sb.append(",");
        sb.append("mBulletLabel=");
        sb.append(this.mBulletLabel);
        sb.append("}");
        return sb.toString();
    }
}
