/*
 * Holds the settings of one audio source: two strings, a channel type and subtype, how each
 * interruption source is handled, a play-after and a discard-after time, the audio payload,
 * provider rules, an offset and a loop flag. The constructor stores each argument as given, with
 * no checks, and the getters return those same references.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.Date;
import java.util.HashMap;

@Keep
public final class AudioSource
{
    final String mId;
    final String mToken;
    final AudioChannelType mChannelType;
    final AudioSubtype mSubtype;
    /**
     * Maps each AudioInterruptionSource to one AudioInterruptionLocation; a HashMap keeps a single
     * entry per key, so a source cannot have two locations.
     */
    final HashMap<AudioInterruptionSource, AudioInterruptionLocation> mInterruptionMethods;
    /**
     * Date and HashMap are mutable and are stored and returned by reference, so a caller that
     * changes them changes this source too.
     */
    final Date mPlayAfter;
    final Date mDiscardAfter;
    final AudioRepresentation mRepresentation;
    final ProviderRules mRules;
    final int mOffsetInMs;
    final boolean mLoop;
    
    public AudioSource(final String mId, final String mToken, final AudioChannelType mChannelType, final AudioSubtype mSubtype, final HashMap<AudioInterruptionSource, AudioInterruptionLocation> mInterruptionMethods, final Date mPlayAfter, final Date mDiscardAfter, final AudioRepresentation mRepresentation, final ProviderRules mRules, final int mOffsetInMs, final boolean mLoop) {
        this.mId = mId;
        this.mToken = mToken;
        this.mChannelType = mChannelType;
        this.mSubtype = mSubtype;
        this.mInterruptionMethods = mInterruptionMethods;
        this.mPlayAfter = mPlayAfter;
        this.mDiscardAfter = mDiscardAfter;
        this.mRepresentation = mRepresentation;
        this.mRules = mRules;
        this.mOffsetInMs = mOffsetInMs;
        this.mLoop = mLoop;
    }
    
    public AudioChannelType getChannelType() {
        return this.mChannelType;
    }
    
    public Date getDiscardAfter() {
        return this.mDiscardAfter;
    }
    
    public String getId() {
        return this.mId;
    }
    
    public HashMap<AudioInterruptionSource, AudioInterruptionLocation> getInterruptionMethods() {
        return this.mInterruptionMethods;
    }
    
    public boolean getLoop() {
        return this.mLoop;
    }
    
    public int getOffsetInMs() {
        return this.mOffsetInMs;
    }
    
    public Date getPlayAfter() {
        return this.mPlayAfter;
    }
    
    public AudioRepresentation getRepresentation() {
        return this.mRepresentation;
    }
    
    public ProviderRules getRules() {
        return this.mRules;
    }
    
    public AudioSubtype getSubtype() {
        return this.mSubtype;
    }
    
    public String getToken() {
        return this.mToken;
    }
    
    @Override
    public String toString() {
        // Nested values use their own toString, so mRepresentation contributes
        // AudioRepresentation's text, including its buffer reference.
        return "AudioSource{mId=" + this.mId + ",mToken=" + this.mToken + ",mChannelType=" + this.mChannelType + ",mSubtype=" + this.mSubtype + ",mInterruptionMethods=" + this.mInterruptionMethods + ",mPlayAfter=" + this.mPlayAfter + ",mDiscardAfter=" + this.mDiscardAfter + ",mRepresentation=" + this.mRepresentation + ",mRules=" + this.mRules + ",mOffsetInMs=" + this.mOffsetInMs + ",mLoop=" + this.mLoop + "}";
    }
}
