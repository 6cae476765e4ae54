// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the wire format: query / form / multipart parsing, the
// request signature the app's RequestInterceptor adds, and the response envelope.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Wire {
    private Wire() {
    }

    /** A file part of a multipart request. */
    public static final class FilePart {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Parses "a=1&b=2" (raw, percent-encoded) into a map; the last value of a name wins. */
    static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!name.isEmpty()) map.put(name, value);
        }
        return map;
    }

    static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts to files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<FilePart> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                String name = null, fileName = null, type = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attr(line, "name");
                        fileName = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (fileName != null) {
                    FilePart f = new FilePart();
                    f.name = name;
                    f.fileName = fileName;
                    f.contentType = type;
                    f.data = content;
                    files.add(f);
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * The sign the app computes (RequestInterceptor + SignUtils): GET = the query split into
     * name=value, each decoded after the split; other methods = form fields with non-empty name and
     * value, then the query's pairs with a non-empty value, decoded the same way; multipart
     * parts are not signed. appid, timestamp and noncestr headers are put over them; the key-sorted
     * pairs with non-empty values are joined "k=v&", then "appsecrete=" + key; MD5, lower-case hex.
     */
    static String sign(String method, String rawQuery, String formBody, String appid, String timestamp,
                       String noncestr, String key) {
        TreeMap<String, String> map = new TreeMap<>();
        if ("GET".equals(method)) {
            if (rawQuery != null) splitInto(rawQuery, map, false);
        } else {
            if (formBody != null) {
                for (String pair : formBody.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq <= 0 || eq == pair.length() - 1) continue;
                    map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            if (rawQuery != null && rawQuery.contains("=")) splitInto(rawQuery, map, true);
        }
        if (appid != null) map.put("appid", appid);
        if (timestamp != null) map.put("timestamp", timestamp);
        if (noncestr != null) map.put("noncestr", noncestr);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("appsecrete=").append(key);
        return md5(sb.toString());
    }

    private static void splitInto(String rawQuery, Map<String, String> map, boolean skipEmpty) {
        for (String p : rawQuery.split("&")) {
            String[] kv = p.split("=");
            if (kv.length == 0 || kv[0].isEmpty()) continue;
            String v = kv.length == 1 ? "" : kv[1];
            if (skipEmpty && v.isEmpty()) continue;
            map.put(decode(kv[0]), decode(v));
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's envelope: HTTP 200, code 0 = success, the message in both msg and message. */
    static byte[] envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", message);
        o.put("message", message);
        if (data != null) o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
