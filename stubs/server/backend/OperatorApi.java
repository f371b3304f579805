// The stubs server's operator: what the platform's staff do, which the app never calls (curl does, on loopback).
// POST /operator/staff {user_id} makes a user staff, whose session may impersonate another user (Debug options);
// POST /operator/suspensions {user_id, reason, permanent} suspends a user; POST /operator/host_quality_alerts
// {user_id, status, reason, steps: [{action, text}]} gives a host an alert; POST /operator/host_resources
// {heading, subheading, image_src, link} offers hosts a resource. Part of the stubs server (StubServer).
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.List;
import java.util.Map;

final class OperatorApi {
    private OperatorApi() {}

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (path.length != 3 || !path[1].equals("operator") || !verb.equals("POST")) return false;
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        long userId = body != null && body.get("user_id") instanceof Number n ? n.longValue() : 0;
        String reason = body == null ? null : (String) body.get("reason");
        if (path[2].equals("host_resources")) {
            if (body == null || !(body.get("heading") instanceof String heading) || heading.isBlank()
                    || !(body.get("link") instanceof String link) || link.isBlank()) {
                StubServer.error(ex, 422, "Give the heading and the link.");
            } else {
                MainApi.addHostResource(s, heading, (String) body.get("subheading"), (String) body.get("image_src"), link);
                StubServer.send(ex, 200, MainApi.hostResources(s));
            }
        } else if (!s.users.containsKey(userId)) {
            StubServer.error(ex, 404, "User not found.");
        } else if (path[2].equals("staff")) {
            s.staff.add(userId);
            StubServer.send(ex, 200, Map.of("success", true));
        } else if (reason == null || reason.isBlank()) {
            StubServer.error(ex, 422, "Give the reason.");
        } else if (path[2].equals("suspensions")) {
            ProfileApi.suspend(s, userId, reason, Boolean.TRUE.equals(body.get("permanent")));
            StubServer.send(ex, 200, s.users.get(userId));
        } else if (path[2].equals("host_quality_alerts") && List.of("warning", "at_risk", "suspended").contains(body.get("status"))) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> steps = (List<Map<String, Object>>) body.getOrDefault("steps", List.of());
            if (steps.stream().anyMatch(step -> !(step.get("text") instanceof String text) || text.isBlank())) {
                StubServer.error(ex, 422, "Give each step its words.");
            } else {
                StubServer.send(ex, 200, Map.of("id", ProfileApi.addAlert(s, userId, (String) body.get("status"), reason, steps)));
            }
        } else {
            StubServer.error(ex, 422, "Unknown operation or alert status.");
        }
        return true;
    }
}
