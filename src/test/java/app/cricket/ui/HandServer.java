/*
 * Serves canned JSON on loopback for tests: the path of each request is looked up in answers,
 * which tests may change while the app polls, and apiUrl gives the base URL to point BaseFragment
 * at.
 */
package app.cricket.ui;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A local API that answers each path with the hand-made JSON put in answers (for branches the server data lacks). */
public final class HandServer {
    /**
     * Concurrent because the server's own thread reads it while test code puts new answers in
     * mid-test.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    HandServer() throws IOException {
        this(0);
    }

    /** On the given port (0: any free one). */
    public HandServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Drains the request body before answering; an unknown path gets the empty object {}
            // with status 200.
            exchange.getRequestBody().readAllBytes();
            byte[] body = answers.getOrDefault(exchange.getRequestURI().getPath(), "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The exact body length is sent, so the reply is not chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The main API's base URL on this server, for BaseFragment.baseUrl. */
    String apiUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }
}
