/*
 * Stand-in for the railway web API that the app calls (WebConstants.END_POINT), which no machine here
 * can reach. A small working server on this machine: it answers the three paths of the app's
 * ApiInterface, computing each answer from its own data file, railway-data.json beside it.
 * The API key in each path is passed through and not judged.
 */
package railapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the stations (keyed by code) and the trains from the JSON resource once, in the
 * constructor, then answers every request under /v2/ through handle. handle URL-decodes the path
 * segments and picks suggest, between or live by the segment count and the fixed words between the
 * values. An unmatched path, an unknown train number or any runtime error while answering gives
 * status 400 with a small error JSON; otherwise Gson serialises the returned map with status 200.
 * live measures the train's position against the machine's current clock, so the same request can
 * give a different answer later.
 */
public class RailApiServer {

    private static final String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    private static final String[] CLASSES = {"1A", "2A", "3A", "CC", "FC", "SL", "2S"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    private final Map<String, JsonObject> stations = new LinkedHashMap<>();
    private final JsonArray trains;
    private final HttpServer server;

    /** Starts on 127.0.0.1 at the given port (0: a free one); the API's base is baseUrl(). */
    public RailApiServer(int port) throws IOException {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                RailApiServer.class.getResourceAsStream("railway-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement station : data.getAsJsonArray("stations")) {
            stations.put(station.getAsJsonObject().get("code").getAsString(), station.getAsJsonObject());
        }
        trains = data.getAsJsonArray("trains");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/";
    }

    public void stop() {
        server.stop(0);
    }

    public int stationCount() {
        return stations.size();
    }

    public static void main(String[] args) throws IOException {
        RailApiServer server = new RailApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("railway API stand-in at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getRawPath().substring("/v2/".length()).split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], "UTF-8");
        }
        Object answer = null;
        try {
            if (p.length == 5 && p[0].equals("suggest-station") && p[1].equals("name") && p[3].equals("apikey")) {
                answer = suggest(p[2]);
            } else if (p.length == 9 && p[0].equals("between") && p[1].equals("source") && p[3].equals("dest")
                    && p[5].equals("date") && p[7].equals("apikey")) {
                answer = between(p[2], p[4], LocalDate.parse(p[6], DATE));
            } else if (p.length == 7 && p[0].equals("live") && p[1].equals("train") && p[3].equals("date")
                    && p[5].equals("apikey")) {
                answer = live(p[2], LocalDate.parse(p[4], DATE));
            }
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{\"error\":\"bad request\"}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 400 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The stations whose name starts with the given text, any case. */
    Map<String, Object> suggest(String name) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations.values()) {
            if (station.get("name").getAsString().toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT))) {
                found.add(station);
            }
        }
        return Map.of("stations", found);
    }

    /** The trains that stop at source and later at dest, and run on the date's weekday. */
    Map<String, Object> between(String source, String dest, LocalDate date) {
        String weekday = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement element : trains) {
            JsonObject train = element.getAsJsonObject();
            JsonObject from = stop(train, source), to = stop(train, dest);
            if (from == null || to == null || from.get("km").getAsInt() >= to.get("km").getAsInt()
                    || !runs(train, weekday)) {
                continue;
            }
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("number", train.get("number").getAsString());
            t.put("name", train.get("name").getAsString());
            int minutes = minutes(to, "arr") - minutes(from, "dep");
            t.put("travel_time", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60));
            t.put("src_departure_time", from.get("dep").getAsString());
            t.put("dest_arrival_time", to.get("arr").getAsString());
            t.put("from_station", stations.get(source.toUpperCase(Locale.ROOT)));
            t.put("to_station", stations.get(dest.toUpperCase(Locale.ROOT)));
            List<Map<String, String>> classes = new ArrayList<>();
            JsonObject open = train.getAsJsonObject("classes");
            for (String code : CLASSES) {
                if (open.has(code)) {
                    classes.add(Map.of("code", code, "available", open.get(code).getAsString()));
                }
            }
            t.put("classes", classes);
            List<Map<String, String>> days = new ArrayList<>();
            for (String day : DAYS) {
                days.add(Map.of("code", day, "runs", runs(train, day) ? "Y" : "N"));
            }
            t.put("days", days);
            found.add(t);
        }
        return Map.of("trains", found);
    }

    /** The train's stops in order, and where it is now if it started on the given date. */
    Map<String, Object> live(String number, LocalDate date) {
        JsonObject train = null;
        for (JsonElement element : trains) {
            if (element.getAsJsonObject().get("number").getAsString().equals(number)) {
                train = element.getAsJsonObject();
            }
        }
        if (train == null) {
            return null;
        }
        List<Map<String, Object>> route = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        String position = "Train has not started from " + name(train.getAsJsonArray("stops").get(0)) + " yet";
        JsonArray stops = train.getAsJsonArray("stops");
        for (int no = 1; no <= stops.size(); no++) {
            JsonObject stop = stops.get(no - 1).getAsJsonObject();
            boolean last = no == stops.size();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("no", no);
            r.put("station", stations.get(stop.get("code").getAsString()));
            r.put("scharr", stop.get("arr").getAsString());
            r.put("schdep", stop.get("dep").getAsString());
            r.put("day", stop.get("day").getAsInt());
            r.put("distance", stop.get("km").getAsInt());
            r.put("latemin", stop.get("late").getAsInt());
            route.add(r);
            int late = stop.get("late").getAsInt();
            if (!date.atStartOfDay().plusMinutes(minutes(stop, last ? "arr" : "dep") + late).isAfter(now)) {
                position = "Train has " + (last ? "reached " : "left ") + name(stop) + ", " + late + " minutes late";
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("position", position);
        answer.put("route", route);
        return answer;
    }

    private JsonObject stop(JsonObject train, String code) {
        for (JsonElement stop : train.getAsJsonArray("stops")) {
            if (stop.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return stop.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean runs(JsonObject train, String day) {
        for (JsonElement d : train.getAsJsonArray("days")) {
            if (d.getAsString().equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** Minutes from midnight of the train's first day to the stop's arr or dep time. */
    private static int minutes(JsonObject stop, String which) {
        String[] hm = stop.get(which).getAsString().split(":");
        return (stop.get("day").getAsInt() - 1) * 24 * 60 + Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    private String name(JsonElement stop) {
        return stations.get(stop.getAsJsonObject().get("code").getAsString()).get("name").getAsString();
    }
}
