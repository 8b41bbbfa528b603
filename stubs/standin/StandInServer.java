/*
 * Answers each routed path by parsing the URL-encoded request body into a map, running the handler
 * under one class-wide lock so the shared nickname map and bound-card flag are never changed by
 * two requests at once, and always replying HTTP 200 with a JSON body. Registration fails on any
 * empty field or an already-known mobile. Card binding accepts only a 12 to 19 digit number
 * passing the Luhn check and an 11-digit mobile, and isSetPwd is 1 only on the first successful
 * bind.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in server, in place of the company's API server and the wallet's bind-card server, which
 * can't be had. It answers only the calls the app makes, keeps its state in memory, seeded from
 * seed.json beside it, and moves no money. Start it with
 * {@code mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer} (port 8808, or the first
 * argument).
 */
public class StandInServer {
    private final JsonObject seed;
    private final Map<String, String> nicknames = new HashMap<>();
    private boolean cardBound;

    private StandInServer() {
        seed = new Gson().fromJson(new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (Map.Entry<String, JsonElement> level : seed.getAsJsonObject("users").entrySet()) {
            for (JsonElement user : level.getValue().getAsJsonArray()) {
                JsonObject fields = user.getAsJsonObject();
                nicknames.put(fields.get("mobile").getAsString(), fields.get("user_nickname").getAsString());
            }
        }
    }

    /**
     * Starts a server on localhost; port 0 takes a free one.
     */
    public static HttpServer start(int port) throws IOException {
        StandInServer state = new StandInServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        route(server, "/index/index/user_list", form -> state.userList());
        route(server, "/index/index/recommend", form -> state.recommend());
        route(server, "/user/Register/register_submit/json", state::register);
        route(server, "/wallet/bind_card", state::bindCard);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("stand-in server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static void route(HttpServer server, String path, Function<Map<String, String>, JsonObject> handler) {
        server.createContext(path, exchange -> {
            JsonObject answer;
            synchronized (StandInServer.class) {
                answer = handler.apply(readForm(exchange));
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject userList() {
        JsonObject data = new JsonObject();
        data.add("list", seed.getAsJsonObject("users"));
        JsonObject answer = answer(20000, "ok");
        answer.add("data", data);
        return answer;
    }

    private JsonObject recommend() {
        JsonArray data = new JsonArray();
        for (JsonElement phrase : seed.getAsJsonArray("phrases")) {
            JsonObject item = new JsonObject();
            item.add("content", phrase);
            data.add(item);
        }
        JsonObject answer = answer(20000, "ok");
        answer.add("data", data);
        return answer;
    }

    private JsonObject register(Map<String, String> form) {
        for (String key : new String[]{"mobile", "user_nickname", "user_pass", "verification_code"}) {
            if (form.getOrDefault(key, "").isEmpty()) {
                return answer(10001, key + " is empty");
            }
        }
        if (nicknames.putIfAbsent(form.get("mobile"), form.get("user_nickname")) != null) {
            return answer(10002, "mobile already registered");
        }
        return answer(20000, "registered");
    }

    private JsonObject bindCard(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        String cardNo = form.getOrDefault("cardNo", "");
        if (!luhn(cardNo)) {
            answer.addProperty("respstat", "0001");
            answer.addProperty("respmsg", "银行卡号有误");
        } else if (!form.getOrDefault("mobile", "").matches("\\d{11}")) {
            answer.addProperty("respstat", "0002");
            answer.addProperty("respmsg", "手机号有误");
        } else {
            answer.addProperty("respstat", "0000");
            answer.addProperty("respmsg", "绑卡成功");
            answer.addProperty("isSetPwd", cardBound ? 0 : 1);
            cardBound = true;
        }
        return answer;
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
