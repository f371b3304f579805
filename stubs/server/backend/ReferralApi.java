// Stand-in for the backend's referral calls: the invites that each user sends by email, their state
// (worked out from the server's users, listings and reservations) and the bounties they earn.
// Part of the stubs server (StubServer).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class ReferralApi {
    /** What the inviter earns once an invitee qualifies, and what the invitee gets, in dollars. */
    static final int INVITER_PAYOUT = 50, INVITEE_PAYOUT = 50;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s,]+@[^@\\s,]+\\.[^@\\s,]+");

    /** One invite: who sent it, to which address, when. Its state comes from the server's data. */
    static final class Invite {
        long id, userId;
        String email, programVersion, createdAt, updatedAt;
    }

    final List<Invite> invites = new ArrayList<>();

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        if (path.length < 2 || !path[1].equals("invites")) return false;
        ReferralApi api = s.referral;
        Map<String, String> query = StubServer.query(ex);
        String userId = query.getOrDefault("user_id", String.valueOf(caller));
        if (!userId.equals(String.valueOf(caller))) {
            StubServer.error(ex, 403, "You are not allowed to see this user's invites.");
            return true;
        }
        synchronized (s) {
            if (verb.equals("GET") && path.length == 2) {
                StubServer.send(ex, 200, api.invitesOf(caller).stream().map(i -> api.json(s, i)).toList());
            } else if (verb.equals("POST") && path.length == 2) {
                StubServer.send(ex, 200, api.send(s, caller, emails(ex), query.get("program_version")));
            } else if (verb.equals("GET") && path.length == 3 && path[2].equals("total_bounties")) {
                int total = api.invitesOf(caller).stream().mapToInt(i -> payout(status(s, i))).sum();
                StubServer.send(ex, 200, Map.of("total_bounties", total));
            } else {
                return false;
            }
        }
        return true;
    }

    /** Sends an invite to each address; the answer names only the addresses that were refused, with why. */
    private List<Map<String, Object>> send(StubServer s, long caller, List<String> emails, String programVersion) {
        List<Map<String, Object>> feedback = new ArrayList<>();
        for (String raw : emails) {
            String email = raw.trim().toLowerCase();
            StubServer.User member = s.byEmail(email);
            String error = !EMAIL.matcher(email).matches() ? "Invalid email address"
                    : member != null && member.id == caller ? "You can't invite yourself"
                    : member != null ? "Already a member"
                    : invitesOf(caller).stream().anyMatch(i -> i.email.equals(email)) ? "Already invited"
                    : null;
            if (error != null) {
                feedback.add(Map.of("email", raw, "error", error));
                continue;
            }
            Invite invite = new Invite();
            invite.id = ++s.lastRowId;
            invite.userId = caller;
            invite.email = email;
            invite.programVersion = programVersion;
            invite.createdAt = invite.updatedAt = Instant.now().toString();
            invites.add(invite);
        }
        return feedback;
    }

    /** Invites the addresses as the user's POST /invites does; the refused ones come back with why. */
    public static List<Map<String, Object>> invite(StubServer s, long userId, String... emails) {
        synchronized (s) {
            return s.referral.send(s, userId, List.of(emails), null);
        }
    }

    /** The addresses that a user has invited, oldest first. */
    public static List<String> invitedEmails(StubServer s, long userId) {
        synchronized (s) {
            return s.referral.invitesOf(userId).stream().map(i -> i.email).toList();
        }
    }

    private List<Invite> invitesOf(long userId) {
        return invites.stream().filter(i -> i.userId == userId).toList();
    }

    /** Sent until the address signs up; Listed once the invitee lists a space; Listing_fulfilled once it is booked. */
    static String status(StubServer s, Invite invite) {
        StubServer.User recipient = s.byEmail(invite.email);
        if (recipient == null) return "Sent";
        List<String> listingIds = s.listings.stream()
                .filter(l -> id(l.get("user_id")).equals(String.valueOf(recipient.id))).map(l -> id(l.get("id"))).toList();
        if (listingIds.isEmpty()) return "Registered";
        // Booked: approved, active or ended; a pending, denied, expired or canceled request is not.
        boolean booked = s.reservations.stream().anyMatch(r -> listingIds.contains(String.valueOf(r.listingId))
                && Set.of("approved", "active", "ended").contains(String.valueOf(r.status).toLowerCase()));
        return booked ? "Listing_fulfilled" : "Listed";
    }

    static int payout(String status) {
        return status.equals("Listing_fulfilled") ? INVITER_PAYOUT : 0;
    }

    /** The app's Referral. */
    private Map<String, Object> json(StubServer s, Invite invite) {
        StubServer.User recipient = s.byEmail(invite.email);
        String status = status(s, invite);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", invite.id);
        json.put("user_id", invite.userId);
        json.put("recipient_id", recipient == null ? null : recipient.id);
        json.put("status", status);
        json.put("email", invite.email);
        json.put("created_at", invite.createdAt);
        json.put("updated_at", invite.updatedAt);
        json.put("deleted", false);
        json.put("payout_denied", false);
        json.put("inviter_payout", payout(status));
        json.put("invitee_payout", payout(status) > 0 ? INVITEE_PAYOUT : 0);
        json.put("program_version", invite.programVersion);
        return json;
    }

    /** The repeated emails[] of the query. */
    private static List<String> emails(HttpExchange ex) {
        List<String> emails = new ArrayList<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("emails[]") && kv.length > 1) {
                emails.add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return emails;
    }

    private static String id(Object value) {
        return String.valueOf(value).replaceAll("\\.0$", "");
    }
}
