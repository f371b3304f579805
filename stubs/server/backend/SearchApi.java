// The search area's endpoints of the stand-in backend: listing search (GET /search, /search/listings/query) and its
// price buckets over the listings the server holds, by the searched text or point and the filters; what a listing's
// page reads (the listing, a variation's first available listing, feature types, the host's response time,
// organizations and the location's terms; its reviews are the rentals area's).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public final class SearchApi {
    /** A search around a point without max_distance reaches this far, in miles. */
    static final double DEFAULT_RADIUS = 50;
    static final int PRICE_BUCKETS = 20;

    private SearchApi() {
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String p = String.join("/", path);
        if (verb.equals("POST") && p.equals("/events")) {
            Map<String, Object> event = StubServer.body(ex, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {});
            if (event == null || event.get("event_name") == null || ex.getRequestHeaders().getFirst("Authorization") == null) {
                StubServer.error(ex, 422, "An event needs its name and the event bridge's credential.");
            } else {
                event.put("user_id", caller);
                s.impressionEvents.add(event);
                StubServer.send(ex, 200, Map.of("success", true));
            }
            return true;
        }
        if (!verb.equals("GET")) return false;
        if (p.equals("/search")) {
            Found found = search(s, ex, true);
            send(ex, found, found.listings.stream().map(l -> withFees(s, l)).toList());
        } else if (p.equals("/search/listings/query")) {
            Found found = search(s, ex, true);
            send(ex, found, found.listings.stream().map(l -> result(s, l, found)).toList());
        } else if (p.equals("/search/listings/price_buckets")) {
            priceBuckets(ex, search(s, ex, false));
        } else if (p.matches("/listings/\\d+")) {
            List<Map<String, Object>> found = StubServer.matching(s.listings, "id", path[2]);
            if (found.isEmpty()) StubServer.error(ex, 404, "Listing not found.");
            else StubServer.send(ex, 200, withFees(s, found.get(0)));
        } else if (p.matches("/listings/variations/\\d+/first_available")) {
            firstAvailable(s, ex, path[3]);
        } else if (p.matches("/users/\\d+/response_time")) {
            responseTime(s, ex, Long.parseLong(path[2]));
        } else if (p.equals("/organizations")) {
            String user = StubServer.query(ex).getOrDefault("user_id", "");
            StubServer.send(ex, 200, s.organizations.stream().filter(o -> members(o).contains(user)).toList());
        } else if (p.equals("/locations/tos_by_listing_id")) {
            List<Map<String, Object>> listing = StubServer.matching(s.listings, "id", StubServer.query(ex).get("listing_id"));
            Map<String, Object> tos = new HashMap<>();
            listing.stream().findFirst().flatMap(l -> hostOrganization(s, l)).ifPresent(o -> {
                tos.put("tos_link", o.get("tos_link"));
                tos.put("tos_conflict_doc", o.get("tos_conflict_doc"));
            });
            StubServer.send(ex, 200, tos);
        } else {
            return false;
        }
        return true;
    }

    /** What a test reads: the texts of the messages between two users, oldest first (empty when they have a conversation with none); null when they have none. */
    public static synchronized List<String> messages(StubServer s, long one, long other) {
        return s.conversations.stream().filter(c -> c.users.contains(one) && c.users.contains(other)).findFirst()
                .map(c -> c.messages.stream().map(m -> m.content).toList()).orElse(null);
    }

    /** What a test reads: the ids of the listings seen in the impression events that a user posted, in order. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Long> impressions(StubServer s, long userId) {
        return s.impressionEvents.stream().filter(e -> e.get("user_id").equals(userId))
                .flatMap(e -> ((List<Map<String, Object>>) ((Map<String, Object>) e.get("event_body")).get("impressions")).stream())
                .map(i -> ((Number) i.get("lid")).longValue()).toList();
    }

    /** Test setup: the user confirmed their phone number with the code sent by SMS, as at sign-up. */
    public static synchronized void phoneVerified(StubServer s, long userId) {
        s.users.get(userId).phoneVerified = true;
    }

    /** Test setup: sets fields of a listing the server holds (latitude, longitude, exposure, ...), as a host's edit does. */
    public static synchronized void update(StubServer s, long listingId, Map<String, Object> fields) {
        StubServer.matching(s.listings, "id", String.valueOf(listingId)).forEach(l -> l.putAll(fields));
    }

    /** Test setup: a renter's published review of a listing, as the renter leaves it after a rental there. */
    public static synchronized long review(StubServer s, long listingId, long renterId, int star, String comment) {
        RentalsApi.Review review = new RentalsApi.Review();
        review.id = ++s.lastRowId;
        review.listingId = listingId;
        review.userId = renterId;
        review.star = star;
        review.comment = comment;
        review.status = "Published";
        review.createdAt = review.updatedAt = RentalsApi.ISO.format(java.time.Instant.now());
        s.rentals.reviews.add(review);
        return review.id;
    }

    /** A company that the given hosts belong to, with its terms of service and billing day (each may be null), which their listings take. */
    static synchronized Map<String, Object> organization(StubServer s, String name, String tosLink, Integer billingDay, List<Long> hostIds) {
        Map<String, Object> organization = new HashMap<>(Map.of("id", ++s.lastRowId, "name", name, "user_ids", hostIds));
        organization.put("tos_link", tosLink);
        organization.put("recurrence_day_of_month", billingDay);
        s.organizations.add(organization);
        s.listings.forEach(l -> billingDay(s, l));
        return organization;
    }

    /** Puts the billing day of the organisation that the listing's host belongs to on the listing, when it has one. */
    static void billingDay(StubServer s, Map<String, Object> listing) {
        hostOrganization(s, listing).filter(o -> o.get("recurrence_day_of_month") != null)
                .ifPresent(o -> listing.put("recurrence_day_of_month", o.get("recurrence_day_of_month")));
    }

    /** The organisation that the listing's host belongs to, when there is one. */
    static Optional<Map<String, Object>> hostOrganization(StubServer s, Map<String, Object> listing) {
        String host = id(Map.of("id", listing.get("user_id")));
        return s.organizations.stream().filter(o -> members(o).contains(host)).findFirst();
    }

    /** A variation's listings (variation_id) in id order: the first that no reservation holds now. */
    private static void firstAvailable(StubServer s, HttpExchange ex, String variation) throws IOException {
        Set<Long> held = s.reservations.stream().filter(r -> Set.of("approved", "active", "pending").contains(r.status))
                .map(r -> r.listingId).collect(Collectors.toSet());
        StubServer.matching(s.listings, "variation_id", variation).stream()
                .filter(l -> !held.contains((long) num(l.get("id")))).findFirst()
                .ifPresentOrElse(l -> sendQuietly(ex, withFees(s, l)), () -> sendQuietly(ex, null));
    }

    private static void sendQuietly(HttpExchange ex, Map<String, Object> listing) {
        try {
            if (listing == null) StubServer.error(ex, 404, "No space of this kind is available."); else StubServer.send(ex, 200, listing);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The host's mean time, in seconds, from the first message another user sent in a conversation to the host's first
     * reply after it; 204 when the host has replied in none.
     */
    private static void responseTime(StubServer s, HttpExchange ex, long host) throws IOException {
        List<Long> times = new ArrayList<>();
        for (StubServer.Conversation c : s.conversations) {
            if (!c.users.contains(host)) continue;
            StubServer.Message asked = c.messages.stream().filter(m -> m.userId != host).findFirst().orElse(null);
            if (asked == null) continue;
            c.messages.stream().filter(m -> m.userId == host && m.createdAt.compareTo(asked.createdAt) >= 0).findFirst()
                    .ifPresent(m -> times.add(java.time.Duration.between(java.time.Instant.parse(asked.createdAt),
                            java.time.Instant.parse(m.createdAt)).getSeconds()));
        }
        if (times.isEmpty()) {
            ex.sendResponseHeaders(204, -1);
        } else {
            byte[] body = String.valueOf(times.stream().mapToLong(Long::longValue).average().orElse(0)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
    }

    /**
     * A listing as the app reads it: with its monthly fees (the host's price and the service fee, unless it has its own)
     * and, when it offers the first-month discount, its first month in adjusted_fees.
     */
    static Map<String, Object> withFees(StubServer s, Map<String, Object> listing) {
        Map<String, Object> shown = new HashMap<>(listing);
        shown.put("fees", CheckoutApi.monthlyFees(listing));
        shown.put("adjusted_fees", CheckoutApi.firstMonth(s, listing));
        return shown;
    }

    static List<String> members(Map<String, Object> organization) {
        return ((List<?>) organization.get("user_ids")).stream().map(u -> id(Map.of("id", u))).toList();
    }

    /** The listings a search found, in order, and the point their distances are measured from (null when none). */
    record Found(List<Map<String, Object>> listings, double[] center, int max) {}

    /** Every filter of the query; the price range only when [withPrice] (the price buckets span all prices). */
    private static Found search(StubServer s, HttpExchange ex, boolean withPrice) {
        Map<String, String> q = StubServer.query(ex);
        String text = q.containsKey("search") ? q.get("search").trim().toLowerCase() : null;
        double[] point = q.containsKey("lat") && q.containsKey("lng")
                ? new double[] {num(q.get("lat")), num(q.get("lng"))} : null;
        List<Map<String, Object>> found = s.listings.stream().filter(l -> l.containsKey("city"))
                .filter(l -> !"Archived".equals(l.get("status")))
                .filter(l -> text == null || named(l, text)).collect(Collectors.toList());
        double[] center = point != null ? point : mean(found);
        String distance = q.get("max_distance");
        if (center != null && (point != null || distance != null)) {
            double radius = distance != null ? num(distance.replace("mi", "")) : DEFAULT_RADIUS;
            found.removeIf(l -> miles(center, l) == null || miles(center, l) > radius);
        }
        Set<String> exposures = set(ex, "exposures[]"), features = set(ex, "features[]");
        Set<String> types = set(ex, "types[]").stream().map(t -> typeName(s, t)).collect(Collectors.toSet());
        boolean vehicle = "true".equals(q.getOrDefault("can_store_vehicle", q.get("can_store_vehicles")));
        found.removeIf(l -> vehicle && !Boolean.TRUE.equals(l.get("can_store_vehicle"))
                || "true".equals(q.get("can_store_items")) && !Boolean.TRUE.equals(l.get("can_store_items"))
                || !exposures.isEmpty() && !exposures.contains(String.valueOf(l.get("exposure")))
                || !types.isEmpty() && !types.contains(typeName(s, String.valueOf(l.get("storage_type"))))
                || !features(s, l).containsAll(features)
                || "true".equals(q.get("first_month_discount")) && CheckoutApi.firstMonthDiscount(s, l) == 0
                || outside(size(l), q.get("min_size"), q.get("max_size"))
                || outside(num(l.get("width")), q.get("min_width"), null)
                || outside(num(l.get("length")), q.get("min_length"), null)
                || withPrice && outside(num(l.get("monthly_price")), q.get("min_price"), q.get("max_price")));
        Comparator<Map<String, Object>> order = switch (q.getOrDefault("sort_by", "")) {
            case "price" -> Comparator.comparingDouble(l -> num(l.get("monthly_price")));
            case "size" -> Comparator.comparingDouble(SearchApi::size);
            case "distance" -> Comparator.comparingDouble(l -> center == null || miles(center, l) == null ? 0 : miles(center, l));
            default -> Comparator.comparingDouble(l -> -num(l.get("rating")));
        };
        found.sort("desc".equals(q.get("sort_direction")) ? order.reversed() : order);
        int max = q.containsKey("max") ? Integer.parseInt(q.get("max")) : found.size();
        return new Found(found, center, Boolean.parseBoolean(q.get("count_only")) ? 0 : max);
    }

    private static void send(HttpExchange ex, Found found, List<?> rows) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("listings", rows.stream().limit(found.max()).toList());
        body.put("numberOfListings", found.listings().size());
        if (found.center() != null) body.put("center", Map.of("lat", found.center()[0], "long", found.center()[1]));
        StubServer.send(ex, 200, body);
    }

    /** A listing as search results carry it: its host, its metadata rows, its first-month discount and its distance from the center. */
    private static Map<String, Object> result(StubServer s, Map<String, Object> listing, Found found) {
        Map<String, Object> row = new HashMap<>(Map.of("can_store_items", false, "can_store_vehicle", false,
                "fees", List.of(), "latitude", 0.0, "longitude", 0.0));
        row.putAll(listing);
        row.put("adjusted_fees", CheckoutApi.firstMonth(s, listing));
        row.put("metadata", StubServer.matching(s.listingMetadata, "listing_id", id(listing)).stream()
                .map(m -> Map.of("key", m.get("key"), "value", m.get("value"))).toList());
        StubServer.User host = s.users.get((long) num(listing.get("user_id")));
        if (host != null) {
            Map<String, Object> user = new HashMap<>(Map.of("id", host.id, "is_host", Boolean.TRUE.equals(host.isHost),
                    "metadata", List.of()));
            user.put("first_name", host.firstName);
            user.put("last_name", host.lastName);
            row.put("user", user);
        }
        Double miles = found.center() == null ? null : miles(found.center(), listing);
        if (miles != null) row.put("distance", miles);
        return row;
    }

    /** The found listings' monthly prices in equal ranges from the lowest to the highest, each with its count. */
    private static void priceBuckets(HttpExchange ex, Found found) throws IOException {
        List<Double> prices = found.listings().stream().map(l -> num(l.get("monthly_price"))).sorted().toList();
        List<Map<String, Object>> points = new ArrayList<>();
        if (!prices.isEmpty()) {
            double low = prices.get(0), step = Math.max((prices.get(prices.size() - 1) - low) / PRICE_BUCKETS, 1);
            for (int i = 0; i < PRICE_BUCKETS && low + i * step <= prices.get(prices.size() - 1); i++) {
                double from = low + i * step;
                boolean last = i == PRICE_BUCKETS - 1;
                long count = prices.stream().filter(p -> p >= from && (p < from + step || last)).count();
                points.add(Map.of("price", from, "numberOfListings", count));
            }
        }
        Map<String, Object> body = new HashMap<>(Map.of("price_points", points));
        if (found.center() != null) body.put("center", Map.of("lat", found.center()[0], "long", found.center()[1]));
        StubServer.send(ex, 200, body);
    }

    /** The text names the listing's place: its "city, state", zip or street holds the text, or the text its city. */
    private static boolean named(Map<String, Object> l, String text) {
        return (l.get("city") + ", " + l.get("state")).toLowerCase().contains(text)
                || text.contains(String.valueOf(l.get("city")).toLowerCase())
                || String.valueOf(l.get("postal_code")).equals(text);
    }

    /** The names of the listing's features: its "features" metadata row, comma-separated. */
    static Set<String> features(StubServer s, Map<String, Object> l) {
        return StubServer.matching(s.listingMetadata, "listing_id", id(l)).stream()
                .filter(m -> "features".equals(m.get("key")))
                .flatMap(m -> List.of(String.valueOf(m.get("value")).split(",")).stream()).collect(Collectors.toSet());
    }

    /** A storage type's name, given its name or its label. */
    private static String typeName(StubServer s, String type) {
        return s.storageTypes.stream().filter(t -> t.label().equalsIgnoreCase(type) || t.name().equals(type))
                .map(StubServer.StorageType::name).findFirst().orElse(type);
    }

    private static double[] mean(List<Map<String, Object>> listings) {
        List<Map<String, Object>> placed = listings.stream().filter(l -> l.get("latitude") != null).toList();
        return placed.isEmpty() ? null : new double[] {
            placed.stream().mapToDouble(l -> num(l.get("latitude"))).average().orElse(0),
            placed.stream().mapToDouble(l -> num(l.get("longitude"))).average().orElse(0)};
    }

    /** The great-circle distance in miles from the point to the listing; null for a listing without coordinates. */
    static Double miles(double[] from, Map<String, Object> l) {
        if (l.get("latitude") == null || l.get("longitude") == null) return null;
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(num(l.get("latitude")));
        double dLat = lat2 - lat1, dLng = Math.toRadians(num(l.get("longitude")) - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double size(Map<String, Object> l) {
        return num(l.get("length")) * num(l.get("width"));
    }

    private static boolean outside(double value, String min, String max) {
        return min != null && value < num(min) || max != null && value > num(max);
    }

    static double num(Object value) {
        return value instanceof Number n ? n.doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
    }

    static String id(Map<String, Object> row) {
        return String.valueOf(row.get("id")).replaceAll("\\.0$", "");
    }

    /** All values of a repeated query parameter (types[]=a&types[]=b). */
    static Set<String> set(HttpExchange ex, String key) {
        String raw = ex.getRequestURI().getRawQuery();
        return raw == null ? Set.of() : List.of(raw.split("&")).stream().map(pair -> pair.split("=", 2))
                .filter(kv -> URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(key) && kv.length > 1)
                .map(kv -> URLDecoder.decode(kv[1], StandardCharsets.UTF_8)).collect(Collectors.toSet());
    }
}
