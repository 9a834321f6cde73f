/*
 * Stand-in for the audio platform's open API server, which can't be had: a small local HTTP server
 * (JDK com.sun.net.httpserver on 127.0.0.1) serving the sleep content from a JSON data file
 * (default stubs/sleep-content.json, a path relative to the project directory). It answers
 *   /openapi-gateway-app/assisted_sleep/topics           -> the "topics" array
 *   /openapi-gateway-app/assisted_sleep/cards?topic_id=N -> the "cards" array of topic N ([] if none)
 *   /tracks/search?album_id=N                            -> {"tracks": the "albums" array of album N ([] if none)}
 * start() returns the base URL and points CommonRequest at it (system property "sleep.server").
 * Standalone: java ... ContentServer [port [data file]].
 */
package com.ximalaya.ting.android.opensdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {
    public static final String DATA_FILE = "stubs/sleep-content.json";
    public static final String TOPICS_PATH = "/openapi-gateway-app/assisted_sleep/topics";
    public static final String CARDS_PATH = "/openapi-gateway-app/assisted_sleep/cards";

    private final Path dataFile;
    private final int port;
    private HttpServer server;

    public ContentServer() {
        this(Paths.get(DATA_FILE), 0);
    }

    /** port 0 takes any free port. */
    public ContentServer(Path dataFile, int port) {
        this.dataFile = dataFile;
        this.port = port;
    }

    public String start() throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(TOPICS_PATH, exchange -> send(exchange, data.get("topics")));
        server.createContext(CARDS_PATH, exchange ->
                send(exchange, listOf(data.getAsJsonObject("cards"), query(exchange).get("topic_id"))));
        server.createContext(CommonRequest.SEARCH_TRACKS_PATH, exchange -> {
            JsonObject result = new JsonObject();
            result.add("tracks", listOf(data.getAsJsonObject("albums"), query(exchange).get("album_id")));
            send(exchange, result);
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(CommonRequest.SERVER_PROPERTY, base);
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonElement listOf(JsonObject byId, String id) {
        JsonElement list = id == null ? null : byId.get(id);
        return list == null ? new JsonArray() : list;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(Paths.get(args.length > 1 ? args[1] : DATA_FILE),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.start());
    }
}
