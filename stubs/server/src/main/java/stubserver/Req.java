// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: one API call as the handlers see it: merged parameters
// (query + form fields + multipart text parts), path placeholders, uploaded files, the caller.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final State state;
    public final String method;
    /** Path relative to /rentcar/platform/api/, e.g. "v1/member/login". */
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> pathParams = new HashMap<>();
    public final List<Wire.FilePart> files = new ArrayList<>();
    /** Base URL of this server as the caller reached it, with a trailing slash. */
    public final String base;
    public final String token;
    public final String clientIp;
    /** The member owning the user_token header, or null. */
    public State.Member member;

    Req(State state, String method, String path, Map<String, String> params, String base, String token, String clientIp) {
        this.state = state;
        this.method = method;
        this.path = path;
        this.params = params;
        this.base = base;
        this.token = token;
        this.clientIp = clientIp;
    }

    /** Trimmed parameter (path placeholders included), null when absent or empty. */
    public String str(String key) {
        String v = pathParams.containsKey(key) ? pathParams.get(key) : params.get(key);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    public String need(String key) {
        String v = str(key);
        if (v == null) throw new ApiException(ApiException.PARAM, "缺少参数: " + key);
        return v;
    }

    public int intOr(String key, int def) {
        String v = str(key);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.PARAM, "参数格式错误: " + key);
        }
    }

    public Double dbl(String key) {
        String v = str(key);
        if (v == null) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.PARAM, "参数格式错误: " + key);
        }
    }

    /** The file part with that name, else the only/first file part, else null. */
    public Wire.FilePart file(String name) {
        for (Wire.FilePart f : files) if (name.equals(f.name)) return f;
        return files.isEmpty() ? null : files.get(0);
    }

    /** The calling member; 91001 when the call carries no valid token. */
    public State.Member me() {
        if (member == null) throw new ApiException(ApiException.NOT_LOGIN, "请先登录");
        return member;
    }

    /** An absolute URL on this server for a stored relative path ("img/x.png"); absolute ones stay. */
    public String url(String rel) {
        if (rel == null || rel.isEmpty()) return null;
        if (rel.startsWith("http://") || rel.startsWith("https://")) return rel;
        return base + (rel.startsWith("/") ? rel.substring(1) : rel);
    }
}
