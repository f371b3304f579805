// The stand-in backend's messaging endpoints: a conversation's users and messages, posting and editing a message
// (the Uid header names the sender), creating a conversation, reporting a user, and the signed upload of a
// message photo. A posted message reaches the conversation's open sockets (ChatSocket).
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class ChatApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Map<StubServer, Data> DATA = Collections.synchronizedMap(new WeakHashMap<>());

    /** What the messaging endpoints keep for one server beside its core data. */
    static final class Data {
        /** Reports of users, as PUT /conversations/report_a_user sends them. */
        final List<Map<String, Object>> reports = new ArrayList<>();
        /** Signed photo uploads: the upload's name, and its bytes once PUT. */
        final Map<String, byte[]> uploads = new HashMap<>();
    }

    private ChatApi() {
    }

    static Data data(StubServer s) {
        return DATA.computeIfAbsent(s, k -> new Data());
    }

    /** The reports of users that [s] received: reporting_user_id, conversation_id, reason. */
    public static synchronized List<Map<String, Object>> reports(StubServer s) {
        synchronized (s) {
            return List.copyOf(data(s).reports);
        }
    }

    /** How many open sockets of [s] are subscribed to the conversation. */
    public static int subscribers(StubServer s, long conversationId) {
        return s.socket.subscribers(conversationId);
    }

    /** Drops every open socket of [s], as a lost connection does. */
    public static void dropSockets(StubServer s) {
        s.socket.dropAll();
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    /** The conversation when [userId] is one of its users, else null. */
    static StubServer.Conversation participant(StubServer s, long conversationId, long userId) {
        return s.conversations.stream().filter(c -> c.id == conversationId && c.users.contains(userId)).findFirst().orElse(null);
    }

    /** [userId] has read the conversation: its unread flag goes. */
    static void markRead(StubServer s, long conversationId, long userId) {
        StubServer.Conversation conversation = participant(s, conversationId, userId);
        if (conversation == null) return;
        if (conversation.senderId == userId) conversation.senderUnreadMessage = false;
        else conversation.recipientUnreadMessage = false;
    }

    /** The app's NetworkMessage JSON of [message]. */
    static Map<String, Object> json(StubServer.Message message) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", message.id);
        json.put("content", message.content);
        json.put("conversation_id", message.conversationId);
        json.put("user_id", message.userId);
        json.put("deleted", message.deleted);
        json.put("created_at", message.createdAt);
        json.put("updated_at", message.updatedAt);
        json.put("message_type", message.messageType);
        json.put("metadata", message.metadata == null ? null : new Gson().toJson(message.metadata));
        return json;
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        if (first.equals("messages") && path.length == 3 && path[2].equals("create_image_url") && verb.equals("GET")) {
            String name = UUID.randomUUID() + "." + StubServer.query(ex).getOrDefault("suffix", "jpg");
            data(s).uploads.put(name, null);
            StubServer.send(ex, 200, Map.of("success", true, "url", s.baseUrl() + "uploads/" + name + "?signature=" + name.hashCode(),
                    "read_url", s.baseUrl() + "uploads/" + name));
            return true;
        }
        if (first.equals("preapprovals") && (verb.equals("POST") && path.length == 2 || verb.equals("DELETE") && path.length == 3)) {
            preapproval(s, ex, path.length == 3 ? Long.parseLong(path[2]) : null, caller);
            return true;
        }
        if (!first.equals("conversations")) return false;
        if (verb.equals("POST") && path.length == 2) {
            createConversation(s, ex, caller);
        } else if (verb.equals("PUT") && path.length == 3 && path[2].equals("report_a_user")) {
            Map<String, Object> report = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            if (participant(s, ((Number) report.getOrDefault("conversation_id", 0)).longValue(), caller) == null) {
                StubServer.error(ex, 403, "You are not in this conversation.");
            } else {
                report.put("reporting_user_id", caller);
                data(s).reports.add(report);
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else if (path.length >= 4 && path[2].matches("\\d+")) {
            StubServer.Conversation conversation = participant(s, Long.parseLong(path[2]), caller);
            if (conversation == null) {
                StubServer.error(ex, 403, "You are not in this conversation.");
            } else if (verb.equals("GET") && path.length == 4 && path[3].equals("users")) {
                StubServer.send(ex, 200, conversation.users.stream().map(id -> conversationUser(s, id, conversation)).toList());
            } else if (verb.equals("GET") && path.length == 4 && path[3].equals("messages")) {
                StubServer.send(ex, 200, conversation.messages.stream().filter(m -> !m.deleted).map(ChatApi::json).toList());
            } else if (verb.equals("POST") && path.length == 4 && path[3].equals("messages")) {
                postMessage(s, ex, conversation, caller);
            } else if (verb.equals("PUT") && path.length == 5 && path[3].equals("messages")) {
                updateMessage(s, ex, conversation, caller, Long.parseLong(path[4]));
            } else {
                StubServer.error(ex, 404, "Not found.");
            }
        } else {
            return false;
        }
        return true;
    }

    /** The upload itself: PUT /uploads/{name}?signature=... stores the bytes of an issued upload; GET reads them. */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (path.length != 3 || !path[1].equals("uploads")) return false;
        String name = path[2];
        if (verb.equals("PUT") && data(s).uploads.containsKey(name)
                && String.valueOf(name.hashCode()).equals(StubServer.query(ex).get("signature"))) {
            data(s).uploads.put(name, ex.getRequestBody().readAllBytes());
            ex.sendResponseHeaders(200, -1);
        } else if (verb.equals("GET") && data(s).uploads.get(name) != null) {
            byte[] bytes = data(s).uploads.get(name);
            ex.getResponseHeaders().set("Content-Type", "image/" + name.substring(name.lastIndexOf('.') + 1));
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } else {
            StubServer.error(ex, 403, "The upload is not signed.");
        }
        return true;
    }

    /** The app's ConversationUser; a user may send photos once a reservation joins the two users. */
    private static Map<String, Object> conversationUser(StubServer s, long userId, StubServer.Conversation conversation) {
        StubServer.User user = s.users.get(userId);
        long other = conversation.users.stream().filter(id -> id != userId).findFirst().orElse(userId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("can_send_photos", reservationBetween(s, userId, other));
        json.put("first_name", user.firstName);
        json.put("id", userId);
        json.put("last_name", user.lastName);
        return json;
    }

    /** True when one of the two users holds a reservation on the other's listing. */
    static boolean reservationBetween(StubServer s, long a, long b) {
        return s.reservations.stream().anyMatch(r -> StubServer.matching(s.listings, "id", String.valueOf(r.listingId)).stream()
                .anyMatch(l -> String.valueOf(l.get("user_id")).replaceAll("\\.0$", "").equals(String.valueOf(r.userId == a ? b : a)))
                && (r.userId == a || r.userId == b));
    }

    private static void createConversation(StubServer s, HttpExchange ex, long caller) throws IOException {
        Map<String, List<Double>> body = StubServer.body(ex, new TypeToken<Map<String, List<Double>>>() {});
        List<Long> users = body.getOrDefault("users", List.of()).stream().map(Double::longValue).toList();
        if (users.size() != 2 || !users.contains(caller) || users.stream().anyMatch(id -> !s.users.containsKey(id))) {
            StubServer.error(ex, 422, "A conversation needs the caller and one other user.");
            return;
        }
        long other = users.get(0) == caller ? users.get(1) : users.get(0);
        StubServer.Conversation conversation = s.conversations.stream()
                .filter(c -> c.users.contains(caller) && c.users.contains(other)).findFirst().orElse(null);
        if (conversation == null) {
            conversation = new StubServer.Conversation();
            conversation.id = ++s.lastRowId;
            conversation.senderId = caller;
            conversation.recipientId = other;
            conversation.users = List.of(caller, other);
            conversation.createdAt = conversation.updatedAt = now();
            s.conversations.add(conversation);
        }
        StubServer.send(ex, 200, conversation);
    }

    /** Only the signed-in user may post as themselves (the Uid header); the other user's unread flag is set. */
    private static void postMessage(StubServer s, HttpExchange ex, StubServer.Conversation conversation, long caller) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        String content = body == null ? null : (String) body.get("content");
        if (!String.valueOf(caller).equals(ex.getRequestHeaders().getFirst("Uid"))) {
            StubServer.error(ex, 403, "You can only post as yourself.");
        } else if (content == null || content.isBlank()) {
            StubServer.error(ex, 422, "A message needs content.");
        } else {
            StubServer.Message message = new StubServer.Message();
            message.id = ++s.lastRowId;
            message.conversationId = conversation.id;
            message.userId = caller;
            message.content = content;
            message.messageType = (String) body.get("message_type");
            if (body.get("metadata") instanceof Map<?, ?> metadata) message.metadata = new LinkedHashMap<>((Map<String, Object>) metadata);
            message.createdAt = message.updatedAt = now();
            conversation.messages.add(message);
            conversation.updatedAt = message.createdAt;
            conversation.deleted = false;
            if (conversation.senderId == caller) conversation.recipientUnreadMessage = true;
            else conversation.senderUnreadMessage = true;
            s.socket.toConversation(conversation.id, Map.of("message", json(message)));
            StubServer.send(ex, 200, List.of(json(message)));
        }
    }

    /**
     * A host pre-approves a renter for one of the host's listings (POST, one active pre-approval a renter and listing),
     * or revokes one (DELETE {id}); the renter sees it through GET /preapprovals.
     */
    @SuppressWarnings("unchecked")
    private static void preapproval(StubServer s, HttpExchange ex, Long id, long caller) throws IOException {
        List<Map<String, Object>> preapprovals = s.checkout.preapprovals;
        if (id != null) {
            Map<String, Object> found = preapprovals.stream().filter(a -> ((Number) a.get("id")).longValue() == id).findFirst().orElse(null);
            if (found == null) {
                StubServer.error(ex, 404, "Preapproval not found.");
            } else if (!hostOf(s, found.get("listing_id"), caller)) {
                StubServer.error(ex, 403, "Only the listing's host can revoke a preapproval.");
            } else {
                found.put("status", "revoked");
                StubServer.send(ex, 200, found);
            }
            return;
        }
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        Map<String, Object> request = body == null ? null : (Map<String, Object>) body.get("preapproval");
        Object renter = request == null ? null : request.get("user_id");
        Object listing = request == null ? null : request.get("listing_id");
        if (renter == null || listing == null || !s.users.containsKey(((Number) renter).longValue())) {
            StubServer.error(ex, 422, "A preapproval needs a renter and a listing.");
        } else if (!hostOf(s, listing, caller)) {
            StubServer.error(ex, 403, "Only the listing's host can preapprove.");
        } else if (preapprovals.stream().anyMatch(a -> "active".equals(a.get("status")) && CheckoutApi.id(a.get("user_id")).equals(CheckoutApi.id(renter))
                && CheckoutApi.id(a.get("listing_id")).equals(CheckoutApi.id(listing)))) {
            StubServer.error(ex, 422, "This renter is already preapproved for this listing.");
        } else {
            Map<String, Object> preapproval = new LinkedHashMap<>(Map.of("id", ++s.lastRowId, "user_id", ((Number) renter).longValue(),
                    "listing_id", ((Number) listing).longValue(), "status", "active", "exclusive", false));
            preapprovals.add(preapproval);
            StubServer.send(ex, 200, preapproval);
        }
    }

    private static boolean hostOf(StubServer s, Object listingId, long caller) {
        List<Map<String, Object>> found = StubServer.matching(s.listings, "id", CheckoutApi.id(listingId));
        return !found.isEmpty() && ((Number) found.get(0).get("user_id")).longValue() == caller;
    }

    /** A user edits their own message; the other user of the conversation may only pass up an inquiry (ignored_by_host). */
    private static void updateMessage(StubServer s, HttpExchange ex, StubServer.Conversation conversation, long caller,
                                      long messageId) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        StubServer.Message message = conversation.messages.stream().filter(m -> m.id == messageId).findFirst().orElse(null);
        if (message == null) {
            StubServer.error(ex, 404, "Message not found.");
        } else if (message.userId != caller && "listing_inquiry".equals(message.messageType)
                && body.get("metadata") instanceof Map<?, ?> metadata && Boolean.TRUE.equals(metadata.get("ignored_by_host"))) {
            if (message.metadata == null) message.metadata = new LinkedHashMap<>();
            message.metadata.put("ignored_by_host", true);
            message.updatedAt = now();
            StubServer.send(ex, 200, json(message));
        } else if (message.userId != caller) {
            StubServer.error(ex, 403, "You can only change your own messages.");
        } else {
            if (body.get("content") instanceof String content) message.content = content;
            message.updatedAt = now();
            s.socket.toConversation(conversation.id, Map.of("message", json(message)));
            StubServer.send(ex, 200, json(message));
        }
    }
}
