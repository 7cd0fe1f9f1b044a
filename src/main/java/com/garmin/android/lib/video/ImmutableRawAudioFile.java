/*
 * A read-only view of an audio file held natively and addressed by a long handle. Each getter
 * passes the handle to a static native method that returns the field. Equality is decided natively
 * by comparing this handle against the handle of either a RawAudioFile or another
 * ImmutableRawAudioFile.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public class ImmutableRawAudioFile {
    /**
     * The handle is protected, so subclasses share it, and it is not checked for zero here.
     */
    protected long mNativeHandle;

    @Override
    public boolean equals(Object o) {
        // The RawAudioFile test comes first, so an object matching both types goes to the native
        // equals rather than equalsImmutable. Any other type falls back to Object identity.
        if (o instanceof RawAudioFile) {
            RawAudioFile rhs = (RawAudioFile) o;
            return ImmutableRawAudioFile.equals(mNativeHandle, rhs.getNativeHandle());
        } else if (o instanceof ImmutableRawAudioFile) {
            ImmutableRawAudioFile rhs = (ImmutableRawAudioFile) o;
            return ImmutableRawAudioFile.equalsImmutable(mNativeHandle, rhs.getNativeHandle());
        }
        return super.equals(o);
    }

    public String getArtistName() { return getArtistName(mNativeHandle); }

    public long getCreationDate() {
        return getCreationDate(mNativeHandle);
    }

    public String getDeviceId() {
        return getDeviceId(mNativeHandle);
    }

    public String getDeviceItemId() {
        return getDeviceItemId(mNativeHandle);
    }

    public String getId() {
        return getId(mNativeHandle);
    }

    public String getName() {
        return getName(mNativeHandle);
    }

    public String getPath() {
        return getPath(mNativeHandle);
    }

    public String getSongName() { return getSongName(mNativeHandle); }

    public String getThumbnailPath() {
        return getThumbnailPath(mNativeHandle);
    }

    /**
     * The constructor is package-private, so only classes in this package can wrap a handle.
     */
    ImmutableRawAudioFile(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private static native boolean equals(long lhs,long rhs);
    private static native boolean equalsImmutable(long lhs, long rhs);

    private static native String getArtistName(long nativeHandle);

    private static native long getCreationDate(long nativeHandle);

    private static native String getDeviceId(long nativeHandle);

    private static native String getDeviceItemId(long nativeHandle);

    private static native double getDuration(long nativeHandle);

    private static native String getId(long nativeHandle);

    private static native String getName(long nativeHandle);

    private static native String getPath(long nativeHandle);

    private static native String getSongName(long nativeHandle);

    private static native String getThumbnailPath(long nativeHandle);

    /**
     * This package-private accessor lets equals read another instance's handle.
     */
    long getNativeHandle() { return mNativeHandle; }

}
