package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the listing questionnaire calls (listcreate): the caller's drafts (create, update per step, read, duplicate),
 * their listing_metadata rows, the feature catalog, the recommended price, photo upload (a signed upload address, the
 * upload, the photo record) and publishing a draft as a listing with its variation and metadata.
 */
final class ListingCreateApi {
    private ListingCreateApi() {}

    /** The smallest and largest space (square feet) and the lowest monthly price (USD) a listing may have. */
    static final int MIN_AREA_FT = 4, MAX_AREA_FT = 10000, MIN_PRICE_USD = 10;

    /** The listing features a host can pick; outdoor-only ones are offered to outdoor spaces, indoor-only to indoor. */
    private static final List<Map<String, Object>> FEATURES = List.of(
            feature("climate_controlled", "Climate controlled", true, false, "Heated and cooled all year."),
            feature("private_space", "Private space", false, false, "Only the renter's items are stored here."),
            feature("is_lockable", "Lockable", false, false, "The space locks with a key or code."),
            feature("smoke_free", "Smoke free", true, false, "No smoking anywhere in the space."),
            feature("security_camera", "Security camera", false, false, "A camera watches the space."),
            feature("private_entrance", "Private entrance", false, false, "The space has its own entrance."),
            feature("no_stairs", "No stairs", false, false, "The space is reached without stairs."),
            feature("fenced", "Fenced", false, true, "A fence surrounds the space."));

    private static Map<String, Object> feature(String name, String label, boolean indoorOnly, boolean outdoorOnly,
                                               String explanation) {
        Map<String, Object> f = new HashMap<>();
        f.put("name", name);
        f.put("label", label);
        f.put("icon_url", "");
        f.put("indoor_only", indoorOnly);
        f.put("outdoor_only", outdoorOnly);
        f.put("explanation", explanation);
        return f;
    }

    /** What needs no session: the size and price limits of a listing, and the listings' photos. */
    static boolean routeOpen(StubServer s, HttpExchange ex, String verb, String[] path) throws IOException {
        if (verb.equals("GET") && path.length == 3 && path[1].equals("listing_photos") && s.listingPhotos.containsKey(path[2])) {
            byte[] image = s.listingPhotos.get(path[2]);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            return true;
        }
        if (path.length == 3 && path[1].equals("embed") && path[2].equals("powerHostMap")) {
            vehicleMapPage(s, ex, verb);
            return true;
        }
        if (verb.equals("POST") && path.length == 2 && path[1].equals("s3_uploads")) {
            signedUpload(s, ex);
            return true;
        }
        if (!(verb.equals("GET") && path.length == 3 && path[1].equals("listings") && path[2].equals("listing_minimums"))) return false;
        StubServer.send(ex, 200, Map.of("minimums", Map.of("area", Map.of("ft", MIN_AREA_FT), "price", Map.of("USD", MIN_PRICE_USD)),
                "maximums", Map.of("area", Map.of("ft", MAX_AREA_FT))));
        return true;
    }

    static boolean route(StubServer s, HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        if (verb.equals("GET") && first.equals("listings") && path.length == 4 && path[2].equals("draft")) {
            Map<String, Object> draft = ownDraft(s, path[3], caller);
            if (draft == null) StubServer.error(ex, 404, "Draft not found."); else StubServer.send(ex, 200, draft);
        } else if (verb.equals("GET") && first.equals("listings") && path.length == 4 && path[3].equals("parking_rows_summary")) {
            // The vehicle spots of the caller's draft or listing, by type; a space for things has none.
            Map<String, Object> listing = ownListing(s, path[2], caller);
            if (listing == null) StubServer.error(ex, 404, "Listing not found.");
            else StubServer.send(ex, 200, listing.getOrDefault("spot_types", List.of()));
        } else if (verb.equals("GET") && first.equals("listings") && path.length == 3 && path[2].equals("fees")) {
            listingFees(ex, StubServer.query(ex).get("monthly_price"));
        } else if (verb.equals("PATCH") && first.equals("listings") && path.length == 4 && path[3].equals("parking_rows_summary")) {
            spotPrices(s, ex, ownListing(s, path[2], caller));
        } else if (verb.equals("GET") && first.equals("listings") && path.length == 4 && path[3].equals("s3")) {
            signPhotoUpload(s, ex, ownListing(s, path[2], caller));
        } else if (first.equals("photos") && path.length == 3 && (verb.equals("PATCH") || verb.equals("DELETE"))) {
            ownPhoto(s, ex, verb, path[2], caller);
        } else if (verb.equals("POST") && first.equals("listings") && path.length == 4 && path[3].equals("s3")) {
            uploadPhoto(s, ex, ownListing(s, path[2], caller));
        } else if (verb.equals("POST") && first.equals("listings") && path.length == 4 && path[3].equals("photo_order")) {
            orderPhotos(ex, ownListing(s, path[2], caller));
        } else if (verb.equals("POST") && first.equals("listing_metadata") && path.length == 2) {
            saveMetadata(s, ex, caller);
        } else if (verb.equals("GET") && first.equals("listing_metadata") && path.length == 3 && path[2].equals("feature_types")) {
            features(ex);
        } else {
            return false;
        }
        return true;
    }

    /** The monthly fees (fee, amt in cents) of a price the host types: the host's price and the service fee on it. */
    static void listingFees(HttpExchange ex, String monthlyPrice) throws IOException {
        double price;
        try {
            price = Double.parseDouble(monthlyPrice);
        } catch (NullPointerException | NumberFormatException e) {
            StubServer.error(ex, 400, "monthly_price must be a number.");
            return;
        }
        StubServer.send(ex, 200, Map.of("fees", CheckoutApi.monthlyFees(Map.of("monthly_price", price))));
    }

    /**
     * The site's map page of a parking lot draft (GET /embed/powerHostMap?listing_id&access-token): the host marks the
     * lot's rows of parking spots; a row added (POST, the form's spots, width and length in feet) adds that many spots of
     * that size to the draft's spot types, and Next posts "nextStep" to the app's bridge ("androidApp").
     */
    static void vehicleMapPage(StubServer s, HttpExchange ex, String verb) throws IOException {
        Map<String, String> query = StubServer.query(ex);
        Long caller = s.tokens.get(query.getOrDefault("access-token", ""));
        Map<String, Object> draft = caller == null ? null : ownDraft(s, query.getOrDefault("listing_id", ""), caller);
        StringBuilder html = new StringBuilder("<!doctype html><html><body>");
        if (draft == null) {
            html.append("<p>Sign in to continue.</p>");
        } else {
            Map<String, String> form = verb.equals("POST") ? ListmanageApi.form(ex) : Map.of();
            if (!form.isEmpty() && !addSpots(draft, form)) html.append("<p>Give the row's number of spots and their width and length in feet.</p>");
            html.append("<h1>Mark your parking rows</h1><p>").append(ListmanageApi.esc(String.valueOf(draft.get("address")))).append("</p><ul>");
            for (Map<String, Object> spot : spotTypes(draft)) {
                html.append("<li>").append(spot.get("count")).append(" spots of ").append(spot.get("width")).append(" x ")
                        .append(spot.get("length")).append(" ft</li>");
            }
            html.append("</ul><form method=\"post\"><input name=\"spots\" type=\"number\"> spots of <input name=\"width\" value=\"10\">")
                    .append(" x <input name=\"length\" value=\"20\"> ft <button>Add row</button></form>")
                    .append("<button onclick=\"androidApp.postMessage('nextStep')\">Next</button>");
        }
        byte[] bytes = html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(draft == null ? 401 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> spotTypes(Map<String, Object> listing) {
        return (List<Map<String, Object>>) listing.computeIfAbsent("spot_types", k -> new ArrayList<Map<String, Object>>());
    }

    /** A row of [spots] spots of [width] x [length] ft added to the draft's spot type of that size; false for a bad row. */
    private static boolean addSpots(Map<String, Object> draft, Map<String, String> form) {
        int count, width, length;
        try {
            count = Integer.parseInt(form.getOrDefault("spots", ""));
            width = Integer.parseInt(form.getOrDefault("width", ""));
            length = Integer.parseInt(form.getOrDefault("length", ""));
        } catch (NumberFormatException e) {
            return false;
        }
        if (count < 1 || width < 1 || length < 1) return false;
        Map<String, Object> spot = spotTypes(draft).stream().filter(t -> ((Number) t.get("width")).intValue() == width && ((Number) t.get("length")).intValue() == length)
                .findFirst().orElse(null);
        if (spot != null) {
            spot.put("count", ((Number) spot.get("count")).intValue() + count);
            return true;
        }
        // A spot's monthly price recommendations (dollars): half a dollar a square foot, 20% either side.
        int mid = width * length / 2;
        Map<String, Object> recommendation = Map.of("min", mid * 4 / 5, "mid", mid, "max", mid * 6 / 5, "rate", 0.1);
        spot = new HashMap<>(Map.of("count", count, "width", width, "length", length, "price_recommendations",
                Map.of("smart_pricing", recommendation, "fixed_price", recommendation, "default", recommendation)));
        spotTypes(draft).add(spot);
        return true;
    }

    /**
     * PATCH /listings/{id}/parking_rows_summary: the fixed and minimum smart prices (cents, or null) of the caller's spot
     * types, keyed by size ("10X20", width then length); the spot types back.
     */
    static void spotPrices(StubServer s, HttpExchange ex, Map<String, Object> listing) throws IOException {
        if (listing == null) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        Map<String, Map<String, Number>> body = StubServer.body(ex, new TypeToken<Map<String, Map<String, Number>>>() {});
        for (Map<String, Object> spot : spotTypes(listing)) {
            String size = ((Number) spot.get("width")).intValue() + "X" + ((Number) spot.get("length")).intValue();
            for (String[] field : new String[][] {{"vehicle_default_prices", "fixed_price"}, {"vehicle_minimum_prices", "minimum_smart_price"}}) {
                Map<String, Number> prices = body.getOrDefault(field[0], Map.of());
                if (prices.containsKey(size)) spot.put(field[1], prices.get(size) == null ? null : prices.get(size).intValue());
            }
        }
        StubServer.send(ex, 200, spotTypes(listing));
    }

    /** POST /listings/draft with {"listing": {...}}: a new draft, or the caller's draft of that id updated field by field. */
    static void saveDraft(StubServer s, HttpExchange ex, long caller) throws IOException {
        Map<String, Object> body = StubServer.body(ex, new TypeToken<Map<String, Object>>() {});
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = body.get("listing") instanceof Map ? (Map<String, Object>) body.get("listing") : body;
        Object id = fields.get("id");
        Map<String, Object> draft;
        if (id != null) {
            draft = ownDraft(s, String.valueOf(id).replaceAll("\\.0$", ""), caller);
            if (draft == null) {
                StubServer.error(ex, 404, "Draft not found.");
                return;
            }
        } else {
            draft = new HashMap<>();
            draft.put("id", ++s.lastRowId);
            draft.put("user_id", caller);
            draft.put("status", "Draft");
            draft.put("created_at", Instant.now().toString());
            draft.put("storage_restrictions", List.of());
            s.drafts.add(draft);
        }
        fields.forEach((k, v) -> {
            if (!k.equals("id") && !k.equals("user_id") && !k.equals("status") && !k.equals("photos")) draft.put(k, v);
        });
        draft.put("publishable", publishable(draft));
        if ("Published".equals(fields.get("status"))) publish(s, ex, draft);
        else StubServer.send(ex, 200, draft);
    }

    /**
     * A draft saved with the status Published becomes a listing: it leaves the drafts for the listings (the rows that
     * search, the Listings tab and recommend_price read), keeps its id and so its listing_metadata rows, and stands as
     * its own variation. A draft that misses what publishing needs stays a draft.
     */
    private static void publish(StubServer s, HttpExchange ex, Map<String, Object> draft) throws IOException {
        if (!publishable(draft)) {
            StubServer.error(ex, 422, "Add the space's type, address, size, monthly price and a photo before publishing.");
            return;
        }
        s.drafts.remove(draft);
        lotSizeAndPrice(s, draft);
        draft.put("status", "Published");
        draft.put("variation_id", draft.get("id"));
        draft.putIfAbsent("quantity", 1);
        SearchApi.billingDay(s, draft);
        s.listings.add(draft);
        StubServer.send(ex, 200, draft);
    }

    /** What publishing needs: the space's type, address, size and price, and a photo. */
    static boolean publishable(Map<String, Object> draft) {
        // A parking lot's rows of spots, each size priced (fixed or a minimum smart price), stand for one size and price.
        List<?> spots = draft.get("spot_types") instanceof List<?> l ? l : List.of();
        boolean lot = !spots.isEmpty() && spots.stream().allMatch(t -> t instanceof Map<?, ?> m
                && (m.get("fixed_price") != null || m.get("minimum_smart_price") != null));
        for (String field : List.of("storage_type", "street1", "city", "state", "postal_code", "length", "width", "monthly_price")) {
            if (lot && List.of("length", "width", "monthly_price").contains(field)) continue;
            if (draft.get(field) == null || String.valueOf(draft.get(field)).isBlank()) return false;
        }
        return draft.get("photos") instanceof List<?> photos && !photos.isEmpty();
    }

    /**
     * A parking lot leaves the drafts with its first row's spot size and price as the listing's size and monthly price:
     * its fixed price, or with smart pricing (the draft's smart_pricing metadata) the recommended smart price, never
     * under the row's minimum.
     */
    static void lotSizeAndPrice(StubServer s, Map<String, Object> draft) {
        if (draft.get("monthly_price") != null || !(draft.get("spot_types") instanceof List<?> spots) || spots.isEmpty()) return;
        Map<?, ?> spot = (Map<?, ?>) spots.get(0);
        boolean smart = spot.get("minimum_smart_price") != null && (spot.get("fixed_price") == null
                || StubServer.listingFlag(s, draft.get("id"), "smart_pricing"));
        double cents = ((Number) spot.get(smart ? "minimum_smart_price" : "fixed_price")).doubleValue();
        if (smart && spot.get("price_recommendations") instanceof Map<?, ?> r && r.get("smart_pricing") instanceof Map<?, ?> p
                && p.get("mid") instanceof Number mid) cents = Math.max(cents, mid.doubleValue() * 100);
        draft.put("width", spot.get("width"));
        draft.put("length", spot.get("length"));
        draft.put("monthly_price", cents / 100);
    }

    static Map<String, Object> ownDraft(StubServer s, String id, long caller) {
        return StubServer.matching(StubServer.matching(s.drafts, "id", id), "user_id", String.valueOf(caller))
                .stream().findFirst().orElse(null);
    }

    static Map<String, Object> ownListing(StubServer s, String id, long caller) {
        Map<String, Object> draft = ownDraft(s, id, caller);
        return draft != null ? draft : StubServer.matching(StubServer.matching(s.listings, "id", id), "user_id",
                String.valueOf(caller)).stream().findFirst().orElse(null);
    }

    /**
     * POST /listings/{id}/s3?filename&type, the body the image: a photo record added last to the draft's or listing's
     * photos; with photo_id (the photo tool's outlined picture), that photo's image replaced, its id and shape kept.
     */
    @SuppressWarnings("unchecked")
    private static void uploadPhoto(StubServer s, HttpExchange ex, Map<String, Object> listing) throws IOException {
        byte[] image = ex.getRequestBody().readAllBytes();
        String photoId = StubServer.query(ex).get("photo_id");
        Map<String, Object> replaced = listing == null || photoId == null ? null : photoIn(listing, photoId);
        if (listing == null || (photoId != null && replaced == null)) {
            StubServer.error(ex, 404, listing == null ? "Listing not found." : "Photo not found.");
        } else if (image.length == 0) {
            StubServer.error(ex, 422, "The photo is empty.");
        } else if (replaced != null) {
            String name = listing.get("id").toString().replaceAll("\\.0$", "") + "-" + photoId + "-" + (++s.lastRowId) + ".jpg";
            s.listingPhotos.remove(String.valueOf(replaced.get("url")).replaceAll(".*/", ""));
            s.listingPhotos.put(name, image);
            String url = s.baseUrl() + "listing_photos/" + name;
            for (String field : List.of("url", "original_url", "uncompressed_url", "original_uncompressed_url")) replaced.put(field, url);
            StubServer.send(ex, 200, Map.of("id", replaced.get("id"), "url", url, "uploadConfirmed", true));
        } else {
            long id = ++s.lastRowId;
            String name = listing.get("id").toString().replaceAll("\\.0$", "") + "-" + id + ".jpg";
            StubServer.send(ex, 200, Map.of("id", id, "url", addPhoto(s, listing, id, name, image), "uploadConfirmed", true));
        }
    }

    /** The image kept under [name] and a photo record of it added last to the draft's or listing's photos; its address. */
    @SuppressWarnings("unchecked")
    private static String addPhoto(StubServer s, Map<String, Object> listing, long id, String name, byte[] image) {
        s.listingPhotos.put(name, image);
        String url = s.baseUrl() + "listing_photos/" + name;
        Map<String, Object> photo = new HashMap<>(Map.of("id", id, "url", url, "original_url", url,
                "uncompressed_url", url, "original_uncompressed_url", url));
        List<Object> photos = new ArrayList<>((List<Object>) listing.getOrDefault("photos", List.of()));
        photos.add(photo);
        listing.put("photos", photos);
        listing.put("publishable", publishable(listing));
        return url;
    }

    /**
     * GET /listings/{id}/s3?filename&type: where to upload the draft's or listing's next photo (the storage's form
     * fields, its upload address, the photo's public address and id); the upload itself adds the photo.
     */
    private static void signPhotoUpload(StubServer s, HttpExchange ex, Map<String, Object> listing) throws IOException {
        if (listing == null) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        long id = ++s.lastRowId;
        String key = listing.get("id").toString().replaceAll("\\.0$", "") + "-" + id + ".jpg";
        s.signedPhotoUploads.put(key, listing);
        StubServer.send(ex, 200, Map.of("hidden_form_fields", Map.of("key", key), "upload_url", s.baseUrl() + "s3_uploads",
                "public_access_url", s.baseUrl() + "listing_photos/" + key, "photo_id", id));
    }

    /** POST /s3_uploads, a multipart form with the signed key and the file: the photo added to its draft or listing. */
    private static void signedUpload(StubServer s, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? "" : type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged.
        String body = new String(ex.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split > 0 && name.find() && name.start() < split) {
                parts.put(name.group(1), part.substring(split + 4, Math.max(split + 4, part.length() - 2)));
            }
        }
        Map<String, Object> listing = s.signedPhotoUploads.remove(String.valueOf(parts.get("key")));
        if (listing == null || parts.getOrDefault("file", "").isEmpty()) {
            StubServer.error(ex, 403, "The upload is not signed or has no file.");
            return;
        }
        String key = parts.get("key");
        addPhoto(s, listing, Long.parseLong(key.replaceAll(".*-(\\d+)\\.jpg$", "$1")), key,
                parts.get("file").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        StubServer.send(ex, 200, Map.of("success", true));
    }

    /** PATCH /photos/{id} confirms an uploaded photo of the caller's (its record back); DELETE /photos/{id} removes it. */
    @SuppressWarnings("unchecked")
    private static void ownPhoto(StubServer s, HttpExchange ex, String verb, String id, long caller) throws IOException {
        Map<String, Object> listing = photoHolder(s, id, caller);
        if (listing != null) {
            List<Map<String, Object>> photos = new ArrayList<>((List<Map<String, Object>>) listing.get("photos"));
            Map<String, Object> photo = photoIn(listing, id);
            if (verb.equals("DELETE")) {
                photos.remove(photo);
                listing.put("photos", photos);
                listing.put("publishable", publishable(listing));
                StubServer.send(ex, 200, Map.of("success", true));
            } else {
                photo.put("confirmed", true);
                StubServer.send(ex, 200, photo);
            }
            return;
        }
        StubServer.error(ex, 404, "Photo not found.");
    }

    /** The caller's draft or listing that holds photo [id], or null. */
    static Map<String, Object> photoHolder(StubServer s, String id, long caller) {
        List<Map<String, Object>> own = new ArrayList<>(StubServer.matching(s.drafts, "user_id", String.valueOf(caller)));
        own.addAll(StubServer.matching(s.listings, "user_id", String.valueOf(caller)));
        return own.stream().filter(listing -> photoIn(listing, id) != null).findFirst().orElse(null);
    }

    /** Photo [id] of [listing]'s photos, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> photoIn(Map<String, Object> listing, String id) {
        return ((List<Map<String, Object>>) listing.getOrDefault("photos", List.of())).stream()
                .filter(p -> String.valueOf(((Number) p.get("id")).longValue()).equals(id)).findFirst().orElse(null);
    }

    /** POST /listings/{id}/photo_order with {photo_ids}: the photos in that order; ones not named are removed. */
    @SuppressWarnings("unchecked")
    private static void orderPhotos(HttpExchange ex, Map<String, Object> listing) throws IOException {
        Map<String, List<Double>> body = StubServer.body(ex, new TypeToken<Map<String, List<Double>>>() {});
        if (listing == null) {
            StubServer.error(ex, 404, "Listing not found.");
            return;
        }
        List<Map<String, Object>> photos = (List<Map<String, Object>>) listing.getOrDefault("photos", List.of());
        List<Map<String, Object>> ordered = new ArrayList<>();
        for (Double id : body.getOrDefault("photo_ids", List.of())) {
            photos.stream().filter(p -> ((Number) p.get("id")).longValue() == id.longValue()).findFirst().ifPresent(ordered::add);
        }
        listing.put("photos", ordered);
        listing.put("publishable", publishable(listing));
        StubServer.send(ex, 200, Map.of("success", true));
    }

    /** POST /listing_metadata with an array of {listing_id, key, value}: each row set on the caller's draft or listing. */
    private static void saveMetadata(StubServer s, HttpExchange ex, long caller) throws IOException {
        List<Map<String, Object>> rows = StubServer.body(ex, new TypeToken<List<Map<String, Object>>>() {});
        List<Map<String, Object>> saved = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            String listingId = String.valueOf(row.get("listing_id")).replaceAll("\\.0$", "");
            if (ownListing(s, listingId, caller) == null) {
                StubServer.error(ex, 403, "You are not allowed to change this listing.");
                return;
            }
            Map<String, Object> stored = StubServer.matching(StubServer.matching(s.listingMetadata, "listing_id", listingId),
                    "key", null).stream().filter(m -> row.get("key").equals(m.get("key"))).findFirst().orElseGet(() -> {
                        Map<String, Object> m = new HashMap<>();
                        m.put("id", ++s.lastRowId);
                        m.put("listing_id", Long.parseLong(listingId));
                        m.put("key", row.get("key"));
                        s.listingMetadata.add(m);
                        return m;
                    });
            stored.put("value", row.get("value"));
            saved.add(stored);
        }
        StubServer.send(ex, 200, saved);
    }

    /** GET /listing_metadata/feature_types?outdoor&listing_type: the features that suit the space; all with no outdoor. */
    private static void features(HttpExchange ex) throws IOException {
        String outdoor = StubServer.query(ex).get("outdoor");
        StubServer.send(ex, 200, FEATURES.stream().filter(f -> outdoor == null
                || !(Boolean.parseBoolean(outdoor) ? (Boolean) f.get("indoor_only") : (Boolean) f.get("outdoor_only"))).toList());
    }
}
