// The stubs server's operator: what the platform's staff do, which the app never calls (curl does, on loopback).
// POST /operator/staff {user_id} makes a user staff, whose session may impersonate another user (Debug options);
// POST /operator/suspensions {user_id, reason, permanent} suspends a user; POST /operator/host_quality_alerts
// {user_id, status, reason, steps: [{action, text}]} gives a host an alert; POST /operator/host_resources
// {heading, subheading, image_src, link} offers hosts a resource; POST /operator/organizations {name, tos_link, user_ids,
// recurrence_day_of_month} makes an organisation of hosts. Part of the stubs server (StubServer).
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
        } else if (path[2].equals("organizations")) {
            organization(s, ex, body);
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

    /** An organisation of hosts, each in no other, with its name, its terms' link and billing day (1 to 31) when given. */
    private static void organization(StubServer s, HttpExchange ex, Map<String, Object> body) throws IOException {
        List<?> hosts = body != null && body.get("user_ids") instanceof List<?> ids ? ids : List.of();
        Object day = body == null ? null : body.get("recurrence_day_of_month");
        Object link = body == null ? null : body.get("tos_link");
        if (body == null || !(body.get("name") instanceof String name) || name.isBlank() || hosts.isEmpty()) {
            StubServer.error(ex, 422, "Give the name and the hosts.");
        } else if (hosts.stream().anyMatch(h -> !(h instanceof Number n) || !s.users.containsKey(n.longValue()))) {
            StubServer.error(ex, 404, "User not found.");
        } else if (hosts.stream().anyMatch(h -> s.organizations.stream().anyMatch(o -> SearchApi.members(o).contains(CheckoutApi.id(h))))) {
            StubServer.error(ex, 422, "A host belongs to one organisation.");
        } else if (day != null && !(day instanceof Number n && n.doubleValue() == n.intValue() && n.intValue() >= 1 && n.intValue() <= 31)) {
            StubServer.error(ex, 422, "The billing day is a day of the month, 1 to 31.");
        } else if (link != null && !(link instanceof String l && !l.isBlank())) {
            StubServer.error(ex, 422, "Give the terms' link as a web address.");
        } else {
            StubServer.send(ex, 200, SearchApi.organization(s, name, (String) link, day == null ? null : ((Number) day).intValue(),
                    hosts.stream().map(h -> ((Number) h).longValue()).toList()));
        }
    }
}
