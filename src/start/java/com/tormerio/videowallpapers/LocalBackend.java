/*
 * Gives the start and the tests direct access to the local Parse server's REST interface, plus a
 * throwaway HTTP server for sample media. config reads the settings file, call builds one
 * authenticated request from its serverURL, appId and masterKey, and clear and insert are built on
 * call to empty a class or add a row. Media binds to a free loopback port and answers every path
 * with either a generated PNG or the bytes of empty.mp4. It tallies the requests per path in hits,
 * so tests can tell which URLs the app really fetched.
 */
package com.tormerio.videowallpapers;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The local backend as the start and the tests use it: rows are written with the master key from
 * backend/parse-config.json (the app itself holds only the application id), and sample media is
 * served over HTTP on localhost.
 */
public final class LocalBackend {
    private LocalBackend() {
    }

    /**
     * The path is relative to the working directory, so callers must run from the project root.
     * The file is read again on every call rather than cached.
     */
    public static JSONObject config() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("backend/parse-config.json")),
                StandardCharsets.UTF_8));
    }

    /**
     * Returns the response body as UTF-8 text. path is appended after a slash to serverURL, so it
     * must not begin with one; a status of 300 or more throws an IOException naming method, path
     * and status before any body is read.
     */
    private static String call(String method, String path, String body) throws Exception {
        JSONObject config = config();
        HttpURLConnection connection = (HttpURLConnection) new URL(config.getString("serverURL")
                + "/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", config.getString("appId"));
        connection.setRequestProperty("X-Parse-Master-Key", config.getString("masterKey"));
        // Only requests with a body send JSON; GET and DELETE pass null and skip the output
        // stream.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() >= 300) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Deletes every row of the class. */
    public static void clear(String className) throws Exception {
        // One GET fetches at most 1000 objectIds, and only those rows are deleted, each with its
        // own DELETE request.
        JSONArray rows = new JSONObject(call("GET", "classes/" + className + "?limit=1000&keys=objectId",
                null)).getJSONArray("results");
        for (int i = 0; i < rows.length(); i++) {
            call("DELETE", "classes/" + className + "/" + rows.getJSONObject(i).getString("objectId"), null);
        }
    }

    /** Writes one row; rows written one after another get increasing createdAt. */
    public static String insert(String className, JSONObject row) throws Exception {
        // Returns the objectId that the server assigns to the new row.
        String objectId = new JSONObject(call("POST", "classes/" + className, row.toString()))
                .getString("objectId");
        // The short pause keeps two consecutive writes from landing in the same millisecond, which
        // the increasing createdAt depends on.
        Thread.sleep(3);
        return objectId;
    }

    /**
     * Serves /png/RRGGBB as a solid image of that colour and /video/NAME as the app's empty.mp4,
     * counting the requests for each path.
     */
    public static final class Media implements AutoCloseable {
        /**
         * Keyed by request path without its query. It is concurrent because the server's
         * dispatcher thread updates it while the test thread reads it.
         */
        public final Map<String, Integer> hits = new ConcurrentHashMap<>();
        private final HttpServer server;

        public Media() throws IOException {
            byte[] video = Files.readAllBytes(Paths.get("src/main/assets/empty.mp4"));
            // Port 0 lets the system pick a free port, which url reads back; a backlog of 0 means
            // the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // One handler answers every path with status 200: /png/ paths get a generated image,
            // and any other path gets the video bytes.
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                hits.merge(path, 1, Integer::sum);
                // substring(5) drops "/png/", so a request for /png/1E88E5 passes 1E88E5 to png.
                byte[] body = path.startsWith("/png/") ? png(path.substring(5)) : video;
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }

        /**
         * path must begin with a slash; the port is the one the system chose at bind time.
         */
        public String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + path;
        }

        /**
         * Draws a 90 by 160 pixel image filled with the colour parsed from the hexadecimal RGB
         * text and returns it encoded as PNG.
         */
        private static byte[] png(String colour) throws IOException {
            BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(Integer.parseInt(colour, 16)));
            graphics.fillRect(0, 0, 90, 160);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }

        @Override
        public void close() {
            // A delay of 0 stops at once, without waiting for exchanges still in progress.
            server.stop(0);
        }
    }
}
