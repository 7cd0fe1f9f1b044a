/*
 * Keeps a growing list of MediaSamples of one fixed size, reusing any sample marked available and
 * otherwise creating a new framebuffer-backed sample. All list access and the closed flag are
 * guarded by the list's monitor. Each sample the pool creates reports back through sampleReleased,
 * which wakes one thread waiting on that monitor.
 */
package com.garmin.android.lib.video.codec;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/** Storage for media samples */
@Keep
public class MediaSamplePool implements MediaSample.SampleListener, Closeable
{
	private static final String TAG = MediaSamplePool.class.getSimpleName();

	private boolean mIsClosed = false;	
	private final List<MediaSample> mPool = new ArrayList<>();
	private int mHeight;
	private int mWidth;

	@Keep
	public MediaSamplePool(int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}

	@Override
	public void close()
	{
		synchronized (mPool)
		{
			mIsClosed = true;
			for (MediaSample sample : mPool)
			{
				// The listener is detached before release so samples being discarded do not notify
				// the pool.
				sample.setListener(null);
				sample.release();
				sample.close();
			}
			AppLogger.info(TAG, "Called close on " + mPool.size() + " samples");
			mPool.clear();
		}
	}

	/** Non blocking call to retrieve a sample */
	public MediaSample getNextAvailableSampleLazyLoad()
	{
		synchronized (mPool)
		{
			for (MediaSample sample : mPool)
			{
				if (sample.isAvailable())
				{
					sample.setIsNotAvailable();
					return sample;
				}
			}

			// No sample is available, so the pool grows by one; samples leave the list only
			// through close.
			Framebuffer fbo = new Framebuffer(mWidth, mHeight);
			fbo.initialize();

			MediaSample newSample = new MediaSample(fbo);
			newSample.setListener(this);
			newSample.setIsNotAvailable();

			mPool.add(newSample);
			AppLogger.info(TAG,"Pool size increased to : "+ mPool.size());

			return newSample;
		}
	}

	public boolean isClosed()
	{
		synchronized (mPool)
		{
			return mIsClosed;
		}
	}

	@Override
	public void sampleReleased()
	{
		synchronized (mPool)
		{
			mPool.notify();
		}
	}
}
