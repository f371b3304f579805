// Stand-in for the identity-verification server that the embedded SDK (com.jalrador.sdk2) talks to:
// its inquiry API under /api/internal/verify/v1, over in-memory inquiries. An inquiry is created from
// a template for the user its reference id names, gets a session, then asks for each side of a
// government ID and a selfie in turn; a photo it can't read, or one too small, is refused and asked
// for again. Once it has them all the inquiry is completed and reviewed a moment later: the review
// approves it, marks the user's photo ID verified (GET /users/{id}) and records the outcome in the
// user's "inquiry_status" metadata.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

final class InquiryApi {
    /** How long the review of a completed inquiry takes (the property `inquiry.review.millis` sets another). */
    static final long REVIEW_MILLIS = 1500;
    /** The smallest photo, in pixels a side, that the review can read. */
    static final int MIN_SIDE = 300;

    static final class Inquiry {
        String id, templateId, sessionToken, status = "created";
        Long userId;
        Map<String, Object> fields;
        final List<String> sides = new ArrayList<>(List.of("front", "back"));
        final List<String> done = new ArrayList<>();
        boolean selfie;
    }

    private static final Map<StubServer, Map<String, Inquiry>> INQUIRIES = Collections.synchronizedMap(new WeakHashMap<>());

    static Map<String, Inquiry> inquiries(StubServer s) {
        return INQUIRIES.computeIfAbsent(s, k -> new LinkedHashMap<>());
    }

    /** The SDK's calls carry its session token, not the app's; true when one was served. */
    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (path.length < 6 || !String.join("/", List.of(path).subList(1, 5)).equals("api/internal/verify/v1")) {
            return false;
        }
        List<String> rest = List.of(path).subList(5, path.length);
        String first = rest.get(0);
        if (verb.equals("POST") && rest.equals(List.of("inquiries"))) {
            create(s, ex);
        } else if (verb.equals("POST") && rest.equals(List.of("inquiry-sessions"))) {
            createSession(s, ex);
        } else if (first.equals("current-inquiry-session") && rest.size() == 2 && verb.equals("POST")) {
            Inquiry inquiry = session(s, ex, null);
            if (inquiry == null) return true;
            if (rest.get(1).equals("cancel") && !inquiry.status.equals("completed") && !inquiry.status.equals("approved")) {
                inquiry.status = "canceled";
            }
            StubServer.send(ex, 200, Map.of());
        } else if (first.equals("inquiries") && rest.size() >= 2) {
            Inquiry inquiry = session(s, ex, rest.get(1));
            if (inquiry == null) return true;
            String action = rest.size() == 3 ? rest.get(2) : "";
            if (verb.equals("GET") && rest.size() == 2) {
                StubServer.send(ex, 200, json(inquiry));
            } else if (verb.equals("POST") && action.equals("government-id")) {
                governmentId(s, ex, inquiry);
            } else if (verb.equals("POST") && action.equals("selfie")) {
                selfie(s, ex, inquiry);
            } else if (verb.equals("POST") && action.equals("transition-back")) {
                if (!inquiry.done.isEmpty() && !inquiry.selfie) {
                    inquiry.sides.add(0, inquiry.done.remove(inquiry.done.size() - 1));
                }
                StubServer.send(ex, 200, json(inquiry));
            } else {
                refuse(ex, 404, "Not found.");
            }
        } else {
            refuse(ex, 404, "Not found.");
        }
        return true;
    }

    private static void create(StubServer s, HttpExchange ex) throws IOException {
        Map<String, Object> attributes = attributes(StubServer.body(ex, new TypeToken<Map<String, Object>>() {}));
        Object template = attributes.get("inquiryTemplateId");
        if (!(template instanceof String) || !((String) template).startsWith("itmpl_")) {
            refuse(ex, 422, "Unknown inquiry template.");
            return;
        }
        Inquiry inquiry = new Inquiry();
        inquiry.id = "inq_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        inquiry.templateId = (String) template;
        String reference = String.valueOf(attributes.getOrDefault("referenceId", ""));
        inquiry.userId = reference.matches("\\d+") && s.users.containsKey(Long.parseLong(reference))
                ? Long.parseLong(reference) : null;
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) attributes.getOrDefault("fields", Map.of());
        inquiry.fields = fields;
        inquiries(s).put(inquiry.id, inquiry);
        StubServer.send(ex, 201, json(inquiry));
    }

    private static void createSession(StubServer s, HttpExchange ex) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        Object meta = body == null ? null : body.get("meta");
        Inquiry inquiry = meta instanceof Map ? inquiries(s).get(String.valueOf(((Map<?, ?>) meta).get("value"))) : null;
        if (ex.getRequestHeaders().getFirst("Persona-Device-Id") == null) {
            refuse(ex, 400, "A device id is required.");
        } else if (inquiry == null) {
            refuse(ex, 404, "Inquiry not found.");
        } else if (!inquiry.status.equals("created") && !inquiry.status.equals("pending")) {
            refuse(ex, 409, "This inquiry can no longer be resumed.");
        } else {
            inquiry.sessionToken = "iqse_" + UUID.randomUUID();
            inquiry.status = "pending";
            StubServer.send(ex, 201, Map.of("data", Map.of("id", "iqs_" + inquiry.id), "meta", Map.of("value", inquiry.sessionToken)));
        }
    }

    private static void governmentId(StubServer s, HttpExchange ex, Inquiry inquiry) throws IOException {
        Map<String, Object> form = multipart(ex);
        if (inquiry.sides.isEmpty() || !inquiry.status.equals("pending")) {
            refuse(ex, 409, "The inquiry is not waiting for an ID.");
        } else if (!inquiry.sides.get(0).equals(form.get("side"))) {
            refuse(ex, 422, "Please take the " + inquiry.sides.get(0) + " of your ID.");
        } else if (unreadable(form.get("file")) != null) {
            refuseFile(ex, form.get("file"));
        } else {
            inquiry.done.add(inquiry.sides.remove(0));
            StubServer.send(ex, 200, json(inquiry));
        }
    }

    private static void selfie(StubServer s, HttpExchange ex, Inquiry inquiry) throws IOException {
        Map<String, Object> form = multipart(ex);
        if (!inquiry.sides.isEmpty() || inquiry.selfie || !inquiry.status.equals("pending")) {
            refuse(ex, 409, "The inquiry is not waiting for a selfie.");
        } else if (unreadable(form.get("file")) != null) {
            refuseFile(ex, form.get("file"));
        } else {
            inquiry.selfie = true;
            inquiry.status = "completed";
            if (inquiry.userId != null) s.setMetadata(inquiry.userId, "inquiry_status", "completed", inquiry.id);
            CompletableFuture.delayedExecutor(Long.getLong("inquiry.review.millis", REVIEW_MILLIS), TimeUnit.MILLISECONDS).execute(() -> review(s, inquiry));
            StubServer.send(ex, 200, json(inquiry));
        }
    }

    /** The review approves an inquiry that holds both sides of the ID and a selfie. */
    private static void review(StubServer s, Inquiry inquiry) {
        synchronized (s) {
            // The review approves on counts alone, two ID sides and a selfie on file, and looks at
            // nothing in the images; a real identity-verification review judges the photos
            // themselves.
            inquiry.status = inquiry.done.size() == 2 && inquiry.selfie ? "approved" : "failed";
            if (inquiry.userId == null) return;
            StubServer.User user = s.users.get(inquiry.userId);
            if (user != null && inquiry.status.equals("approved")) user.photoIdVerified = true;
            s.setMetadata(inquiry.userId, "inquiry_status", inquiry.status, inquiry.id);
        }
    }

    /** Why a photo can't be used, or null: it must be an image the review can read, large enough. */
    private static String unreadable(Object file) throws IOException {
        // The only checks on a photo here are that ImageIO can decode it and that its shorter side
        // is at least MIN_SIDE pixels; nothing else in the picture is inspected.
        BufferedImage image = file instanceof byte[] ? ImageIO.read(new ByteArrayInputStream((byte[]) file)) : null;
        if (image == null) return "malformed_image";
        if (Math.min(image.getWidth(), image.getHeight()) < MIN_SIDE) return "government_id_dimension_size";
        return null;
    }

    /** Refuses an upload as the SDK reads it: the error's type and code, its title and details. */
    private static void refuseFile(HttpExchange ex, Object file) throws IOException {
        String type = unreadable(file);
        boolean small = type.equals("government_id_dimension_size");
        StubServer.send(ex, 422, Map.of("errors", List.of(Map.of(
                "type", type, "code", type,
                "title", small ? "That photo is too small. Please try again." : "We couldn't read that photo. Please try again.",
                "details", small ? Map.of("minDimensionSize", MIN_SIDE) : Map.of()))));
    }

    /** The inquiry of the session in the Authorization header; [id], where given, must be that inquiry. */
    private static Inquiry session(StubServer s, HttpExchange ex, String id) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Inquiry inquiry = inquiries(s).values().stream()
                .filter(i -> i.sessionToken != null && ("Bearer " + i.sessionToken).equals(auth)).findFirst().orElse(null);
        if (inquiry == null || (id != null && !inquiry.id.equals(id))) {
            refuse(ex, 401, "The inquiry session is not valid.");
            return null;
        }
        return inquiry;
    }

    private static Map<String, Object> json(Inquiry inquiry) {
        Map<String, Object> next = new LinkedHashMap<>();
        if (!inquiry.sides.isEmpty()) {
            next.putAll(Map.of("type", "government_id", "name", "government_id", "idClass", "dl", "sides", inquiry.sides));
        } else if (!inquiry.selfie) {
            next.putAll(Map.of("type", "selfie", "name", "selfie"));
        } else {
            next.putAll(Map.of("type", "complete", "name", "complete"));
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        inquiry.fields.forEach((name, value) -> fields.put(name, Map.of("type", value instanceof Number ? "integer" : "string", "value", value)));
        return Map.of("data", Map.of("id", inquiry.id, "attributes", Map.of("status", inquiry.status, "nextStep", next, "fields", fields)));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attributes(Map<String, Object> body) {
        Object data = body == null ? null : body.get("data");
        Object attributes = data instanceof Map ? ((Map<String, Object>) data).get("attributes") : null;
        return attributes instanceof Map ? (Map<String, Object>) attributes : Map.of();
    }

    private static void refuse(HttpExchange ex, int status, String title) throws IOException {
        StubServer.send(ex, status, Map.of("errors", List.of(Map.of("title", title))));
    }

    /** A multipart/form-data body: text parts as strings, file parts as bytes. */
    private static Map<String, Object> multipart(HttpExchange ex) throws IOException {
        Map<String, Object> form = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return form;
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                form.put(name.group(1), headers.contains("filename=") ? content : new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
