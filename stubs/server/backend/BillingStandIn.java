// Billing stand-in: Stripe's API, as the app's card forms reach it through the Stripe SDK (the SDK's own connection
// opener, ConnectionFactory.Default.connectionOpener, so nothing leaves this machine). Stripe can't be had here, so
// this answers as for an account that can't be charged: every card is declined, until a test's own call to
// acceptCards. An accepted card becomes a card source; the stubs server reads its brand and last four digits when
// the app saves the source as the user's payment token. The SDK's analytics calls are taken and dropped.
package backend;

import com.google.gson.Gson;
import com.stripe.android.core.networking.ConnectionFactory;
import com.stripe.android.core.networking.StripeRequest;
import com.stripe.android.model.CardBrand;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingStandIn implements ConnectionFactory.ConnectionOpener {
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

    void install() {
        ConnectionFactory.Default.INSTANCE.setConnectionOpener(this);
    }

    synchronized Card source(String id) {
        return sources.get(id);
    }

    @Override
    public HttpsURLConnection open(StripeRequest request,
                                   Function2<? super HttpURLConnection, ? super StripeRequest, Unit> callback) {
        try {
            Connection connection = new Connection(new URL(request.getUrl()));
            callback.invoke(connection, request);
            return connection;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Stripe's answer to one call: its status code and JSON body. */
    synchronized Map.Entry<Integer, Object> answer(String method, URL url, String form) {
        if (!url.getHost().equals("api.stripe.com")) return Map.entry(200, Map.of());
        if (!(method.equals("POST") && url.getPath().equals("/v1/sources"))) {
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
        Card card = new Card(CardBrand.Companion.fromCardNumber(number).getDisplayName(), number.substring(number.length() - 4));
        sources.put(id, card);
        return Map.entry(200, Map.of("id", id, "object", "source", "type", "card", "created", Instant.now().getEpochSecond(),
                "livemode", false, "status", "chargeable", "usage", "reusable", "flow", "none",
                "card", Map.of("brand", card.brand(), "last4", card.last4(), "country", "US", "funding", "credit",
                        "exp_month", Integer.parseInt(params.getOrDefault("card[exp_month]", "0")),
                        "exp_year", Integer.parseInt(params.getOrDefault("card[exp_year]", "0")))));
    }

    /** One call of the SDK's, answered in memory when it is read. */
    final class Connection extends HttpsURLConnection {
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        int code;
        byte[] body;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void connect() {
            if (body != null) return;
            Map.Entry<Integer, Object> answer = answer(getRequestMethod(), url, sent.toString(StandardCharsets.UTF_8));
            code = answer.getKey();
            body = new Gson().toJson(answer.getValue()).getBytes(StandardCharsets.UTF_8);
            connected = true;
        }

        @Override
        public OutputStream getOutputStream() {
            return sent;
        }

        @Override
        public int getResponseCode() {
            connect();
            return code;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (code >= 400) throw new IOException("HTTP " + code);
            return new ByteArrayInputStream(body);
        }

        @Override
        public InputStream getErrorStream() {
            connect();
            return code >= 400 ? new ByteArrayInputStream(body) : null;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return Map.of("Content-Type", List.of("application/json"));
        }

        @Override
        public void disconnect() {}

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public String getCipherSuite() {
            return "";
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        @Override
        public Certificate[] getServerCertificates() {
            return new Certificate[0];
        }
    }
}
