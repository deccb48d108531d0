package resapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Replacement for the resource API's server, on this machine's loopback: answers tag lists from
 * the JSON files in its data folder and serves the thumbnails and article pages they name.
 * <ul>
 * <li>{@code POST /api/tag/getTagResourceList/<tag>} with {@code {"page":1,"pageSize":20}} (page
 * 1-based) answers {@code {"code":0,"msg":"ok","data":{"total":N,"list":[{"name","thumbUrl","url"}]}}},
 * or {@code {"code":404,"msg":"unknown tag <tag>","data":null}}; data file {@code <tag>.json}</li>
 * <li>{@code GET /thumb/<file>}: a PNG from {@code thumb/}; {@code GET /article/<file>}: a page
 * from {@code article/}</li>
 * </ul>
 * The data folder is {@code stubs/resapi/data} under the working directory, or the system property
 * {@code resapi.data}. {@code {base}} in a tag file is replaced with this server's base url.
 */
public final class ResApiServer {

    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private static final String BASE_PLACEHOLDER = "{base}";
    private static final String SAFE_NAME = "[A-Za-z0-9_-][A-Za-z0-9_.-]*";

    private final HttpServer mServer;
    private final Path mDataDir;
    private final Gson mGson = new GsonBuilder().serializeNulls().create();

    private ResApiServer(HttpServer server, Path dataDir) {
        mServer = server;
        mDataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1 at port (0 = any free port). */
    public static ResApiServer start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("resapi.data", "stubs/resapi/data")).toAbsolutePath();
        if (!Files.isDirectory(dataDir)) {
            throw new IOException("resapi data folder not found: " + dataDir);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ResApiServer res = new ResApiServer(server, dataDir);
        server.createContext(LIST_PATH, res::handleList);
        server.createContext("/thumb/", exchange -> res.handleFile(exchange, "thumb", "image/png"));
        server.createContext("/article/", exchange -> res.handleFile(exchange, "article", "text/html; charset=UTF-8"));
        server.start();
        return res;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** For example {@code http://127.0.0.1:8123}. */
    public String getBase() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handleList(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String tag = exchange.getRequestURI().getPath().substring(LIST_PATH.length());
        Path file = mDataDir.resolve(tag + ".json");
        if (!tag.matches(SAFE_NAME) || !Files.isRegularFile(file)) {
            sendJson(exchange, answer(404, "unknown tag " + tag, null));
            return;
        }
        int page;
        int pageSize;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            JsonObject params = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            page = params.has("page") ? params.get("page").getAsInt() : 1;
            pageSize = params.has("pageSize") ? params.get("pageSize").getAsInt() : 20;
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            sendJson(exchange, answer(400, "bad request body: " + e.getMessage(), null));
            return;
        }
        if (page < 1 || pageSize < 1) {
            sendJson(exchange, answer(400, "page and pageSize must be at least 1", null));
            return;
        }

        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace(BASE_PLACEHOLDER, getBase());
        JsonArray all = JsonParser.parseString(json).getAsJsonArray();
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            list.add(all.get((int) i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("list", list);
        sendJson(exchange, answer(0, "ok", data));
    }

    private void handleFile(HttpExchange exchange, String folder, String contentType) throws IOException {
        String prefix = "/" + folder + "/";
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        Path file = mDataDir.resolve(folder).resolve(name);
        if (!"GET".equals(exchange.getRequestMethod()) || !name.matches(SAFE_NAME) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, contentType, Files.readAllBytes(file));
    }

    private static JsonObject answer(int code, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", mGson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs a server until the process ends; the port comes from the first argument (default 8123). */
    public static void main(String[] args) throws IOException {
        ResApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(server.getBase());
    }
}
