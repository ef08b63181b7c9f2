/*
 * Part of the backend stand-in (see BackendServer): one request's form or multipart fields and uploaded files.
 */
package stubs.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded parts by field name: the stored relative paths, in the order sent. */
    public final Map<String, List<String>> files = new HashMap<>();
    /** Original file names of the uploaded parts, by stored path. */
    public final Map<String, String> fileNames = new HashMap<>();
    /** The envelope's msg on success; a handler may change it. */
    public String msg = "操作成功";
    private final Store store;

    Req(String query, String contentType, byte[] body, Store store) throws UnsupportedEncodingException {
        this.store = store;
        form(query);
        if (contentType != null && contentType.startsWith("multipart/")) {
            multipart(contentType, body, store);
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String str(String name) {
        return params.get(name);
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public int integer(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public double dbl(String name, double def) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The logged-in user's id, or 0 when the app sent none. */
    public int userId() {
        return integer("userId", 0);
    }

    /** The logged-in user's row; a request without a known userId fails with the sign-in message. */
    public Map<String, Object> user() throws BackendServer.Fail {
        Map<String, Object> user = userId() == 0 ? null : store.find("user", userId());
        if (user == null) {
            throw new BackendServer.Fail("请先登录");
        }
        return user;
    }

    /** The text field, trimmed; a missing or blank one fails with the given message. */
    public String need(String name, String failMsg) throws BackendServer.Fail {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new BackendServer.Fail(failMsg);
        }
        return v.trim();
    }

    public List<String> files(String name) {
        List<String> list = files.get(name);
        return list == null ? new ArrayList<String>() : list;
    }

    /** One page (1-based, size from the request, 10 by default) of a list; past the end an empty list. */
    public <T> List<T> page(List<T> all) {
        int page = Math.max(1, integer("page", integer("pageNumber", 1)));
        int size = Math.max(1, integer("size", integer("pageSize", 10)));
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void multipart(String contentType, byte[] body, Store store) {
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = header(head, "name");
            String filename = header(head, "filename");
            if (name != null) {
                if (filename == null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    String stored = store.saveFile(filename, data);
                    fileNames.put(stored, filename);
                    List<String> list = files.get(name);
                    if (list == null) {
                        files.put(name, list = new ArrayList<>());
                    }
                    list.add(stored);
                }
            }
            pos = next;
        }
    }

    private static String header(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
