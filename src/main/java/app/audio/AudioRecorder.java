/*
 * Records mono 16-bit PCM from the microphone into a WAV file on a background task and reports
 * start and finish to observers. prepareToRecord must run first: it stores the path and sample
 * rate and creates a fresh RecordTask. record or recordForDuration then sets the length limit and
 * launches the task on the main thread. stop sets a flag that the recording loop checks before
 * each read, then cancels the job. The task writes a 44-byte header whose size fields are zero,
 * streams samples after it, and finally reopens the file to patch both size fields from the final
 * length.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.garmin.android.apps.app.spk.AudioRecorderEvent;
import com.garmin.android.apps.app.spk.AudioRecorderIntf;
import com.garmin.android.apps.app.spk.AudioRecorderObserverIntf;
import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioRecorder extends AudioRecorderIntf {
    private static final String TAG = "d";
    /**
     * Recording limit in seconds, read by the loop on each pass; positive infinity means no limit.
     */
    private double durationSeconds;
    /**
     * Copy-on-write, so notifyObservers can iterate while observers are added or removed.
     * addObserver skips duplicates.
     */
    private final List observers = new CopyOnWriteArrayList();
    private RecordingParams recordingParams;
    /**
     * Stays null until prepareToRecord has run on the main thread, and record, recordForDuration
     * and stop all use it.
     */
    private RecordTask recordTask = null;

    /**
     * doInBackground runs recordAudio. The result array is empty on success, or holds the single
     * IOException that ended the recording.
     */
    private class RecordTask extends BackgroundTask<RecordingParams, Integer, Object[]> {
        private int bufferSize;
        private int sampleRate;
        /**
         * Volatile because stop writes it from another thread while the recording loop polls it.
         */
        private volatile boolean stopRequested;

        /**
         * The 14 little-endian format bytes are: channel count (2 bytes), sample rate (4), byte
         * rate = rate × channels × bytesPerSample (4), block align = channels × bytesPerSample
         * (2), and bits per sample (2). For example, 16000 Hz mono 16-bit gives a byte rate of
         * 32000 and a block align of 2.
         */
        private void writeFormatBytes(OutputStream outputStream, short channels, int rate, short bitsPerSample) throws IOException {
            ByteBuffer formatBuffer = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN).putShort(channels).putInt(rate);
            int bytesPerSample = bitsPerSample / 8;
            byte[] formatBytes = formatBuffer.putInt(rate * channels * bytesPerSample).putShort((short) (channels * bytesPerSample)).putShort(bitsPerSample).array();
            // Those 14 bytes fill offsets 22 to 35 of the fixed 44-byte header. Offsets 4 to 7 and
            // 40 to 43 stay zero until writeWavHeader patches them.
            byte[] header = new byte[44];
            header[0] = 82;
            header[1] = 73;
            header[2] = 70;
            header[3] = 70;
            header[4] = 0;
            header[5] = 0;
            header[6] = 0;
            header[7] = 0;
            header[8] = 87;
            header[9] = 65;
            header[10] = 86;
            header[11] = 69;
            header[12] = 102;
            header[13] = 109;
            header[14] = 116;
            header[15] = 32;
            header[16] = 16;
            header[17] = 0;
            header[18] = 0;
            header[19] = 0;
            header[20] = 1;
            header[21] = 0;
            header[22] = formatBytes[0];
            header[23] = formatBytes[1];
            header[24] = formatBytes[2];
            header[25] = formatBytes[3];
            header[26] = formatBytes[4];
            header[27] = formatBytes[5];
            header[28] = formatBytes[6];
            header[29] = formatBytes[7];
            header[30] = formatBytes[8];
            header[31] = formatBytes[9];
            header[32] = formatBytes[10];
            header[33] = formatBytes[11];
            header[34] = formatBytes[12];
            header[35] = formatBytes[13];
            header[36] = 100;
            header[37] = 97;
            header[38] = 116;
            header[39] = 97;
            header[40] = 0;
            header[41] = 0;
            header[42] = 0;
            header[43] = 0;
            outputStream.write(header);
        }

        // Fills in the RIFF and data chunk sizes once the recording length is known.
        private void writeWavHeader(File file) throws IOException {
            // The first value is file length minus 8 and the second is file length minus the 44
            // header bytes. A 32,044-byte file, for example, gets 32,036 and 32,000. Each is cast
            // to int and written as 4 little-endian bytes.
            byte[] sizes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt((int) (file.length() - 8)).putInt((int) (file.length() - 44)).array();
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                // Writes in place at offsets 4 and 40, leaving the sample data untouched.
                randomAccessFile.seek(4L);
                randomAccessFile.write(sizes, 0, 4);
                randomAccessFile.seek(40L);
                randomAccessFile.write(sizes, 4, 4);
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Maps stereo to 2 channels and mono to 1, and maps 8-bit, 16-bit and float encodings to
         * 8, 16 and 32 bits. Any other mask or encoding throws IllegalArgumentException before a
         * byte is written.
         */
        private void writeFormatChunk(OutputStream outputStream, int channelMask, int rate, int encoding) throws IOException {
            short channels;
            short bitsPerSample;
            if (channelMask == AudioFormat.CHANNEL_IN_STEREO) {
                channels = 2;
            } else if (channelMask == AudioFormat.CHANNEL_IN_MONO) {
                channels = 1;
            } else {
                throw new IllegalArgumentException("Unacceptable channel mask");
            }
            if (encoding != AudioFormat.ENCODING_PCM_16BIT) {
                if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
                    bitsPerSample = 8;
                } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
                    bitsPerSample = 32;
                } else {
                    throw new IllegalArgumentException("Unacceptable aEncoding");
                }
            } else {
                bitsPerSample = 16;
            }
            writeFormatBytes(outputStream, channels, rate, bitsPerSample);
        }

        protected void handleResult(Object[] result) {
            notifyRecordingFinished(result);
        }

        protected void notifyRecordingFinished(Object[] result) {
            AudioRecorder.this.notifyObservers(AudioRecorderEvent.RECORDINGFINISHED);
        }

        protected Object[] recordAudio(RecordingParams recordingParams) {
            File file = new File(recordingParams.outputPath);
            this.sampleRate = recordingParams.sampleRate;
            // Twice the minimum buffer size for mono 16-bit at the requested rate. The same size
            // is used for the AudioRecord and for each read.
            this.bufferSize = AudioRecord.getMinBufferSize(recordingParams.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
            FileOutputStream fileOutputStream = null;
            AudioRecord audioRecord = null;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
                fileOutputStream = new FileOutputStream(file);
                // The header goes out before the state check, so even a recorder that fails to
                // start leaves a valid 44-byte file.
                writeFormatChunk(fileOutputStream, AudioFormat.CHANNEL_IN_MONO, this.sampleRate, AudioFormat.ENCODING_PCM_16BIT);
                byte[] buffer = new byte[this.bufferSize];
                long bytesWritten;
                boolean running;
                boolean recording;
                // If initialization failed, both flags start false and the loop exits at once.
                // After patching, such a file holds size fields 36 and 0 and no samples.
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.startRecording();
                    bytesWritten = 0;
                    running = true;
                    recording = true;
                } else {
                    bytesWritten = 0;
                    running = false;
                    recording = false;
                }
                while (true) {
                    // Checked before every read, so a stop takes effect after at most one more
                    // buffer.
                    if (!running || this.stopRequested) {
                        break;
                    }
                    if (recording) {
                        int read = audioRecord.read(buffer, 0, this.bufferSize);
                        // The WAV size fields are 32 bits wide.
                        if (bytesWritten + read > 4294967295L) {
                            // Writes only the bytes left up to the 4,294,967,295 limit and then
                            // ends the loop.
                            fileOutputStream.write(buffer, 0, (int) (4294967295L - bytesWritten));
                            running = false;
                        } else {
                            // The limit is in bytes: durationSeconds × sampleRate × 2 bytes per
                            // mono 16-bit sample, so 1.5 s at 16000 Hz is 48,000 bytes. Once the
                            // count has passed the limit, one more buffer is written without being
                            // counted, and then recording ends.
                            if (((double) bytesWritten) > AudioRecorder.this.durationSeconds * this.sampleRate * 2.0d) {
                                fileOutputStream.write(buffer, 0, read);
                                recording = false;
                            } else {
                                fileOutputStream.write(buffer, 0, read);
                                bytesWritten += read;
                            }
                        }
                    } else {
                        break;
                    }
                }
            } catch (IOException exception) {
                // Returning here skips the header patch, so the size fields stay zero. The finally
                // block still stops and releases the recorder and closes the stream.
                return new Object[]{exception};
            } finally {
                if (audioRecord != null) {
                    try {
                        // Stops only while recording and releases only when initialized. An
                        // IllegalStateException from stop is swallowed so that release and close
                        // still run.
                        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                            audioRecord.stop();
                        }
                    } catch (IllegalStateException ignored) {
                    }
                    if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                        audioRecord.release();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Runs after the stream is closed in finally, so file.length() already includes every
            // sample written.
            try {
                writeWavHeader(file);
                return new Object[0];
            } catch (IOException exception) {
                return new Object[]{exception};
            }
        }

        @Override
        protected Object[] doInBackground(RecordingParams recordingParams) {
            return recordAudio(recordingParams);
        }

        /**
         * A cancelled task still reaches notifyRecordingFinished through handleResult, so
         * observers get RECORDINGFINISHED on both paths.
         */
        @Override
        protected void onCancelled(Object[] result) {
            handleResult(result);
        }

        @Override
        protected void onPostExecute(Object[] result) {
            notifyRecordingFinished(result);
        }
    }

    private static class RecordingParams {
        final String outputPath;
        final int sampleRate;

        RecordingParams(String outputPath, int sampleRate) {
            this.outputPath = outputPath;
            this.sampleRate = sampleRate;
        }
    }

    private void notifyObservers(AudioRecorderEvent event) {
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            ((AudioRecorderObserverIntf) iterator.next()).audioRecordingEventOccurred(event);
        }
    }

    /**
     * Re-posts itself to the UI thread when called from elsewhere, so execute always runs on the
     * main thread. A start while the task is still running is only logged.
     */
    private void startRecordTask() {
        if (!AsyncTaskHelper.isOnMainThread()) {
            AsyncTaskHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioRecorder.this.startRecordTask();
                }
            });
        } else if (this.recordTask.isRunning()) {
            AppLogger.error(TAG, "ERROR: tried to launch record task with one already running/RUNNING");
        } else {
            this.recordTask.execute(this.recordingParams);
        }
    }

    @Override
    public void addObserver(AudioRecorderObserverIntf observer) {
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    /**
     * Both power-reporting methods are empty, so no power events are ever produced.
     */
    @Override
    public void disablePowerReporting() {
    }

    @Override
    public void enablePowerReporting(int interval) {
    }

    /**
     * Calls from other threads are re-posted to the UI thread. A startRecordTask posted afterwards
     * from the same thread therefore runs after it. Each call replaces the previous task and
     * parameters.
     */
    @Override
    public void prepareToRecord(final String path, final int sampleRate) {
        if (!AsyncTaskHelper.isOnMainThread()) {
            AsyncTaskHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioRecorder.this.prepareToRecord(path, sampleRate);
                }
            });
            return;
        }
        this.recordingParams = new RecordingParams(path, sampleRate);
        this.recordTask = new RecordTask();
    }

    /**
     * RECORDINGSTARTED is sent right after scheduling, even when the start was only posted or was
     * refused because a task was already running.
     */
    @Override
    public void record() {
        this.durationSeconds = Double.POSITIVE_INFINITY;
        startRecordTask();
        notifyObservers(AudioRecorderEvent.RECORDINGSTARTED);
    }

    /**
     * Converts milliseconds to seconds, so 2500 becomes 2.5, which at 16000 Hz sets a limit of
     * 80,000 bytes.
     */
    @Override
    public void recordForDuration(int durationMillis) {
        this.durationSeconds = durationMillis / 1000.0d;
        startRecordTask();
        notifyObservers(AudioRecorderEvent.RECORDINGSTARTED);
    }

    @Override
    public void removeObserver(AudioRecorderObserverIntf observer) {
        this.observers.remove(observer);
    }

    /**
     * The flag is what ends the loop, because it is checked before each read.
     */
    @Override
    public void stop() {
        this.recordTask.stopRequested = true;
        this.recordTask.cancelJob();
    }
}
