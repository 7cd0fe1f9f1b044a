/*
 * Stand-in for the web servers the app's HTTP requests and downloads talk to. Not app code: a
 * small HTTP server on 127.0.0.1 (an ephemeral port) for tests. A test reaches it through the
 * URL it hands the app (url(path)), serves fixed bodies per path and reads what was requested.
 */
package stubs.network;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalHttpServer implements AutoCloseable {
    /** One request as the server saw it. */
    public static final class Seen {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Seen(String method, String path, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Seen> seen = new CopyOnWriteArrayList<>();

    public LocalHttpServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            seen.add(new Seen(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), requestBody));
            Answer answer = answers.getOrDefault(path, new Answer(404, "text/plain", "not found".getBytes()));
            exchange.getResponseHeaders().add("Content-Type", answer.contentType);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(answer.status, head ? -1 : answer.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(answer.body);
                }
            }
        });
        server.start();
    }

    /** Serves body with status at path. */
    public LocalHttpServer serve(String path, int status, String contentType, byte[] body) {
        answers.put(path, new Answer(status, contentType, body));
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public List<Seen> requests() {
        return seen;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
