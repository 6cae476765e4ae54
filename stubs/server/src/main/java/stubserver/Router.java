// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the small router mapping method + path (with {placeholders})
// under /rentcar/platform/api/ to a handler.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Router {
    /** Handles one call; the returned value becomes the envelope's data. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        boolean matches(String[] parts, Map<String, String> pathParams) {
            if (parts.length != segments.length) return false;
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (parts[i].isEmpty()) return false;
                    if (pathParams != null) pathParams.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** path is relative to /rentcar/platform/api/, e.g. "v1/member/login". */
    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    /** The handler for method + path; 40400 when no route has that path, 40500 for another method. */
    Handler match(String method, String path, Map<String, String> pathParams) {
        String[] parts = path.split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!r.matches(parts, null)) continue;
            pathKnown = true;
            if (r.method.equals(method)) {
                r.matches(parts, pathParams);
                return r.handler;
            }
        }
        if (pathKnown) throw new ApiException(ApiException.METHOD, "请求方式不支持: " + method);
        throw new ApiException(ApiException.NO_ROUTE, "接口不存在: " + path);
    }
}
