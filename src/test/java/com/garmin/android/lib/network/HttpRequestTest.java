/*
 * Sends HttpRequest objects to a LocalHttpServer, either asynchronously through a delegate or
 * synchronously with a returned HttpResponse. It checks both what the server recorded and what
 * came back. waitFor awaits the asynchronous callbacks, idling the main looper between sleeps so
 * results posted there are delivered. The delegate's first argument carries the request id, even
 * where the parameter is named url. The failure cases close the server before sending, so nothing
 * listens on its port.
 */
package com.garmin.android.lib.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.network.LocalHttpServer;

/**
 * The engine's HTTP requests: a request goes out through okhttp to the server (a stand-in on
 * 127.0.0.1), the answer comes back on the main thread, and a failed request reports why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {
    private LocalHttpServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalHttpServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Bounded at 500 rounds of 10 ms, about five seconds. It never fails by itself; the asserts
     * that follow do.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void postedRequestGetsTheServersAnswer() throws Exception {
        server.serve("/api/status", 200, "application/json", "{\"ok\":true}".getBytes(StandardCharsets.UTF_8));
        AtomicReference<HttpResponse> answer = new AtomicReference<>();
        AtomicReference<String> answeredId = new AtomicReference<>();

        HttpRequest request = new HttpRequest("req-1", server.url("/api/status"), HttpRequest.HttpMethod.ePost, "{\"q\":1}");
        // The server records this custom header, and the last assertion checks it.
        request.setHeaderField("X-Client", "app");
        request.sendAsynchronously(new AsyncHttpRequestDelegateIntf() {
            @Override
            public void requestFailed(String url, RequestFailureType failureType, String errorText) {
            }

            @Override
            public void responseReceived(String url, HttpResponse response) {
                // Receives "req-1", the id given to the constructor, as asserted below.
                answeredId.set(url);
                answer.set(response);
            }
        }, 5000);
        waitFor(() -> answer.get() != null);

        assertNotNull(answer.get());
        assertEquals("req-1", answeredId.get());
        assertEquals(200, answer.get().getStatusCode());
        assertArrayEquals("{\"ok\":true}".getBytes(StandardCharsets.UTF_8), answer.get().getData());
        // Index 0, because this request is the only one the server has seen.
        LocalHttpServer.Seen seen = server.requests().get(0);
        assertEquals("POST", seen.method);
        assertEquals("{\"q\":1}", new String(seen.body, StandardCharsets.UTF_8));
        // Looked up as "X-client" though it was sent as "X-Client". The assertion therefore relies
        // on the recorded header names matching case-insensitively.
        assertEquals("app", seen.headers.get("X-client").get(0));
    }

    @Test
    public void unreachableServerReportsACommunicationError() throws Exception {
        // The URL is taken before closing, so it points at a port where nothing listens any more.
        String url = server.url("/gone");
        server.close();
        AtomicReference<AsyncHttpRequestDelegateIntf.RequestFailureType> failure = new AtomicReference<>();
        AtomicReference<HttpResponse> answer = new AtomicReference<>();

        // The String cast picks the constructor overload that takes a String body. A bare null
        // would not select one.
        new HttpRequest("req-2", url, HttpRequest.HttpMethod.eGet, (String) null).sendAsynchronously(new AsyncHttpRequestDelegateIntf() {
            @Override
            public void requestFailed(String id, RequestFailureType failureType, String errorText) {
                failure.set(failureType);
            }

            @Override
            public void responseReceived(String id, HttpResponse response) {
                answer.set(response);
            }
        }, 2000);
        waitFor(() -> failure.get() != null);

        // A refused connection maps to eNetworkCommunicationError, and responseReceived is never
        // called.
        assertEquals(AsyncHttpRequestDelegateIntf.RequestFailureType.eNetworkCommunicationError, failure.get());
        assertNull(answer.get());
    }

    @Test
    public void postAndPutWithoutDataSendAnEmptyBody() throws Exception {
        server.serve("/api/ping", 200, "text/plain", "pong".getBytes(StandardCharsets.UTF_8));
        // Each call returns its response directly. A POST or PUT with a null body still completes
        // with 200.
        assertEquals(200, new HttpRequest("p", server.url("/api/ping"), HttpRequest.HttpMethod.ePost, (String) null).sendSynchronously(2000).getStatusCode());
        assertEquals(200, new HttpRequest("u", server.url("/api/ping"), HttpRequest.HttpMethod.ePut, (String) null).sendSynchronously(2000).getStatusCode());
        // Index 1 is the PUT, the second recorded request. Its body is present with zero bytes.
        assertEquals(0, server.requests().get(1).body.length);
    }

    @Test
    public void synchronousRequestAnswersStatusZeroWhenNothingCameBack() throws Exception {
        server.serve("/file", 200, "text/plain", "hello".getBytes(StandardCharsets.UTF_8));
        // The synchronous path returns the status and the whole body.
        HttpResponse ok = new HttpRequest("s", server.url("/file"), HttpRequest.HttpMethod.eGet, (String) null).sendSynchronously(2000);
        assertEquals(200, ok.getStatusCode());
        assertEquals("hello", new String(ok.getData(), StandardCharsets.UTF_8));

        String url = server.url("/file");
        server.close();
        // With nothing listening, no exception escapes. The response has status 0 and a
        // zero-length data array that is not null.
        HttpResponse none = new HttpRequest("s", url, HttpRequest.HttpMethod.eGet, (String) null).sendSynchronously(1000);
        assertEquals(0, none.getStatusCode());
        assertEquals(0, none.getData().length);
    }
}
