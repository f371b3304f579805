// Stand-in for the backend's endpoints of a host's reservations: the host's reservations by address and status,
// approving or declining a request, ending or cancelling a stay as the host, asking for an eviction, and whether to prompt the host to ask
// for a review. Real logic over the stubs
// server's reservations, which the renter's endpoints read back.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HostresApi {

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        Map<String, String> query = StubServer.query(ex);
        if (first.equals("reservations") && path.length >= 3 && path[2].matches("\\d+") && (verb.equals("PATCH") || verb.equals("DELETE"))) {
            StubServer.Reservation reservation = RentalsApi.reservation(s, path[2]);
            Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
            if (reservation == null || !RentalsApi.isHost(s, reservation, caller)) {
                StubServer.error(ex, 404, "Reservation not found.");
            } else if (path.length == 3 && verb.equals("DELETE")) {
                evict(s, ex, reservation, body);
            } else if (path.length == 3) {
                respond(s, ex, reservation, body);
            } else if (path.length == 4 && path[3].equals("host_end")) {
                hostEnd(s, ex, reservation, body);
            } else {
                return false;
            }
        } else if (first.equals("reservations") && verb.equals("GET") && (path.length == 3 && path[2].equals("addresses")
                || path.length == 2 && query.containsKey("address"))) {
            Map<String, List<String>> lists = ListmanageApi.queryLists(ex);
            if (!String.valueOf(caller).equals(query.get("host_id"))) {
                StubServer.error(ex, 403, "You are not allowed to see this host's reservations.");
                return true;
            }
            // GET /reservations/addresses: a page per address; GET /reservations?address: that address's page.
            Map<String, List<StubServer.Reservation>> groups = byAddress(s, caller,
                    lists.getOrDefault(path.length == 3 ? "statuses[]" : "status[]", List.of()));
            if (path.length == 3) {
                List<Map<String, Object>> pages = new ArrayList<>();
                groups.forEach((address, rows) -> pages.add(page(address, rows)));
                StubServer.send(ex, 200, Map.of("page", pages, "page_info", ListmanageApi.pageInfo(), "total", pages.size()));
            } else {
                String address = query.get("address");
                StubServer.send(ex, 200, page(null, groups.getOrDefault(address.isEmpty() ? null : address, List.of())));
            }
        } else if (first.equals("reviews") && path.length == 3 && path[2].equals("should_prompt") && verb.equals("GET")) {
            StubServer.Reservation reservation = RentalsApi.reservation(s, query.get("reservation_id"));
            // A host is asked to request a review once the renter's stay has ended.
            StubServer.send(ex, 200, Map.of("should_prompt", reservation != null
                    && RentalsApi.isHost(s, reservation, caller) && "Ended".equals(reservation.status)));
        } else {
            return false;
        }
        return true;
    }

    /** The reservations on the caller's listings with one of these statuses (all for none), by listing address. */
    static Map<String, List<StubServer.Reservation>> byAddress(StubServer s, long caller, List<String> statuses) {
        Map<String, List<StubServer.Reservation>> groups = new LinkedHashMap<>();
        for (StubServer.Reservation r : s.reservations) {
            Map<String, Object> listing = RentalsApi.listing(s, r.listingId);
            if (((Number) listing.get("user_id")).longValue() != caller
                    || !statuses.isEmpty() && !named(statuses, r.status)) continue;
            groups.computeIfAbsent(ListmanageApi.address(listing), a -> new ArrayList<>()).add(r);
        }
        return groups;
    }

    /**
     * Whether the statuses a query names take in [status]: the app's "Canceled" (the Reservations tab's History) also
     * names a stay its host cancelled (Host_Canceled) and a request they declined (Denied).
     */
    static boolean named(List<String> statuses, String status) {
        return statuses.contains(status) || statuses.contains("Canceled") && List.of("Host_Canceled", "Denied").contains(status);
    }

    private static Map<String, Object> page(String address, List<StubServer.Reservation> rows) {
        Map<String, Object> page = new HashMap<>();
        page.put("address", address);
        page.put("page", rows);
        page.put("page_info", ListmanageApi.pageInfo());
        page.put("total", rows.size());
        return page;
    }

    /**
     * Approves a pending request ({status: Approved}; active at once when its move-in day has come) or declines it with
     * the host's reason ({status: Denied, ...}).
     */
    static void respond(StubServer s, HttpExchange ex, StubServer.Reservation reservation, Map<String, String> body)
            throws IOException {
        String status = body.get("status");
        if (!"Approved".equals(status) && !"Denied".equals(status)) {
            StubServer.error(ex, 422, "Unknown status.");
        } else if (!"Pending".equals(reservation.status)) {
            StubServer.error(ex, 422, "This request is no longer pending.");
        } else {
            boolean movedIn = !java.time.LocalDate.parse(reservation.startDate.substring(0, 10))
                    .isAfter(java.time.LocalDate.now(java.time.ZoneOffset.UTC));
            reservation.status = status.equals("Approved") && movedIn ? "Active" : status;
            if (status.equals("Denied")) {
                s.rentals.setMetadatum(reservation.id, "reservation_decline_reason", body.get("reason"), body.get("details"));
            }
            StubServer.send(ex, 200, reservation);
        }
    }

    /** Whether the host of a reservation asked for its renter's eviction, as the server holds it. */
    public static boolean evictionRequested(StubServer s, long reservationId) {
        synchronized (s) {
            return Boolean.TRUE.equals(RentalsApi.reservation(s, String.valueOf(reservationId)).evictionRequest);
        }
    }

    /** The host asks support to evict a renter whose items are still in the space: the stay stays active until they leave. */
    static void evict(StubServer s, HttpExchange ex, StubServer.Reservation reservation, Map<String, String> body)
            throws IOException {
        if (!"Active".equals(reservation.status)) {
            StubServer.error(ex, 422, "Only an active stay can be evicted.");
            return;
        }
        reservation.evictionRequest = true;
        s.rentals.setMetadatum(reservation.id, "reservation_eviction_reason", body.get("reason"), null);
        StubServer.send(ex, 200, reservation);
    }

    /** The host ends a stay that has begun (Active → Ended) or cancels an approved one before it begins. */
    static void hostEnd(StubServer s, HttpExchange ex, StubServer.Reservation reservation, Map<String, String> body)
            throws IOException {
        if (!"Active".equals(reservation.status) && !"Approved".equals(reservation.status)) {
            StubServer.error(ex, 422, "Only an approved or active reservation can be ended.");
            return;
        }
        reservation.status = reservation.status.equals("Active") ? "Ended" : "Host_Canceled";
        reservation.endDate = RentalsApi.endingToday(reservation);
        s.rentals.setMetadatum(reservation.id, "reservation_host_end_reason", body.get("reason"), body.get("details"));
        StubServer.send(ex, 200, reservation);
    }
}
