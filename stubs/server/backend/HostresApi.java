// Stand-in for the backend's endpoints of a host's reservations: approving or declining a request, ending or
// cancelling a stay as the host, and whether to prompt the host to ask for a review. Real logic over the stubs
// server's reservations, which the renter's endpoints read back.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Instant;
import java.util.Map;

public final class HostresApi {

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        Map<String, String> query = StubServer.query(ex);
        if (first.equals("reservations") && path.length >= 3 && path[2].matches("\\d+") && verb.equals("PATCH")) {
            StubServer.Reservation reservation = RentalsApi.reservation(s, path[2]);
            Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
            if (reservation == null || !RentalsApi.isHost(s, reservation, caller)) {
                StubServer.error(ex, 404, "Reservation not found.");
            } else if (path.length == 3) {
                respond(s, ex, reservation, body);
            } else if (path.length == 4 && path[3].equals("host_end")) {
                hostEnd(s, ex, reservation, body);
            } else {
                return false;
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

    /** Approves a pending request ({status: Approved}) or declines it with the host's reason ({status: Denied, ...}). */
    static void respond(StubServer s, HttpExchange ex, StubServer.Reservation reservation, Map<String, String> body)
            throws IOException {
        String status = body.get("status");
        if (!"Approved".equals(status) && !"Denied".equals(status)) {
            StubServer.error(ex, 422, "Unknown status.");
        } else if (!"Pending".equals(reservation.status)) {
            StubServer.error(ex, 422, "This request is no longer pending.");
        } else {
            reservation.status = status;
            if (status.equals("Denied")) {
                s.rentals.setMetadatum(reservation.id, "reservation_decline_reason", body.get("reason"), body.get("details"));
            }
            StubServer.send(ex, 200, reservation);
        }
    }

    /** The host ends a stay that has begun (Active → Ended) or cancels an approved one before it begins. */
    static void hostEnd(StubServer s, HttpExchange ex, StubServer.Reservation reservation, Map<String, String> body)
            throws IOException {
        if (!"Active".equals(reservation.status) && !"Approved".equals(reservation.status)) {
            StubServer.error(ex, 422, "Only an approved or active reservation can be ended.");
            return;
        }
        reservation.status = reservation.status.equals("Active") ? "Ended" : "Host_Canceled";
        reservation.endDate = RentalsApi.ISO.format(Instant.now());
        s.rentals.setMetadatum(reservation.id, "reservation_host_end_reason", body.get("reason"), body.get("details"));
        StubServer.send(ex, 200, reservation);
    }
}
