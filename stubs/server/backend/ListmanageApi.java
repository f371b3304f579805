package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the host's Listings tab (listmanage) calls: the caller's listings and drafts as variations grouped by address
 * (GET /listings/addresses, GET /listings/variations for one address), a status change of some of them
 * (PATCH /listings/variations: deactivate with a reason, reactivate) and their deletion (DELETE /listings/variations).
 * A listing's status is "Published" until it is changed; a draft is a "Draft".
 */
final class ListmanageApi {
    private ListmanageApi() {}

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        if (path.length != 3 || !path[1].equals("listings")) return false;
        Map<String, List<String>> query = queryLists(ex);
        if (verb.equals("GET") && path[2].equals("addresses")) {
            if (!own(query, caller)) {
                StubServer.error(ex, 403, "You are not allowed to see this user's listings.");
                return true;
            }
            List<Map<String, Object>> pages = new ArrayList<>();
            byAddress(s, caller, query.getOrDefault("statuses[]", List.of())).forEach((address, rows) ->
                    pages.add(page(address, rows)));
            StubServer.send(ex, 200, Map.of("page", pages, "page_info", pageInfo()));
        } else if (verb.equals("GET") && path[2].equals("variations")) {
            if (!own(query, caller)) {
                StubServer.error(ex, 403, "You are not allowed to see this user's listings.");
                return true;
            }
            String address = first(query, "address");
            List<Map<String, Object>> rows = byAddress(s, caller, query.getOrDefault("statuses[]", List.of()))
                    .getOrDefault(address == null || address.isEmpty() ? null : address, List.of());
            StubServer.send(ex, 200, Map.of("page", rows, "page_info", pageInfo(), "total", rows.size()));
        } else if (verb.equals("PATCH") && path[2].equals("variations")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            List<Map<String, Object>> rows = own(s, caller, ids(body.get("variation_ids")));
            if (rows == null) {
                StubServer.error(ex, 403, "You are not allowed to change these listings.");
                return true;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> updates = (Map<String, Object>) body.getOrDefault("updates", Map.of());
            Object status = updates.get("status");
            if (status != null && !List.of("Published", "Archived").contains(status)) {
                StubServer.error(ex, 422, "A listing can only be published or deactivated here.");
                return true;
            }
            if ("Archived".equals(status) && rows.stream().anyMatch(ListmanageApi::reserved)) {
                StubServer.error(ex, 422, "A listing with reserved units can't be deactivated.");
                return true;
            }
            for (Map<String, Object> row : rows) {
                updates.forEach((k, v) -> { if (v != null && !k.equals("id") && !k.equals("user_id")) row.put(k, v); });
                if ("Archived".equals(status)) {
                    row.put("archive_reason", body.get("archive_reason"));
                    row.put("archive_other_reason", body.get("archive_other_reason"));
                }
            }
            StubServer.send(ex, 200, Map.of("success", true));
        } else if (verb.equals("DELETE") && path[2].equals("variations")) {
            if (!own(query, caller)) {
                StubServer.error(ex, 403, "You are not allowed to delete this user's listings.");
                return true;
            }
            List<Map<String, Object>> rows = own(s, caller, query.getOrDefault("variation_ids[]", List.of()));
            if (rows == null) {
                StubServer.error(ex, 403, "You are not allowed to delete these listings.");
            } else if (rows.isEmpty()) {
                StubServer.error(ex, 422, "Choose the listings to delete.");
            } else if (rows.stream().anyMatch(r -> reserved(r) || "Review Pending".equals(status(r)))) {
                StubServer.error(ex, 422, "A listing with reserved units or under review can't be deleted.");
            } else {
                s.listings.removeAll(rows);
                s.drafts.removeAll(rows);
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else {
            return false;
        }
        return true;
    }

    /** The query's values by name, a repeated name (statuses[]) keeping each of its values. */
    static Map<String, List<String>> queryLists(HttpExchange ex) {
        Map<String, List<String>> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static boolean own(Map<String, List<String>> query, long caller) {
        return String.valueOf(caller).equals(first(query, "user_id"));
    }

    private static List<String> ids(Object value) {
        List<String> ids = new ArrayList<>();
        if (value instanceof List<?> list) list.forEach(v -> ids.add(String.valueOf(v).replaceAll("\\.0$", "")));
        return ids;
    }

    /** The caller's listings and drafts with these ids; null when one of them is unknown or another host's. */
    private static List<Map<String, Object>> own(StubServer s, long caller, List<String> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> row = ListingCreateApi.ownListing(s, id, caller);
            if (row == null) return null;
            rows.add(row);
        }
        return rows;
    }

    static String status(Map<String, Object> row) {
        return String.valueOf(row.getOrDefault("status", "Published"));
    }

    private static boolean reserved(Map<String, Object> row) {
        return row.get("reserved_quantity") instanceof Number n && n.intValue() > 0;
    }

    /** The caller's listings and drafts with one of these statuses (all for none), as variations by address. */
    private static Map<String, List<Map<String, Object>>> byAddress(StubServer s, long caller, List<String> statuses) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        List<Map<String, Object>> rows = new ArrayList<>(StubServer.matching(s.listings, "user_id", String.valueOf(caller)));
        rows.addAll(StubServer.matching(s.drafts, "user_id", String.valueOf(caller)));
        for (Map<String, Object> row : rows) {
            if (!statuses.isEmpty() && !statuses.contains(status(row))) continue;
            Map<String, Object> variation = new HashMap<>(row);
            String address = address(row);
            variation.put("address", address);
            variation.put("status", status(row));
            variation.put("listing_config_id", row.get("id"));
            variation.putIfAbsent("quantity", 1);
            variation.putIfAbsent("reserved_quantity", 0);
            if (row.get("status") != null && "Draft".equals(row.get("status"))) variation.put("draft_listing_id", row.get("id"));
            groups.computeIfAbsent(address, a -> new ArrayList<>()).add(variation);
        }
        return groups;
    }

    /** Street, city and state, or null when the listing has none of them. */
    static String address(Map<String, Object> row) {
        List<String> parts = new ArrayList<>();
        for (String field : List.of("street1", "city", "state")) {
            Object v = row.get(field);
            if (v != null && !String.valueOf(v).isBlank()) parts.add(String.valueOf(v));
        }
        return parts.isEmpty() ? null : String.join(", ", parts);
    }

    private static Map<String, Object> page(String address, List<Map<String, Object>> rows) {
        Map<String, Object> page = new HashMap<>();
        page.put("address", address);
        page.put("page", rows);
        page.put("page_info", pageInfo());
        return page;
    }

    static Map<String, Object> pageInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("has_next_page", false);
        info.put("has_prev_page", false);
        return info;
    }
}
