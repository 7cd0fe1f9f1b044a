/*
 * Wraps one video frame held in a Framebuffer, together with its timing and availability state, so
 * a pool can hand it out and take it back. When a native handle is set, the time, duration, width
 * and height accessors read and write through native methods instead of the Java fields; otherwise
 * they use the fields and the framebuffer's size. release resets the sample for reuse and notifies
 * the listener, while close frees the framebuffer and marks the sample unavailable.
 */
package com.garmin.android.lib.video.codec;

import androidx.annotation.Keep;

import java.io.Closeable;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Holder class for sample data at specific point in time
 */
@Keep
public class MediaSample implements Closeable
{
	/** Class name for logging */
	private static final String TAG = MediaSample.class.getSimpleName();

	/**
	 * EGL context recorded by whoever filled the sample; release clears it.
	 */
	private EGLContext mCreationContext;

	public interface SampleListener
	{
		void sampleReleased();
	}

	private long 		  mPresentationTimeUs;
	private Framebuffer   mFbo;
	private SampleListener mListener;
	/**
	 * -1 means no duration has been set; release restores this value.
	 */
	private long	mDurationUs				= -1;
	private boolean mIsAvailable = true;
	/**
	 * Null means timing lives in the Java fields; a non-null value routes timing and size through
	 * the native methods.
	 */
	protected Long  mNativeHandle			= null;

	@Keep
	public MediaSample(Framebuffer fbo)
	{
		mFbo = fbo;
	}

	@Override
	public void close()
	{
		if (mFbo != null)
			mFbo.close();
		mFbo = null;
		mIsAvailable = false;
	}

	public EGLContext getCreationContext()
	{
		return mCreationContext;
	}

	public Framebuffer getFbo()
	{
		return mFbo;
	}

	@Keep
	public long getDurationUs()
	{
		if (mNativeHandle != null)
		{
			return MediaSample.getDurationUs(mNativeHandle);
		} else
		{
			return mDurationUs;
		}
	}

	@Keep
	public int getHeight()
	{
		if (mNativeHandle != null)
		{
			return MediaSample.getHeight(mNativeHandle);
		} else
		{
			// With no native handle the size comes from the framebuffer, which close sets to null,
			// so this needs a sample that has not been closed.
			return mFbo.getHeight();
		}
	}

	@Keep
	public long getPresentationTimeUs()
	{
		if (mNativeHandle != null)
		{
			return MediaSample.getPresentationTimeUs(mNativeHandle);
		} else
		{
			return mPresentationTimeUs;
		}
	}

	@Keep
	public int getTextureId()
	{
		// Returns -1 once close has dropped the framebuffer.
		if (mFbo != null)
		{
			return mFbo.getTextureId();
		} 
		else
			return -1;
	}

	@Keep
	public int getWidth()
	{
		if (mNativeHandle != null)
		{
			return MediaSample.getWidth(mNativeHandle);
		} else
		{
			return mFbo.getWidth();
		}
	}

	@Keep
	boolean isAvailable()
	{
		return mIsAvailable;
	}

	@Keep
	public void release()
	{
		// Dropping the native handle first makes later timing calls use the Java fields again.
		mNativeHandle = null;
		mIsAvailable = true;
		mDurationUs = -1;
		mPresentationTimeUs = 0;

		if (mListener != null)
		{
			mListener.sampleReleased();
		}

		mCreationContext = null;
	}

	@Keep
	public void setDurationUs(long duration)
	{
		if (mNativeHandle != null)
		{
			final long nativeHandle = mNativeHandle;
			MediaSample.setDurationUs(nativeHandle, duration);
		} else
		{
			mDurationUs = duration;
		}
	}

	public void setCreationContext(EGLContext context)
	{
		mCreationContext = context;
	}

	@Keep
	void setIsNotAvailable()
	{
		mIsAvailable = false;
	}

	public void setListener(SampleListener listener)
	{
		mListener = listener;
	}

	@Keep
	public void setNativeHandle(long sampleHandle)
	{
		mNativeHandle = sampleHandle;
	}

	@Keep
	public void setPresentationTimeUs(long usTime)
	{
		if (mNativeHandle != null)
		{
			final long nativeHandle = mNativeHandle;
			MediaSample.setPresentationTimeUs(nativeHandle, usTime);
		} else
		{
			mPresentationTimeUs = usTime;
		}
	}

	@Override
	@Keep
	public String toString()
	{
		// Prints the Java fields, not the native values, even when a native handle is set.
		return "MediaSample{" +
				"mPresentationTimeUs=" + mPresentationTimeUs +
				", mDurationUs=" + mDurationUs +
				", mIsAvailable=" + mIsAvailable +
				'}';
	}

	/** Write sample data to a file for debugging */
	@Keep
	public boolean writeToFile(String path)
	{
		try
		{
			mFbo.writeToFile(path);
			return true;
		}
		catch (IOException e)
		{
		}

		return false;
	}

	private static native long getDurationUs(long sampleHandle);

	private static native int getHeight(long sampleHandle);

	private static native long getPresentationTimeUs(long sampleHandle);

	private static native int getWidth(long sampleHandle);

	private static native void setDurationUs(long sampleHandle, long duration);

	private static native void setPresentationTimeUs(long sampleHandle, long usTime);
}
