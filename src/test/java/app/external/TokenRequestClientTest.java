/*
 * Runs a JDK HttpServer on a loopback ephemeral port. For the token path it answers with whatever
 * status and body the test set, and it records the request body. TokenRequestClient is pointed at
 * that server's base URL. One test checks the tokens and the form body of a successful exchange;
 * the other checks that an error answer becomes an LWAException.
 */
package app.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garmin.android.apps.gecko.main.LWAException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Login with Amazon: the authorization code is swapped for tokens at the token endpoint (a small
 * local server stands in for the service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TokenRequestClientTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test after the client call returns.
     */
    private String receivedBody;
    /**
     * status and answer must both be set before the client calls, because the handler reads them
     * on every request.
     */
    private int status;
    private String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and backlog 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path is served; the client receives just the base URL and must add the path
        // itself.
        server.createContext("/auth/o2/token", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            receivedBody = body.toString(StandardCharsets.UTF_8);
            // answer must be non-null by this point, which is why every test sets it before
            // calling the client.
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The content length is a byte count, so the body is encoded before the headers are
            // sent.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private TokenRequestClient client() throws Exception {
        // Base URL only: scheme, bound host and port.
        return new TokenRequestClient(new URL("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()));
    }

    @Test
    public void anAuthorizationCodeIsSwappedForTokens() throws Exception {
        status = 200;
        answer = "{\"access_token\":\"Atza|now\",\"expires_in\":0}";
        // An answer with expires_in 0 makes getExpiresAt equal the client's current time, which
        // becomes the baseline for the expiry check below.
        long now = client().exchangeAuthorizationCode("code 0", "amzn://app", "client-1", "verifier-1").getExpiresAt();
        answer = "{\"access_token\":\"Atza|access\",\"refresh_token\":\"Atzr|refresh\",\"token_type\":\"bearer\",\"expires_in\":3600}";

        // With expires_in 3600, getExpiresAt minus the baseline should be 3600 × 1000 = 3,600,000
        // ms, give or take the 5,000 ms allowed.
        AmazonTokens tokens = client().exchangeAuthorizationCode("code 1", "amzn://app", "client-1", "verifier-1");

        assertEquals("Atza|access", tokens.getAccessToken());
        assertEquals("Atzr|refresh", tokens.getRefreshToken());
        // The access token lasts expires_in seconds from the answer.
        assertEquals(3600_000L, tokens.getExpiresAt() - now, 5_000L);
        // Form encoding turns the space in "code 1" into "+" and ':' and '/' into %3A and %2F; the
        // fields must appear in exactly this order.
        assertEquals("grant_type=authorization_code&code=code+1&redirect_uri=amzn%3A%2F%2Fapp&client_id=client-1&code_verifier=verifier-1", receivedBody);
    }

    @Test
    public void aRefusedCodeIsAnLwaError() throws Exception {
        status = 400;
        // The error_description field, not the error code, becomes the exception message.
        answer = "{\"error\":\"invalid_grant\",\"error_description\":\"The code has expired\"}";
        try {
            client().exchangeAuthorizationCode("old", "amzn://app", "client-1", "verifier-1");
            fail("a refused code must throw");
        } catch (LWAException e) {
            assertEquals("The code has expired", e.getMessage());
        }
    }
}
