/*
 * Value type for one audio route: an id, a name and whether it is selected, with equals and
 * hashCode both built from all three fields.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class AudioRoute
{
    final String mId;
    final String mName;
    final boolean mIsSelected;
    
    public AudioRoute(final String mId, final String mName, final boolean mIsSelected) {
        this.mId = mId;
        this.mName = mName;
        this.mIsSelected = mIsSelected;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Also returns false for null, since instanceof is false for null.
        if (!(o instanceof AudioRoute)) {
            return false;
        }
        final AudioRoute audioRoute = (AudioRoute)o;
        // mId and mName must be non-null on this object, because equals and hashCode call methods
        // on them.
        return this.mId.equals(audioRoute.mId) && this.mName.equals(audioRoute.mName) && this.mIsSelected == audioRoute.mIsSelected;
    }
    
    public String getId() {
        return this.mId;
    }
    
    public boolean getIsSelected() {
        return this.mIsSelected;
    }
    
    public String getName() {
        return this.mName;
    }
    
    @Override
    public int hashCode() {
        // Starts from 17*31 and folds in each field: for id "a" (97), name "b" (98) and selected
        // true it is ((527+97)*31+98)*31+1 = 602703.
        return ((527 + this.mId.hashCode()) * 31 + this.mName.hashCode()) * 31 + (this.mIsSelected ? 1 : 0);
    }
    
    @Override
    public String toString() {
        return "AudioRoute{mId=" + this.mId + ",mName=" + this.mName + ",mIsSelected=" + this.mIsSelected + "}";
    }
}
