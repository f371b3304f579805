package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The questionnaire's review step (listpublish): a complete draft submitted for review (PATCH /listings/{id} with the
 * status "Review Pending") becomes a listing pending review, and the team's review (a stand-in that approves what
 * publishing needs) publishes it shortly after, so that it shows in the host's Listings tab and in search.
 */
public final class ListingPublishApi {
    private ListingPublishApi() {}

    /** How long the review takes after a listing is submitted. */
    static final long REVIEW_MILLIS = 1000;

    /** A user whose identity the team has verified (as an approved inquiry leaves it), for the tests. */
    public static void idVerified(StubServer s, long userId) {
        synchronized (s) {
            s.users.get(userId).photoIdVerified = true;
        }
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        if (!(verb.equals("PATCH") && path.length == 3 && path[1].equals("listings") && path[2].matches("\\d+"))) return false;
        // Another area may serve the other bodies of this call, so they are left readable for it.
        byte[] sent = ex.getRequestBody().readAllBytes();
        ex.setStreams(new ByteArrayInputStream(sent), null);
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        ex.setStreams(new ByteArrayInputStream(sent), null);
        if (body == null || !"Review Pending".equals(body.get("status"))) return false;
        Map<String, Object> draft = ListingCreateApi.ownDraft(s, path[2], caller);
        if (draft == null) {
            StubServer.error(ex, 404, "Draft not found.");
        } else if (!ListingCreateApi.publishable(draft)) {
            StubServer.error(ex, 422, "Add the space's type, address, size, monthly price and a photo before submitting.");
        } else {
            s.drafts.remove(draft);
            ListingCreateApi.lotSizeAndPrice(s, draft);
            draft.put("status", "Review Pending");
            draft.put("variation_id", draft.get("id"));
            draft.putIfAbsent("quantity", 1);
            SearchApi.billingDay(s, draft);
            s.listings.add(draft);
            StubServer.send(ex, 200, new HashMap<>(draft));
            CompletableFuture.delayedExecutor(REVIEW_MILLIS, TimeUnit.MILLISECONDS).execute(() -> {
                synchronized (s) {
                    if ("Review Pending".equals(draft.get("status"))) draft.put("status", "Published");
                }
            });
        }
        return true;
    }
}
