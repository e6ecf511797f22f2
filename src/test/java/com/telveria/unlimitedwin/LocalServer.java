/*
 * Serves preset bodies over HTTP on a loopback port that the system picks. The handler logs each
 * request URI. It answers 404 with no body for unknown ones. Otherwise it sends the full length
 * header and writes the body, pausing halfway for the held path until the latch opens. serve and
 * hold set up responses before a client connects, and close releases any waiting writer before
 * stopping.
 */
package com.telveria.unlimitedwin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A server on 127.0.0.1 for the feeds, the API and downloads: each path (with its query) answers
 * its body, any other one 404. A body can be held half way until release() is called.
 */
final class LocalServer implements AutoCloseable {
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /**
     * A zero count makes await return at once, so bodies are written without pausing.
     */
    private volatile CountDownLatch released = new CountDownLatch(0);
    private final HttpServer server;
    private String heldPath;

    LocalServer() throws IOException {
        // Port 0 lets the system choose a free port; url reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The key is the raw URI, so a query must match exactly, for example /feed?page=2.
            String path = exchange.getRequestURI().toString();
            requests.add(path);
            byte[] body = bodies.get(path);
            if (body == null) {
                // A length of -1 sends no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // For example, a held 9-byte body writes 4 bytes, waits, then writes the other 5.
                int half = path.equals(heldPath) ? body.length / 2 : body.length;
                out.write(body, 0, half);
                out.flush();
                // Every response passes this await, so while a hold is pending, other paths also
                // wait after writing their whole body.
                released.await();
                out.write(body, half, body.length - half);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
    }

    LocalServer serve(String path, String body) {
        return serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    LocalServer serve(String path, byte[] body) {
        bodies.put(path, body);
        return this;
    }

    /**
     * The body of this path stops half way until release().
     */
    LocalServer hold(String path) {
        heldPath = path;
        // hold must come before the request arrives; a handler already past await is not paused.
        released = new CountDownLatch(1);
        return this;
    }

    void release() {
        released.countDown();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Releasing first lets a handler blocked in await finish, so its thread is not left
        // waiting.
        release();
        server.stop(0);
    }
}
