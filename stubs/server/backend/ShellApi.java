// Stand-in for the backend calls of the app's shell: the URL shortener, whose short links
// (https://<web host>/<id>) the app's link screen lengthens. Part of the stubs server (StubServer).
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ShellApi {
    /** Per server: the long URL of each short id issued, with when it was issued. */
    private static final Map<StubServer, Map<String, Map<String, Object>>> URLS = new WeakHashMap<>();

    private ShellApi() {}

    /** POST /urls {url}: issues a short id for the URL. */
    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        if (!(verb.equals("POST") && path.length == 2 && path[1].equals("urls"))) return false;
        Object url = StubServer.body(ex, new TypeToken<Map<String, Object>>() {}).get("url");
        if (url == null) StubServer.error(ex, 422, "url is required.");
        else StubServer.send(ex, 201, shorten(s, url.toString()));
        return true;
    }

    /** GET /urls/{id}: the long URL that a short id stands for (no session: links open signed out too). */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (!(verb.equals("GET") && path.length == 3 && path[1].equals("urls"))) return false;
        Map<String, Object> url;
        synchronized (s) {
            url = URLS.computeIfAbsent(s, k -> new HashMap<>()).get(path[2]);
        }
        if (url == null) StubServer.error(ex, 404, "Short link not found.");
        else StubServer.send(ex, 200, url);
        return true;
    }

    public static Map<String, Object> shorten(StubServer s, String longUrl) {
        synchronized (s) {
            Map<String, Map<String, Object>> urls = URLS.computeIfAbsent(s, k -> new HashMap<>());
            String id = Integer.toString(36 * 36 * 36 + urls.size(), 36);
            Map<String, Object> url = Map.of("id", id, "url", longUrl, "createdAt", Instant.now().toString());
            urls.put(id, url);
            return url;
        }
    }
}
