// The account endpoints of the stand-in backend that need no session: one-time codes by SMS, password reset,
// email confirmation, the phone check, sign-in with a Google or Facebook account, what the earnings estimate reads
// (storage types, recommended price) and the app's client logs, which it sends signed in or not. What the server would send
// by SMS or email (codes, reset and confirmation links) it keeps in memory, where the tests read it.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class AccountApi {
    /** A reset link lasts this long after it is sent. */
    static final long RESET_CODE_SECONDS = 3600;

    /** What was sent to a phone number or an email address: the code or token, and when. */
    record Sent(long userId, String code, Instant at) {}

    private AccountApi() {}

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        String second = path.length > 2 ? path[2] : "";
        if (verb.equals("GET") && first.equals("listings") && path.length == 3 && second.equals("storage_types")) {
            // The earnings estimate asks before anyone signs in. A space that stores vehicles, with its exposure, gets
            // the types that take vehicles there.
            String exposure = StubServer.query(ex).get("exposure");
            StubServer.send(ex, 200, s.storageTypes.stream().filter(t -> exposure == null || t.attributeCombinations().stream()
                    .anyMatch(c -> Boolean.TRUE.equals(c.get("can_store_vehicle")) && exposure.equals(c.get("exposure")))).toList());
            return true;
        }
        if (verb.equals("GET") && first.equals("listings") && path.length == 3 && second.equals("recommend_price")) {
            recommendPrice(s, ex);
            return true;
        }
        if (!verb.equals("POST")) return false;
        if (first.equals("clientlogs") && path.length == 2) {
            // The app logs to the server before anyone signs in, too.
            s.clientLogs.add(StubServer.body(ex, new TypeToken<Map<String, Object>>() {}));
            ex.sendResponseHeaders(204, -1);
            return true;
        }
        if ((first.equals("google") || first.equals("facebook")) && path.length == 2) {
            Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
            String token = body.get(first.equals("google") ? "token" : "oauth");
            Long userId = s.providerAccounts.get(token);
            if (token == null || !token.startsWith(first + ":")) {
                providerError(ex, first, 401, "The " + first + " sign-in could not be verified.");
            } else if (userId == null) {
                providerError(ex, first, 404, "No account is linked to this " + first + " account.");
            } else {
                signedIn(s, ex, userId);
            }
            return true;
        }
        if (!first.equals("auth") || path.length != 3) return false;
        switch (second) {
            case "send_auth_otp" -> {
                Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
                StubServer.User user = byPhone(s, body.get("phone"));
                if (user == null) {
                    StubServer.error(ex, 404, "No account uses this phone number.");
                } else {
                    // A code stays the phone's until it is used, so a code sent again is the one sent before.
                    Sent before = s.smsCodes.get(digits(user.phoneNumber));
                    String code = before != null ? before.code() : String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
                    s.smsCodes.put(digits(user.phoneNumber), new Sent(user.id, code, Instant.now()));
                    StubServer.send(ex, 200, Map.of("success", true));
                }
            }
            case "confirm_auth_otp" -> {
                Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
                Sent sent = s.smsCodes.get(digits(body.get("phone")));
                if (sent == null || !sent.code().equals(body.get("code"))) {
                    StubServer.error(ex, 422, "The code is not valid. Please check it and try again.");
                } else {
                    s.smsCodes.remove(digits(body.get("phone")));
                    s.users.get(sent.userId()).phoneVerified = true;
                    signedIn(s, ex, sent.userId());
                }
            }
            case "validate_phone_number" -> {
                String phone = StubServer.query(ex).getOrDefault("phone_number", "");
                if (digits(phone).length() != 10) {
                    StubServer.error(ex, 422, "Please enter a valid phone number.");
                } else {
                    StubServer.send(ex, 200, Map.of("success", true, "message", "The phone number is valid."));
                }
            }
            case "phone_verify" -> {
                Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
                // The signed-in profile's phone step sends the number as "number".
                String number = body.getOrDefault("phone_number", body.get("number"));
                StubServer.User owner = byPhone(s, number);
                // The signed-in caller (none at sign-up), whose own number is theirs to confirm.
                Long caller = s.tokens.get(ex.getRequestHeaders().getFirst("Access-Token"));
                if (digits(number).length() != 10) {
                    StubServer.error(ex, 422, "Please enter a valid phone number.");
                } else if (owner != null && !Long.valueOf(owner.id).equals(caller)) {
                    StubServer.error(ex, 422, "This phone number is already in use.");
                } else {
                    // profile: the code that confirms the number for the caller who asked (POST /auth/phone_code_verify);
                    // it stays theirs until it is used, so a code sent again is the one sent before.
                    long asker = caller == null ? 0 : caller;
                    // A code asked for a number replaces the caller's code for any other number.
                    if (caller != null) s.smsCodes.entrySet()
                            .removeIf(e -> e.getValue().userId() == asker && !e.getKey().equals(digits(number)));
                    Sent before = s.smsCodes.get(digits(number));
                    s.smsCodes.put(digits(number), new Sent(asker, before != null && before.userId() == asker ? before.code()
                            : String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)), Instant.now()));
                    StubServer.send(ex, 200, Map.of("success", true));
                }
            }
            case "password" -> {
                Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
                StubServer.User user = s.byEmail(body.get("email"));
                if (user == null) {
                    StubServer.error(ex, 404, "We couldn't find an account with that email.");
                } else {
                    s.resetCodes.put(user.email.toLowerCase(), new Sent(user.id, UUID.randomUUID().toString(), Instant.now()));
                    StubServer.send(ex, 200, Map.of("success", true,
                            "message", "We sent a link to reset your password to " + user.email + "."));
                }
            }
            case "password_reset" -> resetPassword(s, ex);
            case "confirm_email" -> {
                Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
                Sent sent = s.confirmationTokens.remove(String.valueOf(body.get("confirmation_token")));
                if (sent == null) {
                    StubServer.error(ex, 422, "This confirmation link is not valid.");
                } else {
                    StubServer.User user = s.users.get(sent.userId());
                    user.confirmedAt = Instant.now().toString();
                    StubServer.send(ex, 200, Map.of("success", true, "message", "Your email is confirmed.", "user", user));
                }
            }
            case "resend_email_confirmation" -> {
                Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
                StubServer.User user = s.byEmail(body.get("email"));
                if (user == null) {
                    StubServer.error(ex, 404, "We couldn't find an account with that email.");
                } else if (user.confirmedAt != null) {
                    StubServer.error(ex, 422, "This email is already confirmed.");
                } else {
                    s.confirmationTokens.values().removeIf(t -> t.userId() == user.id);
                    s.confirmationTokens.put(UUID.randomUUID().toString(), new Sent(user.id, user.email, Instant.now()));
                    StubServer.send(ex, 200, Map.of("message", "We sent a new confirmation link to " + user.email + "."));
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * The monthly price of a space of length x width feet in a city: the mean price per square foot of the listings
     * in that city, else a dollar (half of it for an outdoor storage type, by name or label); low and high are
     * 20% either side.
     */
    private static void recommendPrice(StubServer s, HttpExchange ex) throws IOException {
        Map<String, String> query = StubServer.query(ex);
        int area = Integer.parseInt(query.getOrDefault("length", "10")) * Integer.parseInt(query.getOrDefault("width", "10"));
        String type = query.get("storage_type");
        boolean outdoor = s.storageTypes.stream().anyMatch(t -> !t.indoor() && (t.name().equals(type) || t.label().equals(type)));
        double perFoot = s.listings.stream().filter(l -> String.valueOf(l.get("city")).equalsIgnoreCase(query.get("city")))
                .mapToDouble(l -> ((Number) l.get("monthly_price")).doubleValue()
                        / (((Number) l.get("length")).doubleValue() * ((Number) l.get("width")).doubleValue()))
                .average().orElse(outdoor ? 0.5 : 1.0);
        int mid = (int) Math.round(area * perFoot);
        Map<String, Object> price = Map.of("min", (int) Math.round(mid * 0.8), "mid", mid, "max", (int) Math.round(mid * 1.2));
        StubServer.send(ex, 200, Map.of("smart_pricing", price, "fixed_price", price, "default", price));
    }

    /** The body is the app's ResetPasswordRequest: {user: {password, password_confirmation}, reset_code}. */
    private static void resetPassword(StubServer s, HttpExchange ex) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        @SuppressWarnings("unchecked")
        Map<String, String> passwords = (Map<String, String>) body.getOrDefault("user", new HashMap<>());
        String code = String.valueOf(body.get("reset_code"));
        Map.Entry<String, Sent> entry = s.resetCodes.entrySet().stream().filter(e -> e.getValue().code().equals(code))
                .findFirst().orElse(null);
        String password = passwords.get("password");
        if (entry == null || entry.getValue().at().plusSeconds(RESET_CODE_SECONDS).isBefore(Instant.now())) {
            StubServer.error(ex, 422, "This reset link is not valid or has expired. Please request a new one.");
        } else if (password == null || password.length() < 8 || !password.equals(passwords.get("password_confirmation"))) {
            StubServer.error(ex, 422, "The passwords must match and be at least 8 characters.");
        } else {
            s.resetCodes.remove(entry.getKey());
            StubServer.User user = s.users.get(entry.getValue().userId());
            user.password = password;
            s.tokens.values().removeIf(id -> id == user.id);
            StubServer.send(ex, 200, Map.of("success", true, "message", "Your password has been reset.", "user", user));
        }
    }

    /**
     * A new account: the Google or Facebook account that the sign-up names (its token) is linked to it, or else
     * the email that confirms its address is sent.
     */
    static void signedUp(StubServer s, String providerToken, long userId) {
        if (providerToken != null) {
            // Google or Facebook vouch for the address.
            s.providerAccounts.put(providerToken, userId);
            return;
        }
        s.users.get(userId).confirmedAt = null;
        s.confirmationTokens.put(UUID.randomUUID().toString(), new Sent(userId, s.users.get(userId).email, Instant.now()));
    }

    private static void signedIn(StubServer s, HttpExchange ex, long userId) throws IOException {
        ex.getResponseHeaders().set("Access-Token", s.newToken(userId));
        StubServer.send(ex, 200, s.users.get(userId));
    }

    private static StubServer.User byPhone(StubServer s, String phone) {
        String wanted = digits(phone);
        return s.users.values().stream().filter(u -> u.phoneNumber != null && digits(u.phoneNumber).equals(wanted))
                .findFirst().orElse(null);
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /** The Facebook sign-in answers its errors as a type and a message; the other calls as a list of errors. */
    private static void providerError(HttpExchange ex, String provider, int status, String message) throws IOException {
        if (provider.equals("facebook")) {
            StubServer.send(ex, status, Map.of("type", status == 404 ? "not_found" : "unauthorized", "message", message, "statusCode", status));
        } else {
            StubServer.error(ex, status, message);
        }
    }
}
