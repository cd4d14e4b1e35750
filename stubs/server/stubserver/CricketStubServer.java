/*
 * Stand-in for the app's cricket API server (the host behind cricketlive.php and CricketApi): a
 * small HTTP server on this machine that answers each request by filtering the data file
 * cricket-data.json (read from the class path) on the request's fields.
 */
package stubserver;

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
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The legacy path cricketlive.php sits at the root and links to the main API under api/. Dates in
 * the data are day offsets ({today-3}) that become dd-MM-yyyy dates at request time, and {base}
 * becomes this server's base URL.
 */
public class CricketStubServer {
    public static final int DEFAULT_PORT = 8765;
    /** How many finished matches the LiveLine strip ends with, most recent first. */
    public static final int RECENT_RESULTS = 3;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?\\}");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String[] LINE = {"MatchId", "MatchDate", "Matchtime", "MatchType", "Result", "TeamA",
            "TeamAImage", "TeamB", "TeamBImage", "Title", "venue", "ispriority"};
    private static final String[] SUMMARY = {"Result", "TeamA", "TeamAImage", "TeamB", "TeamBImage", "Title",
            "Venue=venue"};
    private static final String[] RESULT = {"MatchId", "TeamA", "TeamB", "Matchtype=MatchType", "TeamAImage",
            "TeamBImage", "Venue=venue", "Result", "Title"};

    private static CricketStubServer running;

    private final JsonObject data;
    private final HttpServer server;

    /** Starts the server on the loopback address, or returns the one already running. */
    public static synchronized CricketStubServer start(int port) throws IOException {
        if (running == null) {
            running = new CricketStubServer(port);
        }
        return running;
    }

    private CricketStubServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                CricketStubServer.class.getResourceAsStream("/cricket-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The legacy API's base URL, e.g. http://localhost:8765/; the main API is under api/. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        synchronized (CricketStubServer.class) {
            server.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        JsonElement answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), body);
            if (answer == null) {
                code = 404;
                answer = error("Not found");
            }
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException e) {
            code = 400;
            answer = error("Bad request: " + e.getMessage());
        }
        byte[] bytes = fill(GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for one path, or null for an unknown path. */
    private JsonElement answer(String path, String body) {
        JsonArray list = new JsonArray();
        switch (path) {
            case "/cricketlive.php": {
                param(body, "pname");
                JsonObject link = new JsonObject();
                link.addProperty("link", baseUrl() + "api/");
                JsonArray msg = new JsonArray();
                msg.add(link);
                JsonObject legacy = new JsonObject();
                legacy.addProperty("code", "200");
                legacy.add("msg", msg);
                return legacy;
            }
            case "/api/MatchOdds":
                return wrap("Matchst", rows("odds", "MatchId", param(body, "MatchId")));
            case "/api/GetAllPlayers":
                return wrap("Playerslist", rows("players", "MatchId", param(body, "MatchId")));
            case "/api/MatchStats":
                return wrap("Matchst", rows("stats", "MatchId", param(body, "MatchId")));
            case "/api/Pointstable":
                return wrap("pointsst", rows("points", "SeriesId", param(body, "seriesid")));
            case "/api/LiveSeries":
                return data.getAsJsonArray("series");
            case "/api/LiveLine_Match":
                for (JsonElement m : rows("matches", "MatchId", param(body, "MatchId"))) {
                    JsonObject match = m.getAsJsonObject();
                    if (match.has("jsondata")) {
                        JsonObject live = new JsonObject();
                        live.addProperty("jsondata", wrapped(match, "jsondata"));
                        live.addProperty("jsonruns", wrapped(match, "jsonruns"));
                        live.add("Appversion", match.getAsJsonObject("jsondata").get("appversion"));
                        list.add(live);
                    }
                }
                return list;
            case "/api/SeriesMatches": {
                List<JsonObject> matches = new ArrayList<>();
                rows("matches", "seriesid", param(body, "seriesid")).forEach(m -> matches.add(m.getAsJsonObject()));
                matches.sort(byDay());
                for (JsonObject m : matches) {
                    JsonObject row = line(m);
                    row.add("seriesid", m.get("seriesid"));
                    list.add(row);
                }
                return list;
            }
            case "/api/LiveLine": {
                List<JsonObject> upcoming = matches("upcoming");
                upcoming.sort(byDay());
                List<JsonObject> finished = matches("finished");
                finished.sort(byDay().reversed());
                List<JsonObject> strip = matches("live");
                strip.addAll(upcoming);
                strip.addAll(finished.subList(0, Math.min(RECENT_RESULTS, finished.size())));
                strip.forEach(m -> list.add(line(m)));
                return list;
            }
            case "/api/upcomingMatches": {
                List<JsonObject> upcoming = matches("upcoming");
                upcoming.sort(byDay());
                for (JsonObject m : upcoming) {
                    JsonObject row = copy(m, SUMMARY);
                    row.addProperty("ImageUrl", baseUrl() + "images/");
                    row.addProperty("Matchtime", dateAndTime(m));
                    list.add(row);
                }
                return wrap("AllMatch", list);
            }
            case "/api/MatchResults": {
                int start = Integer.parseInt(param(body, "start").trim());
                int end = Integer.parseInt(param(body, "end").trim());
                List<JsonObject> finished = matches("finished");
                finished.sort(byDay().reversed());
                for (int i = Math.max(start, 1); i <= Math.min(end, finished.size()); i++) {
                    JsonObject m = finished.get(i - 1);
                    JsonObject row = copy(m, RESULT);
                    row.addProperty("ImageUrl", baseUrl() + "images/");
                    row.addProperty("Matchtime", dateAndTime(m));
                    list.add(row);
                }
                return wrap("AllMatch", list);
            }
            default:
                return null;
        }
    }

    /** A string field of the JSON object body; a body that is no object, or lacks it, is a 400. */
    private static String param(String body, String key) {
        JsonElement json = new JsonParser().parse(body);
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("the body must be a JSON object");
        }
        JsonElement value = json.getAsJsonObject().get(key);
        if (value == null || !value.isJsonPrimitive()) {
            throw new IllegalArgumentException("missing " + key);
        }
        return value.getAsString();
    }

    /** The rows of a data table whose field key equals value. */
    private JsonArray rows(String table, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    private List<JsonObject> matches(String state) {
        List<JsonObject> found = new ArrayList<>();
        rows("matches", "state", state).forEach(m -> found.add(m.getAsJsonObject()));
        return found;
    }

    /** Orders matches by their day offset, earliest first; a stable sort keeps the data's order within a day. */
    private static Comparator<JsonObject> byDay() {
        return Comparator.comparingInt(m -> {
            Matcher day = TODAY.matcher(m.get("MatchDate").getAsString());
            return day.matches() && day.group(1) != null ? Integer.parseInt(day.group(1)) : 0;
        });
    }

    /** A match as LiveLineMatch / SeriesMatch: its live parts as JSON strings, empty when it has none. */
    private JsonObject line(JsonObject m) {
        JsonObject row = copy(m, LINE);
        row.addProperty("isfinished", m.get("state").getAsString().equals("finished") ? 1 : 0);
        row.addProperty("ImgeURL", baseUrl() + "images/");
        row.addProperty("jsondata", wrapped(m, "jsondata"));
        row.addProperty("jsonruns", wrapped(m, "jsonruns"));
        return row;
    }

    /** {"key":{...}} as a string, as the app's ConfigWrapper and RunsWrapper read it, or "". */
    private static String wrapped(JsonObject m, String key) {
        if (!m.has(key)) {
            return "";
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add(key, m.get(key));
        return GSON.toJson(wrapper);
    }

    private static String dateAndTime(JsonObject m) {
        return m.get("MatchDate").getAsString() + ", " + m.get("Matchtime").getAsString();
    }

    /** Copies the given fields; "Out=In" renames field In to Out. */
    private static JsonObject copy(JsonObject from, String[] keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            String[] names = key.split("=");
            to.add(names[0], from.get(names[names.length - 1]));
        }
        return to;
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Success");
        answer.add(key, list);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", message);
        return answer;
    }

    /** Puts the dates and this server's base URL into the answer's text. */
    private String fill(String json) {
        Matcher day = TODAY.matcher(json.replace("{base}", baseUrl()));
        StringBuffer out = new StringBuffer();
        while (day.find()) {
            int offset = day.group(1) == null ? 0 : Integer.parseInt(day.group(1));
            day.appendReplacement(out, LocalDate.now().plusDays(offset).format(DATE));
        }
        day.appendTail(out);
        return out.toString();
    }
}
