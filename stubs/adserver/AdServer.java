/*
 * Stand-in for the SDK's ad server (an ad service, not rebuilt here): a small HTTP server on
 * loopback, started in-process by the tests and the examples on the port that the SDK's
 * main_server_url setting names. It answers an ad request with the sources that ads.json, beside
 * this file, keeps for the code id, serves the files under files/, keeps every event and load
 * result it receives, and answers the reward event (type 10) with a record made from it.
 */
package adserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class AdServer {
    /** The base URL the server answers on, ending with '/'; null while it is stopped. */
    public static String base;
    public static final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> results = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public static synchronized void start(String baseUrl) throws IOException {
        stop();
        JSONObject ads = JSON.parseObject(new String(read("ads.json"), StandardCharsets.UTF_8).replace("{server}", baseUrl));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
        server.createContext("/ad", exchange -> {
            String codeId = body(exchange).getString("codeId");
            JSONArray sources = ads.getJSONArray(codeId);
            answer(exchange, sources == null ? error("unknown code id " + codeId) : ok(sources));
        });
        server.createContext("/event", exchange -> {
            JSONObject event = body(exchange);
            events.add(event);
            answer(exchange, ok(event.getIntValue("eventType") == 10 ? reward(event) : null));
        });
        server.createContext("/result", exchange -> {
            results.add(body(exchange));
            answer(exchange, ok(null));
        });
        server.createContext("/files/", exchange -> {
            byte[] file = read("files/" + exchange.getRequestURI().getPath().substring("/files/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        base = null;
        events.clear();
        results.clear();
    }

    private static JSONObject reward(JSONObject event) {
        JSONObject record = new JSONObject();
        record.put("rewardId", events.size());
        for (String key : new String[]{"codeId", "adId", "platform", "sourceId"}) record.put(key, event.get(key));
        record.put("time", System.currentTimeMillis());
        return record;
    }

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("data", data);
        return answer;
    }

    private static JSONObject error(String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        return JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, JSONObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
