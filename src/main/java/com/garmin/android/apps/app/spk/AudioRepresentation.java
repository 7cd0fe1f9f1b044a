/*
 * Holds one audio payload as a URL string, a file string and a byte buffer, any of which may be
 * null; getters return the stored references.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class AudioRepresentation
{
    final String mUrl;
    final String mFile;
    final byte[] mBuffer;
    
    public AudioRepresentation(final String mUrl, final String mFile, final byte[] mBuffer) {
        this.mUrl = mUrl;
        this.mFile = mFile;
        this.mBuffer = mBuffer;
    }
    
    public byte[] getBuffer() {
        return this.mBuffer;
    }
    
    public String getFile() {
        return this.mFile;
    }
    
    public String getUrl() {
        return this.mUrl;
    }
    
    @Override
    public String toString() {
        // The array is concatenated as a reference, so the text shows its type and identity hash
        // rather than its bytes.
        return "AudioRepresentation{mUrl=" + this.mUrl + ",mFile=" + this.mFile + ",mBuffer=" + this.mBuffer + "}";
    }
}
