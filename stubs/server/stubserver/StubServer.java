// Stand-in for the app's server, which can't be had here: it serves the calls that the app's jobs
// make, from the options in stubs/server/options.json, and keeps what it is sent, in memory.
// Built for the tests and the start command, not into the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    /** Owner records by owner id. */
    public final Map<String, JsonObject> owners = new ConcurrentHashMap<>();
    /** Verification records (DriverInfo, VehicleInfo, Applied) by the UserId header. */
    public final Map<String, JsonObject> verifications = new ConcurrentHashMap<>();
    /** Uploaded files by id. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** "METHOD path" of every request served, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final JsonObject options;
    private final HttpServer server;

    /** Listens on this machine at the port of the given base address, such as the app's api_url. */
    public StubServer(String baseUrl) throws IOException {
        options = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/options.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the port of baseUrl is used, and the socket is bound to localhost, so the app
        // reaches this server only when api_url points at this machine.
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonObject owner(String id) {
        return owners.computeIfAbsent(id, key -> {
            JsonObject owner = new JsonObject();
            owner.addProperty("Status", 1);
            owner.add("OftenCitys", new JsonArray());
            return owner;
        });
    }

    public synchronized JsonObject verification(String userId) {
        return verifications.computeIfAbsent(userId, key -> {
            JsonObject record = new JsonObject();
            record.add("DriverInfo", new JsonObject());
            record.add("VehicleInfo", new JsonObject());
            record.addProperty("Applied", false);
            return record;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String userId = exchange.getRequestHeaders().getFirst("UserId");
        byte[] body = readAll(exchange.getRequestBody());
        requests.add(method + " " + path);
        String[] parts = path.split("/", -1);
        try {
            if (method.equals("GET") && path.equals("/sysoption/getoption") && query.startsWith("OptionCode=")) {
                reply(exchange, data(options.get(query.substring("OptionCode=".length()))));
            } else if (method.equals("GET") && path.startsWith("/vehicleownerinfo/getinfo/")) {
                reply(exchange, data(owner(parts[3])));
            } else if (method.equals("PUT") && path.startsWith("/vehicleownerinfo/editinfo/")) {
                editOwner(owner(parts[3]), new JsonParser().parse(text(body)).getAsJsonObject());
                reply(exchange, message("保存成功"));
            } else if (method.equals("POST") && path.equals("/filedata/upload")) {
                String id = UUID.randomUUID().toString();
                files.put(id, filePart(body, exchange.getRequestHeaders().getFirst("Content-Type")));
                JsonObject reply = message("上传成功");
                reply.addProperty("Data", id);
                reply(exchange, reply);
            } else if (method.equals("GET") && path.startsWith("/filedata/image/") && files.containsKey(parts[3])) {
                // Every stored file is served as image/jpeg, whatever type the upload declared.
                send(exchange, 200, "image/jpeg", files.get(parts[3]));
            } else if (method.equals("PUT") && (path.equals("/driverinfo/editinfo/") || path.equals("/vehicleinfo/editinfo/"))) {
                String part = path.startsWith("/driverinfo") ? "DriverInfo" : "VehicleInfo";
                verification(userId).add(part, new JsonParser().parse(text(body)));
                reply(exchange, message("保存成功"));
            } else if (method.equals("POST") && path.equals("/vehicleauthenticationinfo/applyauth")) {
                verification(userId).addProperty("Applied", true);
                reply(exchange, message("申请已提交"));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps the body's fields and fills the names that its ids stand for. */
    private void editOwner(JsonObject owner, JsonObject body) {
        StringBuilder cityNames = new StringBuilder();
        for (Map.Entry<String, JsonElement> field : body.entrySet()) owner.add(field.getKey(), field.getValue());
        owner.addProperty("VehicleLength_Value", optionValue("VehicleLength", owner.get("VehicleLengthId")));
        owner.addProperty("VehicleType_Value", optionValue("VehicleType", owner.get("VehicleTypeId")));
        for (JsonElement city : owner.getAsJsonArray("OftenCitys")) {
            String name = optionValue("City", city.getAsJsonObject().get("CityId"));
            city.getAsJsonObject().addProperty("City_Value", name);
            cityNames.append(cityNames.length() == 0 ? "" : ",").append(name);
        }
        owner.addProperty("OftenCityName", cityNames.toString());
    }

    private String optionValue(String code, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement option : options.getAsJsonArray(code)) {
            if (option.getAsJsonObject().get("Id").equals(id)) return option.getAsJsonObject().get("Value").getAsString();
        }
        return null;
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] filePart(byte[] body, String contentType) {
        byte[] boundary = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length())).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
        int end = indexOf(body, boundary, start);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(body, start, end - start);
        return content.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        throw new IllegalArgumentException("malformed multipart body");
    }

    private static JsonObject data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        return reply;
    }

    private static JsonObject message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", message);
        return reply;
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
