/*
 * Wraps a native audio-file object behind a long handle. The constructors create the object, each
 * getter and setter passes the handle to a static native function, and close destroys it. A handle
 * of 0 means no native object is held, either because creation failed or because close has already
 * run. The URI constructor first turns a content URI into a file path through the content
 * resolver. close can be called any number of times and finalize calls it, so the native object is
 * released even without an explicit close, but calling close frees it sooner.
 */
package com.garmin.android.lib.video;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.EmptyBase;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;

@Keep
public class RawAudioFile extends EmptyBase implements Closeable
{
	private static final String TAG = RawAudioFile.class.getSimpleName();

	/**
	 * The native handle this object owns; 0 means nothing is held. Accessors read it through
	 * getNativeHandle, which only logs when it sees 0 and still passes 0 on.
	 */
	protected long mNativeHandle = 0;

	/**
	 * @param name the name of the audio file
	 * @param id the id of the audio file
	 * @param path the path of the file
	 * @param duration the duration of the audio
	 */
	public RawAudioFile(String name, String id, String path, final double duration)
	{
		// A 0 result from create is stored as it is; only the URI constructor rejects it.
		mNativeHandle = create(name, id, path, duration);
	}

	/**
	 * Resolves the file path from the given content URI.
	 *
	 * @param name the name of the audio file
	 * @param id the id of the audio file
	 * @param duration the duration of the audio
	 * @param mUri the URI of the file
	 * @param context the context of the application.
	 * @throws IllegalArgumentException if the native audio file could not be created
	 */
	public RawAudioFile(String name, String id, final double duration, Uri mUri, Context context)
	{
		// The path lookup runs first, so a result that lacks the DATA column throws
		// IllegalArgumentException from getColumnIndexOrThrow before any native object exists.
		String filePath = getRealPathFromURI(context, mUri);

		mNativeHandle = create(name, id, filePath, duration);

		if ( mNativeHandle == 0 ) {
			throw new IllegalArgumentException("Invalid audio file/type.");
		}
	}

	private String getRealPathFromURI(Context context, Uri contentUri)
	{
		Cursor cursor = null;
		try {
			// Requests only the DATA column and reads it from the first row, which holds the
			// item's file-system path.
			String[] proj = {MediaStore.Images.Media.DATA};
			cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two wrappers are compared by native code using their handles, so two distinct Java
		// objects over equal native files compare equal. ImmutableRawAudioFile has its own native
		// comparison, and any other object falls back to the superclass.
		if (obj instanceof RawAudioFile) {
			return equals(getNativeHandle(), ((RawAudioFile)obj).getNativeHandle());
		} else if (obj instanceof ImmutableRawAudioFile) {
			return equalsImmutable(getNativeHandle(), ((ImmutableRawAudioFile)obj).getNativeHandle());
		}
		return super.equals(obj);
	}

	@Override
	public void close() {
		// Setting the handle to 0 after destroy makes a second close, and the later call from
		// finalize, do nothing instead of destroying the same handle twice.
		if (mNativeHandle != 0) {
			destroy(mNativeHandle);
			mNativeHandle = 0;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		close();

		super.finalize();
	}

	public String getArtistName()
	{
		return getArtistName(getNativeHandle());
	}

	public long getCreationDate()
	{
		return getCreationDate(getNativeHandle());
	}

	public String getDeviceId()
	{
		return getDeviceId(getNativeHandle());
	}

	public String getDeviceItemId()
	{
		return getDeviceItemId(getNativeHandle());
	}

	public double getDuration()
	{
		return getDuration(getNativeHandle());
	}

	public String getId()
	{
		return getId(getNativeHandle());
	}

	public String getName()
	{
		return getName(getNativeHandle());
	}

	/**
	 * Returns the handle even when it is 0. It logs an error with an IllegalArgumentException
	 * attached for its stack trace, rather than throwing.
	 */
	public long getNativeHandle() {
		if (mNativeHandle == 0)
			AppLogger.errorWithThrowable(TAG, "mNativeHandle == 0", new IllegalArgumentException("mNativeHandle == 0"));
		return mNativeHandle;
	}

	public String getPath()
	{
		return getPath(getNativeHandle());
	}

	public String getSongName()
	{
		return getSongName(getNativeHandle());
	}

	public String getThumbnailPath()
	{
		return getThumbnailPath(getNativeHandle());
	}

	public void setArtistName(String name)
	{
		setArtistName(getNativeHandle(), name);
	}

	public void setSongName(String name)
	{
		setSongName(getNativeHandle(), name);
	}

	/**
	 * Wraps an existing native reference by getting a new handle for it from native code. Because
	 * the constructor is private, other Java classes cannot call it.
	 */
	private RawAudioFile(long nativeRef)
	{
		mNativeHandle = createNative(nativeRef);
	}

	private static native long createNative(long nativeRef);

	private static native void destroy(long nativeHandle);

	private static native long create(String name, String id, String path, final double duration);

	private static native boolean equals(long nativeHandle, long rhs);

	private static native boolean equalsImmutable(long nativeHandle, long rhs);

	private static native long getCreationDate(long nativeHandle);

	private static native String getArtistName(long nativeHandle);

	private static native String getDeviceId(long nativeHandle);

	private static native String getDeviceItemId(long nativeHandle);

	private static native double getDuration(long nativeHandle);

	private static native String getId(long nativeHandle);

	private static native String getName(long nativeHandle);

	private static native String getPath(long nativeHandle);

	private static native String getSongName(long nativeHandle);

	private static native String getThumbnailPath(long nativeHandle);

	private static native boolean hasThumbnail(long nativeHandle);

	private static native void setArtistName(long nativeHandle, String name);

	private static native void setSongName(long nativeHandle, String name);
}
