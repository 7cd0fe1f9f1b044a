/*
 * Describes an item dialog: a main view, header items that stay fixed, scroll items, buttons, and
 * whether the dialog may be dismissed. Every reference field is required; equals and hashCode call
 * methods on them directly, so a null field throws NullPointerException there. The lists are
 * stored and returned as the same ArrayList objects, so changing one after construction also
 * changes equality and hash.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Dialog made of fixed header items, scrolling items and buttons.
 */
@Keep
public final class AlertItemDialog {
    final View mMainView;
    final ArrayList<AlertItem> mHeaderItems;
    final ArrayList<AlertItem> mScrollItems;
    final ArrayList<AlertDialogAction> mButtonList;
    final boolean mIsDismissable;

    public AlertItemDialog(final View mainView, final ArrayList<AlertItem> headerItems, final ArrayList<AlertItem> scrollItems, final ArrayList<AlertDialogAction> buttonList, final boolean isDismissable) {
        mMainView = mainView;
        mHeaderItems = headerItems;
        mScrollItems = scrollItems;
        mButtonList = buttonList;
        mIsDismissable = isDismissable;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof AlertItemDialog)) {
            return false;
        }

        final AlertItemDialog that = (AlertItemDialog)other;

        // ArrayList equality depends on order, so the same items in a different order give false.
        return mMainView.equals(that.mMainView) &&
               mHeaderItems.equals(that.mHeaderItems) &&
               mScrollItems.equals(that.mScrollItems) &&
               mButtonList.equals(that.mButtonList) &&
               mIsDismissable == that.mIsDismissable;
    }

    @NonNull
    public ArrayList<AlertDialogAction> getButtonList() { return mButtonList; }

    @NonNull
    public ArrayList<AlertItem> getHeaderItems() { return mHeaderItems; }

    public boolean getIsDismissable() { return mIsDismissable; }

    @NonNull
    public View getMainView() { return mMainView; }

    @NonNull
    public ArrayList<AlertItem> getScrollItems() { return mScrollItems; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + mMainView.hashCode();
        result = 31 * result + mHeaderItems.hashCode();
        result = 31 * result + mScrollItems.hashCode();
        result = 31 * result + mButtonList.hashCode();
        // The flag adds 1 or 0 as the last step, so two dialogs that differ only in isDismissable
        // have hashes exactly 1 apart.
        result = 31 * result + (mIsDismissable ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        String description = "AlertItemDialog{";
        description += "mMainView=" + mMainView;
        description += ",mHeaderItems=" + mHeaderItems;
        description += ",mScrollItems=" + mScrollItems;
        description += ",mButtonList=" + mButtonList;
        description += ",mIsDismissable=" + mIsDismissable;
        description += "}";

        return description;
    }
}
