/*
 * Part of the stand-in for the app's backend (see BackendServer), which can't be had: the in-memory state, seeded
 * from stubs/backend/data.json, and small helpers over it. Records are Gson trees whose keys are the app's bean fields.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

class Store {
    static final Gson GSON = new Gson();
    static final Random RANDOM = new Random();
    static JsonObject db;
    static long seq = 100000;

    /** A refused call: answered with this status and message instead of data. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static long id() {
        return ++seq;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    /** The number in a text such as "20万" or "38000.0"; 0 when there is none. */
    static double num(String text) {
        try {
            return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static JsonObject o(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    static List<JsonObject> all(String table) {
        return rows(a(db, table));
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : all(table)) if (p.test(r)) list.add(r);
        return list;
    }

    static JsonObject find(String table, String key, Object value) {
        for (JsonObject r : all(table)) if (s(r, key).equals(String.valueOf(value))) return r;
        throw new Fail(404, "记录不存在");
    }

    static JsonObject add(String table, JsonObject row) {
        a(db, table).add(row);
        return row;
    }

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static <T> List<JsonObject> map(List<T> list, Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    /** One 1-based page of a list; page sizes default to 10. */
    static <T> List<T> page(List<T> list, long page, long size) {
        int n = (int) (size > 0 ? size : 10), from = (int) Math.max(0, (Math.max(page, 1) - 1) * n);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + n, list.size())));
    }

    /** Groups rows by a title; gives {titles: [...], key: [[...], ...]} as the app's indexed lists expect. */
    static JsonObject group(String key, List<JsonObject> list, Function<JsonObject, String> title) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : list) groups.computeIfAbsent(title.apply(r), t -> new JsonArray()).add(r);
        return obj("titles", groups.keySet(), key, groups.values());
    }

    static String time(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    static String now() {
        return time(0);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    static boolean mobile(String m) {
        return m.matches("1\\d{10}");
    }

    static boolean idCard(String id) {
        return id.matches("\\d{17}[\\dXx]");
    }
}
