// Stand-in for the backend's rentals endpoints: a renter's reservations and their state changes (cancel, move
// out), the cancellation fee from the listing's rules, reservation metadata, reviews, the payments charged for
// each reservation, protection plans (quotes and subscriptions) and the renter's card on file (from a source of
// the billing stand-in, BillingStandIn). Real logic over the stubs server's data.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RentalsApi {
    /** Days before the move-in date when a reservation can still be cancelled free of charge. */
    static final int FREE_CANCELLATION_DAYS = 1;
    /** The renter's service fee, as a share of the host's monthly price. */
    static final double SERVICE_FEE = 0.10;
    /** The first-month discount a listing can offer (its listing_metadata first_month_discount = true). */
    static final double FIRST_MONTH_DISCOUNT = 0.50;
    /** Days after the move-in date while a protection plan can still be added or changed. */
    static final int PLAN_CHANGE_DAYS = 30;
    static final Set<String> MOVED_IN = Set.of("Active", "Ended");
    static final Set<String> OVER = Set.of("Ended", "Canceled", "Host_Canceled", "Evicted", "Denied", "Expired", "Closed");
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The app's Review: id, comment, star, listing_id, user_id, deleted, created_at, updated_at, status. */
    static final class Review {
        long id, listingId, userId;
        int star;
        String comment, createdAt, updatedAt, status;
        boolean deleted;
    }

    /** The app's ReservationMetadatum: reservation_id, key, value, details, created_at. */
    static final class Metadatum {
        long reservationId;
        String key, value, details, createdAt;
    }

    /**
     * The app's ProtectionPlanQuote: quote_id, name, subtitle, limit, deductible, price (cents), eligible_for_upgrade and
     * the first payment's prorated_price (cents; none outside a new reservation's quotes).
     */
    record Quote(String quoteId, String name, String subtitle, double limit, Map<String, Object> deductible, int price,
                 boolean eligibleForUpgrade, Integer proratedPrice) {}

    final List<Review> reviews = new ArrayList<>();
    final List<Metadatum> metadata = new ArrayList<>();
    /** The quote each reservation subscribes to, by reservation id. */
    final Map<Long, String> plans = new LinkedHashMap<>();
    /** The protection plans on offer, from the highest limit to the lowest. */
    final List<Quote> catalog = List.of(
            new Quote("standard", "Standard", "Store confidently", 50000, Map.of("example_text", "", "type", "dollar", "value", 150), 1499, true, null),
            new Quote("moderate", "Moderate", "", 25000, Map.of("example_text", "", "type", "percentage", "value", 10), 999, true, null),
            new Quote("minimum", "Minimum", "An economical option", 5000, Map.of("example_text", "", "type", "percentage", "value", 10), 599, true, null));
    long lastId;
    /** The card on file by user id: the card source last saved as the user's payment token. */
    final Map<Long, BillingStandIn.Card> cards = new LinkedHashMap<>();
    /** The reservations requested with no card to charge: their charges fail. */
    final Set<Long> unpaid = new java.util.HashSet<>();
    final BillingStandIn billing = new BillingStandIn();

    /**
     * A reservation of the renter's at the listing, its fees from the listing's monthly price, starting on the given day
     * (an ended one ended yesterday).
     */
    public static long addReservation(StubServer s, long renterId, long listingId, String status, LocalDate start) {
        synchronized (s) {
            Map<String, Object> listing = listing(s, listingId);
            int host = (int) Math.round(((Number) listing.get("monthly_price")).doubleValue() * 100);
            StubServer.Reservation reservation = new StubServer.Reservation();
            reservation.id = ++s.lastRowId;
            reservation.userId = renterId;
            reservation.listingId = listingId;
            reservation.status = status;
            reservation.startDate = ISO.format(start.atStartOfDay().toInstant(ZoneOffset.UTC));
            if (status.equals("Ended")) reservation.endDate = ISO.format(LocalDate.now(ZoneOffset.UTC).minusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC));
            reservation.createdAt = ISO.format(Instant.now());
            reservation.fees = List.of(Map.of("fee", "host", "amt", host),
                    Map.of("fee", "neighbor", "amt", (int) Math.round(host * SERVICE_FEE)));
            s.reservations.add(reservation);
            return reservation.id;
        }
    }

    /** A reservation's status as the server holds it. */
    public static String status(StubServer s, long reservationId) {
        synchronized (s) {
            return reservation(s, String.valueOf(reservationId)).status;
        }
    }

    /** The stars of the published reviews of a listing, as visitors of the listing see them. */
    public static List<Integer> publishedStars(StubServer s, long listingId) {
        synchronized (s) {
            return s.rentals.reviews.stream().filter(r -> r.listingId == listingId && r.status.equals("Published"))
                    .map(r -> r.star).toList();
        }
    }

    /** A reservation subscribes to a protection plan (the quote's id), as it did at checkout. */
    public static void subscribe(StubServer s, long reservationId, String quoteId) {
        synchronized (s) {
            s.rentals.plans.put(reservationId, quoteId);
        }
    }

    /** The protection plan a reservation subscribes to, or null. */
    public static String plan(StubServer s, long reservationId) {
        synchronized (s) {
            return s.rentals.plans.get(reservationId);
        }
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        RentalsApi api = s.rentals;
        String first = path.length > 1 ? path[1] : "";
        Map<String, String> query = StubServer.query(ex);
        if (first.equals("reservations") && path.length == 2 && verb.equals("GET") && query.containsKey("id")) {
            List<String> ids = Arrays.asList(query.get("id").split(","));
            StubServer.send(ex, 200, s.reservations.stream().filter(r -> ids.contains(String.valueOf(r.id)))
                    .filter(r -> r.userId == caller || isHost(s, r, caller)).toList());
        } else if (first.equals("reservations") && path.length == 3 && path[2].equals("cancellation_fee") && verb.equals("GET")) {
            StubServer.Reservation reservation = reservation(s, query.get("id"));
            if (reservation == null || reservation.userId != caller) {
                StubServer.error(ex, 404, "Reservation not found.");
            } else {
                StubServer.send(ex, 200, api.cancellationFee(s, reservation, LocalDate.now(ZoneOffset.UTC)));
            }
        } else if (first.equals("reservations") && path.length == 3 && verb.equals("DELETE")
                && (reservation(s, path[2]) == null || !isHost(s, reservation(s, path[2]), caller))) {
            api.cancel(s, ex, reservation(s, path[2]), caller, Boolean.parseBoolean(query.get("moved_out")));
        } else if (first.equals("reservation_metadata") && path.length == 2) {
            api.reservationMetadata(s, ex, verb, query, caller);
        } else if (first.equals("update_storing") && verb.equals("POST")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            StubServer.Reservation reservation = reservation(s, String.valueOf(body.get("id")).replaceAll("\\.0$", ""));
            if (reservation == null || reservation.userId != caller) {
                StubServer.error(ex, 404, "Reservation not found.");
            } else {
                reservation.storing = String.valueOf(body.get("storing"));
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else if (first.equals("listings") && path.length == 3 && verb.equals("GET") && path[2].matches("\\d+")) {
            List<Map<String, Object>> found = StubServer.matching(s.listings, "id", path[2]);
            if (found.isEmpty()) StubServer.error(ex, 404, "Listing not found."); else StubServer.send(ex, 200, found.get(0));
        } else if (first.equals("listings") && path.length == 4 && path[3].equals("reviews")) {
            api.listingReviews(s, ex, verb, Long.parseLong(path[2]), query, caller);
        } else if (first.equals("reviews") && path.length == 2 && verb.equals("GET")) {
            StubServer.send(ex, 200, api.reviews(s, query, caller));
        } else if (first.equals("users") && path.length == 4 && path[3].equals("reviews") && verb.equals("GET")) {
            long hostId = Long.parseLong(path[2]);
            StubServer.send(ex, 200, Map.of("reviews", api.reviews.stream().filter(r -> r.status.equals("Published")
                    && hostOf(s, r.listingId) == hostId).toList()));
        } else if (first.equals("users") && path.length == 4 && path[3].equals("response_time") && verb.equals("GET")) {
            responseTime(s, ex, Long.parseLong(path[2]));
        } else if (first.equals("payments") && path.length == 2 && verb.equals("GET")) {
            if (!String.valueOf(caller).equals(query.get("user_id"))) {
                StubServer.error(ex, 403, "You are not allowed to see this user's payments.");
            } else {
                StubServer.send(ex, 200, api.payments(s, caller, LocalDate.now(ZoneOffset.UTC)));
            }
        } else if (first.equals("protection_plan")) {
            api.protectionPlan(s, ex, verb, path, query, caller);
        } else if (first.equals("user") && path.length == 4 && Set.of("payment_card_info", "payment_token").contains(path[3])
                && Long.parseLong(path[2]) != caller) {
            StubServer.error(ex, 403, "You are not allowed to see this user's payment card.");
        } else if (first.equals("user") && path.length == 4 && path[3].equals("payment_card_info") && verb.equals("GET")) {
            BillingStandIn.Card card = api.cards.get(caller);
            if (card == null) {
                StubServer.error(ex, 404, "No payment card on file.");
            } else {
                StubServer.send(ex, 200, Map.of("Brand", card.brand(), "Last4", card.last4()));
            }
        } else if (first.equals("user") && path.length == 4 && path[3].equals("payment_token") && verb.equals("PUT")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            BillingStandIn.Card card = api.billing.source(String.valueOf(body.get("payment_token")));
            if (card == null) {
                StubServer.error(ex, 422, "This card could not be saved.");
            } else {
                api.cards.put(caller, card);
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else {
            return false;
        }
        return true;
    }

    static Map<String, Object> listing(StubServer s, long listingId) {
        return StubServer.matching(s.listings, "id", String.valueOf(listingId)).stream().findFirst().orElseThrow();
    }

    static long hostOf(StubServer s, long listingId) {
        return ((Number) listing(s, listingId).get("user_id")).longValue();
    }

    static boolean isHost(StubServer s, StubServer.Reservation reservation, long caller) {
        return hostOf(s, reservation.listingId) == caller;
    }

    static StubServer.Reservation reservation(StubServer s, String id) {
        return s.reservations.stream().filter(r -> String.valueOf(r.id).equals(id)).findFirst().orElse(null);
    }

    static LocalDate day(String iso) {
        return iso == null ? null : LocalDate.ofInstant(Instant.parse(iso), ZoneOffset.UTC);
    }

    static int fee(StubServer.Reservation reservation, String type) {
        return reservation.fees == null ? 0 : reservation.fees.stream().filter(f -> f.get("fee").equals(type))
                .mapToInt(f -> ((Number) f.get("amt")).intValue()).sum();
    }

    /**
     * Free until the day before move-in. After that, a first month given at the listing's discount costs back that
     * discount when cancelled within the first month; otherwise the days used of the current month are charged.
     */
    Map<String, Object> cancellationFee(StubServer s, StubServer.Reservation reservation, LocalDate today) {
        LocalDate start = day(reservation.startDate);
        if (start == null || today.isBefore(start.minusDays(FREE_CANCELLATION_DAYS - 1L)) || OVER.contains(reservation.status)) {
            return Map.of("reason", "none", "amount", 0);
        }
        int monthly = fee(reservation, "host") + fee(reservation, "neighbor");
        long days = ChronoUnit.DAYS.between(start, today);
        boolean discounted = StubServer.listingFlag(s, reservation.listingId, "first_month_discount");
        if (discounted && days < 30) {
            return Map.of("reason", "fmd", "amount", (int) Math.round(fee(reservation, "host") * FIRST_MONTH_DISCOUNT));
        }
        return Map.of("reason", "prorated", "amount", (int) Math.round(monthly * (days % 30 + 1) / 30.0));
    }

    /** Cancelling ends the reservation: one that has started is ended (moved out), one that has not is cancelled. */
    void cancel(StubServer s, HttpExchange ex, StubServer.Reservation reservation, long caller, boolean movedOut)
            throws IOException {
        Map<String, String> body = StubServer.body(ex, new TypeToken<Map<String, String>>() {});
        if (reservation == null || reservation.userId != caller) {
            StubServer.error(ex, 404, "Reservation not found.");
            return;
        }
        if (OVER.contains(reservation.status)) {
            StubServer.error(ex, 422, "This reservation has already ended.");
            return;
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        Map<String, Object> fee = cancellationFee(s, reservation, today);
        int amount = ((Number) fee.get("amount")).intValue();
        if (amount > 0) reservation.cancellationFee = amount;
        boolean started = !today.isBefore(day(reservation.startDate));
        reservation.status = started && movedOut && !"never_moved_in".equals(body.get("moved_out_status")) ? "Ended" : "Canceled";
        reservation.endDate = endingToday(reservation);
        setMetadatum(reservation.id, "reservation_cancel_reason", body.get("reason"), body.get("details"));
        StubServer.send(ex, 200, reservation);
    }

    Metadatum setMetadatum(long reservationId, String key, String value, String details) {
        Metadatum row = metadata.stream().filter(m -> m.reservationId == reservationId && m.key.equals(key)).findFirst()
                .orElseGet(() -> {
                    Metadatum m = new Metadatum();
                    m.reservationId = reservationId;
                    m.key = key;
                    metadata.add(m);
                    return m;
                });
        row.value = value;
        row.details = details;
        row.createdAt = ISO.format(Instant.now());
        return row;
    }

    /** The renter and the host of a reservation read its metadata; only the renter writes it. */
    void reservationMetadata(StubServer s, HttpExchange ex, String verb, Map<String, String> query, long caller)
            throws IOException {
        if (verb.equals("POST")) {
            Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
            StubServer.Reservation reservation = reservation(s, String.valueOf(body.get("reservation_id")).replaceAll("\\.0$", ""));
            if (reservation == null || reservation.userId != caller) {
                StubServer.error(ex, 403, "You are not allowed to change this reservation.");
            } else {
                StubServer.send(ex, 200, setMetadatum(reservation.id, String.valueOf(body.get("key")),
                        String.valueOf(body.get("value")), (String) body.get("details")));
            }
        } else {
            List<String> ids = Arrays.asList(query.getOrDefault("reservation_id", "").split(","));
            StubServer.send(ex, 200, metadata.stream().filter(m -> ids.contains(String.valueOf(m.reservationId)))
                    .filter(m -> {
                        StubServer.Reservation r = reservation(s, String.valueOf(m.reservationId));
                        return r.userId == caller || isHost(s, r, caller);
                    }).toList());
        }
    }

    /**
     * A renter reviews a listing once they have moved in; the review is published once their rental there is over
     * and waits as pending while it lasts. A second review of the same listing replaces the first.
     */
    void listingReviews(StubServer s, HttpExchange ex, String verb, long listingId, Map<String, String> query, long caller)
            throws IOException {
        if (verb.equals("GET")) {
            List<String> statuses = Arrays.asList(query.getOrDefault("status", "Published").split(","));
            StubServer.send(ex, 200, reviews.stream().filter(r -> r.listingId == listingId && statuses.contains(r.status)
                    && (r.status.equals("Published") || r.userId == caller)).toList());
            return;
        }
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        List<StubServer.Reservation> stays = s.reservations.stream()
                .filter(r -> r.userId == caller && r.listingId == listingId && MOVED_IN.contains(r.status)).toList();
        int star = body.get("star") == null ? 0 : ((Number) body.get("star")).intValue();
        if (stays.isEmpty()) {
            StubServer.error(ex, 422, "You can review a space once you have moved in.");
        } else if (star < 1 || star > 5) {
            StubServer.error(ex, 422, "A review needs one to five stars.");
        } else {
            Review review = reviews.stream().filter(r -> r.userId == caller && r.listingId == listingId).findFirst()
                    .orElseGet(() -> {
                        Review r = new Review();
                        r.id = ++lastId;
                        r.userId = caller;
                        r.listingId = listingId;
                        r.createdAt = ISO.format(Instant.now());
                        reviews.add(r);
                        return r;
                    });
            review.star = star;
            review.comment = (String) body.get("comment");
            review.updatedAt = ISO.format(Instant.now());
            review.status = stays.stream().allMatch(r -> OVER.contains(r.status)) ? "Published" : "Pending";
            StubServer.send(ex, 201, review);
        }
    }

    /** A renter's own reviews (user_id, by status); the published reviews of listings (listing_ids) or of a host's listings (host_id). */
    List<Review> reviews(StubServer s, Map<String, String> query, long caller) {
        if (query.containsKey("user_id")) {
            List<String> statuses = Arrays.asList(query.getOrDefault("status", "Published").split(","));
            return reviews.stream().filter(r -> String.valueOf(r.userId).equals(query.get("user_id"))
                    && (r.userId == caller ? statuses.contains(r.status) : r.status.equals("Published"))).toList();
        }
        List<String> listingIds = Arrays.asList(query.getOrDefault("listing_ids", "").split(","));
        String hostId = query.get("host_id");
        return reviews.stream().filter(r -> r.status.equals("Published")).filter(r -> hostId != null
                ? String.valueOf(hostOf(s, r.listingId)).equals(hostId) : listingIds.contains(String.valueOf(r.listingId))).toList();
    }

    /** The host's average delay, in seconds, between a message to them and their next reply; 204 with no replies yet. */
    static void responseTime(StubServer s, HttpExchange ex, long hostId) throws IOException {
        List<Long> delays = new ArrayList<>();
        for (StubServer.Conversation conversation : s.conversations) {
            Instant asked = null;
            for (StubServer.Message message : conversation.messages) {
                if (message.userId != hostId && asked == null) {
                    asked = Instant.parse(message.createdAt);
                } else if (message.userId == hostId && asked != null) {
                    delays.add(ChronoUnit.SECONDS.between(asked, Instant.parse(message.createdAt)));
                    asked = null;
                }
            }
        }
        if (delays.isEmpty()) {
            ex.sendResponseHeaders(204, -1);
        } else {
            StubServer.send(ex, 200, delays.stream().mapToLong(Long::longValue).sum() / delays.size());
        }
    }

    /**
     * The charges of the renter's reservations: one a month from the move-in day, or for a listing with a billing day
     * one up to it and then one a month on it (the first is the first payment, CheckoutApi.firstPayment, with the
     * first-month discount it was requested with), paid for each month begun while the renter was moved in, the next one
     * scheduled while the reservation lasts, and the cancellation fee when one was due; those of a reservation requested
     * with no card fail.
     */
    List<Map<String, Object>> payments(StubServer s, long renterId, LocalDate today) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (StubServer.Reservation r : s.reservations) {
            if (r.userId != renterId) continue;
            LocalDate start = day(r.startDate);
            Map<String, Object> listing = StubServer.matching(s.listings, "id", String.valueOf(r.listingId)).stream().findFirst().orElse(Map.of());
            String protection = plans.get(r.id);
            int plan = protection == null ? 0
                    : catalog.stream().filter(q -> q.quoteId().equals(protection)).findFirst().orElseThrow().price();
            LocalDate period = start;
            boolean charged = !unpaid.contains(r.id);
            if (MOVED_IN.contains(r.status)) {
                LocalDate last = r.status.equals("Ended") ? day(r.endDate) : today;
                for (; !period.isAfter(last); period = CheckoutApi.nextCharge(listing, period)) {
                    out.add(rent(r, listing, period, plan, charged));
                    out.get(out.size() - 1).put("failed", !charged);
                }
            }
            if (r.status.equals("Active") || r.status.equals("Approved")) {
                out.add(rent(r, listing, period, plan, false));
            }
            if (r.cancellationFee > 0) {
                out.add(payment(r, day(r.endDate), r.cancellationFee, 0, charged, "Cancellation fee"));
                out.get(out.size() - 1).put("failed", !charged);
            }
        }
        for (int i = 0; i < out.size(); i++) out.get(i).put("id", i + 1);
        return out;
    }

    /** The end date of a reservation ended or canceled today: its move-in day while that is to come, else today. */
    static String endingToday(StubServer.Reservation r) {
        return day(r.startDate).isAfter(LocalDate.now(ZoneOffset.UTC)) ? r.startDate : ISO.format(Instant.now());
    }

    /**
     * A reservation's monthly rent from the given day up to the next charge: its host's price and plan, and the service
     * fee; its total adds the sales tax on the host's price and the service fee at the listing state's rate, as checkout's
     * sales-tax quote does.
     */
    static Map<String, Object> rent(StubServer.Reservation r, Map<String, Object> listing, LocalDate from, int plan, boolean paid) {
        boolean first = from.equals(day(r.startDate));
        CheckoutApi.Share share = first ? CheckoutApi.firstShare(listing, from) : CheckoutApi.Share.WHOLE;
        int host = CheckoutApi.firstPayment(fee(r, "host"), first ? r.firstMonthDiscount : 0, share);
        int serviceFee = CheckoutApi.firstPayment(fee(r, "neighbor"), 0, share);
        int price = host + CheckoutApi.firstPayment(plan, 0, share);
        Map<String, Object> payment = payment(r, from, price, serviceFee, paid, "Monthly rent");
        payment.put("total", String.format("%.2f", (price + serviceFee + CheckoutApi.salesTax(listing, host + serviceFee)) / 100.0));
        payment.put("paid_period_end_date", ISO.format(CheckoutApi.nextCharge(listing, from).minusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)));
        return payment;
    }

    /** One charge of a reservation for the month from the given day (amounts in cents). */
    static Map<String, Object> payment(StubServer.Reservation r, LocalDate from, int price, int serviceFee, boolean paid,
                                       String description) {
        Map<String, Object> payment = new LinkedHashMap<>();
        String paidOn = ISO.format(from.atStartOfDay().toInstant(ZoneOffset.UTC));
        payment.put("reservation_id", r.id);
        payment.put("user_id", r.userId);
        payment.put("description", description);
        payment.put("price", String.format("%.2f", price / 100.0));
        payment.put("service_fee", String.format("%.2f", serviceFee / 100.0));
        payment.put("processing_fee", "0.00");
        payment.put("total", String.format("%.2f", (price + serviceFee) / 100.0));
        payment.put("paid_period_start_date", paidOn);
        payment.put("paid_period_end_date", ISO.format(from.plusMonths(1).minusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)));
        payment.put("payment_date", paid ? paidOn : null);
        payment.put("paid", paid);
        payment.put("failed", false);
        payment.put("refunded", false);
        payment.put("last_payment", false);
        payment.put("void", false);
        payment.put("created_at", paidOn);
        payment.put("updated_at", paidOn);
        return payment;
    }

    /**
     * A reservation's plan (GET), the plans it may take (quotes), subscribing to one and cancelling it. Plans can be
     * added or raised until PLAN_CHANGE_DAYS after move-in; lowering or cancelling is always allowed.
     */
    void protectionPlan(StubServer s, HttpExchange ex, String verb, String[] path, Map<String, String> query, long caller)
            throws IOException {
        Map<String, Object> body = verb.equals("POST") && path.length == 2
                ? StubServer.body(ex, new TypeToken<Map<String, Object>>() {}) : Map.of();
        String id = body.isEmpty() ? query.get("reservation_id") : String.valueOf(body.get("reservation_id")).replaceAll("\\.0$", "");
        StubServer.Reservation reservation = reservation(s, id);
        if (reservation == null || reservation.userId != caller) {
            StubServer.error(ex, 404, "Reservation not found.");
            return;
        }
        LocalDate deadline = day(reservation.startDate).plusDays(PLAN_CHANGE_DAYS);
        boolean open = !LocalDate.now(ZoneOffset.UTC).isAfter(deadline);
        String current = plans.get(reservation.id);
        Quote subscribed = catalog.stream().filter(q -> q.quoteId().equals(current)).findFirst().orElse(null);
        String policy = "policy-" + reservation.id;
        String deadlineText = ISO.format(deadline.atStartOfDay().toInstant(ZoneOffset.UTC));
        if (verb.equals("GET") && path.length == 2) {
            StubServer.send(ex, 200, Map.of("policy_id", policy, "upgrade_deadline", deadlineText,
                    "quotes", subscribed == null ? List.of() : List.of(subscribed)));
        } else if (path.length == 4 && path[2].equals("existing_reservation") && path[3].equals("quotes")) {
            StubServer.send(ex, 200, Map.of("policy_id", policy, "upgrade_deadline", deadlineText,
                    "effective_date", Instant.now().getEpochSecond(), "is_within_grace_period", open,
                    "quotes", catalog.stream().map(q -> new Quote(q.quoteId(), q.name(), q.subtitle(), q.limit(),
                            q.deductible(), q.price(), open || (subscribed != null && q.limit() <= subscribed.limit()), null)).toList()));
        } else if (path.length == 3 && path[2].equals("cancel") && verb.equals("POST")) {
            plans.remove(reservation.id);
            StubServer.send(ex, 200, Map.of("success", true));
        } else if (path.length == 2 && verb.equals("POST")) {
            Quote quote = catalog.stream().filter(q -> q.quoteId().equals(body.get("subscribed_quote_id"))).findFirst().orElse(null);
            if (quote == null) {
                StubServer.error(ex, 422, "Unknown protection plan.");
            } else if (!open && (subscribed == null || quote.limit() > subscribed.limit())) {
                StubServer.error(ex, 422, "The window to add or raise a protection plan has closed.");
            } else {
                plans.put(reservation.id, quote.quoteId());
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else {
            StubServer.error(ex, 404, "Not found.");
        }
    }
}
