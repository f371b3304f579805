// Stand-in for the backend calls of the app's main screen (ui.home.MainActivity): the inbox tab's
// conversation list, the client-side analytics events the app fires and marks fired, and the
// Stripe Connect return that links a host's payout account, the resources and tips offered to hosts, and the
// start-up data (user, metadata and prompts) that the main screen asks for when it opens.
// Part of the stubs server (StubServer).
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class MainApi {
    /** Per server: the client-side events (id, user_id, event_name, platform, fired, created_at, updated_at). */
    private static final Map<StubServer, List<Map<String, Object>>> EVENTS = new WeakHashMap<>();
    /** Per server: the state each host's Stripe Connect link carries, by state. */
    private static final Map<StubServer, Map<String, Long>> STRIPE_STATES = new WeakHashMap<>();
    /** Per server: the resources and tips offered to hosts (heading, subheading, image_src, link), in order. */
    private static final Map<StubServer, List<Map<String, Object>>> HOST_RESOURCES = new WeakHashMap<>();

    private MainApi() {}

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        if (verb.equals("GET") && first.equals("conversations") && path.length == 3 && path[2].equals("inbox")) {
            inbox(s, ex, caller);
        } else if (verb.equals("GET") && first.equals("users") && path.length == 4 && path[3].equals("reviews")
                && "true".equals(StubServer.query(ex).get("as_host"))) {
            postedReviews(s, ex, Long.parseLong(path[2]));
        } else if (verb.equals("GET") && first.equals("reviews") && path.length == 3 && path[2].equals("available_prompts")) {
            availablePrompts(s, ex, caller);
        } else if (verb.equals("GET") && first.equals("user") && path.length == 3 && path[2].equals("host_resources")) {
            StubServer.send(ex, 200, hostResources(s));
        } else if (verb.equals("GET") && first.equals("bff") && path.length == 3 && path[2].equals("app_start_up")) {
            StubServer.send(ex, 200, startUp(s, caller, StubServer.query(ex).get("version")));
        } else if (first.equals("client_side_events")) {
            events(s, ex, verb, path, caller);
        } else if (verb.equals("GET") && first.equals("stripe") && path.length == 3 && path[2].equals("oauth")) {
            String state = issueStripeState(s, caller);
            StubServer.send(ex, 200, Map.of("redirect", s.baseUrl() + "stripe/authorize?state=" + state));
        } else if (verb.equals("POST") && first.equals("stripe") && path.length == 4 && path[2].equals("oauth")
                && path[3].equals("connect")) {
            connectStripe(s, ex, caller);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The search home's reviews (GET /homepage_reviews, no session needed): the published reviews that renters left,
     * newest first, each with the reviewer's first name and photo and the state of the reviewed listing.
     */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (!verb.equals("GET") || path.length != 2 || !path[1].equals("homepage_reviews")) return false;
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s) {
            for (RentalsApi.Review review : s.rentals.reviews) {
                if (!review.status.equals("Published") || review.deleted || review.comment == null) continue;
                StubServer.User reviewer = s.users.get(review.userId);
                rows.add(0, Map.of("reviewerName", reviewer.firstName, "comment", review.comment,
                        "reviewerImgUrl", reviewer.profilePhotoUrl == null ? "" : reviewer.profilePhotoUrl,
                        "state", String.valueOf(RentalsApi.listing(s, review.listingId).get("state"))));
            }
        }
        StubServer.send(ex, 200, Map.of("homepage", rows));
        return true;
    }

    /**
     * The start-up data (GET /bff/app_start_up?version=host|renter): the caller, their metadata and the prompts to
     * show, in order. A host with a listing whom the platform invited to apply for Google Maps (google_maps_prompt
     * metadata "true"; the app saves "snoozed" or "false" as the answer) gets the application prompt.
     */
    static Map<String, Object> startUp(StubServer s, long caller, String version) {
        synchronized (s) {
            List<StubServer.Metadatum> metadata = s.metadata.stream().filter(m -> m.userId == caller).toList();
            List<Map<String, Object>> prompts = new ArrayList<>(ProfileApi.startUpPrompts(s, caller));
            if ("host".equals(version) && !StubServer.matching(s.listings, "user_id", "" + caller).isEmpty()
                    && metadata.stream().anyMatch(m -> m.key.equals("google_maps_prompt") && "true".equals(m.value))) {
                prompts.add(Map.of("prompt_type", "google_map_application"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", s.users.get(caller));
            data.put("user_metadata", metadata);
            data.put("prompts", prompts);
            return data;
        }
    }

    /** Suspends [userId]'s account for [reason] (the app's User.UserDeletedReason keys), as the platform's staff do. */
    public static void suspend(StubServer s, long userId, String reason, boolean permanent) {
        synchronized (s) {
            s.users.get(userId).deletedReason = reason;
            s.users.get(userId).isPermanentlySuspended = permanent;
        }
    }

    /** The state that Stripe hands back with the code once [userId] authorised the link. */
    public static String issueStripeState(StubServer s, long userId) {
        synchronized (s) {
            String state = UUID.randomUUID().toString();
            STRIPE_STATES.computeIfAbsent(s, k -> new HashMap<>()).put(state, userId);
            return state;
        }
    }

    /** The Stripe account linked to [userId]'s payouts, null while none is. */
    public static String stripeAccountOf(StubServer s, long userId) {
        synchronized (s) {
            return s.users.get(userId).stripeVendorAccountId;
        }
    }

    /** A client-side event that the app is to report for [userId]. */
    public static long addClientSideEvent(StubServer s, long userId, String eventName) {
        synchronized (s) {
            Map<String, Object> event = new LinkedHashMap<>();
            String now = java.time.Instant.now().toString();
            event.put("id", ++s.lastRowId);
            event.put("user_id", userId);
            event.put("event_name", eventName);
            event.put("platform", "android");
            event.put("fired", false);
            event.put("created_at", now);
            event.put("updated_at", now);
            EVENTS.computeIfAbsent(s, k -> new ArrayList<>()).add(event);
            return s.lastRowId;
        }
    }

    public static List<Map<String, Object>> clientSideEvents(StubServer s) {
        synchronized (s) {
            return EVENTS.computeIfAbsent(s, k -> new ArrayList<>());
        }
    }

    /** The caller's conversations, last message first, each with the other user and whether it is unread for the caller. */
    private static void inbox(StubServer s, HttpExchange ex, long caller) throws IOException {
        if (!String.valueOf(caller).equals(StubServer.query(ex).get("user_id"))) {
            StubServer.error(ex, 403, "You are not allowed to see this user's inbox.");
            return;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        s.conversations.stream().filter(c -> c.users.contains(caller) && !c.deleted)
                .sorted(Comparator.comparing((StubServer.Conversation c) -> lastSent(c)).reversed())
                .forEach(c -> {
                    long other = c.senderId == caller ? c.recipientId : c.senderId;
                    StubServer.Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", c.id);
                    data.put("created_at", c.createdAt);
                    data.put("updated_at", c.updatedAt);
                    data.put("deleted", c.deleted);
                    data.put("last_message_sent_at", lastSent(c));
                    data.put("sender_id", c.senderId);
                    data.put("recipient_id", c.recipientId);
                    data.put("sender_unread_message", c.senderUnreadMessage);
                    data.put("recipient_unread_message", c.recipientUnreadMessage);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("conversation", data);
                    row.put("last_message_sent_at", lastSent(c));
                    row.put("other_user", s.users.get(other));
                    row.put("preview", last == null ? "" : last.content);
                    row.put("unread", c.senderId == caller ? c.senderUnreadMessage : c.recipientUnreadMessage);
                    rows.add(row);
                });
        StubServer.send(ex, 200, Map.of("conversations", rows));
    }

    /** One page: the rows, how many there are, and the page info of a single page. */
    private static Map<String, Object> page(List<Map<String, Object>> rows) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("page", rows);
        page.put("total", rows.size());
        page.put("page_info", Map.of("has_next_page", false, "has_prev_page", false));
        return page;
    }

    /** The reviewer (or renter) and the listing's size and type, as the host's review rows show them. */
    private static Map<String, Object> row(StubServer s, long userId, long listingId) {
        Map<String, Object> row = new LinkedHashMap<>();
        StubServer.User user = s.users.get(userId);
        row.put("user_id", userId);
        row.put("first_name", user == null ? null : user.firstName);
        row.put("last_name", user == null ? null : user.lastName);
        row.put("listing_id", listingId);
        StubServer.matching(s.listings, "id", String.valueOf(listingId)).stream().findFirst().ifPresent(listing -> {
            row.put("length", listing.get("length"));
            row.put("width", listing.get("width"));
            row.put("storage_type", listing.get("storage_type"));
        });
        return row;
    }

    /** The published reviews of [hostId]'s listings, with their average rating. */
    private static void postedReviews(StubServer s, HttpExchange ex, long hostId) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RentalsApi.Review review : s.rentals.reviews) {
            if (!review.status.equals("Published") || review.deleted || RentalsApi.hostOf(s, review.listingId) != hostId) continue;
            Map<String, Object> row = row(s, review.userId, review.listingId);
            row.put("id", review.id);
            row.put("comment", review.comment);
            row.put("star", review.star);
            row.put("deleted", review.deleted);
            row.put("created_at", review.createdAt);
            row.put("updated_at", review.updatedAt);
            row.put("status", review.status);
            rows.add(row);
        }
        Map<String, Object> page = page(rows);
        page.put("average_rating", rows.isEmpty() ? null
                : rows.stream().mapToInt(r -> (Integer) r.get("star")).average().orElse(0));
        StubServer.send(ex, 200, page);
    }

    /** The caller's ended reservations whose renter has not reviewed the listing yet: the host may ask for a review. */
    private static void availablePrompts(StubServer s, HttpExchange ex, long caller) throws IOException {
        if (!String.valueOf(caller).equals(StubServer.query(ex).get("user_id"))) {
            StubServer.error(ex, 403, "You are not allowed to see this user's review prompts.");
            return;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubServer.Reservation reservation : s.reservations) {
            if (!"Ended".equals(reservation.status) || RentalsApi.hostOf(s, reservation.listingId) != caller) continue;
            if (s.rentals.reviews.stream().anyMatch(r -> r.listingId == reservation.listingId && r.userId == reservation.userId)) continue;
            if (ProfileApi.reviewPrompt(s, reservation.id) != null) continue;
            Map<String, Object> row = row(s, reservation.userId, reservation.listingId);
            row.put("reservation_id", reservation.id);
            rows.add(row);
        }
        StubServer.send(ex, 200, page(rows));
    }

    private static String lastSent(StubServer.Conversation c) {
        return c.messages.isEmpty() ? c.createdAt : c.messages.get(c.messages.size() - 1).createdAt;
    }

    /** The resources and tips offered to hosts on [s], which the operator (POST /operator/host_resources) adds. */
    static synchronized List<Map<String, Object>> hostResources(StubServer s) {
        return HOST_RESOURCES.computeIfAbsent(s, k -> new ArrayList<>());
    }

    /** Offers hosts a resource: a heading, a line under it, its image's address and the page it links to. */
    public static void addHostResource(StubServer s, String heading, String subheading, String imageSrc, String link) {
        Map<String, Object> resource = new LinkedHashMap<>();
        resource.put("heading", heading);
        resource.put("subheading", subheading);
        resource.put("image_src", imageSrc);
        resource.put("link", link);
        hostResources(s).add(resource);
    }

    /** GET ?user_id: that user's events (the caller's only); PUT /{id} {id, fired}: marks one of them. */
    private static void events(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        List<Map<String, Object>> events = clientSideEvents(s);
        if (verb.equals("GET") && path.length == 2) {
            if (!String.valueOf(caller).equals(StubServer.query(ex).get("user_id"))) {
                StubServer.error(ex, 403, "You are not allowed to see this user's events.");
            } else {
                StubServer.send(ex, 200, events.stream().filter(e -> ((Number) e.get("user_id")).longValue() == caller).toList());
            }
        } else if (verb.equals("PUT") && path.length == 3) {
            long id = Long.parseLong(path[2]);
            Map<String, Object> event = events.stream().filter(e -> ((Number) e.get("id")).longValue() == id
                    && ((Number) e.get("user_id")).longValue() == caller).findFirst().orElse(null);
            Map<String, Object> update = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            if (event == null) {
                StubServer.error(ex, 404, "Event not found.");
            } else {
                event.put("fired", Boolean.TRUE.equals(update.get("fired")));
                event.put("updated_at", java.time.Instant.now().toString());
                StubServer.send(ex, 200, event);
            }
        } else {
            StubServer.error(ex, 405, "Method not allowed.");
        }
    }

    /** {code, state}: the state must be one issued to the caller; the caller's payout account is then linked. */
    private static void connectStripe(StubServer s, HttpExchange ex, long caller) throws IOException {
        Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
        Long owner = STRIPE_STATES.computeIfAbsent(s, k -> new HashMap<>()).get(body.get("state"));
        if (body.get("code") == null || body.get("code").isBlank()) {
            StubServer.error(ex, 400, "The authorization code is missing.");
        } else if (owner == null || owner != caller) {
            StubServer.error(ex, 400, "The Stripe link has expired. Please try again.");
        } else {
            STRIPE_STATES.get(s).remove(body.get("state"));
            s.users.get(caller).stripeVendorAccountId = "acct_" + body.get("code");
            StubServer.send(ex, 200, Map.of("success", true));
        }
    }
}
