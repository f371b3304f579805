// The checkout area's endpoints of the stand-in backend: a listing's fees with the first month prorated from a move-in
// day (GET /fees), the renter's preapprovals (GET /preapprovals), the vehicle types a listing takes
// (GET /reservations/vehicle_types), protection-plan quotes for a new reservation (POST /protection_plan/quotes), the
// renter's cards for checkout (GET /payments/get_all_payment_methods: the card on file), sales-tax quotes
// (POST /reservations/sales_tax_quote: the listing state's rate on the monthly fees), a renter's answer to the terms of
// the host's organisation for a listing (PUT /organization_tos/accept) and the reservation request itself
// (POST /listings/{id}/reservations), which checks the listing's availability, the move-in date and that the renter
// accepted the organisation's terms, charges the card the billing stand-in made (or the one on file) and stores the
// request, pending, with the protection plan chosen, for the renter and the host alike.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CheckoutApi {
    /** How far ahead a move-in date may lie, in days. */
    static final int MAX_DAYS_AHEAD = 366;

    /** The preapprovals hosts gave: id, user_id (the renter), listing_id, status, exclusive. */
    final List<Map<String, Object>> preapprovals = new ArrayList<>();

    /** Renters' answers to an organisation's terms, by "user/listing": the acceptance record as the app reads it. */
    final Map<String, Map<String, Object>> tosAnswers = new java.util.HashMap<>();

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        Map<String, String> query = StubServer.query(ex);
        String p = String.join("/", path);
        if (verb.equals("GET") && p.equals("/fees")) {
            fees(s, ex, query.get("listingId"), query.get("prorateFrom"));
        } else if (verb.equals("GET") && p.equals("/preapprovals")) {
            Set<String> users = Set.of(query.getOrDefault("user_id", "").split(","));
            Set<String> listings = Set.of(query.getOrDefault("listing_id", "").split(","));
            Set<String> statuses = query.get("status") == null ? null : Set.of(query.get("status").split(","));
            StubServer.send(ex, 200, s.checkout.preapprovals.stream().filter(a -> users.contains(id(a.get("user_id")))
                    && listings.contains(id(a.get("listing_id"))) && (statuses == null || statuses.contains(a.get("status")))).toList());
        } else if (verb.equals("GET") && p.equals("/reservations/vehicle_types")) {
            vehicleTypes(s, ex, query.get("listing_id"));
        } else if (verb.equals("POST") && p.equals("/protection_plan/quotes")) {
            quotes(s, ex);
        } else if (verb.equals("GET") && p.equals("/payments/get_all_payment_methods")) {
            BillingStandIn.Card card = s.rentals.cards.get(caller);
            String id = "card_" + caller;
            StubServer.send(ex, 200, card == null ? Map.of("ChargeMethods", List.of())
                    : Map.of("ChargeMethods", List.of(Map.of("Brand", card.brand(), "Id", id, "Last4", card.last4())), "DefaultId", id));
        } else if (verb.equals("PUT") && p.equals("/organization_tos/accept")) {
            answerTerms(s, ex, caller);
        } else if (verb.equals("POST") && p.equals("/reservations/sales_tax_quote")) {
            salesTax(s, ex);
        } else if (verb.equals("POST") && p.matches("/listings/\\d+/reservations")) {
            reserve(s, ex, Long.parseLong(path[2]), caller);
        } else {
            return false;
        }
        return true;
    }

    static String id(Object number) {
        return String.valueOf(((Number) number).longValue());
    }

    /** The listing's monthly fees (fee, amt in cents): its own, or the host's price, the card's processing fee (none) and the service fee. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> monthlyFees(Map<String, Object> listing) {
        if (listing.get("fees") instanceof List<?> fees) return (List<Map<String, Object>>) fees;
        int host = (int) Math.round(((Number) listing.get("monthly_price")).doubleValue() * 100);
        return List.of(Map.of("fee", "host", "amt", host), Map.of("fee", "stripe", "amt", 0),
                Map.of("fee", "neighbor", "amt", (int) Math.round(host * RentalsApi.SERVICE_FEE)));
    }

    /**
     * The first-month discount of a listing that offers one (its first_month_discount metadata), in cents:
     * RentalsApi.FIRST_MONTH_DISCOUNT of the host's price; 0 for a listing without it.
     */
    static int firstMonthDiscount(StubServer s, Map<String, Object> listing) {
        return !StubServer.listingFlag(s, SearchApi.id(listing), "first_month_discount") ? 0 : monthlyFees(listing).stream()
                .filter(f -> "host".equals(f.get("fee")))
                .mapToInt(f -> (int) Math.round(((Number) f.get("amt")).doubleValue() * RentalsApi.FIRST_MONTH_DISCOUNT)).sum();
    }

    /**
     * The adjusted_fees entry of the first month (month 0) of a listing that offers the discount: its monthly fees with
     * the host's price less the discount, and the discount as its row; none for a listing without it. The listing carries
     * it wherever it is sent with its fees, and GET /fees sends it after the prorated first payment.
     */
    static List<Map<String, Object>> firstMonth(StubServer s, Map<String, Object> listing) {
        int off = firstMonthDiscount(s, listing);
        return off == 0 ? List.of() : List.of(Map.of("month", 0, "discount", List.of(Map.of("fee", "host", "amt", off)),
                "fees", firstPayment(s, listing, Share.WHOLE)));
    }

    /**
     * The listing's fees; with a move-in day that is not the listing's billing day, the first payment in adjusted_fees:
     * each fee (the host's less the first-month discount) for the days up to the next billing day, as a share of that
     * month's days.
     */
    static void fees(StubServer s, HttpExchange ex, String listingId, String prorateFrom) throws IOException {
        List<Map<String, Object>> found = StubServer.matching(s.listings, "id", listingId);
        if (found.isEmpty()) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        Map<String, Object> listing = found.get(0);
        List<Map<String, Object>> fees = monthlyFees(listing);
        List<Map<String, Object>> adjusted = new ArrayList<>();
        if (prorateFrom != null && listing.get("recurrence_day_of_month") instanceof Number) {
            LocalDate start = LocalDate.parse(prorateFrom);
            adjusted.add(Map.of("month", start.getMonthValue(), "discount", List.of(),
                    "fees", firstPayment(s, listing, firstShare(listing, start))));
        }
        adjusted.addAll(firstMonth(s, listing));
        StubServer.send(ex, 200, Map.of("fees", fees, "adjusted_fees", adjusted));
    }

    /**
     * The share of a month that the first payment from a move-in day pays: its days up to the listing's next billing day
     * over the move-in month's days; a whole month without a billing day or on one as nextCharge reads it (a short month's
     * last day for a later one).
     */
    static Share firstShare(Map<String, Object> listing, LocalDate start) {
        if (!(listing.get("recurrence_day_of_month") instanceof Number) || nextCharge(listing, start.minusDays(1)).equals(start)) return Share.WHOLE;
        return new Share(ChronoUnit.DAYS.between(start, nextCharge(listing, start)), start.lengthOfMonth());
    }

    /** A share of a month: so many days of a month of so many days. */
    record Share(long days, long of) {
        static final Share WHOLE = new Share(1, 1);
    }

    /** The day of the charge after one on the given day: the listing's next billing day, or a month on without one. */
    static LocalDate nextCharge(Map<String, Object> listing, LocalDate from) {
        if (!(listing.get("recurrence_day_of_month") instanceof Number day)) return from.plusMonths(1);
        LocalDate next = from.withDayOfMonth(Math.min(day.intValue(), from.lengthOfMonth()));
        return next.isAfter(from) ? next : next.plusMonths(1).withDayOfMonth(Math.min(day.intValue(), next.plusMonths(1).lengthOfMonth()));
    }

    /**
     * The first payment of a monthly amount in cents, which GET /fees, the plan quotes, the sales tax and the first
     * charge all follow: the amount less its first-month discount, for the share of a month up to the billing day, a half
     * cent rounded up.
     */
    static int firstPayment(int amount, int discount, Share share) {
        return BigDecimal.valueOf((amount - discount) * share.days())
                .divide(BigDecimal.valueOf(share.of()), 0, RoundingMode.HALF_UP).intValue();
    }

    /** The first payment of a listing's monthly fees (fee, amt in cents): the host's less the listing's first-month discount. */
    static List<Map<String, Object>> firstPayment(StubServer s, Map<String, Object> listing, Share share) {
        int off = firstMonthDiscount(s, listing);
        return monthlyFees(listing).stream().map(f -> Map.<String, Object>of("fee", f.get("fee"), "amt", firstPayment(
                ((Number) f.get("amt")).intValue(), "host".equals(f.get("fee")) ? off : 0, share))).toList();
    }

    /** The vehicle types a renter may store: key, names, the length (feet) a space needs for one, details asked. */
    static final List<Map<String, Object>> VEHICLES = List.of(
            vehicle("car", "Passenger car", "Passenger cars", "Cars", "No cars", 15, List.of("license_plate", "make", "model")),
            vehicle("motorcycle", "Motorcycle", "Motorcycles", "Motorcycles", "No motorcycles", 8, List.of("license_plate")),
            vehicle("boat_or_watercraft", "Boat or watercraft", "Boats or watercraft", "Boats", "No boats", 20, List.of("make")),
            vehicle("rv_or_camper", "RV or camper", "RVs or campers", "RVs", "No RVs", 30, List.of("license_plate", "make", "model", "year")));

    static Map<String, Object> vehicle(String key, String singular, String plural, String shortPlural, String negative,
                                       int minimumDimension, List<String> fields) {
        return Map.of("key", key, "display_names", Map.of("positive_singular", singular, "positive_plural", plural,
                        "positive_short_plural", shortPlural, "negative_short_plural", negative),
                "icons", Map.of("positive_url", "", "negative_url", ""), "minimum_dimension", minimumDimension,
                "required_additional_info", fields);
    }

    /** The vehicle types that fit a listing that stores vehicles: those no longer than its longer side, less those its host refused. */
    static void vehicleTypes(StubServer s, HttpExchange ex, String listingId) throws IOException {
        List<Map<String, Object>> found = StubServer.matching(s.listings, "id", listingId);
        if (found.isEmpty()) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        Map<String, Object> listing = found.get(0);
        double longest = Math.max(listing.get("length") instanceof Number l ? l.doubleValue() : 0,
                listing.get("width") instanceof Number w ? w.doubleValue() : 0);
        List<?> refused = listing.get("storage_restrictions") instanceof List<?> r
                ? r.stream().map(o -> ((Map<?, ?>) o).get("key")).toList() : List.of();
        StubServer.send(ex, 200, !Boolean.TRUE.equals(listing.get("can_store_vehicle")) ? List.of()
                : VEHICLES.stream().filter(v -> ((Number) v.get("minimum_dimension")).doubleValue() <= longest
                        && !refused.contains(v.get("key"))).toList());
    }

    /**
     * The protection plans a renter may take with a new reservation of a listing, from the move-in day in the request:
     * every plan of the catalog, with its price for the first payment (prorated_price: the share of a month from the
     * move-in day up to the billing day) and the deadline to add or raise one PLAN_CHANGE_DAYS after the move-in. A request
     * with no move-in day, or with nothing to store, gets no quotes.
     */
    @SuppressWarnings("unchecked")
    static void quotes(StubServer s, HttpExchange ex) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        Object listingId = body.get("listing_id");
        Map<String, Object> details = (Map<String, Object>) body.getOrDefault("reservation_details", Map.of());
        Object storing = details.get("storing");
        Object vehicles = details.get("vehicle_types");
        List<Map<String, Object>> found = listingId == null ? List.of() : StubServer.matching(s.listings, "id", id(listingId));
        if (found.isEmpty()) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        LocalDate start;
        try {
            start = LocalDate.parse(String.valueOf(details.get("start_date")).substring(0, 10));
        } catch (RuntimeException e) {
            StubServer.error(ex, 422, "Choose a move-in date.");
            return;
        }
        if ((storing == null || String.valueOf(storing).isBlank()) && !(vehicles instanceof List<?> v && !v.isEmpty())) {
            StubServer.error(ex, 422, "Tell us what you are storing.");
            return;
        }
        LocalDate deadline = start.plusDays(RentalsApi.PLAN_CHANGE_DAYS);
        Share share = firstShare(found.get(0), start);
        StubServer.send(ex, 200, Map.of("policy_id", "policy-listing-" + id(listingId),
                "upgrade_deadline", RentalsApi.ISO.format(deadline.atStartOfDay().toInstant(ZoneOffset.UTC)),
                "effective_date", start.atStartOfDay().toEpochSecond(ZoneOffset.UTC), "is_within_grace_period", true,
                "quotes", s.rentals.catalog.stream().map(q -> new RentalsApi.Quote(q.quoteId(), q.name(), q.subtitle(), q.limit(),
                        q.deductible(), q.price(), q.eligibleForUpgrade(), firstPayment(q.price(), 0, share))).toList()));
    }

    /**
     * A renter's request for a listing: refused when the listing is the renter's own or is held by another reservation,
     * when the move-in day is past or more than a year ahead, and when the card given is declined. A request with no card
     * (none given, none on file) is held, and its charges go unpaid.
     */
    @SuppressWarnings("unchecked")
    static void reserve(StubServer s, HttpExchange ex, long listingId, long caller) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        List<Map<String, Object>> found = StubServer.matching(s.listings, "id", String.valueOf(listingId));
        if (found.isEmpty()) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        Map<String, Object> listing = found.get(0);
        Map<String, Object> request = (Map<String, Object>) body.getOrDefault("reservation", Map.of());
        LocalDate start;
        try {
            start = LocalDate.parse(String.valueOf(request.get("start_date")).substring(0, 10));
        } catch (RuntimeException e) {
            StubServer.error(ex, 422, "Choose a move-in date.");
            return;
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        Object token = body.get("payment_token");
        if (((Number) listing.get("user_id")).longValue() == caller) {
            StubServer.error(ex, 422, "You can't reserve your own listing.");
        } else if (s.reservations.stream().anyMatch(r -> r.listingId == listingId
                && Set.of("pending", "approved", "active", "Pending", "Approved", "Active").contains(r.status))) {
            StubServer.error(ex, 422, "This space is no longer available.");
        } else if (start.isBefore(today.minusDays(1)) || start.isAfter(today.plusDays(MAX_DAYS_AHEAD))) {
            StubServer.error(ex, 422, "This move-in date is not available.");
        } else if (hostTerms(s, listing) != null && !Boolean.TRUE.equals(accepted(s, caller, listingId))) {
            StubServer.error(ex, 422, "Accept the host's rental agreement to send your request.");
        } else if (token != null && s.rentals.billing.source(String.valueOf(token)) == null) {
            StubServer.error(ex, 402, "Your card was declined.");
        } else {
            if (token != null) s.rentals.cards.put(caller, s.rentals.billing.source(String.valueOf(token)));
            StubServer.Reservation reservation = new StubServer.Reservation();
            reservation.id = ++s.lastRowId;
            reservation.userId = caller;
            reservation.listingId = listingId;
            reservation.status = "Pending";
            reservation.startDate = RentalsApi.ISO.format(start.atStartOfDay().toInstant(ZoneOffset.UTC));
            reservation.createdAt = RentalsApi.ISO.format(Instant.now());
            reservation.storing = (String) request.get("storing");
            reservation.fees = monthlyFees(listing);
            reservation.firstMonthDiscount = firstMonthDiscount(s, listing);
            s.reservations.add(reservation);
            if (body.get("subscribed_quote_id") instanceof String plan) s.rentals.plans.put(reservation.id, plan);
            if (token == null && !s.rentals.cards.containsKey(caller)) s.rentals.unpaid.add(reservation.id);
            StubServer.send(ex, 201, reservation);
        }
    }

    /** Sales tax rates by state; a state not named here charges none. */
    static final Map<String, Double> SALES_TAX = Map.of("TX", 0.0625, "CA", 0.0725, "NY", 0.04, "WA", 0.065, "FL", 0.06);

    /** The sales tax on an amount of a listing's fees (cents) at the listing state's rate, in cents. */
    static int salesTax(Map<String, Object> listing, long cents) {
        return BigDecimal.valueOf(cents).multiply(BigDecimal.valueOf(SALES_TAX.getOrDefault(
                String.valueOf(listing.get("state")), 0.0))).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * The tax on a new reservation's monthly fees (and plan, when one is chosen) at the listing state's rate, in cents; the
     * adjusted tax is that of the first payment: the first month less the listing's first-month discount, for the share of
     * a month from the move-in day up to the billing day.
     */
    static void salesTax(StubServer s, HttpExchange ex) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        List<Map<String, Object>> found = body.get("listing_id") instanceof Number n
                ? StubServer.matching(s.listings, "id", id(n)) : List.of();
        if (found.isEmpty()) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        Map<String, Object> listing = found.get(0);
        long base = monthlyFees(listing).stream().mapToLong(f -> ((Number) f.get("amt")).longValue()).sum();
        String start = String.valueOf(body.get("start_date"));
        Share share = start.matches("\\d{4}-\\d{2}-\\d{2}.*") ? firstShare(listing, LocalDate.parse(start.substring(0, 10))) : Share.WHOLE;
        long first = firstPayment(s, listing, share).stream().mapToLong(f -> ((Number) f.get("amt")).longValue()).sum();
        StubServer.send(ex, 200, Map.of("sales_tax", salesTax(listing, base), "adjusted_sales_tax", salesTax(listing, first)));
    }

    /** The terms link of the organisation that the listing's host belongs to; null when there is none. */
    static String hostTerms(StubServer s, Map<String, Object> listing) {
        return SearchApi.hostOrganization(s, listing).map(o -> (String) o.get("tos_link")).orElse(null);
    }

    /** Whether the renter accepted the organisation's terms for the listing; null when they never answered. */
    static Boolean accepted(StubServer s, long renter, long listingId) {
        Map<String, Object> answer = s.checkout.tosAnswers.get(renter + "/" + listingId);
        return answer == null ? null : answer.get("accepted_at") != null;
    }

    /** The renter accepts (or withdraws from) the terms of the listing host's organisation; the link must be those terms. */
    static void answerTerms(StubServer s, HttpExchange ex, long caller) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        List<Map<String, Object>> found = body.get("listing_id") instanceof Number n
                ? StubServer.matching(s.listings, "id", id(n)) : List.of();
        if (!(body.get("user_id") instanceof Number user) || user.longValue() != caller) {
            StubServer.error(ex, 403, "You can only answer for yourself.");
        } else if (found.isEmpty()) {
            StubServer.error(ex, 404, "Listing not found.");
        } else if (hostTerms(s, found.get(0)) == null || !hostTerms(s, found.get(0)).equals(body.get("tos_link"))) {
            StubServer.error(ex, 422, "These are not the terms of this listing's host.");
        } else {
            long listingId = ((Number) body.get("listing_id")).longValue();
            String now = RentalsApi.ISO.format(Instant.now());
            Map<String, Object> answer = s.checkout.tosAnswers.computeIfAbsent(caller + "/" + listingId, k -> new java.util.HashMap<>(
                    Map.of("id", ++s.lastRowId, "created_at", now, "listing_id", listingId, "user_id", caller)));
            answer.put("tos_link", body.get("tos_link"));
            answer.put("tos_conflict_doc", body.get("tos_conflict_doc"));
            answer.put("accepted_at", Boolean.FALSE.equals(body.get("accepted")) ? null : now);
            answer.put("updated_at", now);
            StubServer.send(ex, 200, answer);
        }
    }
}
