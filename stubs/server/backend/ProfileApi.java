// The profile endpoints of the stand-in backend: the public profile (name, bio, work, school) and its photo, the
// phone number confirmed with the code sent by SMS, the password, notification preferences, account deletion (its
// remaining requirements, then the deletion, after which the account can no longer sign in), the "do not sell or
// share" choice and app feedback; suspensions (lifted when the user agrees to the rules or, for host quality, commits to
// the standards) and a host's host-quality alerts.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ProfileApi {
    /** A notification that a user may turn on or off for one method: the app's NotificationPreference. */
    record Preference(String name, String methodType, String category, String description, boolean subscribed,
                      boolean editable) {}

    /** The methods, their categories and notifications (name, description, editable) every user starts with. */
    private static final String[][] METHODS = {{"push", "Push notifications", "On this device"},
            {"email", "Email", "To your email address"}, {"sms", "Text messages", "To your phone number"}};
    private static final String[][] NOTIFICATIONS = {
            {"Messages", "new_message", "New messages from hosts and renters", "true"},
            {"Reservations", "reservation_updates", "Requests, approvals and move-outs", "true"},
            {"Promotions", "marketing", "News, tips and offers", "true"},
            {"Account", "security_alerts", "Sign-ins and changes to your account", "false"}};

    /** Per user, their preferences in catalogue order (created on first read). */
    final Map<Long, List<Preference>> preferences = new HashMap<>();
    /** Uploaded profile photos by file name. */
    final Map<String, byte[]> photos = new HashMap<>();
    /** User ids and anonymous ids that asked not to have their data sold or shared. */
    final Set<String> doNotShare = new java.util.HashSet<>();
    /** App feedback as sent: rating, topic, comments, email. */
    final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Deleted accounts: the user's id, reason, details, origin and who deleted it. */
    final List<Map<String, Object>> deletions = new ArrayList<>();
    /** The reservations whose review prompt the host answered: "requested" (the renter was asked) or "dismissed". */
    final Map<Long, String> reviewPrompts = new HashMap<>();
    /** Per host, their host-quality alerts as the app's HostQualityAlertItem (id, status, reason, description, steps). */
    final Map<Long, List<Map<String, Object>>> alerts = new HashMap<>();
    /** The alerts that their host has seen. */
    final Set<Integer> seenAlerts = new java.util.HashSet<>();

    private ProfileApi() {}

    private static ProfileApi data(StubServer s) {
        return s.profile;
    }

    static ProfileApi create() {
        return new ProfileApi();
    }

    /** The user's fields as the server holds them (first_name, last_name, bio, phone_number, ...); null once deleted. */
    public static Map<String, Object> user(StubServer s, long userId) {
        synchronized (s) {
            StubServer.User user = s.users.get(userId);
            if (user == null) return null;
            Map<String, Object> fields = new HashMap<>();
            fields.put("first_name", user.firstName);
            fields.put("last_name", user.lastName);
            fields.put("bio", user.bio);
            fields.put("phone_number", user.phoneNumber);
            fields.put("phone_verified", user.phoneVerified);
            fields.put("password", user.password);
            fields.put("profile_photo_url", user.profilePhotoUrl);
            return fields;
        }
    }

    /** The feedback sent so far (rating, topic, comments, email), oldest first. */
    public static List<Map<String, Object>> feedback(StubServer s) {
        synchronized (s) {
            return new ArrayList<>(data(s).feedback);
        }
    }

    /** Whether the user or anonymous id asked not to have their data sold or shared. */
    public static boolean doNotShare(StubServer s, String key) {
        synchronized (s) {
            return data(s).doNotShare.contains(key);
        }
    }

    /** Whether the user gets this notification (name) by this method (push, email, sms). */
    public static boolean subscribed(StubServer s, long userId, String name, String methodType) {
        synchronized (s) {
            List<Preference> mine = data(s).preferences.getOrDefault(userId, List.of());
            return mine.stream().noneMatch(p -> p.name().equals(name) && p.methodType().equals(methodType) && !p.subscribed());
        }
    }

    /** A reservation moves on (Ended, Cancelled, ...), as its renter or host would move it. */
    /** The value of the user's metadata row [key], null while it has none. */
    public static String metadata(StubServer s, long userId, String key) {
        synchronized (s) {
            return s.metadata.stream().filter(m -> m.userId == userId && m.key.equals(key)).map(m -> m.value)
                    .findFirst().orElse(null);
        }
    }

    /** Sets the user's metadata row [key], as the app's POST /user_metadata does. */
    public static void setMetadata(StubServer s, long userId, String key, String value) {
        synchronized (s) {
            s.setMetadata(userId, key, value, "");
        }
    }

    public static void setStatus(StubServer s, long reservationId, String status) {
        synchronized (s) {
            s.reservations.stream().filter(r -> r.id == reservationId).forEach(r -> r.status = status);
        }
    }

    /** Suspends the user for [reason] (temp_disintermediation, host_quality_temp_suspension, ...), as staff would. */
    public static void suspend(StubServer s, long userId, String reason, boolean permanent) {
        synchronized (s) {
            StubServer.User user = s.users.get(userId);
            user.deletedReason = reason;
            user.isPermanentlySuspended = permanent;
        }
    }

    /** Why the user is suspended; null while they are not. */
    public static String suspension(StubServer s, long userId) {
        synchronized (s) {
            return s.users.get(userId).deletedReason;
        }
    }

    /**
     * Gives the host an alert (status warning, at_risk or suspended) with a step for each action (the app's
     * HostQualityAction keys), each worded as its key; a "suspended" alert suspends the host's hosting until they
     * commit to the standards.
     */
    public static int addAlert(StubServer s, long hostId, String status, String reason, String... actions) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (String action : actions) steps.add(Map.of("action", action, "text", action.replace('_', ' ')));
        return addAlert(s, hostId, status, reason, steps);
    }

    /** The same with the steps' own words: each step an {action, text}. */
    static int addAlert(StubServer s, long hostId, String status, String reason, List<Map<String, Object>> steps) {
        synchronized (s) {
            List<Map<String, Object>> mine = data(s).alerts.computeIfAbsent(hostId, id -> new ArrayList<>());
            int id = data(s).alerts.values().stream().mapToInt(List::size).sum() + 1;
            mine.add(Map.of("id", id, "status", status, "reason", reason, "steps", steps,
                    "description", "Hosts keep to our host standards so that renters can count on them."));
            if (status.equals("suspended") && s.users.get(hostId).deletedReason == null) {
                suspend(s, hostId, "host_quality_temp_suspension", false);
            }
            return id;
        }
    }

    /** The host's alerts as served: a step already done (lift_suspension once the suspension is lifted) is left out. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> alertsOf(StubServer s, long hostId) {
        StubServer.User user = s.users.get(hostId);
        boolean suspended = user != null && "host_quality_temp_suspension".equals(user.deletedReason);
        return data(s).alerts.getOrDefault(hostId, List.of()).stream().map(a -> {
            Map<String, Object> alert = new HashMap<>(a);
            alert.put("steps", ((List<Map<String, Object>>) a.get("steps")).stream()
                    .filter(step -> suspended || !"lift_suspension".equals(step.get("action"))).toList());
            return alert;
        }).toList();
    }

    /** Whether the host has seen the alert. */
    public static boolean alertSeen(StubServer s, int alertId) {
        synchronized (s) {
            return data(s).seenAlerts.contains(alertId);
        }
    }

    /**
     * The start-up prompts of the user's suspension and alerts: the off-platform-contact warning while suspended for
     * it, and a host's alerts while any is unseen.
     */
    static List<Map<String, Object>> startUpPrompts(StubServer s, long caller) {
        List<Map<String, Object>> prompts = new ArrayList<>();
        StubServer.User user = s.users.get(caller);
        if (user != null && "temp_disintermediation".equals(user.deletedReason)) {
            prompts.add(Map.of("prompt_type", "disintermediation_suspension"));
        }
        List<Map<String, Object>> alerts = alertsOf(s, caller);
        if (alerts.stream().anyMatch(a -> !data(s).seenAlerts.contains((Integer) a.get("id")))) {
            prompts.add(Map.of("prompt_type", "host_quality", "host_quality", Map.of("alerts", alerts)));
        }
        return prompts;
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        if (first.equals("users") && path.length == 4 && path[3].equals("unsuspend") && verb.equals("POST")) {
            unsuspend(s, ex, caller, Long.parseLong(path[2]));
        } else if (first.equals("users") && path.length == 3 && path[2].equals("host_quality_alerts") && verb.equals("GET")) {
            StubServer.send(ex, 200, alertsOf(s, caller));
        } else if (first.equals("users") && path.length == 5 && path[2].equals("host_quality_alerts")
                && path[4].equals("seen") && verb.equals("POST")) {
            int id = Integer.parseInt(path[3]);
            if (data(s).alerts.getOrDefault(caller, List.of()).stream().noneMatch(a -> a.get("id").equals(id))) {
                StubServer.error(ex, 404, "No such alert.");
            } else {
                data(s).seenAlerts.add(id);
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else if (first.equals("users") && path.length == 3 && path[2].equals("notification_preferences")) {
            notificationPreferences(s, ex, verb, caller);
        } else if (first.equals("users") && path.length == 3 && verb.equals("PUT")) {
            updateUser(s, ex, caller, Long.parseLong(path[2]));
        } else if (first.equals("users") && path.length == 4 && path[3].equals("s3") && verb.equals("POST")) {
            uploadPhoto(s, ex, caller, Long.parseLong(path[2]));
        } else if (first.equals("user") && path.length == 4 && path[3].equals("remaining_deletion_requirements")
                && verb.equals("GET")) {
            if (caller != Long.parseLong(path[2])) {
                StubServer.error(ex, 403, "You are not allowed to see this user's account.");
            } else {
                StubServer.send(ex, 200, Map.of("requirements_remaining", requirements(s, caller)));
            }
        } else if (first.equals("user") && path.length == 4 && path[3].equals("delete") && verb.equals("DELETE")) {
            delete(s, ex, caller, Long.parseLong(path[2]));
        } else if (first.equals("auth") && path.length == 3 && path[2].equals("password_reset") && verb.equals("PATCH")) {
            changePassword(s, ex, caller);
        } else if (first.equals("auth") && path.length == 3 && path[2].equals("phone_code_verify") && verb.equals("POST")) {
            verifyPhoneCode(s, ex, caller);
        } else if (first.equals("users") && path.length == 3 && path[2].endsWith("top_host_data") && verb.equals("GET")) {
            if (!s.users.containsKey(caller)) {
                StubServer.error(ex, 401, "Sign in to see your top host data.");
                return true;
            }
            String start = StubServer.query(ex).get("start_date");
            LocalDate from = path[2].startsWith("historical") && start != null ? LocalDate.parse(start.substring(0, 10))
                    : quarterOf(LocalDate.now(ZoneOffset.UTC));
            Map<String, Object> data = topHost(s, caller, from);
            StubServer.send(ex, 200, path[2].startsWith("historical") ? List.of(data) : data);
        } else if (first.equals("reviews") && path.length == 3 && verb.equals("POST")
                && (path[2].equals("send_prompt_message") || path[2].equals("dismiss_review_prompt"))) {
            answerReviewPrompt(s, ex, caller, path[2].startsWith("send") ? "requested" : "dismissed");
        } else if (first.equals("users") && path.length == 3 && path[2].equals("historical_top_host_periods") && verb.equals("GET")) {
            LocalDate current = quarterOf(LocalDate.now(ZoneOffset.UTC));
            List<Map<String, Object>> periods = new ArrayList<>();
            for (int back = 1; back <= 4; back++) periods.add(period(current.minusMonths(3L * back)));
            StubServer.send(ex, 200, periods);
        } else {
            return false;
        }
        return true;
    }

    /**
     * POST /reviews/send_prompt_message or /reviews/dismiss_review_prompt ?reservation_id: the host of an ended
     * reservation asks the renter for a review (the renter gets the message) or dismisses the prompt; either way the
     * prompt is no longer offered.
     */
    private static void answerReviewPrompt(StubServer s, HttpExchange ex, long caller, String answer) throws IOException {
        StubServer.Reservation reservation = RentalsApi.reservation(s, StubServer.query(ex).get("reservation_id"));
        if (reservation == null || !RentalsApi.isHost(s, reservation, caller) || !"Ended".equals(reservation.status)) {
            StubServer.error(ex, 404, "There is no review to ask for on this reservation.");
            return;
        }
        synchronized (s) {
            if (data(s).reviewPrompts.putIfAbsent(reservation.id, answer) != null) {
                StubServer.error(ex, 422, "This review prompt was already answered.");
                return;
            }
        }
        if (answer.equals("dismissed")) {
            StubServer.send(ex, 200, Map.of());
        } else {
            StubServer.send(ex, 200, Map.of("message", "We asked " + s.users.get(reservation.userId).firstName
                    + " to review their stay."));
        }
    }

    /** How the host answered the review prompt of [reservationId]: "requested", "dismissed" or null. */
    public static String reviewPrompt(StubServer s, long reservationId) {
        synchronized (s) {
            return data(s).reviewPrompts.get(reservationId);
        }
    }

    /**
     * What needs no session: the profile photos (GET /profile_photos/{name}), the "do not sell or share" choice of a
     * user or of an anonymous device (POST /do_not_shares, GET /do_not_share/check/{key}) and app feedback
     * (POST /feedback?rating&topic&comments&email).
     */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        if (verb.equals("POST") && first.equals("do_not_shares") && path.length == 2) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            Long caller = s.tokens.get(ex.getRequestHeaders().getFirst("Access-Token"));
            Object userId = body.get("user_id");
            String key = userId != null ? String.valueOf(((Number) userId).longValue()) : (String) body.get("anonymous_id");
            if (userId != null && (caller == null || caller != ((Number) userId).longValue())) {
                StubServer.error(ex, 403, "You are not allowed to change this user's choices.");
            } else if (key == null || key.isBlank()) {
                StubServer.error(ex, 422, "A user or an anonymous id is needed.");
            } else {
                data(s).doNotShare.add(key);
                ex.sendResponseHeaders(201, -1);
            }
            return true;
        }
        if (verb.equals("GET") && first.equals("do_not_share") && path.length == 4 && path[2].equals("check")) {
            // 403 means the key is not to be shared.
            if (data(s).doNotShare.contains(path[3])) StubServer.error(ex, 403, "Do not share."); else StubServer.send(ex, 200, Map.of("success", true));
            return true;
        }
        if (verb.equals("POST") && first.equals("feedback") && path.length == 2) {
            Map<String, String> query = StubServer.query(ex);
            int rating = query.getOrDefault("rating", "").matches("\\d+") ? Integer.parseInt(query.get("rating")) : 0;
            if (rating < 1 || rating > 5) {
                StubServer.error(ex, 422, "Please rate the app from 1 to 5.");
            } else {
                Map<String, Object> row = new HashMap<>(query);
                row.put("rating", rating);
                data(s).feedback.add(row);
                ex.sendResponseHeaders(204, -1);
            }
            return true;
        }
        if (!verb.equals("GET") || path.length != 3 || !first.equals("profile_photos")) return false;
        byte[] photo = data(s).photos.get(path[2]);
        if (photo == null) {
            StubServer.error(ex, 404, "Photo not found.");
        } else {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, photo.length);
            ex.getResponseBody().write(photo);
        }
        return true;
    }

    /** The body has the changed public fields: first_name, last_name, bio, work, school. */
    private static void updateUser(StubServer s, HttpExchange ex, long caller, long userId) throws IOException {
        StubServer.User user = s.users.get(userId);
        if (caller != userId || user == null) {
            StubServer.error(ex, 403, "You are not allowed to change this user.");
            return;
        }
        Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
        if (body.containsKey("first_name") && body.get("first_name").isBlank()
                || body.containsKey("last_name") && body.get("last_name").isBlank()) {
            StubServer.error(ex, 422, "First and last name can't be blank.");
            return;
        }
        if (body.containsKey("first_name")) user.firstName = body.get("first_name").trim();
        if (body.containsKey("last_name")) user.lastName = body.get("last_name").trim();
        if (body.containsKey("bio")) user.bio = body.get("bio");
        if (body.containsKey("work")) user.work = body.get("work");
        if (body.containsKey("school")) user.school = body.get("school");
        StubServer.send(ex, 200, user);
    }

    /**
     * POST /users/{id}/unsuspend?reacknowledgement, body {detail}: the user agrees to the rules, which lifts a temporary
     * off-platform-contact suspension (or, with none, acknowledges them again); a host suspended for host quality must
     * say in detail how they will meet the standards. Permanent and other suspensions are left to staff.
     */
    private static void unsuspend(StubServer s, HttpExchange ex, long caller, long userId) throws IOException {
        StubServer.User user = s.users.get(userId);
        if (caller != userId || user == null) {
            StubServer.error(ex, 403, "You are not allowed to change this user.");
            return;
        }
        Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
        String detail = body == null ? null : body.get("detail");
        String reason = user.deletedReason;
        if (Boolean.TRUE.equals(user.isPermanentlySuspended) || reason != null
                && !reason.equals("temp_disintermediation") && !reason.equals("host_quality_temp_suspension")) {
            StubServer.error(ex, 403, "This suspension can't be lifted here. Please contact us.");
            return;
        }
        if ("host_quality_temp_suspension".equals(reason)) {
            if (detail == null || detail.isBlank()) {
                StubServer.error(ex, 422, "Tell us how you will meet the host standards.");
                return;
            }
            s.setMetadata(userId, "host_quality_commitment", detail.trim(), "");
        } else {
            boolean again = "true".equals(StubServer.query(ex).get("reacknowledgement"));
            s.setMetadata(userId, "disintermediation_acknowledgement", again ? "reacknowledged" : "acknowledged", "");
        }
        user.deletedReason = null;
        StubServer.send(ex, 200, user);
    }

    /** The body is the image; the user's profile_photo_url then points at it. */
    private static void uploadPhoto(StubServer s, HttpExchange ex, long caller, long userId) throws IOException {
        byte[] image = ex.getRequestBody().readAllBytes();
        if (caller != userId) {
            StubServer.error(ex, 403, "You are not allowed to change this user's photo.");
        } else if (image.length == 0) {
            StubServer.error(ex, 422, "The photo is empty.");
        } else {
            String name = userId + "-" + (++s.lastRowId) + ".jpg";
            data(s).photos.put(name, image);
            s.users.get(userId).profilePhotoUrl = s.baseUrl() + "profile_photos/" + name;
            s.users.get(userId).profilePhoto = Map.of("id", s.lastRowId, "url", s.users.get(userId).profilePhotoUrl);
            StubServer.send(ex, 200, Map.of("public_access_url", s.users.get(userId).profilePhotoUrl));
        }
    }

    /** GET lists the caller's preferences by method and category; PUT changes one (name and method_type). */
    private static void notificationPreferences(StubServer s, HttpExchange ex, String verb, long caller) throws IOException {
        List<Preference> mine = data(s).preferences.computeIfAbsent(caller, id -> {
            List<Preference> all = new ArrayList<>();
            for (String[] method : METHODS) {
                for (String[] n : NOTIFICATIONS) all.add(new Preference(n[1], method[0], n[0], n[2], true, Boolean.parseBoolean(n[3])));
            }
            return all;
        });
        if (verb.equals("PUT")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            int index = -1;
            for (int i = 0; i < mine.size(); i++) {
                if (mine.get(i).name().equals(body.get("name")) && mine.get(i).methodType().equals(body.get("method_type"))) index = i;
            }
            if (index < 0) {
                StubServer.error(ex, 404, "Notification preference not found.");
            } else if (!mine.get(index).editable()) {
                StubServer.error(ex, 422, "This notification can't be turned off.");
            } else {
                Preference p = mine.get(index);
                mine.set(index, new Preference(p.name(), p.methodType(), p.category(), p.description(),
                        Boolean.TRUE.equals(body.get("subscribed")), true));
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else if (verb.equals("GET")) {
            List<Map<String, Object>> methods = new ArrayList<>();
            for (String[] method : METHODS) {
                Map<String, List<Preference>> categories = new LinkedHashMap<>();
                mine.stream().filter(p -> p.methodType().equals(method[0]))
                        .forEach(p -> categories.computeIfAbsent(p.category(), c -> new ArrayList<>()).add(p));
                methods.add(Map.of("title", method[1], "description", method[2], "categories", categories.entrySet()
                        .stream().map(e -> Map.of("title", e.getKey(), "notifications", e.getValue())).toList()));
            }
            StubServer.send(ex, 200, methods);
        } else {
            StubServer.error(ex, 404, "Not found.");
        }
    }

    /** What keeps an account from being deleted: rentals still running, as renter or as host. */
    static List<Map<String, Object>> requirements(StubServer s, long userId) {
        Set<String> running = Set.of("Active", "Approved", "Requested");
        List<Map<String, Object>> remaining = new ArrayList<>();
        if (s.reservations.stream().anyMatch(r -> r.userId == userId && running.contains(r.status))) {
            remaining.add(Map.of("action", "End your active rentals", "loc_key", "end_active_rentals",
                    "requirement", "active_rentals_as_renter", "requires_customer_support", false));
        }
        List<String> listingIds = StubServer.matching(s.listings, "user_id", String.valueOf(userId)).stream()
                .map(l -> String.valueOf(l.get("id")).replaceAll("\\.0$", "")).toList();
        if (s.reservations.stream().anyMatch(r -> listingIds.contains(String.valueOf(r.listingId)) && running.contains(r.status))) {
            remaining.add(Map.of("action", "Move out the renters of your listings", "loc_key", "end_hosted_rentals",
                    "requirement", "active_rentals_as_host", "requires_customer_support", true));
        }
        return remaining;
    }

    /** Refused while requirements remain; else the account, its sessions and its devices are gone. */
    private static void delete(StubServer s, HttpExchange ex, long caller, long userId) throws IOException {
        Map<String, String> query = StubServer.query(ex);
        if (caller != userId || !s.users.containsKey(userId)) {
            StubServer.error(ex, 403, "You are not allowed to delete this account.");
        } else if (query.getOrDefault("reason", "").isBlank()) {
            StubServer.error(ex, 422, "Please tell us why you are leaving.");
        } else if (!requirements(s, userId).isEmpty()) {
            StubServer.error(ex, 422, "This account can't be deleted yet: " + requirements(s, userId).get(0).get("action") + ".");
        } else {
            data(s).deletions.add(Map.of("user_id", userId, "reason", query.get("reason"),
                    "details", query.getOrDefault("details", ""), "origin", query.getOrDefault("origin", ""),
                    "deleted_by", query.getOrDefault("deleted_by", ""), "at", Instant.now().toString()));
            s.users.remove(userId);
            s.tokens.values().removeIf(id -> id == userId);
            s.devices.values().removeIf(d -> d.userId == userId);
            StubServer.send(ex, 200, Map.of("success", true));
        }
    }

    /** The signed-in user's new password: {password, password_confirmation}, at least 8 characters. */
    private static void changePassword(StubServer s, HttpExchange ex, long caller) throws IOException {
        Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
        String password = body.get("password");
        if (password == null || password.length() < 8) {
            StubServer.error(ex, 422, "The password must be at least 8 characters.");
        } else if (!password.equals(body.get("password_confirmation"))) {
            StubServer.error(ex, 422, "The passwords don't match.");
        } else {
            s.users.get(caller).password = password;
            StubServer.send(ex, 200, Map.of("success", true));
        }
    }

    /**
     * The code sent by SMS to a number at the caller's asking (POST /auth/phone_verify) confirms that number as the
     * caller's: {code}. A code lasts ten minutes.
     */
    private static void verifyPhoneCode(StubServer s, HttpExchange ex, long caller) throws IOException {
        String code = String.valueOf(StubServer.body(ex, new TypeToken<Map<String, String>>() {}).get("code"));
        Map.Entry<String, AccountApi.Sent> sent = s.smsCodes.entrySet().stream()
                .filter(e -> e.getValue().userId() == caller && e.getValue().code().equals(code)
                        && e.getValue().at().plusSeconds(600).isAfter(Instant.now()))
                .findFirst().orElse(null);
        if (sent == null) {
            StubServer.error(ex, 422, "The code is not valid. Please check it and try again.");
        } else {
            s.smsCodes.remove(sent.getKey());
            StubServer.User user = s.users.get(caller);
            user.phoneNumber = sent.getKey();
            user.phoneVerified = true;
            StubServer.send(ex, 200, Map.of("success", true));
        }
    }

    /** Top host: each quarter a host must meet these, read with the quarter's data; an assessment period is a quarter. */
    static final int PHOTOS = 5, BIO_WORDS = 25, DESCRIPTION_WORDS = 50, RESPONSE_MINUTES = 240, BAD_RESPONSE_MINUTES = 720,
            MAX_RESPONSE_MINUTES = 1440, RESERVED_LISTINGS = 1;
    static final double RATING = 4.5, APPROVAL_RATE = 0.8;

    static LocalDate quarterOf(LocalDate day) {
        return day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 3 * 3 + 1);
    }

    static Map<String, Object> period(LocalDate start) {
        return Map.of("start_date", start + "T00:00:00Z", "end_date", start.plusMonths(3) + "T00:00:00Z");
    }

    private static int words(Object text) {
        return text == null || String.valueOf(text).isBlank() ? 0 : String.valueOf(text).trim().split("\\s+").length;
    }

    private static boolean within(String time, Instant from, Instant to) {
        if (time == null) return false;
        Instant at = time.length() == 10 ? LocalDate.parse(time).atStartOfDay().toInstant(ZoneOffset.UTC) : Instant.parse(time);
        return !at.isBefore(from) && at.isBefore(to);
    }

    /** The host's standing in the quarter that starts on [from]: listing quality, response time, reservations, rating and approval rate. */
    static Map<String, Object> topHost(StubServer s, long hostId, LocalDate from) {
        Instant start = from.atStartOfDay().toInstant(ZoneOffset.UTC), end = from.plusMonths(3).atStartOfDay().toInstant(ZoneOffset.UTC);
        StubServer.User user = s.users.get(hostId);
        List<Map<String, Object>> listings = s.listings.stream()
                .filter(l -> ((Number) l.get("user_id")).longValue() == hostId).toList();
        int minPhotos = listings.stream().mapToInt(l -> l.get("photos") instanceof List<?> p ? p.size() : 0).min().orElse(0);
        int minDescription = listings.stream().mapToInt(l -> words(l.get("description"))).min().orElse(0);
        String viewed = metadata(s, hostId, StubServer.VIDEO_VIEWS_KEY);
        int watched = viewed == null || viewed.isBlank() ? 0 : viewed.split(",").length;
        boolean qualityMet = !listings.isEmpty() && minPhotos >= PHOTOS && words(user.bio) >= BIO_WORDS
                && user.profilePhotoUrl != null && minDescription >= DESCRIPTION_WORDS && watched >= s.videos.size();
        Map<String, Object> quality = new LinkedHashMap<>();
        quality.put("bio_length", words(user.bio));
        quality.put("bio_requirement", BIO_WORDS);
        quality.put("description_requirement", DESCRIPTION_WORDS);
        quality.put("min_description", minDescription);
        quality.put("min_photos", minPhotos);
        quality.put("photo_requirement", PHOTOS);
        quality.put("profile_pic", user.profilePhotoUrl != null);
        quality.put("requirement_met", qualityMet);
        quality.put("total_listing_count", listings.size());
        quality.put("education_video_requirement", s.videos.size());
        quality.put("education_videos_watched", watched);

        // Response time: from a message sent to the host to the host's next message in that conversation, in minutes.
        List<Long> minutes = new ArrayList<>();
        for (StubServer.Conversation c : s.conversations) {
            if (c.users == null || !c.users.contains(hostId)) continue;
            Instant asked = null;
            for (StubServer.Message m : c.messages) {
                if (!within(m.createdAt, start, end)) continue;
                if (m.userId != hostId && asked == null) asked = Instant.parse(m.createdAt);
                if (m.userId == hostId && asked != null) {
                    minutes.add(Duration.between(asked, Instant.parse(m.createdAt)).toMinutes());
                    asked = null;
                }
            }
        }
        minutes.sort(null);
        Long median = minutes.isEmpty() ? null : minutes.get(minutes.size() / 2);
        Map<String, Object> responsiveness = new LinkedHashMap<>();
        responsiveness.put("median_response_time", median);
        responsiveness.put("requirement_met", median != null && median <= RESPONSE_MINUTES);
        responsiveness.put("response_time_bad_range_start", BAD_RESPONSE_MINUTES);
        responsiveness.put("response_time_max", MAX_RESPONSE_MINUTES);
        responsiveness.put("response_time_requirement", RESPONSE_MINUTES);

        List<StubServer.Reservation> mine = s.reservations.stream().filter(r -> listings.stream()
                .anyMatch(l -> ((Number) l.get("id")).longValue() == r.listingId)).toList();
        List<StubServer.Reservation> booked = mine.stream().filter(r -> within(r.createdAt, start, end)).toList();
        List<Map<String, Object>> months = new ArrayList<>();
        for (int m = 0; m < 3; m++) {
            LocalDate month = from.plusMonths(m);
            Instant monthStart = month.atStartOfDay().toInstant(ZoneOffset.UTC);
            Instant monthEnd = month.plusMonths(1).atStartOfDay().toInstant(ZoneOffset.UTC);
            String state = monthStart.isAfter(Instant.now()) ? "disabled"
                    : booked.stream().anyMatch(r -> within(r.createdAt, monthStart, monthEnd)) ? "selected" : "unselected";
            months.add(Map.of("month", month.getMonth().getDisplayName(TextStyle.SHORT, Locale.US), "state", state));
        }
        long reserved = booked.stream().map(r -> r.listingId).distinct().count();
        Map<String, Object> reservations = new LinkedHashMap<>();
        reservations.put("months", months);
        reservations.put("requirement_met", reserved >= RESERVED_LISTINGS);
        reservations.put("reserved_listing_requirement", RESERVED_LISTINGS);
        reservations.put("reserved_listings_count", reserved);

        double average = s.rentals.reviews.stream().filter(r -> !r.deleted && "Published".equals(r.status)
                && RentalsApi.hostOf(s, r.listingId) == hostId).mapToInt(r -> r.star).average().orElse(0);
        Map<String, Object> rating = Map.of("rating_average", average, "rating_requirement", RATING,
                "requirement_met", average >= RATING);

        // Requests of the quarter that the host answered or let expire; approved ones are those that went on.
        List<StubServer.Reservation> answered = booked.stream().filter(r -> !List.of("Pending", "Failed").contains(r.status)).toList();
        Double approval = answered.isEmpty() ? null : answered.stream()
                .filter(r -> !List.of("Denied", "Expired").contains(r.status)).count() / (double) answered.size();
        Map<String, Object> approvalRate = new LinkedHashMap<>();
        approvalRate.put("requirement_met", approval != null && approval >= APPROVAL_RATE);
        approvalRate.put("approval_rate", approval);
        approvalRate.put("approval_rate_requirement", APPROVAL_RATE);

        long met = List.of(quality, responsiveness, reservations, rating, approvalRate).stream()
                .filter(c -> Boolean.TRUE.equals(c.get("requirement_met"))).count();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_assessment_period", period(quarterOf(LocalDate.now(ZoneOffset.UTC))));
        data.put("assessment_period", period(from));
        data.put("current_top_host_status", "true".equals(metadata(s, hostId, "current_top_host_status")));
        data.put("overall_progress", Map.of("categories_met", met, "total_categories_count", 5));
        data.put("quality", quality);
        data.put("responsiveness", responsiveness);
        data.put("reservations", reservations);
        data.put("rating", rating);
        data.put("approval_rate", approvalRate);
        return data;
    }
}
