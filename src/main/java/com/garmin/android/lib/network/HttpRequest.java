/*
 * Wraps one OkHttp request. The constructors fix the URL, method, id and either a string or a byte
 * body, and add an identity Accept-Encoding header; setHeaderField adds more headers and remembers
 * any Content-Type. A send call picks the byte body if present and otherwise the string body, sets
 * the method on the shared builder, and runs the call on a client copied from HttpClientProvider
 * with the given connect and read timeout. The asynchronous path reports at most one outcome to
 * its delegate on the UI thread. The synchronous path returns a response, with status 0 when
 * nothing usable came back.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Keep
public class HttpRequest
{
    /**
     * Compared case-sensitively in setHeaderField, so only this exact spelling updates
     * mContentType.
     */
    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    /**
     * Only the first five values can be sent; eTrace and eConnect make either buildRequest
     * overload throw IllegalArgumentException.
     */
    @Keep
    public enum HttpMethod
    {
        eGet,
        eHead,
        ePost,
        ePut,
        eDelete,
        eTrace,
        eConnect
    }

    private final String TAG = "HttpRequest";
    private final boolean debug = false;
    private final HttpMethod mMethod;
    private byte[] mData;
    private final String mId;
    private String mStringData;
    /**
     * Builder shared by the constructors, setHeaderField and buildRequest, so headers added before
     * a send end up in the built request.
     */
    private final okhttp3.Request.Builder mBuilder;
    private String mContentType;
    /**
     * Call in flight on the asynchronous path. It is cleared on cancel and once an outcome is
     * delivered, so cancelling after completion does nothing.
     */
    private okhttp3.Call mCall;
    /**
     * Delegate for the asynchronous outcome. It is set by sendAsynchronously and nulled after the
     * first report, so a later report for the same request is dropped.
     */
    private AsyncHttpRequestDelegateIntf mCallback;

    private void buildRequest(@NonNull final HttpMethod method, String data) {
        // Without a Content-Type header set through setHeaderField, POST and PUT bodies are sent
        // as UTF-8 plain text.
        String contentType = mContentType == null ? "text/plain;charset=utf-8" : mContentType;
        switch (method) {
            case eGet: {
                mBuilder.get();
                break;
            }
            case eHead: {
                mBuilder.head();
                break;
            }
            case ePost: {
                // A null string becomes an empty body, so POST and PUT here always carry a request
                // body; GET, HEAD and DELETE ignore the data.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(data == null ? "" : data, okhttp3.MediaType.parse(contentType));
                mBuilder.post(body);
                break;
            }
            case ePut: {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(data == null ? "" : data, okhttp3.MediaType.parse(contentType));
                mBuilder.put(body);
                break;
            }
            case eDelete: {
                mBuilder.delete();
                break;
            }
            case eTrace: {
                throw new IllegalArgumentException("Http trace not supported");
            }
            case eConnect: {
                throw new IllegalArgumentException("Http Connect not supported");
            }
            default: {
                throw new IllegalArgumentException("Unknown Http method: " + method);
            }
        }
    }

    /**
     * Used when mData is non-null; it matches the string overload except that the array goes to
     * RequestBody.create as is.
     */
    private void buildRequest(@NonNull final HttpMethod method, byte[] data) {
        String contentType = mContentType == null ? "text/plain;charset=utf-8" : mContentType;
        switch (method) {
            case eGet: {
                mBuilder.get();
                break;
            }
            case eHead: {
                mBuilder.head();
                break;
            }
            case ePost: {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(data, okhttp3.MediaType.parse(contentType));
                mBuilder.post(body);
                break;
            }
            case ePut: {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(data, okhttp3.MediaType.parse(contentType));
                mBuilder.put(body);
                break;
            }
            case eDelete: {
                mBuilder.delete();
                break;
            }
            case eTrace: {
                throw new IllegalArgumentException("Http trace not supported");
            }
            case eConnect: {
                throw new IllegalArgumentException("Http Connect not supported");
            }
            default: {
                throw new IllegalArgumentException("Unknown Http method: " + method);
            }
        }
    }
    /**
     * Constructor
     *
     * @param id               An id for the request.
     * @param url              The request url
     * @param method           The HTTP method
     * @param data             The data associated with the request (could be null)
     */
    public HttpRequest(@NonNull final String id,
                       @NonNull final String url,
                       @NonNull final HttpMethod method,
                       @Nullable final String data) {
        // Despite the annotations, url and method are checked at runtime, and a null in either
        // throws before any field is set; id is not checked.
        if (url != null && method != null) {
            mBuilder = new okhttp3.Request.Builder();
            mBuilder.url(url);
            mMethod = method;
            mStringData = data;
            mId = id;
            // Asks for an uncompressed response body; the header goes through setHeaderField like
            // any other.
            setHeaderField("Accept-Encoding", "identity");
        } else {
            throw new IllegalArgumentException("URL and http method cannot be null");
        }
    }

    /**
     * Constructor
     *
     * @param id               An id for the request.
     * @param url              The request url
     * @param method           The HTTP method
     * @param data             The data associated with the request (could be null)
     */
    public HttpRequest(@NonNull final String id,
                       @NonNull final String url,
                       @NonNull final HttpMethod method,
                       @Nullable final byte[] data) {
        if (url != null && method != null) {
            mBuilder = new okhttp3.Request.Builder();
            mBuilder.url(url);
            mMethod = method;
            // Each constructor sets only one of mData and mStringData; the send methods prefer
            // mData when it is non-null.
            mData = data;
            mId = id;
            setHeaderField("Accept-Encoding", "identity");
        } else {
            throw new IllegalArgumentException("URL and http method cannot be null");
        }
    }

    private okhttp3.Request createHttpRequest() {
        // build the request
        okhttp3.Request request = null;
        // Returns null only when there is no builder; sendAsynchronously treats a null request as
        // an immediate failure.
        if (mBuilder != null) {
            request = mBuilder.build();
        }

        return request;
    }

    /**
     * Reports the exception's class name and message, e.g. "java.io.IOException: Request
     * Canceled", then clears the delegate and the call so later reports are ignored.
     */
    private void requestFailed(@NonNull final Exception e, @NonNull final AsyncHttpRequestDelegateIntf.RequestFailureType failureType) {
        if (mCallback != null) {
            mCallback.requestFailed(mId, failureType, e.getClass().getName() + ": " + e.getMessage());
            mCallback = null;
        }

        mCall = null;
    }

    private void responseReceived(@NonNull final HttpResponse response) {
        if (mCallback != null) {
            mCallback.responseReceived(mId, response);
            mCallback = null;
        }

        mCall = null;
    }

    /**
     * Cancels the http request.
     */
    public void cancel() {
        // A canceled call still reaches the enqueue handlers, which report eCanceled to the
        // delegate if it is still set.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    /**
     * Sends a http request asynchronously.
     *
     * @param callback     Implementation to use to report the final response.
     * @param timeout      (in ms) The timeout for the request.
     */
    public void sendAsynchronously(@NonNull final AsyncHttpRequestDelegateIntf callback, final int timeout) {
        // The byte data wins. Otherwise the string is used, which may be null and then becomes an
        // empty body for POST and PUT.
        if (mData != null) {
            buildRequest(mMethod, mData);
        } else {
            buildRequest(mMethod, mStringData);
        }
        okhttp3.Request request = createHttpRequest();
        if (request != null) {
            // The delegate is stored only once a request exists; the else branch calls the
            // caller's callback directly and synchronously.
            mCallback = callback;
            // construct the call
            okhttp3.OkHttpClient client = HttpClientProvider.getHttpClient().newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
            // Exceptions from creating or enqueueing the call are reported as network errors on
            // the UI thread instead of reaching the caller.
            try {
                mCall = client.newCall(request);
                mCall.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull final okhttp3.Call call, @NonNull final IOException e) {
                        final String callString = "call: " + (call == null ? "null" : "here");
                        final String cancelString = call == null ? "null" :
                                call.isCanceled() ? "canceled" : "not canceled";
                        AppLogger.error(TAG, "onFailure, Body: " + mStringData + " "
                                + callString + " "
                                + cancelString + " "
                                + "exception: " + e.toString());
                        // A failure on a canceled call is reported as eCanceled; any other
                        // IOException is reported as eNetworkCommunicationError.
                        final AsyncHttpRequestDelegateIntf.RequestFailureType  failureType =
                                call == null || call.isCanceled()
                                        ? AsyncHttpRequestDelegateIntf.RequestFailureType.eCanceled
                                        : AsyncHttpRequestDelegateIntf.RequestFailureType.eNetworkCommunicationError;
                        // Posted to the UI thread, so delegate callbacks and the clearing of
                        // mCallback and mCall happen there.
                        AsyncTaskHelper.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                requestFailed(e, failureType);
                            }
                        });
                    }
                    @Override
                    public void onResponse(@NonNull final okhttp3.Call call, @NonNull final okhttp3.Response response) {
                        final Map<String, List<String>> headers = response.headers().toMultimap();
                        final int statusCode = response.code();
                        okhttp3.ResponseBody 响应body = response.body();
                        // Starts empty, so the response still has a non-null body when reading
                        // fails with an IOException.
                        byte[] data = new byte[0];
                        try {
                            byte[] bytes = 响应body.bytes();
                            if (bytes != null) {
                                data = bytes;
                            }
                        } catch (IOException e) {
                            // Nothing to do
                        } catch (IllegalCharsetNameException e) {
                            AppLogger.errorWithThrowable(TAG, "Illegal charset: ", e);
                        } finally {
                            // Built in finally, so a response exists even when the body read
                            // failed: a 200 whose read throws IOException yields status 200 with
                            // empty data.
                            final HttpResponse httpResponse = new HttpResponse(statusCode, headers, data);
                            AsyncTaskHelper.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Cancellation is checked again on the UI thread, so a call
                                    // canceled after its response arrived is reported as eCanceled
                                    // instead of being delivered.
                                    if (call == null || call.isCanceled()) {
                                        requestFailed(new IOException("Request Canceled"), AsyncHttpRequestDelegateIntf.RequestFailureType.eCanceled);
                                    } else {
                                        responseReceived(httpResponse);
                                    }
                                }
                            });
                            // Safe to close here because the posted runnable only uses the byte
                            // array already read.
                            响应body.close();
                        }
                    }
                });
        } catch (Exception e) {
            AppLogger.error(TAG, "Enqueue failed: " + e);
            AsyncTaskHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestFailed(e, AsyncHttpRequestDelegateIntf.RequestFailureType.eNetworkCommunicationError);
                    }
            });
        }

        } else {
            // Immediate failure
            callback.requestFailed(mId, AsyncHttpRequestDelegateIntf.RequestFailureType.eNetworkCommunicationError, "Failed to create the request");
        }
    }

    /**
     * Sends a http request synchronously.
     *
     * @param timeout      (in ms) The timeout for the request.
     */
    public HttpResponse sendSynchronously(final int timeout) {
        // Any path that produces no data leaves this null, and the return turns it into a status 0
        // response with no headers and an empty body.
        HttpResponse response = null;

        try {
            if (mData != null) {
                buildRequest(mMethod, mData);
            } else {
                buildRequest(mMethod, mStringData);
            }
            okhttp3.Request request = createHttpRequest();
            if (request != null) {
                // construct the call with the correct timeout
                okhttp3.OkHttpClient client = HttpClientProvider.getHttpClient().newBuilder()
                        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .build();
                // send the request
                okhttp3.Response responseReceived = client.newCall(request).execute();
                // fetch the headers
                Map<String, List<String>> headers = responseReceived.headers().toMultimap();
                // status
                final int statusCode = responseReceived.code();
                // data
                okhttp3.ResponseBody 响应body = responseReceived.body();
                // Unlike the asynchronous path, data stays null when the read fails, so an
                // unreadable body yields status 0 rather than the real status code.
                byte[] data = null;
                try {
                    byte[] bytes = 响应body.bytes();
                    if (bytes != null) {
                        data = bytes;
                    }
                } catch (IOException e) {
                    AppLogger.error(TAG, "Http request failed: " + e);
                } catch (IllegalCharsetNameException e) {
                    AppLogger.errorWithThrowable(TAG, "Illegal charset: ", e);
                } finally {
                    // Runs even when bytes throws, releasing the response before the result is
                    // built.
                    响应body.close();
                }
                if (data != null) {
                    response = new HttpResponse(statusCode, headers, data);
                }
            }
        } catch (IOException e) {
            // Only IOException is caught; IllegalArgumentException from eTrace or eConnect still
            // reaches the caller.
            AppLogger.error(TAG, "Http request failed: " + e);
        }
        return response != null ? response :
            new HttpResponse(0, new HashMap<String, List<String>>(), new byte[0]);
    }

    /**
     * Sets a header field for the request.
     *
     * @param field Name of the field (as a string)
     * @param value Value to send (as a string)
     */
    public void setHeaderField(@Nullable String field, @Nullable String value) {
        // Null names or values are dropped silently. A Content-Type value is remembered as the
        // body media type, e.g. "application/json" for a POST.
        if (field != null && value != null) {
            if (field.equals(CONTENT_TYPE_HEADER)) {
                mContentType = value;
            }
            // OkHttp throws when addHeader gets an invalid name or value; the error is logged and
            // the header skipped rather than failing the request.
            try {
                mBuilder.addHeader(field, value);
            } catch (Exception e) {
                AppLogger.error(TAG, "Http header request failed: " + e);
            }
        }
    }

    /**
     * Cleans up the instance and the objects it owns.
     */
    public void terminate() {
        // The delegate is cleared before cancelling so that the eCanceled report caused by the
        // cancellation is not delivered.
        mCallback = null;
        cancel();
    }
}
