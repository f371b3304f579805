// Billing stand-in: Stripe's API, as the app's card forms reach it through the Stripe SDK, served by the stubs
// server under /stripe-api/<Stripe's host>/<path> (the test host points the SDK's connections there). Stripe can't be
// had here, so this answers as for an account that can't be charged: every card is declined, until a test's own
// call to acceptCards. An accepted card becomes a card source; the stubs server reads its brand and last four
// digits when the app saves the source as the user's payment token. The SDK's analytics calls are taken and dropped.
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public final class BillingStandIn {
    record Card(String brand, String last4) {}

    /** The card sources made, by id. */
    final Map<String, Card> sources = new HashMap<>();
    boolean accepting;

    /** From now on cards are accepted (a test's own call; by default every card is declined). */
    public static void acceptCards(StubServer s) {
        synchronized (s.rentals.billing) {
            s.rentals.billing.accepting = true;
        }
    }

    synchronized Card source(String id) {
        return sources.get(id);
    }

    /** Serves /stripe-api/<host>/<path>: Stripe's calls, with no session of the app's. */
    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (path.length < 3 || !path[1].equals("stripe-api")) return false;
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map.Entry<Integer, Object> answer = s.rentals.billing.answer(verb, path[2],
                String.join("/", java.util.Arrays.copyOfRange(path, 3, path.length)), form);
        StubServer.send(ex, answer.getKey(), answer.getValue());
        return true;
    }

    /** Stripe's answer to one call: its status code and JSON body. */
    synchronized Map.Entry<Integer, Object> answer(String method, String host, String path, String form) {
        if (!host.equals("api.stripe.com")) return Map.entry(200, Map.of());
        if (!(method.equals("POST") && path.equals("v1/sources"))) {
            return Map.entry(404, Map.of("error", Map.of("type", "invalid_request_error", "message", "Unrecognized request URL.")));
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String number = params.getOrDefault("card[number]", "");
        if (!accepting || number.length() < 12) {
            return Map.entry(402, Map.of("error", Map.of("type", "card_error", "code", "card_declined",
                    "decline_code", "generic_decline", "message", "Your card was declined.")));
        }
        String id = "src_" + (sources.size() + 1);
        Card card = new Card(brand(number), number.substring(number.length() - 4));
        sources.put(id, card);
        return Map.entry(200, Map.of("id", id, "object", "source", "type", "card", "created", Instant.now().getEpochSecond(),
                "livemode", false, "status", "chargeable", "usage", "reusable", "flow", "none",
                "card", Map.of("brand", card.brand(), "last4", card.last4(), "country", "US", "funding", "credit",
                        "exp_month", Integer.parseInt(params.getOrDefault("card[exp_month]", "0")),
                        "exp_year", Integer.parseInt(params.getOrDefault("card[exp_year]", "0")))));
    }

    /** The card network that a card number's first digits name. */
    static String brand(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("(5[1-5]|2[2-7]).*")) return "Mastercard";
        if (number.matches("3[47].*")) return "American Express";
        if (number.matches("(6011|64[4-9]|65).*")) return "Discover";
        return "Unknown";
    }
}
