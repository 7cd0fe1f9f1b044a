/*
 * Stand-in for a loyalty program's OAuth server (not app code; for tests under Robolectric): the
 * token endpoint that the app's sign-in (app.oauth.OAuthFlow) posts its authorization code to, on
 * 127.0.0.1 (an ephemeral port) over HTTPS, as the app requires, with a self-signed certificate
 * made for the run (by the JDK's keytool). The test stands for the provider's authorization page:
 * it hands the app's authorization address to authorize(), which issues a code for it, and then
 * delivers the redirect. The token endpoint gives tokens only for a code it issued, to the client
 * and redirect address it was issued for, with the PKCE verifier whose S256 challenge came with
 * the authorization; anything else is answered 400 invalid_grant.
 */
package stubs.settings;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LocalTokenServer implements AutoCloseable {
    private static final char[] PASSWORD = "local-token-server".toCharArray();

    /** What an issued code was issued for. */
    private static final class Grant {
        final String clientId;
        final String redirectUri;
        final String challenge;

        Grant(String clientId, String redirectUri, String challenge) {
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.challenge = challenge;
        }
    }

    private final HttpsServer server;
    private final SSLContext ssl;
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final List<Map<String, String>> tokenRequests = new CopyOnWriteArrayList<>();
    private int issued;

    public LocalTokenServer() throws Exception {
        KeyStore keys = selfSigned();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/token", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            tokenRequests.add(form);
            String body;
            int status;
            Grant grant = form.get("code") == null ? null : grants.remove(form.get("code"));
            if ("authorization_code".equals(form.get("grant_type")) && grant != null
                    && grant.clientId.equals(form.get("client_id")) && grant.redirectUri.equals(form.get("redirect_uri"))
                    && grant.challenge.equals(s256(form.get("code_verifier")))) {
                status = 200;
                body = "{\"access_token\":\"access-" + form.get("code") + "\",\"refresh_token\":\"refresh-" + form.get("code")
                        + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}";
            } else {
                status = 400;
                body = "{\"error\":\"invalid_grant\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The token endpoint's address (for the app's token_url setting). */
    public String tokenUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/token";
    }

    /** What a client trusts to reach this server (its self-signed certificate). */
    public SSLContext clientContext() {
        return ssl;
    }

    /**
     * The provider's authorization page: takes the app's authorization address (query
     * client_id, redirect_uri, code_challenge, code_challenge_method=S256) and issues a code for it.
     */
    public synchronized String authorize(String clientId, String redirectUri, String challenge, String method) {
        if (!"S256".equals(method)) {
            throw new IllegalArgumentException("only S256 challenges");
        }
        String code = "code-" + (++issued);
        grants.put(code, new Grant(clientId, redirectUri, challenge));
        return code;
    }

    /** The token requests received so far, as form fields. */
    public List<Map<String, String>> tokenRequests() {
        return tokenRequests;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String s256(String verifier) {
        if (verifier == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** A key and self-signed certificate for 127.0.0.1, made with the JDK's keytool. */
    private static KeyStore selfSigned() throws Exception {
        File dir = Files.createTempDirectory("local-token-server").toFile();
        File store = new File(dir, "server.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        store.delete();
        dir.delete();
        return keys;
    }
}
