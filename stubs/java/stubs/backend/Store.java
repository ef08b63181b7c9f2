/*
 * Part of the backend stand-in (see BackendServer): its in-memory state. Tables of rows (field -> value), each
 * row with an "id" the store gives; uploaded files by relative path; the reference data that only the backend's
 * admins create is seeded from seed.json beside this class.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The SMS gateway's stand-in: the last code "sent" to each phone, read by tests and the start's log. */
    public final Map<String, String> outbox = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();

    public interface Where {
        boolean test(Map<String, Object> row);
    }

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(in, new TypeToken<Map<String, List<Map<String, Object>>>>() {
            }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                for (Map<String, Object> row : e.getValue()) {
                    insert(e.getKey(), whole(row));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            tables.put(name, t = new ArrayList<>());
        }
        return t;
    }

    /** Adds the row, giving it the next id of its table unless it has one. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        int id;
        if (row.get("id") instanceof Number) {
            id = ((Number) row.get("id")).intValue();
            nextIds.put(table, Math.max(id + 1, nextIds.containsKey(table) ? nextIds.get(table) : 1));
        } else {
            row.put("id", id = nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** Takes the next id of a table (also for ids of rows kept inside other rows, e.g. goods sizes). */
    public synchronized int nextId(String table) {
        int id = nextIds.containsKey(table) ? nextIds.get(table) : 1;
        nextIds.put(table, id + 1);
        return id;
    }

    /** The first row that matches, or null. */
    public synchronized Map<String, Object> first(String table, Where where) {
        List<Map<String, Object>> found = where(table, where);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized int count(String table, Where where) {
        return where(table, where).size();
    }

    /** Removes the matching rows; returns how many went. */
    public synchronized int delete(String table, Where where) {
        List<Map<String, Object>> gone = where(table, where);
        table(table).removeAll(gone);
        return gone.size();
    }

    public synchronized Map<String, Object> find(String table, int id) {
        for (Map<String, Object> row : table(table)) {
            if (num(row.get("id")) == id) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, Where where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** A copy of the rows, newest first by the time field (then by id). */
    public static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeField) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> lng(b.get(timeField)) != lng(a.get(timeField)) ? Long.compare(lng(b.get(timeField)), lng(a.get(timeField)))
                : Integer.compare(num(b.get("id")), num(a.get("id"))));
        return out;
    }

    /** Stores an uploaded file; returns the relative path that the app prefixes with its image base. */
    public synchronized String saveFile(String name, byte[] data) {
        String clean = name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (files.size() + 1) + "_" + clean;
        files.put(path, data);
        return path;
    }

    /** A small solid PNG for the seeded image paths (seed/...png): its colour comes from the name. */
    public static byte[] png(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static double dbl(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a field holds the given id (ids may be kept as numbers or as the strings the app sent). */
    public static boolean is(Object field, int id) {
        return field != null && num(field) == id;
    }

    public static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A row of fields given as name, value, name, value, ... */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        return row;
    }

    /** A copy of a row with just the named fields, as the app's Beans read them. */
    public static Map<String, Object> pick(Map<String, Object> row, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String n : names) {
            out.put(n, row.get(n));
        }
        return out;
    }

    /** gson reads every JSON number as a double: whole numbers become ints (or longs, e.g. times) again. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> whole(Map<String, Object> row) {
        for (Map.Entry<String, Object> e : row.entrySet()) {
            e.setValue(whole(e.getValue()));
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Object whole(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            double d = (Double) v;
            return Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) (long) d;
        } else if (v instanceof Map) {
            return whole((Map<String, Object>) v);
        } else if (v instanceof List) {
            List<Object> list = (List<Object>) v;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, whole(list.get(i)));
            }
        }
        return v;
    }
}
