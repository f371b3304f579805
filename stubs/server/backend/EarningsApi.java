// Stand-in for the backend calls of the host's earnings screens: earnings by month, upcoming payouts, the payout
// account and Stripe's dashboard, transactions (filtered and paged with a cursor), the transaction and taxable
// earnings reports (JSON and CSV) and ignoring missed earnings, all computed from the reservations the stubs server
// holds and the renters' paid charges (the host's payouts); and the Stripe Connect page that the app's OAuth link
// opens (Stripe's pages can't be had), which returns to the app's link with a code. Part of the stubs server (StubServer).
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public final class EarningsApi {
    /** The web host whose /dashboard/profile/private link the app takes back from Stripe Connect. */
    static final String RETURN_LINK = "https://sitedomain.example/dashboard/profile/private";
    /** Reservation statuses whose earnings the host missed: a request they declined (Denied) or left to expire. */
    static final Set<String> MISSED = Set.of("Denied", "Expired");

    /** The reservations whose missed earnings their host chose to ignore. */
    final Set<Long> ignoredMissed = new HashSet<>();

    /** The user's account as opened at the given instant (ISO), as a host of earlier years has it. */
    public static void openedAt(StubServer s, long userId, String at) {
        synchronized (s) {
            s.users.get(userId).createdAt = at;
        }
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        String second = path.length > 2 ? path[2] : "";
        Map<String, String> query = StubServer.query(ex);
        if (verb.equals("GET") && first.equals("user") && path.length == 4
                && (path[3].equals("earnings") || path[3].equals("future_earnings"))) {
            if (!path[2].equals(String.valueOf(caller))) {
                StubServer.error(ex, 403, "You are not allowed to see this user's earnings.");
            } else if (path[3].equals("earnings")) {
                earnings(s, ex, caller, query);
            } else {
                futureEarnings(s, ex, caller);
            }
        } else if (verb.equals("GET") && first.equals("stripe") && path.length == 3 && second.equals("dashboard")) {
            String account = s.users.get(caller).stripeVendorAccountId;
            if (account == null) StubServer.error(ex, 404, "No payout account is linked yet.");
            else StubServer.send(ex, 200, Map.of("success", true, "url", s.baseUrl() + "stripe/dashboard/" + account));
        } else if (verb.equals("GET") && first.equals("stripe") && path.length == 3 && second.equals("user_payout_account")) {
            String account = s.users.get(caller).stripeVendorAccountId;
            if (account == null) {
                StubServer.error(ex, 404, "No payout account is linked yet.");
            } else {
                StubServer.send(ex, 200, Map.of("last_4", account.substring(Math.max(0, account.length() - 4)),
                        "bank_name", "Bank of " + s.users.get(caller).lastName));
            }
        } else if (verb.equals("GET") && first.equals("payments") && second.equals("notifications")) {
            Map<String, Object> notification = new LinkedHashMap<>();
            notification.put("notification", s.users.get(caller).stripeVendorAccountId != null ? null
                    : Map.of("title", "Connect a bank account", "body", "Connect a bank account to get paid for your reservations."));
            StubServer.send(ex, 200, notification);
        } else if (verb.equals("GET") && first.equals("transactions") && path.length == 2) {
            if (!String.valueOf(caller).equals(query.get("user_id"))) {
                StubServer.error(ex, 403, "You are not allowed to see this user's transactions.");
            } else {
                transactions(s, ex, caller, query);
            }
        } else if (verb.equals("GET") && first.equals("transfer") && path.length == 3) {
            report(s, ex, caller, second, query);
        } else if (verb.equals("PATCH") && first.equals("reservations") && second.equals("ignore_missed_earnings")) {
            Map<String, List<Double>> body = StubServer.body(ex, new TypeToken<Map<String, List<Double>>>() {});
            List<Long> ids = body.getOrDefault("reservation_ids", List.of()).stream().map(Double::longValue).toList();
            if (ids.stream().anyMatch(id -> s.reservations.stream().noneMatch(r -> r.id == id && hostOf(s, r) == caller))) {
                StubServer.error(ex, 404, "Reservation not found.");
            } else {
                s.earnings.ignoredMissed.addAll(ids);
                StubServer.send(ex, 200, Map.of("success", true));
            }
        } else {
            return false;
        }
        return true;
    }

    /** GET /stripe/authorize?state: Stripe Connect's page; the host agrees and it returns to the app's link. */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (!(verb.equals("GET") && path.length == 3 && path[1].equals("stripe") && path[2].equals("authorize"))) return false;
        String state = StubServer.query(ex).get("state");
        if (state == null) {
            StubServer.error(ex, 400, "The state is missing.");
            return true;
        }
        // Stripe's Connect authorize page shows a consent form, needs a client_id and sends the
        // browser to the requested or registered redirect URI. This stub shows no form, reads only
        // the state and ignores every other query parameter, and always redirects at once to the
        // fixed RETURN_LINK with a random eight-character code.
        ex.getResponseHeaders().set("Location", RETURN_LINK + "?code=" + UUID.randomUUID().toString().substring(0, 8) + "&state=" + state);
        ex.sendResponseHeaders(302, -1);
        return true;
    }

    static long hostOf(StubServer s, StubServer.Reservation r) {
        return StubServer.matching(s.listings, "id", String.valueOf(r.listingId)).stream()
                .mapToLong(l -> ((Number) l.get("user_id")).longValue()).findFirst().orElse(0);
    }

    static int cents(StubServer.Transfer t) {
        return (int) Math.round(Double.parseDouble(t.transferAmount) * 100);
    }

    static ZonedDateTime date(String iso) {
        return Instant.parse(iso).atZone(ZoneOffset.UTC);
    }

    /**
     * The host's payouts: one for each month that a renter paid for at the host's listings (the renter's paid monthly
     * charges), of the host's price of the reservation (its host fee; the service fee and the protection plan are not
     * the host's), dated the last day of the month paid for and transferred once that day has passed.
     */
    static List<StubServer.Transfer> payouts(StubServer s, long host) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<StubServer.Transfer> out = new ArrayList<>();
        // Each renter's charges, read once for all of the renter's reservations at the host.
        Map<Long, List<Map<String, Object>>> charges = new HashMap<>();
        for (StubServer.Reservation r : s.reservations) {
            if (hostOf(s, r) != host) continue;
            int month = 0;
            for (Map<String, Object> paid : charges.computeIfAbsent(r.userId, renter -> s.rentals.payments(s, renter, today))) {
                if (!paid.get("reservation_id").equals(r.id) || !paid.get("description").equals("Monthly rent")
                        || !(Boolean) paid.get("paid")) continue;
                StubServer.Transfer t = new StubServer.Transfer();
                t.id = t.paymentId = r.id * 100 + ++month;
                t.reservationId = r.id;
                t.destinationUserId = host;
                t.transferAmount = String.format("%.2f", RentalsApi.fee(r, "host") / 100.0);
                t.scheduledTransferDate = (String) paid.get("paid_period_end_date");
                t.transferred = RentalsApi.day(t.scheduledTransferDate).isBefore(today);
                t.actualTransferDate = t.transferred ? t.scheduledTransferDate : null;
                t.createdAt = t.updatedAt = (String) paid.get("payment_date");
                out.add(t);
            }
        }
        return out;
    }

    /** Per month between start and end (Unix seconds): what was paid out, what is still pending, what was missed. */
    private static void earnings(StubServer s, HttpExchange ex, long host, Map<String, String> query) throws IOException {
        long start = Long.parseLong(query.getOrDefault("start", "0"));
        long end = Long.parseLong(query.getOrDefault("end", String.valueOf(Long.MAX_VALUE / 1000)));
        List<StubServer.Transfer> payouts = payouts(s, host).stream().filter(t -> {
            long at = Instant.parse(t.scheduledTransferDate).getEpochSecond();
            return at >= start && at <= end;
        }).toList();
        Map<String, int[]> months = new TreeMap<>();
        for (StubServer.Transfer t : payouts) {
            ZonedDateTime at = date(t.scheduledTransferDate);
            int[] month = months.computeIfAbsent(String.format("%04d-%02d", at.getYear(), at.getMonthValue()), k -> new int[3]);
            month[t.transferred ? 0 : 1] += cents(t);
        }
        List<Map<String, Object>> missed = new ArrayList<>();
        for (StubServer.Reservation r : s.reservations) {
            if (!MISSED.contains(r.status) || hostOf(s, r) != host || s.earnings.ignoredMissed.contains(r.id)) continue;
            int amount = StubServer.matching(s.listings, "id", String.valueOf(r.listingId)).stream()
                    .mapToInt(l -> (int) Math.round(((Number) l.get("monthly_price")).doubleValue() * 100)).findFirst().orElse(0);
            missed.add(Map.of("reservation_id", r.id, "missed_earnings", amount, "created_at", r.createdAt,
                    "start_date", r.startDate, "status", r.status));
            String key = r.startDate.substring(0, 7);
            if (months.containsKey(key)) months.get(key)[2] += amount;
        }
        List<Map<String, Object>> monthly = months.entrySet().stream().map(e -> Map.<String, Object>of(
                "year", Integer.parseInt(e.getKey().substring(0, 4)), "month", Integer.parseInt(e.getKey().substring(5)),
                "processed", e.getValue()[0], "pending", e.getValue()[1], "missed", e.getValue()[2])).toList();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("missed_earnings", Map.of("reservations", missed));
        data.put("first_payout_date", payouts(s, host).stream().map(t -> t.scheduledTransferDate).min(Comparator.naturalOrder()).orElse(null));
        data.put("listings_with_payout_count", payouts.stream().map(t -> listingOf(s, t.reservationId)).distinct().count());
        data.put("monthly_earnings", monthly);
        StubServer.send(ex, 200, data);
    }

    static long listingOf(StubServer s, long reservationId) {
        return s.reservations.stream().filter(r -> r.id == reservationId).mapToLong(r -> r.listingId).findFirst().orElse(0);
    }

    /** The payouts not transferred yet, one per day, and what of them is due by now. */
    private static void futureEarnings(StubServer s, HttpExchange ex, long host) throws IOException {
        Map<String, Integer> byDay = new TreeMap<>();
        payouts(s, host).stream().filter(t -> !t.transferred)
                .forEach(t -> byDay.merge(t.scheduledTransferDate.substring(0, 10), cents(t), Integer::sum));
        List<Map<String, Object>> payouts = byDay.entrySet().stream().map(e -> Map.<String, Object>of("id", e.getKey(),
                "date", LocalDate.parse(e.getKey()).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), "amount", e.getValue())).toList();
        int due = payouts(s, host).stream().filter(t -> !t.transferred && date(t.scheduledTransferDate).toInstant().isBefore(Instant.now()))
                .mapToInt(EarningsApi::cents).sum();
        StubServer.send(ex, 200, Map.of("payouts", payouts, "transferrable_balance", due));
    }

    /** One transaction row of a payout: its reservation, listing and renter. */
    static Map<String, Object> transaction(StubServer s, StubServer.Transfer t) {
        StubServer.Reservation r = s.reservations.stream().filter(x -> x.id == t.reservationId).findFirst().orElse(null);
        StubServer.User renter = r == null ? null : s.users.get(r.userId);
        Map<String, Object> listing = r == null ? Map.of() : StubServer.matching(s.listings, "id", String.valueOf(r.listingId))
                .stream().findFirst().orElse(Map.of());
        String period = r == null ? null : r.startDate + " - " + r.endDate;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("amount", cents(t));
        row.put("annotation", null);
        row.put("date", t.transferred ? t.actualTransferDate : t.scheduledTransferDate);
        row.put("id", String.valueOf(t.id));
        row.put("line_items", List.of(Map.of("amount", cents(t), "storage_period", String.valueOf(period))));
        row.put("listing_display_name", listing.isEmpty() ? "" : listing.get("storage_type") + " in " + listing.get("city"));
        row.put("listing_id", r == null ? null : r.listingId);
        row.put("renter_first_name", renter == null ? "" : renter.firstName);
        row.put("renter_id", renter == null ? 0 : renter.id);
        row.put("renter_last_name", renter == null ? "" : renter.lastName);
        row.put("reservation_id", t.reservationId);
        row.put("reservation_status", r == null ? "" : r.status);
        row.put("storing", r == null || r.storing == null ? "" : r.storing);
        row.put("storage_period", period);
        return row;
    }

    /** upcoming: not transferred and not due yet; unresolved: past due and not transferred; history: transferred. */
    static String statusOf(StubServer.Transfer t) {
        if (t.transferred) return "history";
        return date(t.scheduledTransferDate).toInstant().isBefore(Instant.now()) ? "unresolved" : "upcoming";
    }

    /** A time range is "{n}m" (the last n months) or a year; none is all time. */
    static boolean inRange(StubServer.Transfer t, String range) {
        if (range == null || range.isEmpty()) return true;
        ZonedDateTime at = date(t.transferred ? t.actualTransferDate : t.scheduledTransferDate);
        if (range.endsWith("m")) return at.isAfter(ZonedDateTime.now(ZoneOffset.UTC).minusMonths(Integer.parseInt(range.replace("m", ""))));
        return at.getYear() == Integer.parseInt(range);
    }

    /** The caller's payouts as transactions, newest first, filtered, a page at a time: the cursor is the next row's index. */
    private static void transactions(StubServer s, HttpExchange ex, long host, Map<String, String> query) throws IOException {
        String status = query.get("status"), search = query.get("search_value");
        Set<String> listings = new HashSet<>(Arrays.asList(query.getOrDefault("listing_ids[]", "").split(",")));
        listings.remove("");
        List<Map<String, Object>> rows = payouts(s, host).stream()
                .filter(t -> status == null ? t.transferred : statusOf(t).equals(status))
                .filter(t -> inRange(t, query.get("time_range")))
                .sorted(Comparator.comparing((StubServer.Transfer t) -> t.transferred ? t.actualTransferDate : t.scheduledTransferDate).reversed())
                .map(t -> transaction(s, t))
                .filter(row -> listings.isEmpty() || listings.contains(String.valueOf(row.get("listing_id"))))
                .filter(row -> search == null || (row.get("listing_display_name") + " " + row.get("renter_first_name") + " "
                        + row.get("renter_last_name")).toLowerCase().contains(search.toLowerCase()))
                .toList();
        int size = Integer.parseInt(query.getOrDefault("page_size", "10"));
        int from = query.get("cursor") == null ? 0 : Integer.parseInt(query.get("cursor"));
        if (from < 0 || from > rows.size()) {
            StubServer.error(ex, 400, "The cursor is not valid.");
            return;
        }
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("next_cursor", to < rows.size() ? String.valueOf(to) : null);
        pageInfo.put("prev_cursor", from > 0 ? String.valueOf(Math.max(0, from - size)) : null);
        pageInfo.put("has_next_page", to < rows.size());
        pageInfo.put("has_prev_page", from > 0);
        List<Map<String, Object>> ranges = new ArrayList<>(List.of(Map.of("label", "Last 3 months", "value", "3m")));
        payouts(s, host).stream().filter(t -> t.transferred).map(t -> date(t.actualTransferDate).getYear()).distinct()
                .sorted(Comparator.reverseOrder()).forEach(y -> ranges.add(Map.of("label", String.valueOf(y), "value", String.valueOf(y))));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("page", rows.subList(from, to));
        page.put("page_info", pageInfo);
        page.put("selectable_time_ranges", ranges);
        page.put("total", rows.size());
        page.put("unresolved_payout_count", payouts(s, host).stream().filter(t -> statusOf(t).equals("unresolved")).count());
        page.put("upcoming_payout_count", payouts(s, host).stream().filter(t -> statusOf(t).equals("upcoming")).count());
        StubServer.send(ex, 200, page);
    }

    /** The host's reports: every payout of a year or time period (CSV), and a year's taxable earnings (JSON or CSV). */
    private static void report(StubServer s, HttpExchange ex, long host, String which, Map<String, String> query) throws IOException {
        String year = query.get("year");
        if (which.startsWith("taxable") && !String.valueOf(host).equals(query.get("user_id"))) {
            StubServer.error(ex, 403, "You are not allowed to see this user's earnings.");
            return;
        }
        List<StubServer.Transfer> paid = payouts(s, host).stream().filter(t -> t.transferred)
                .filter(t -> inRange(t, year != null ? year : query.get("time_period"))).toList();
        int total = paid.stream().mapToInt(EarningsApi::cents).sum();
        switch (which) {
            case "taxable_earnings_report" -> StubServer.send(ex, 200, Map.of("gross_earnings", total, "net_earnings", total,
                    "breakdown", Map.of("discount", 0, "processing_fees", 0, "host_incentives", 0, "reservation_earnings", total)));
            case "taxable_earnings_csv_report" -> csv(ex, "year,gross_earnings,net_earnings,reservation_earnings\n"
                    + year + "," + total / 100.0 + "," + total / 100.0 + "," + total / 100.0 + "\n");
            case "host_transaction_report" -> csv(ex, "date,reservation_id,listing,renter,amount\n" + paid.stream()
                    .map(t -> transaction(s, t)).map(r -> String.join(",", String.valueOf(r.get("date")).substring(0, 10),
                            String.valueOf(r.get("reservation_id")), String.valueOf(r.get("listing_display_name")),
                            r.get("renter_first_name") + " " + r.get("renter_last_name"), String.valueOf(((Integer) r.get("amount")) / 100.0)))
                    .collect(Collectors.joining("\n")) + "\n");
            default -> StubServer.error(ex, 404, "Not found.");
        }
    }

    private static void csv(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
