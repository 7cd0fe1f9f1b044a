/*
 * Sets up and drives one recording. open creates the muxer, a surface-input video encoder and an
 * AAC audio encoder that both write to it. Callers then feed audio through getNextAudioBuffer and
 * queueAudioBuffer, and video through writeVideoFrame. finishWriting flushes and closes both
 * encoders before flushing the muxer. open must run before any feeding call, since those calls use
 * the encoders it creates, and the shared encoder and muxer fields have no locking.
 */
package com.garmin.android.lib.video.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes video and audio through their encoders to a muxer. The following
 * implementation is not thread safe.
 */
@Keep
public class StreamWriterStrategy implements Closeable
{
	private static final String TAG = StreamWriterStrategy.class.getSimpleName();

	/**
	 * When true, open and writeVideoFrame log format and timestamp details.
	 */
	private static boolean debug = false;

	/**
	 * Max input size applied only to four-channel audio in open; 16 * 1024 = 16384 bytes.
	 */
	private static int scMaxInputBufferSize = 16 * 1024;

	private AudioEncoder mAudioEncoder;
	private VideoEncoder mVideoEncoder;
	private AudioMuxer   mMuxer;
	private boolean      mIsFinished = false;

	@Keep
	public StreamWriterStrategy()
	{
	}

	/**
	 * Passes a filled input buffer to the audio encoder; when it throws, logs codec diagnostics
	 * and rethrows the same exception.
	 */
	private void queueAudioBufferLollipop(int bufferIndex, long usTime)
	{
		try
		{
			mAudioEncoder.queueAudioFrame(bufferIndex, usTime);
		}
		catch (MediaCodec.CodecException cex)
		{
			Log.e(TAG, "MediaCodec Exception: "+cex.getDiagnosticInfo(), cex);
			throw cex;
		}
		catch( Throwable t )
		{
			Log.e(TAG, "MediaCodec Exception", t);
			throw t;
		}
	}

	@Override
	@Keep
	public void close()
	{
		AppLogger.debug(TAG, "Closing encoding strategy");

		if (null != mAudioEncoder)
		{
			mAudioEncoder.close();
		}

		if (null != mVideoEncoder)
		{
			mVideoEncoder.close();
		}
	}

	/** finishWriting - flushes and closes the encoders, then flushes the Muxer */
	public void finishWriting()
	{
		AppLogger.debug(TAG, "finish writing stream writer");
		// The flag makes a second call a no-op until open resets it.
		if (mIsFinished)
			return;


		mIsFinished = true;
		if (null == mVideoEncoder)
		{
			Log.d(TAG,"VideoEncoder has not been initialized");
		}

		// Each step has its own try, so one failure is logged and the remaining steps still run;
		// the muxer is flushed last, after both encoders have been flushed and closed.
		try
		{
			if (mAudioEncoder != null)
				mAudioEncoder.flush();
		}
		catch(Exception e)
		{
			AppLogger.error(TAG, "finishWriting() mAudioEncoder.flush() threw");
		}

		try
		{
			if (mAudioEncoder != null)
			{
				mAudioEncoder.close();
				// Nulling the field keeps close from closing this encoder a second time.
				mAudioEncoder = null;
			}
		}
		catch(Exception e)
		{
			AppLogger.error(TAG, "finishWriting() mAudioEncoder.close() threw");
		}
		
		try
		{
			if (mVideoEncoder != null)
				mVideoEncoder.flush();
		}
		catch(Exception e)
		{
			AppLogger.error(TAG, "finishWriting() mVideoEncoder.flush() threw");
		}

		try
		{
			if (mVideoEncoder != null)
			{
				mVideoEncoder.close();
				mVideoEncoder = null;
			}
		}
		catch(Exception e)
		{
			AppLogger.error(TAG, "finishWriting() mVideoEncoder.close() threw");
		}

		try
		{
			if (mMuxer != null)
				mMuxer.flush();
		}
		catch(Exception e)
		{
			AppLogger.error(TAG, "finishWriting() mMuxer.flush() threw");
		}
	}

	@Keep
	public ByteBuffer getNextAudioBuffer()
	{
		return mAudioEncoder.getNextInputBuffer();
	}

	/** Initialize Encoding with video and audio encoder settings and the output path */
	@Keep	
	public void open(VideoEncoderSettings videoSettings, AudioEncoderSettings audioSettings, String muxerOutputUri) throws IOException
	{
		// The muxer is created first because both encoder constructors take it.
		mMuxer = new AudioMuxer(muxerOutputUri, 0);

		final MediaFormat videoFormat = MediaFormat.createVideoFormat(videoSettings.getCodecType(), videoSettings.getWidth(), videoSettings.getHeight());
		videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoSettings.getBitRate());
		videoFormat.setFloat(MediaFormat.KEY_FRAME_RATE, videoSettings.getFrameRate());
		// Requests a key frame every 5 seconds, since KEY_I_FRAME_INTERVAL is given in seconds.
		videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);

		mVideoEncoder = new VideoEncoder(videoFormat, mMuxer);

		final MediaFormat audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", audioSettings.getSampleRate(), audioSettings.getChannelCount());
		audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, audioSettings.getBitRate());

		if (audioSettings.getChannelCount() == 4)
		{
			audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, scMaxInputBufferSize);
		}

		mAudioEncoder = new AudioEncoder(audioFormat, mMuxer);
		mIsFinished = false;
		
		if (debug)
		{
			AppLogger.debug(TAG, "MediaFormat settings: " + videoFormat.toString());
		}
	}

	@Keep
	public void queueAudioBuffer(int bufferIndex,long usTime)
	{
		queueAudioBufferLollipop(bufferIndex,usTime);
	}

	public void writeVideoFrame(MediaSample mediaSample)
	{
		if (null == mVideoEncoder)
		{
			// Fails fast when open has not run or finishWriting has already cleared the encoder.
			throw new NullPointerException("VideoEncoder has not been initialized");
		}

		if (debug && null != mediaSample)
		{
			AppLogger.debug(TAG, "VideoEncoder Timestamp: " + mediaSample.getPresentationTimeUs() + " Duration: " + mediaSample.getDurationUs());
		}

		mVideoEncoder.encodeSample(mediaSample);
	}
}
