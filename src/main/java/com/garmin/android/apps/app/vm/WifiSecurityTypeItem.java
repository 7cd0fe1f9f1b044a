/*
 * Pairs one WifiSecurityType with the label that names it, both final and set by the constructor;
 * toString prints the enum constant's name and the label.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;

@Keep
public final class WifiSecurityTypeItem {
    
    public WifiSecurityTypeItem(
            WifiSecurityType type,
            Label name) {
        // Neither argument is checked for null.
        this.mType = type;
        this.mName = name;
    }
    
    final WifiSecurityType mType;
    public WifiSecurityType getType() { return mType; }
    
    final Label mName;
    public Label getName() { return mName; }

    @Override
    public String toString() {
        return "WifiSecurityTypeItem" +
                "{" +
                "mType=" + mType + "," +
                "mName=" + mName +
                "}";
    }
}
