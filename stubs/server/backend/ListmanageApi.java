package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the host's Listings tab (listmanage) calls: the caller's listings and drafts as variations grouped by address
 * (GET /listings/addresses, GET /listings/variations for one address), a status change of some of them
 * (PATCH /listings/variations: deactivate with a reason, reactivate, or change fields), their deletion (DELETE /listings/variations),
 * their listing_metadata rows (PATCH /listing_metadata/variations) and quantity (PATCH /listings/variations/{id}/quantity).
 * A listing's status is "Published" until it is changed; a draft is a "Draft". Also the host's instant-book
 * eligibility (GET /users/instant_book_eligibility) and the site's instant-book and pricing pages (routeOpen).
 */
final class ListmanageApi {
    private ListmanageApi() {}

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        if (verb.equals("GET") && path.length == 3 && path[1].equals("users") && path[2].equals("instant_book_eligibility")) {
            if (!own(queryLists(ex), caller)) StubServer.error(ex, 403, "You are not allowed to see this user's eligibility.");
            else StubServer.send(ex, 200, eligibility(s, caller));
            return true;
        }
        if (verb.equals("PATCH") && path.length == 3 && path[1].equals("listing_metadata") && path[2].equals("variations")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            List<Map<String, Object>> rows = own(s, caller, ids(body.get("variation_ids")));
            if (rows == null) StubServer.error(ex, 403, "You are not allowed to change these listings.");
            else {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> updates = (List<Map<String, Object>>) body.getOrDefault("updates", List.of());
                for (Map<String, Object> row : rows) {
                    for (Map<String, Object> u : updates) setMetadata(s, row, String.valueOf(u.get("key")), (String) u.get("value"));
                }
                StubServer.send(ex, 200, Map.of("success", true));
            }
            return true;
        }
        if (verb.equals("PATCH") && path.length == 5 && path[1].equals("listings") && path[2].equals("variations") && path[4].equals("quantity")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            List<Map<String, Object>> rows = own(s, caller, List.of(path[3]));
            int quantity = body.get("quantity") instanceof Number n ? n.intValue() : 0;
            if (rows == null || rows.isEmpty()) StubServer.error(ex, 403, "You are not allowed to change this listing.");
            else if (quantity < 1 || quantity < ((Number) variation(s, rows.get(0)).get("reserved_quantity")).intValue()) {
                StubServer.error(ex, 422, "The quantity can't be less than one or than the units reserved.");
            } else {
                rows.get(0).put("quantity", quantity);
                StubServer.send(ex, 200, Map.of("success", true));
            }
            return true;
        }
        if (verb.equals("PATCH") && path.length == 4 && path[1].equals("photos") && path[3].equals("photo_shape")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            Map<String, Object> photo = ownPhoto(s, path[2], caller);
            if (photo == null) StubServer.error(ex, 404, "Photo not found.");
            else if (!(body.get("points") instanceof Map<?, ?> points) || points.size() < 8 || points.containsValue(null)) {
                StubServer.error(ex, 422, "A photo's shape needs its four corners.");
            } else {
                photo.put("photo_shape", points);
                StubServer.send(ex, 200, Map.of("photo_id", photo.get("id"), "points", points));
            }
            return true;
        }
        if (path.length >= 2 && path[1].equals("listing_configs")) return restrictions(s, ex, verb, path, caller);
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
        } else if (verb.equals("GET") && path[2].equals("variation")) {
            Map<String, Object> row = own(query, caller) ? ListingCreateApi.ownListing(s, first(query, "listing_id"), caller) : null;
            if (row == null) StubServer.error(ex, 404, "Listing not found.");
            else StubServer.send(ex, 200, Map.of("variation", variation(s, row)));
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

    /**
     * The site's pages that the app shows embedded (the caller named by the accessToken that it adds to the link):
     * /enable-instant-book turns instant book on for the caller's published listings (a form posted to itself),
     * /review-pricing-updates shows their prices with smart pricing, which a listing's form turns off or on. The
     * pages post to the app's "androidApp" bridge: "listings tab" once instant book is on, "cancel" and "close".
     */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (verb.equals("GET") && path.length == 3 && path[1].equals("embed") && path[2].equals("highlightTool")) {
            byte[] page = HIGHLIGHT_TOOL.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            return true;
        }
        if (path.length != 2 || !List.of("enable-instant-book", "review-pricing-updates").contains(path[1])) return false;
        Map<String, String> query = StubServer.query(ex);
        Long caller = s.tokens.get(query.getOrDefault("accessToken", ""));
        StringBuilder html = new StringBuilder("<!doctype html><html><body>");
        String self = "/" + path[1] + "?accessToken=" + URLEncoder.encode(query.getOrDefault("accessToken", ""), StandardCharsets.UTF_8);
        if (caller == null) {
            html.append("<p>Sign in to continue.</p>");
        } else if (path[1].equals("enable-instant-book")) {
            List<Map<String, Object>> published = StubServer.matching(s.listings, "user_id", String.valueOf(caller)).stream()
                    .filter(l -> status(l).equals("Published")).toList();
            if (verb.equals("POST")) {
                for (Map<String, Object> l : published) setMetadata(s, l, "quick_move_in", "true");
            }
            html.append("<h1>Instant Book</h1><p>Renters book your space at once, without waiting for your approval.</p><ul>");
            for (Map<String, Object> l : published) {
                html.append("<li>").append(esc(l.get("storage_type") + ", " + address(l))).append(": ")
                        .append(instantBook(s, l) ? "on" : "off").append("</li>");
            }
            html.append("</ul>");
            if (verb.equals("POST")) html.append(post("Go to my listings", "listings tab"));
            else html.append("<form method=\"post\" action=\"").append(self).append("\"><button>Turn on Instant Book</button></form>")
                    .append(post("Not now", "cancel"));
        } else {
            Map<String, String> form = verb.equals("POST") ? form(ex) : Map.of();
            Map<String, Object> changed = form.containsKey("listing_id") ? ListingCreateApi.ownListing(s, form.get("listing_id"), caller) : null;
            if (changed != null) {
                changed.put("smart_pricing_enabled", Boolean.parseBoolean(form.get("smart_pricing")));
                setMetadata(s, changed, "smart_pricing", String.valueOf(changed.get("smart_pricing_enabled")));
            }
            html.append("<h1>Pricing updates</h1><ul>");
            for (Map<String, Object> l : StubServer.matching(s.listings, "user_id", String.valueOf(caller))) {
                // The listing's choice, as publishing reads it: its smart_pricing metadata.
                boolean smart = StubServer.listingFlag(s, l.get("id"), "smart_pricing");
                html.append("<li>").append(esc(l.get("storage_type") + ", " + address(l))).append(": $")
                        .append(String.format("%.0f", ((Number) l.get("monthly_price")).doubleValue())).append(" a month, smart pricing ")
                        .append(smart ? "on" : "off").append("<form method=\"post\" action=\"").append(self)
                        .append("\"><input type=\"hidden\" name=\"listing_id\" value=\"").append(l.get("id"))
                        .append("\"><input type=\"hidden\" name=\"smart_pricing\" value=\"").append(!smart)
                        .append("\"><button>Turn smart pricing ").append(smart ? "off" : "on").append("</button></form></li>");
            }
            html.append("</ul>").append(post("Done", "close"));
        }
        byte[] bytes = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(caller == null ? 401 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        return true;
    }

    /** The things a listing may refuse, by group: CheckoutApi's vehicle types by kind, and household items. */
    private static final Map<String, List<String>> RESTRICTION_GROUPS = new LinkedHashMap<>();
    static {
        RESTRICTION_GROUPS.put("Vehicles", List.of("car", "motorcycle"));
        RESTRICTION_GROUPS.put("Boats or watercraft", List.of("boat_or_watercraft"));
        RESTRICTION_GROUPS.put("RVs or campers", List.of("rv_or_camper"));
        RESTRICTION_GROUPS.put("Household items", List.of("can_store_items_option"));
    }

    private static Map<String, Object> restrictionOption(String key) {
        if (key.equals("can_store_items_option")) {
            return CheckoutApi.vehicle(key, "Household item", "Household items", "Items", "No household items", 0, List.of());
        }
        return CheckoutApi.VEHICLES.stream().filter(v -> key.equals(v.get("key"))).findFirst().orElse(null);
    }

    /**
     * Storage restrictions: the groups a listing may refuse (GET /listing_configs/available_storage_restrictions, for one
     * of the caller's listings by listing_id or listing_config_id, or for none), and the vehicle types that listings refuse
     * (PATCH /listing_configs/restrictions for some listings, POST /listing_configs for one), kept as their
     * storage_restrictions; POST /listing_configs also sets a listing's using_inventory_management (its listing_config).
     */
    private static boolean restrictions(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        if (verb.equals("GET") && path.length == 3 && path[2].equals("available_storage_restrictions")) {
            Map<String, List<String>> query = queryLists(ex);
            String id = first(query, query.containsKey("listing_id") ? "listing_id" : "listing_config_id");
            if (id != null && ListingCreateApi.ownListing(s, id, caller) == null) {
                StubServer.error(ex, 404, "Listing not found.");
                return true;
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            RESTRICTION_GROUPS.forEach((name, keys) -> groups.add(Map.of("display_name", name,
                    "options", keys.stream().map(ListmanageApi::restrictionOption).toList())));
            StubServer.send(ex, 200, groups);
            return true;
        }
        boolean some = verb.equals("PATCH") && path.length == 3 && path[2].equals("restrictions");
        if (!some && !(verb.equals("POST") && path.length == 2)) return false;
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        List<Map<String, Object>> rows = own(s, caller, some ? ids(body.get("listing_config_ids")) : ids(List.of(body.getOrDefault("listing_id", ""))));
        List<Map<String, Object>> refused = new ArrayList<>();
        if (body.get("disallowed_vehicle_types") instanceof List<?> keys) keys.forEach(k -> refused.add(restrictionOption(String.valueOf(k))));
        if (rows == null || rows.isEmpty()) StubServer.error(ex, 403, "You are not allowed to change these listings.");
        else if (refused.contains(null)) StubServer.error(ex, 422, "Unknown vehicle type.");
        else {
            for (Map<String, Object> row : rows) {
                if (some || body.containsKey("disallowed_vehicle_types")) row.put("storage_restrictions", refused);
                // rentals: inventory management (the renter edits their stored items), kept as the listing's listing_config.
                if (body.get("using_inventory_management") instanceof Boolean on) row.put("listing_config", Map.of("using_inventory_management", on));
            }
            StubServer.send(ex, 200, Map.of("success", true));
        }
        return true;
    }

    /** The caller's photo [id] among their drafts' and listings' photos, or null. */
    private static Map<String, Object> ownPhoto(StubServer s, String id, long caller) {
        Map<String, Object> listing = ListingCreateApi.photoHolder(s, id, caller);
        return listing == null ? null : ListingCreateApi.photoIn(listing, id);
    }

    /**
     * The photo tool's page: the app hands it the photo (initPhotoHighlightTool), four taps outline the space, and Done
     * posts the outlined picture and its corners to the app's bridge (androidApp.postMessage); Close posts "close".
     */
    private static final String HIGHLIGHT_TOOL = """
            <!doctype html><html><body><canvas id="c" width="320" height="240"></canvas><p id="hint">Tap the space's four corners.</p>
            <button onclick="done()">Done</button><button onclick="androidApp.postMessage('{&quot;message&quot;:&quot;close&quot;}')">Close</button>
            <script>
            var c = document.getElementById('c'), g = c.getContext('2d'), img = new Image(), pts = [];
            function initPhotoHighlightTool(photo, shape) {
              img.onload = function () { draw(); };
              img.src = photo.replace(/\\/g, '');
              if (shape && shape.points) { var p = shape.points; pts = [[p.ax, p.ay], [p.bx, p.by], [p.cx, p.cy], [p.dx, p.dy]]; }
            }
            function draw() {
              g.drawImage(img, 0, 0, c.width, c.height);
              g.strokeStyle = '#ffcc00'; g.lineWidth = 3; g.beginPath();
              pts.forEach(function (p, i) { i ? g.lineTo(p[0] * c.width, p[1] * c.height) : g.moveTo(p[0] * c.width, p[1] * c.height); });
              g.closePath(); g.stroke();
            }
            c.onclick = function (e) { if (pts.length == 4) pts = []; pts.push([e.offsetX / c.width, e.offsetY / c.height]); draw(); };
            function done() {
              if (pts.length < 4) { androidApp.postMessage(JSON.stringify({message: 'error'})); return; }
              var k = ['a', 'b', 'c', 'd'], points = {};
              pts.forEach(function (p, i) { points[k[i] + 'x'] = p[0]; points[k[i] + 'y'] = p[1]; });
              androidApp.postMessage(JSON.stringify({message: 'done', annotatedImage: c.toDataURL('image/png'), points: JSON.stringify(points)}));
            }
            </script></body></html>
            """;

    /** A button that posts [message] to the app's bridge. */
    private static String post(String label, String message) {
        return "<button onclick=\"androidApp.postMessage(JSON.stringify({message: '" + message + "'}))\">" + label + "</button>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void setMetadata(StubServer s, Map<String, Object> listing, String key, String value) {
        Map<String, Object> row = StubServer.matching(s.listingMetadata, "listing_id", String.valueOf(listing.get("id"))).stream()
                .filter(m -> key.equals(m.get("key"))).findFirst().orElseGet(() -> {
                    Map<String, Object> m = new HashMap<>(Map.of("id", ++s.lastRowId, "listing_id", listing.get("id"), "key", key));
                    s.listingMetadata.add(m);
                    return m;
                });
        row.put("value", value);
    }

    /**
     * Instant book for a host: the share of the requests for their listings that they did not deny, and whether a
     * published listing of theirs has it on (listing_metadata quick_move_in). Eligible with a published listing
     * and at least 80% of requests approved.
     */
    static Map<String, Object> eligibility(StubServer s, long host) {
        List<Map<String, Object>> published = StubServer.matching(s.listings, "user_id", String.valueOf(host)).stream()
                .filter(l -> status(l).equals("Published")).toList();
        List<StubServer.Reservation> requests = s.reservations.stream().filter(r -> s.listings.stream().anyMatch(l ->
                String.valueOf(l.get("id")).equals(String.valueOf(r.listingId)) && String.valueOf(host).equals(String.valueOf(l.get("user_id"))))).toList();
        long denied = requests.stream().filter(r -> "Denied".equalsIgnoreCase(r.status)).count();
        double rate = requests.isEmpty() ? 1.0 : 1.0 - (double) denied / requests.size();
        Map<String, Object> answer = new HashMap<>();
        answer.put("eligible", !published.isEmpty() && rate >= 0.8);
        answer.put("approval_rate", rate);
        answer.put("reservation_request_count", requests.size());
        answer.put("already_enabled_on_listing", published.stream().anyMatch(l -> instantBook(s, l)));
        return answer;
    }

    private static boolean instantBook(StubServer s, Map<String, Object> listing) {
        return StubServer.listingFlag(s, listing.get("id"), "quick_move_in");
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
            groups.computeIfAbsent(address(row), a -> new ArrayList<>()).add(variation(s, row));
        }
        return groups;
    }

    /** A listing or draft as the variation the app reads: its fields with its address, status and counts. */
    private static Map<String, Object> variation(StubServer s, Map<String, Object> row) {
        Map<String, Object> variation = new HashMap<>(row);
        variation.put("listing_metadata", StubServer.matching(s.listingMetadata, "listing_id", String.valueOf(row.get("id"))));
        variation.put("features", SearchApi.features(s, row).stream().filter(f -> !f.isEmpty()).toList());
        variation.put("address", address(row));
        variation.put("status", status(row));
        variation.put("listing_config_id", row.get("id"));
        variation.putIfAbsent("quantity", 1);
        variation.putIfAbsent("reserved_quantity", 0);
        if (row.get("status") != null && "Draft".equals(row.get("status"))) variation.put("draft_listing_id", row.get("id"));
        return variation;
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
