/*
 * Downloads one URL to a file path with OkHttp. The body is written to a sibling ".temp" file,
 * which is moved onto the target only after the whole body has been read. start claims an idle
 * downloader, builds the request, and enqueues it. The request carries the custom headers, a Range
 * header when the target already exists, and the chosen method and body. The asynchronous callback
 * streams the body and reports progress; it also treats 304 and a matching 416 as completion.
 * mStatus, mCall and mCallback are shared by the caller, the OkHttp callback thread and
 * cancel/pause. Every delegate notification is posted to the UI thread.
 */
package com.garmin.android.lib.network;

import okhttp3.Headers;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.FileUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.network.HttpFileDownloaderDelegateIntf.DownloadFailureType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FilenameUtils;

@Keep
public class HttpFileDownloader implements HttpFileDownloaderIntf
{
    protected static final String TAG = "HttpFileDownloader";

    @androidx.annotation.Keep
    public enum HttpMethod
    {
        eGet, eHead, ePost, ePut, eDelete, eTrace, eConnect
    }
    
    private final String mUrl;
    private final String mPath;
    private final String mId;
    /**
     * Always the target path plus ".temp". Bytes go here first, so the target is only ever
     * replaced by a fully read body.
     */
    private final String mInProgressPath;
    private String mContentType;
    private byte[] mData;
    private HttpMethod mMethod = HttpMethod.eGet;
    private HashMap<String, String> mHeaders = new HashMap<String, String>();
    private DownloaderStatus mStatus;
    /**
     * Last progress fraction sent to the delegate. New progress is reported only once it exceeds
     * this value by at least 0.01.
     */
    private double mCurrentProgress;
    /**
     * Cleared by the first completion or failure that reaches it, so a download notifies at most
     * one terminal event.
     */
    private HttpFileDownloaderDelegateIntf mCallback;
    /**
     * The enqueued call, kept so that cancel and pause can abort it.
     */
    private okhttp3.Call mCall;

    /**
     * Starts idle with a GET. Any temp file left by an earlier run is deleted, so a download never
     * continues from a stale temp file.
     */
    public HttpFileDownloader(String id, String url, String path)
    {
        mUrl = url;
        mPath = path;
        mId = id;
        mStatus = DownloaderStatus.eIdle;
        mInProgressPath = path + ".temp";
        
        // Remove partial temp file if it exists
        File tempFile = new File(mInProgressPath);
        if (FileUtils.fileExists(tempFile))
        {
            FileUtils.removeFile(tempFile);
        }
    }

    /**
     * data is used only as the request body for ePost and ePut. The other methods ignore it.
     */
    public HttpFileDownloader(String id, String url, String path,
                              HttpMethod method, byte[] data)
    {
        mUrl = url;
        mPath = path;
        mMethod = method;
        mData = data;
        mId = id;
        mStatus = DownloaderStatus.eIdle;

        // Keep the download in a separate file until it is complete
        mInProgressPath = path + ".temp";

        // Remove partial temp file if it exists
        File tempFile = new File(mInProgressPath);
        if (FileUtils.fileExists(tempFile))
        {
            FileUtils.removeFile(tempFile);
        }

    }

    public void setHeaderField(String headerField, String headerValue)
    {
        // A null name or value is silently ignored. Setting the same name twice keeps only the
        // last value.
        if (headerField != null && headerValue != null)
        {
            mHeaders.put(headerField, headerValue);
        }
    }

    @Override
    public void start(HttpFileDownloaderDelegateIntf callback)
    {
        // Records whether this call moved the status to eDownloading. The outer catch then resets
        // the status only in that case, and leaves a download that is already running alone.
        boolean claimed = false;
        try
        {
            // A second start while downloading or complete throws here. The status is still
            // unchanged at this point.
            if (mStatus != DownloaderStatus.eIdle)
            {
                throw new IllegalArgumentException(
                        "Cannot call HttpFileDownloader start while a download is in progress");
            }

            mStatus = DownloaderStatus.eDownloading;
            claimed = true;
            mCallback = callback;

            // Derives a client from the shared provider with 10-second connect and read timeouts.
            // The shared client itself is not modified.
            final okhttp3.OkHttpClient client = HttpClientProvider.getHttpClient().newBuilder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();

            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

            // Build the request
            builder.url(mUrl).get();

            // Create the directories, if needed
            final String directoryPath = FilenameUtils.getFullPath(mPath);
            final File dirFile = new File(directoryPath);
            // Creates the target's parent directories. Directories that already exist are fine,
            // and the boolean result is not checked.
            dirFile.mkdirs();

            // put headers if we have any
            if (mHeaders != null && !mHeaders.isEmpty())
            {
                // headers() replaces every header set on the builder so far. That is why it must
                // run before the Range and Connection headers are added.
                builder.headers(Headers.of(mHeaders));
            }
            
            // Support range requests if the file exists
            final File targetFile = new File(mPath);
            if (targetFile.exists()) 
            {
                // For example, a 400-byte target produces "Range: bytes=400-", which asks the
                // server for the remaining bytes only.
                builder.header("Range", "bytes=" + targetFile.length() + "-");
            }

            builder.header("Connection", "close");
            // Unsupported methods throw IllegalArgumentException here. The outer catch reports
            // that as eOther.
            setRequestMethod(builder, mMethod, mData);

            // enqueue request asynchronously
            final okhttp3.Call newCall = mCall = client.newCall(builder.build());
            try
            {
                newCall.enqueue(new okhttp3.Callback()
                {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException exception)
                    {
                    	// Avoid redundant notification when the call was cancelled.
                        if (call != null && !call.isCanceled()) {
                            mStatus = DownloaderStatus.eIdle;
                            notifyFailed(DownloadFailureType.eNetworkCommunicationError, exception);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response)
                            throws IOException
                    {
                        if (response.isSuccessful())
                        {
                            BufferedInputStream input = null;
                            BufferedOutputStream output = null;
                            okhttp3.ResponseBody body = null;
                            try
                            {
                                body = response.body();
                                final long contentLength = body.contentLength();
                                // OkHttp reports -1 when the length is unknown. Anything lower is
                                // treated as a read error.
                                if (contentLength < -1)
                                {
                                    throw new IOException(
                                            "Content length < -1 not unsupported");
                                }

                                // Write to a temp place and rename when it is
                                // complete
                                final File tempFile = new File(mInProgressPath);

                                // If the server resumed from the existing target file, copy it
                                // into the temp place and update the temp file.
                                final boolean resume = response.code() == 206 && targetFile.exists();
                                if (resume)
                                {
                                    FileUtils.copyFile(targetFile, tempFile);
                                }

                                input = new BufferedInputStream(body.byteStream());
                                // Opened in append mode only when resuming, so the new bytes follow
                                // the copied prefix; otherwise the temp file is written afresh.
                                output = new BufferedOutputStream(new FileOutputStream(
                                        tempFile, resume));

                                // When resuming, the count starts at the copied prefix. For
                                // example, a 400-byte prefix plus a 600-byte remaining body gives
                                // a total of 1000 and a starting fraction of 0.4.
                                long downloadedBytes = tempFile.length();
                                long totalBytes = contentLength + downloadedBytes;

                                ByteBuffer buffer = ByteBuffer.allocate(1024);
                                int readBytes = 0;

                                // Invalid double value if total bytes is < 0
                                while ((readBytes = input.read(buffer.array())) != -1)
                                {
                                    downloadedBytes += readBytes;
                                    output.write(buffer.array(), 0, readBytes);

                                    if (contentLength >= -1 && totalBytes > 0)
                                    {
                                        double percent = ((double) downloadedBytes)
                                                / ((double) totalBytes);

                                        // Limits notifications to steps of at least one percent.
                                        // Each one is posted to the UI thread.
                                        if (percent - mCurrentProgress >= 0.01)
                                        {
                                            mCurrentProgress = percent;
                                            notifyProgress(mCurrentProgress);
                                        }
                                    }
                                }

                                output.flush();

                                // Rename the temp file
                                FileUtils.removeFile(targetFile);
                                FileUtils.moveFile(tempFile, targetFile);
                                // Set before the notification is posted, so getStatus already
                                // reports eComplete when the delegate runs.
                                mStatus = DownloaderStatus.eComplete;
                                notifyComplete(response.headers());
                            } catch (IOException ex)
                            {
                                // Any read, write or file error leaves the downloader idle, so
                                // start can be called again.
                                mStatus = DownloaderStatus.eIdle;
                                notifyFailed(
                                        DownloadFailureType.eNetworkCommunicationError,
                                        ex);
                            } finally
                            {
                                if (input != null)
                                {
                                    input.close();
                                }
                                if (output != null)
                                {
                                    output.close();
                                }
                                if (body != null)
                                {
                                    try
                                    {
                                        // Only IllegalArgumentException from closing the body is
                                        // swallowed. IOExceptions from closing the streams
                                        // propagate out of onResponse.
                                        body.close();
                                    } catch (IllegalArgumentException ex)
                                    {
                                        // Closing errors are ignored
                                    }
                                }
                            }
                        } else
                        {
                            // Every non-2xx code goes through this branch. Afterwards the status
                            // returns to eIdle (including after 304) and the body is closed.
                            if (response.code() == 304)
                            {
                                // File is already up to date
                                notifyComplete(response.headers());
                            } else if (response.code() == 416)
                            {
                                final String contentRange = response
                                        .header("Content-Range");
                                if (contentRange != null)
                                {
                                    final int slashIndex = contentRange.lastIndexOf("/");
                                    if (slashIndex > -1)
                                    {
                                        final String sizeString = contentRange
                                                .substring(slashIndex + 1);
                                        try
                                        {
                                            final long contentRangeSize = Long
                                                    .parseLong(sizeString);
                                            // A 416 whose total equals the local file size means
                                            // the target already holds the whole resource, so it
                                            // counts as completion.
                                            if (contentRangeSize == targetFile.length())
                                            {
                                                notifyComplete(response.headers());
                                            } else
                                            {
                                                notifyFailed(
                                                        DownloadFailureType.eOther,
                                                        "Http Code "
                                                                + response.code()
                                                                + ": "
                                                                + response.message()
                                                                + ", Content Range "
                                                                + contentRangeSize
                                                                + " differs from file size "
                                                                + targetFile.length());
                                            }
                                        } catch (NumberFormatException ex)
                                        {
                                            notifyFailed(DownloadFailureType.eOther,
                                                    "Http Code " + response.code() + ": "
                                                            + response.message()
                                                            + ", could not parse Content Range: "
                                                            + contentRange);
                                        }
                                    } else
                                    {
                                        notifyFailed(DownloadFailureType.eOther,
                                                "Http Code " + response.code() + ": "
                                                        + response.message()
                                                        + ", could not parse Content Range: "
                                                        + contentRange);
                                    }
                                } else
                                {
                                    notifyFailed(DownloadFailureType.eOther,
                                            "Http Code " + response.code() + ": "
                                                    + response.message()
                                                    + " without Content Range");
                                }
                            } else
                            {
                                notifyFailed(DownloadFailureType.eOther, "Http Code "
                                        + response.code() + ": " + response.message());
                            }

                            mStatus = DownloaderStatus.eIdle;
                            response.body().close();
                        }
                    }
                });
            } catch (Exception ex)
            {
                // Covers exceptions thrown by enqueue itself. These are reported as eOther rather
                // than as a network error.
                AppLogger.error(TAG, "Enqueue failed: " + ex);
                mStatus = DownloaderStatus.eIdle;
                notifyFailed(DownloadFailureType.eOther, ex);
            }
        } catch (Exception ex)
        {
            // Reached for a rejected second start, for a request-building failure (for example an
            // unsupported method), and for errors before enqueueing.
            AppLogger.error(TAG, "start download failed: " + ex);
            if (claimed)
            {
                mStatus = DownloaderStatus.eIdle;
            }
            notifyFailed(DownloadFailureType.eOther, ex);
        }
    }

    @Override
    public void cancel()
    {
        cancel(false);
    }

    @Override
    public void pause()
    {
        cancel(true);
    }

    /**
     * Captures the fraction in a final local and reads mCallback only on the UI thread. After a
     * completion or failure, progress updates are therefore dropped.
     */
    private void notifyProgress(double percent)
    {
        final double progress = percent;
        // dispatch a progress notification on the UI thread
        AsyncTaskHelper.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCallback != null)
                {
                    mCallback.downloadProgressChanged(mId, progress);
                }
            }
        });
    }

    private void notifyComplete(final Headers headers)
    {
        final HashMap<String, String> headerMap = new HashMap<String, String>();
        // The header pairs are copied into a map. When a name repeats, the later value overwrites
        // the earlier one.
        headers.forEach(pair -> headerMap.put(pair.getFirst(), pair.getSecond()));

        // dispatch a complete notification on the UI thread
        AsyncTaskHelper.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCallback != null)
                {
                    mCallback.downloadCompleted(mId, mPath, headerMap);

                    // Avoid dispatching multiple times
                    mCallback = null;
                }
            }
        });
    }

    private void notifyFailed(DownloadFailureType type, Exception ex)
    {
        // The description is the exception's class name, a colon, and its message; a null message
        // appears as "null".
        final String description = ex.getClass().getName() + ": " + ex.getMessage();
        notifyFailed(type, description);
    }

    private void notifyFailed(DownloadFailureType type, String description)
    {
        final DownloadFailureType failureType = type;
        final String failureDescription = description;
        // dispatch a failure notification on the UI thread
        AsyncTaskHelper.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The check and the clearing both run on the UI thread. Of several terminal
                // notifications, only the first one posted reaches the delegate.
                if (mCallback != null)
                {
                    mCallback.downloadFailed(mId, failureType, failureDescription);

                    // Avoid dispatching multiple times
                    mCallback = null;
                }
            }
        });
    }

    private void setRequestMethod(okhttp3.Request.Builder requestBuilder,
            HttpMethod method, byte[] data)
    {
        // contentType have a default value inside the method
        String contentType = mContentType;
        if (contentType == null)
        {
            contentType = "text/plain;charset=utf-8";
        }

        switch (method)
        {
        case eGet:
            requestBuilder.get();
            break;
        case eHead:
            requestBuilder.head();
            break;
        case ePost:
            requestBuilder.post(okhttp3.RequestBody.create(data,
                    okhttp3.MediaType.parse(contentType)));
            break;
        case ePut:
            requestBuilder.put(
                    okhttp3.RequestBody.create(data, okhttp3.MediaType.parse(contentType)));
            break;
        case eDelete:
            requestBuilder.delete();
            break;
        // TRACE and CONNECT are rejected explicitly; any other value falls to default and also
        // throws.
        case eTrace:
            throw new IllegalArgumentException("Http trace not supported");
        case eConnect:
            throw new IllegalArgumentException("Http Connect not supported");
        default:
            throw new IllegalArgumentException("Unknown Http method: " + method);
        }
    }

    @Override
    public DownloaderStatus getStatus()
    {
        // Written both from the caller's thread and from the OkHttp callback thread. The value
        // seen here reflects the latest of those writes.
        return mStatus;
    }

    /**
     * Shared by cancel and pause. Both abort the call, report eCanceled and return to eIdle. They
     * differ only in whether the temp file is kept.
     */
    private void cancel(boolean pause)
    {
        if (mCall != null)
        {
            mCall.cancel();
            mCall = null;
        }

        // Sent even when no call is active. If the delegate was already notified, it is dropped
        // because mCallback is null.
        notifyFailed(DownloadFailureType.eCanceled, "Cancelled");

        // Keep the partial file only when pausing
        if (!pause)
        {
            final File tempFile = new File(mInProgressPath);
            if (tempFile.exists())
            {
                tempFile.delete();
            }
        }

        // Reset last, so start can be called again after either cancel or pause.
        mStatus = DownloaderStatus.eIdle;
    }
}
