/*
 * Immutable holder for the audio bit rate, sample rate and channel count that
 * StreamWriterStrategy.open reads to build the AAC MediaFormat; the constructor stores the values
 * as given, with no validation.
 */
package com.garmin.android.lib.video.codec;

import androidx.annotation.Keep;

/** Container for AudioEncoder settings */
@Keep
public class AudioEncoderSettings
{

	private final int mBitRate;
	private final int mSampleRate;
	private final int mChannelCount;

	public AudioEncoderSettings(int bitRate, int sampleRate, int channelCount)
	{
		this.mBitRate = bitRate;
		this.mSampleRate = sampleRate;
		this.mChannelCount = channelCount;
	}

	public int getBitRate()
	{
		return this.mBitRate;
	}

	public int getChannelCount()
	{
		return this.mChannelCount;
	}

	public int getSampleRate()
	{
		return this.mSampleRate;
	}

}
