// Stand-in for the app's backend API, used by the tests and the start command. It serves the
// start path and sign-in (auth, users, user_metadata, devices), the host-education videos and what the
// main screen's tabs read (conversations, listings and drafts, reservations, transfers, listing search and
// storage types) over in-memory data on 127.0.0.1.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public final class StubServer {
    /** The key the splash and follow-up screens read; the value "true" means accepted. */
    static final String TERMS_KEY = "terms_of_service_accepted";
    /** The user_metadata key whose value lists the ids of the onboarding videos the host watched, comma-separated. */
    static final String VIDEO_VIEWS_KEY = "host_onboarding_video_views";
    static final Set<String> PRIVATE_KEYS = Set.of(TERMS_KEY, VIDEO_VIEWS_KEY);
    // A message is written as ChatApi.json writes it (its metadata as the JSON string the app reads) wherever it is sent.
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping()
            .registerTypeAdapter(Message.class, (JsonSerializer<Message>) (m, type, context) -> context.serialize(ChatApi.json(m)))
            .create();

    /** Written as the app's User JSON: id, email, first_name, last_name, phone_number, is_renter, is_host, created_at. */
    static final class User {
        long id;
        String email, firstName, lastName, phoneNumber, createdAt;
        Boolean isRenter, isHost;
        String confirmedAt; // account: set when the email address is confirmed
        Boolean phoneVerified; // account: set when a code sent by SMS is confirmed
        Boolean photoIdVerified; // identity: set when an inquiry is approved
        String stripeVendorAccountId; // main: set when the host links a payout account through Stripe Connect
        String bio, work, school, profilePhotoUrl; // profile: the public profile
        Map<String, Object> profilePhoto; // listcreate: the record of profilePhotoUrl (the app's Photo: id, url)
        String deletedReason; Boolean isPermanentlySuspended; // main: set on a suspended account
        transient String password;
    }

    /** The part of the app's CreateAccountRequest that makes the account. */
    static final class SignUp {
        String email, password, firstName, lastName, phoneNumber, token;
        Boolean isRenter, isHost;
    }

    /** The app's UserMetadataItem: id, user_id, key, value, details. */
    static final class Metadatum {
        long id, userId;
        String key, value, details;
    }

    /** The app's DeviceRegistrationRequest: registration_id, device_type, user_id. */
    static final class Device {
        String registrationId, deviceType;
        long userId;
    }

    /** The app's Conversation: the two users, their unread flags and the messages, newest last. */
    static final class Conversation {
        long id, senderId, recipientId;
        boolean deleted, senderUnreadMessage, recipientUnreadMessage;
        String createdAt, updatedAt;
        List<Long> users;
        List<Message> messages = new ArrayList<>();
    }

    /** The app's NetworkMessage: id, conversation_id, user_id, content, deleted, created_at, updated_at. */
    static final class Message {
        long id, conversationId, userId;
        boolean deleted;
        String content, createdAt, updatedAt, messageType;
        Map<String, Object> metadata;
    }

    /** The app's OnboardingVideo: id, url, length (seconds), title, thumbnail_url, user_viewed. */
    record Video(String id, String url, int length, String title, String thumbnailUrl, boolean userViewed) {}

    /** The app's ListingStorageType: name, label, indoor, default_size, attribute_combinations (can_store_vehicle, exposure). */
    record StorageType(String name, String label, boolean indoor, int defaultSize, List<Map<String, Object>> attributeCombinations) {}

    /** The app's Transfer (a payout to a host): transfer_amount in dollars as text, dates as ISO text. */
    static final class Transfer {
        long id, paymentId, reservationId, destinationUserId;
        String scheduledTransferDate, actualTransferDate, transferAmount, stripeTransferId, updatedAt, createdAt;
        boolean transferred;
        @SerializedName("void") boolean voided;
    }

    /** The app's Reservation: id, user_id (the renter), listing_id, start_date, end_date, status, created_at. */
    static final class Reservation {
        long id, userId, listingId;
        String startDate, endDate, status, createdAt;
        // rentals: what the renter stores, the monthly fees (the app's ListingFee: fee, amt in cents) and the
        // cancellation fee charged when it was cancelled.
        String storing;
        List<Map<String, Object>> fees;
        transient int cancellationFee;
        // checkout: the listing's first-month discount taken off the first month's charge (cents)
        transient int firstMonthDiscount;
        // hostres: the host asked support to evict the renter (DELETE /reservations/{id} by the host)
        Boolean evictionRequest;
    }

    private final HttpServer http;
    // messaging: the API's port, shared with the conversation websocket
    final ChatSocket socket;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<Metadatum> metadata = new ArrayList<>();
    final Map<String, Device> devices = new HashMap<>();
    final List<Video> videos = new ArrayList<>();
    final List<StorageType> storageTypes = new ArrayList<>();
    final List<Reservation> reservations = new ArrayList<>();
    long lastUserId, lastRowId;
    final List<Conversation> conversations = new ArrayList<>();
    // listings: the hosts' listings, drafts and their listing_metadata rows, as JSON objects.
    final List<Map<String, Object>> listings = new ArrayList<>(), drafts = new ArrayList<>(),
            listingMetadata = new ArrayList<>();
    // account: Google and Facebook accounts (their tokens) linked to users; what was sent by SMS (by phone
    // number) and by email (reset codes by address, confirmation links by token).
    final Map<String, Long> providerAccounts = new HashMap<>();
    final Map<String, AccountApi.Sent> smsCodes = new Outbox(false), resetCodes = new Outbox(false),
            confirmationTokens = new Outbox(true);

    /** Set when the server runs on its own (main): its console then stands for the users' phones and inboxes. */
    static boolean console;

    /** What the server sends by SMS or email, kept by address (or by link token), and shown on the console. */
    static final class Outbox extends HashMap<String, AccountApi.Sent> {
        private final boolean byToken;

        Outbox(boolean byToken) {
            this.byToken = byToken;
        }

        @Override
        public AccountApi.Sent put(String key, AccountApi.Sent sent) {
            if (console) System.out.println("Sent to " + (byToken ? sent.code() + ": " + key : key + ": " + sent.code()));
            return super.put(key, sent);
        }
    }

    // data: main

    // data: start

    // data: shell

    // data: account
    final List<Map<String, Object>> clientLogs = new ArrayList<>();

    // data: search
    // search: companies hosts belong to (name, tos_link, tos_conflict_doc, user_ids).
    final List<Map<String, Object>> organizations = new ArrayList<>();
    // search: the listing impression events the search page posts (event_name, platform, event_body), with the poster.
    final List<Map<String, Object>> impressionEvents = new ArrayList<>();

    // data: checkout
    final CheckoutApi checkout = new CheckoutApi();

    // data: messaging

    // data: rentals
    // rentals: reviews, reservation metadata and protection plans.
    final RentalsApi rentals = new RentalsApi();

    // data: listcreate
    // listcreate: uploaded listing photos by file name.
    final Map<String, byte[]> listingPhotos = new HashMap<>();
    // listcreate: signed photo uploads not yet made, by upload key: the draft or listing the photo goes to.
    final Map<String, Map<String, Object>> signedPhotoUploads = new HashMap<>();

    // data: listmanage

    // data: hostres

    // data: earnings
    final EarningsApi earnings = new EarningsApi();

    // data: profile
    final ProfileApi profile = ProfileApi.create();

    // data: referral
    final ReferralApi referral = new ReferralApi();

    // data: identity

    // data: rest
    // operator: staff users (POST /operator/staff), and the user each staff session impersonates, by its token.
    final Set<Long> staff = new java.util.HashSet<>();
    final Map<String, Long> impersonating = new HashMap<>();

    private StubServer(HttpServer http, ServerSocket front) {
        this.http = http;
        this.socket = new ChatSocket(this, front);
        for (String[] v : new String[][] {{"1", "Welcome to hosting", "95"}, {"2", "Creating a great listing", "150"},
                {"3", "Handling requests and reservations", "125"}}) {
            videos.add(new Video(v[0], baseUrl() + "videos/" + v[0] + ".mp4", Integer.parseInt(v[2]), v[1],
                    baseUrl() + "videos/" + v[0] + ".jpg", false));
        }
        storageTypes.add(new StorageType("self_storage", "Self storage unit", true, 50, List.of(Map.of("can_store_vehicle", false, "exposure", "indoor"))));
        storageTypes.add(new StorageType("garage", "Garage", true, 200, List.of(Map.of("can_store_vehicle", true, "exposure", "indoor"))));
        storageTypes.add(new StorageType("carport", "Carport", false, 200, List.of(Map.of("can_store_vehicle", true, "exposure", "outdoor_covered"))));
        storageTypes.add(new StorageType("parking_lot", "Parking Lot", false, 200, List.of(Map.of("can_store_vehicle", true, "exposure", "outdoor_uncovered"))));
        storageTypes.add(new StorageType("unpaved_lot", "Unpaved Lot", false, 200, List.of(Map.of("can_store_vehicle", true, "exposure", "outdoor_uncovered"))));
        http.createContext("/", ex -> {
            try {
                synchronized (this) {
                    route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath().split("/"));
                }
            } finally {
                ex.close();
            }
        });
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0),
                    new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
            server.http.start();
            server.socket.start(server.http.getAddress().getPort());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.port() + "/";
    }

    public void stop() {
        socket.stop();
        http.stop(0);
    }

    /** A renter who signed up through the app's form; the form asks for a phone number, so one is set. */
    public long addUser(String email, String password, String firstName, String lastName) {
        return addUser(email, password, firstName, lastName, "2125550100", true, false);
    }

    public synchronized long addUser(String email, String password, String firstName, String lastName,
                                     String phoneNumber, boolean isRenter, boolean isHost) {
        User user = new User();
        user.id = ++lastUserId;
        user.email = email;
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        user.phoneNumber = phoneNumber;
        user.isRenter = isRenter;
        user.isHost = isHost;
        user.createdAt = user.confirmedAt = Instant.now().toString();
        users.put(user.id, user);
        return user.id;
    }

    public synchronized String tokenFor(long userId) {
        return tokens.entrySet().stream().filter(e -> e.getValue() == userId).map(Map.Entry::getKey)
                .findFirst().orElseGet(() -> newToken(userId));
    }

    /** The last one-time code sent by SMS to this phone number, as the user reads it; null when none was sent. */
    public synchronized String smsCode(String phoneNumber) {
        AccountApi.Sent sent = smsCodes.get(AccountApi.digits(phoneNumber));
        return sent == null ? null : sent.code();
    }

    /** The reset code of the last password reset link sent to this email address; null when none was sent. */
    public synchronized String passwordResetCode(String email) {
        AccountApi.Sent sent = resetCodes.get(email.toLowerCase());
        return sent == null ? null : sent.code();
    }

    /** The token of the email confirmation link that the user with this email last got; null when none is open. */
    public synchronized String emailConfirmationToken(String email) {
        return confirmationTokens.entrySet().stream().filter(e -> e.getValue().code().equalsIgnoreCase(email))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** Links a Google or Facebook account, named by the token its sign-in gives the app, to the user. */
    public synchronized void linkSignInAccount(String token, long userId) {
        providerAccounts.put(token, userId);
    }

    /** A device registered for the user's notifications, as the app registers it. */
    public synchronized void addDevice(long userId, String registrationId) {
        Device device = new Device();
        device.registrationId = registrationId;
        device.deviceType = "android";
        device.userId = userId;
        devices.put(registrationId, device);
    }

    public synchronized boolean hasDevice(String registrationId) {
        return devices.containsKey(registrationId);
    }

    /** Whether the user's row says they accepted the terms of service. */
    public synchronized boolean termsAccepted(long userId) {
        return metadata.stream().anyMatch(m -> m.userId == userId && m.key.equals(TERMS_KEY) && "true".equals(m.value));
    }

    /** Whether the user confirmed their email address. */
    public synchronized boolean emailConfirmed(long userId) {
        return users.get(userId).confirmedAt != null;
    }

    public synchronized void acceptTerms(long userId) {
        setMetadata(userId, TERMS_KEY, "true", "");
    }

    String newToken(long userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** A conversation that the sender opens with one message, unread for the recipient. */
    public synchronized long addConversation(long senderId, long recipientId, String content) {
        String now = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
        Conversation conversation = new Conversation();
        conversation.id = ++lastRowId;
        conversation.senderId = senderId;
        conversation.recipientId = recipientId;
        conversation.users = List.of(senderId, recipientId);
        conversation.recipientUnreadMessage = true;
        conversation.createdAt = conversation.updatedAt = now;
        Message message = new Message();
        message.id = ++lastRowId;
        message.conversationId = conversation.id;
        message.userId = senderId;
        message.content = content;
        message.createdAt = message.updatedAt = now;
        conversation.messages.add(message);
        conversations.add(conversation);
        return conversation.id;
    }

    /** A host's listing that search finds by its city and state. */
    public synchronized long addListing(long userId, String city, String state, double monthlyPrice, String storageType) {
        Map<String, Object> listing = new HashMap<>(Map.of("id", ++lastRowId, "user_id", userId,
                "created_at", Instant.now().toString(), "city", city, "state", state, "monthly_price", monthlyPrice,
                "storage_type", storageType, "length", 10, "width", 10));
        listings.add(listing);
        return lastRowId;
    }

    Metadatum setMetadata(long userId, String key, String value, String details) {
        Metadatum row = metadata.stream().filter(m -> m.userId == userId && m.key.equals(key)).findFirst()
                .orElseGet(() -> {
                    Metadatum m = new Metadatum();
                    m.id = ++lastRowId;
                    m.userId = userId;
                    m.key = key;
                    metadata.add(m);
                    return m;
                });
        row.value = value;
        row.details = details;
        return row;
    }

    private void route(HttpExchange ex, String verb, String[] path) throws IOException {
        String first = path.length > 1 ? path[1] : "";
        // hostres: a request left unanswered expires a day after it was made, as the host's request screen tells them.
        reservations.stream().filter(r -> "Pending".equals(r.status) && Instant.parse(r.createdAt).plusSeconds(86400).isBefore(Instant.now()))
                .forEach(r -> r.status = "Expired");
        if (verb.equals("POST") && first.equals("auth") && path.length == 2) {
            createAccount(ex);
        } else if (verb.equals("POST") && first.equals("auth") && path.length == 3 && path[2].equals("sign_in")) {
            signIn(ex);
        } else if (routeOpen(ex, verb, path)) {
            return;
        } else {
            String token = ex.getRequestHeaders().getFirst("Access-Token");
            // A signed-out visitor (no token at all) may read, as user 0; a token that names no session has expired.
            Long session = (token == null || token.isEmpty()) && verb.equals("GET") ? Long.valueOf(0) : tokens.get(token);
            // operator: a staff session that reads another user's terms (the splash, once Debug options impersonate that
            // user; the app then names that user in its calls) acts as that user until it reads its own terms again.
            String named = query(ex).getOrDefault("user_id", "");
            if (session != null && staff.contains(session) && verb.equals("GET") && first.equals("user_metadata")
                    && TERMS_KEY.equals(query(ex).get("key")) && named.matches("\\d+") && users.containsKey(Long.parseLong(named))) {
                impersonating.put(token, Long.parseLong(named));
            }
            Long caller = session == null ? null : impersonating.getOrDefault(token, session);
            if (caller == null) {
                error(ex, 401, "Invalid or expired access token.");
            } else if ((verb.equals("PATCH") || verb.equals("PUT")) && first.equals("auth") && path.length == 3
                    && path[2].matches("\\d+")) {
                updateUser(ex, caller, Long.parseLong(path[2]));
            } else if (verb.equals("GET") && first.equals("users") && path.length == 3 && path[2].matches("\\d+")) {
                User user = users.get(Long.parseLong(path[2]));
                if (user == null) error(ex, 404, "User not found."); else send(ex, 200, user);
            } else if (first.equals("user_metadata") && path.length == 2) {
                userMetadata(ex, verb, caller);
            } else if (verb.equals("GET") && first.equals("user") && path.length == 4 && path[3].endsWith("_videos")) {
                onboarding(ex, caller, Long.parseLong(path[2]), path[3]);
            } else if (first.equals("devices") && path.length == 2) {
                devices(ex, verb, caller);
            } else if (verb.equals("GET") && first.equals("reservations") && path.length == 2
                    && query(ex).containsKey("user_id")) {
                renterReservations(ex, caller);
            } else if (verb.equals("GET") && first.equals("listings") && path.length == 3 && path[2].equals("storage_types")) {
                send(ex, 200, storageTypes);
            } else if (Set.of("listings", "reservations", "listing_metadata").contains(first)
                    || (verb.equals("GET") && first.equals("users") && path.length == 2)) {
                listings(ex, verb, caller, path);
            } else if (verb.equals("GET") && first.equals("transfers") && path.length == 2) {
                transfers(ex, caller);
            } else if (verb.equals("GET") && first.equals("conversations") && path.length == 2) {
                if (!String.valueOf(caller).equals(query(ex).get("user_id"))) {
                    error(ex, 403, "You are not allowed to see this user's conversations.");
                } else {
                    String other = query(ex).get("other_user_id");
                    send(ex, 200, conversations.stream().filter(c -> c.users.contains(caller)
                            && (other == null || c.users.contains(Long.valueOf(other)))).toList());
                }
            } else if (!routeArea(ex, verb, path, caller)) {
                error(ex, 404, "Not found.");
            }
        }
    }

    /** The endpoints that each area of the app calls, each area's in its own file; true when one served the request. */
    private boolean routeArea(HttpExchange ex, String verb, String[] path, long caller) throws IOException {
        // area: main
        if (MainApi.route(this, ex, verb, path, caller)) return true;

        // area: start
        if (ListingPublishApi.route(this, ex, verb, path, caller)) return true;

        // area: shell
        if (ShellApi.route(this, ex, verb, path, caller)) return true;

        // area: account

        // area: search
        if (SearchApi.route(this, ex, verb, path, caller)) return true;

        // area: checkout
        if (CheckoutApi.route(this, ex, verb, path, caller)) return true;

        // area: messaging
        if (ChatApi.route(this, ex, verb, path, caller)) return true;

        // area: rentals
        if (RentalsApi.route(this, ex, verb, path, caller)) return true;

        // area: listcreate
        if (ListingCreateApi.route(this, ex, verb, path, caller)) return true;

        // area: listmanage
        if (ListmanageApi.route(this, ex, verb, path, caller)) return true;

        // area: hostres
        if (HostresApi.route(this, ex, verb, path, caller)) return true;

        // area: earnings
        if (EarningsApi.route(this, ex, verb, path, caller)) return true;

        // area: profile
        if (ProfileApi.route(this, ex, verb, path, caller)) return true;

        // area: referral
        if (ReferralApi.route(this, ex, verb, path, caller)) return true;

        // area: identity

        // area: rest

        return false;
    }

    /** The endpoints that need no session (password reset, one-time codes, ...), each area's in its own file. */
    private boolean routeOpen(HttpExchange ex, String verb, String[] path) throws IOException {
        // open: main
        if (MainApi.routeOpen(this, ex, verb, path)) return true;

        // open: start

        // open: shell
        if (ShellApi.routeOpen(this, ex, verb, path)) return true;

        // open: account
        if (AccountApi.route(this, ex, verb, path)) return true;

        // open: search

        // open: checkout

        // open: messaging
        if (ChatApi.routeOpen(this, ex, verb, path)) return true;

        // open: rentals
        if (BillingStandIn.route(this, ex, verb, path)) return true;

        // open: listcreate
        if (ListingCreateApi.routeOpen(this, ex, verb, path)) return true;

        // open: listmanage
        if (ListmanageApi.routeOpen(this, ex, verb, path)) return true;

        // open: hostres

        // open: earnings
        if (EarningsApi.routeOpen(this, ex, verb, path)) return true;

        // open: profile
        if (ProfileApi.routeOpen(this, ex, verb, path)) return true;

        // open: referral

        // open: identity
        if (InquiryApi.route(this, ex, verb, path)) return true;

        // open: rest
        if (OperatorApi.route(this, ex, verb, path)) return true;

        return false;
    }

    private void signIn(HttpExchange ex) throws IOException {
        Map<String, String> body = body(ex, new TypeToken<Map<String, String>>() {});
        User user = byEmail(body.get("email"));
        if (user == null || !user.password.equals(body.get("password"))) {
            error(ex, 401, "Invalid login credentials. Please try again.");
            return;
        }
        if (user.confirmedAt == null) {
            error(ex, 401, "This email has not been verified.");
            return;
        }
        ex.getResponseHeaders().set("Access-Token", newToken(user.id));
        send(ex, 200, user);
    }

    /** The body is the app's CreateAccountRequest (first_name, last_name, email, password, phone_number, is_renter, is_host, ...). */
    private void createAccount(HttpExchange ex) throws IOException {
        SignUp request = body(ex, TypeToken.get(SignUp.class));
        if (byEmail(request.email) != null) {
            error(ex, 422, "Email has already been taken");
            return;
        }
        long id = addUser(request.email, request.password, request.firstName, request.lastName,
                request.phoneNumber, Boolean.TRUE.equals(request.isRenter), Boolean.TRUE.equals(request.isHost));
        AccountApi.signedUp(this, request.token, id);
        ex.getResponseHeaders().set("Access-Token", newToken(id));
        send(ex, 200, users.get(id));
    }

    /** The app sends only changed fields, all as strings: phone_number, is_host, is_renter. */
    private void updateUser(HttpExchange ex, long caller, long userId) throws IOException {
        if (caller != userId) {
            error(ex, 403, "You are not allowed to change this user.");
            return;
        }
        Map<String, String> body = body(ex, new TypeToken<Map<String, String>>() {});
        User user = users.get(userId);
        if (body.containsKey("phone_number")) user.phoneNumber = body.get("phone_number");
        if (body.containsKey("is_host")) user.isHost = Boolean.parseBoolean(body.get("is_host"));
        if (body.containsKey("is_renter")) user.isRenter = Boolean.parseBoolean(body.get("is_renter"));
        send(ex, 200, user);
    }

    /**
     * A user reads and changes their own rows; another user's rows may be read (a host's badges show on their
     * listings) but for their account settings (PRIVATE_KEYS), which are forbidden.
     */
    private void userMetadata(HttpExchange ex, String verb, long caller) throws IOException {
        Map<String, String> query = query(ex);
        if (verb.equals("POST")) {
            Metadatum request = body(ex, TypeToken.get(Metadatum.class));
            if (request.userId != caller) {
                error(ex, 403, "You are not allowed to change this user's metadata.");
            } else {
                send(ex, 200, setMetadata(request.userId, request.key, request.value, request.details));
            }
            return;
        }
        List<String> ids = Arrays.asList(query.getOrDefault("user_id", "").split(","));
        String key = query.get("key");
        boolean others = !ids.stream().allMatch(id -> id.equals(String.valueOf(caller)));
        if (others && (!verb.equals("GET") || key != null && PRIVATE_KEYS.contains(key))) {
            error(ex, 403, "You are not allowed to see this user's metadata.");
        } else if (verb.equals("GET")) {
            // listmanage: a host's qmi_eligible row is their instant-book eligibility (GET /users/instant_book_eligibility).
            ids.stream().filter(id -> id.matches("\\d+") && users.containsKey(Long.parseLong(id))).forEach(id -> setMetadata(Long.parseLong(id),
                    "qmi_eligible", String.valueOf(ListmanageApi.eligibility(this, Long.parseLong(id)).get("eligible")), ""));
            send(ex, 200, metadata.stream().filter(m -> ids.contains(String.valueOf(m.userId)) && (key == null || m.key.equals(key))
                    && (m.userId == caller || !PRIVATE_KEYS.contains(m.key))).toList());
        } else if (verb.equals("DELETE")) {
            List<Metadatum> gone = metadata.stream().filter(m -> m.userId == caller && m.key.equals(key)).toList();
            metadata.removeAll(gone);
            if (gone.isEmpty()) error(ex, 404, "Metadata not found."); else send(ex, 200, gone.get(0));
        } else {
            error(ex, 404, "Not found.");
        }
    }

    /** A video is viewed once its id is in the user's VIDEO_VIEWS_KEY row; a host must watch them all (force_view). */
    private void onboarding(HttpExchange ex, long caller, long userId, String what) throws IOException {
        Set<String> viewed = metadata.stream().filter(m -> m.userId == userId && m.key.equals(VIDEO_VIEWS_KEY))
                .flatMap(m -> Arrays.stream(m.value.split(","))).collect(Collectors.toSet());
        List<Video> list = videos.stream().map(v -> new Video(v.id(), v.url(), v.length(), v.title(), v.thumbnailUrl(),
                viewed.contains(v.id()))).toList();
        if (caller != userId) {
            error(ex, 403, "You are not allowed to see this user's videos.");
        } else if (what.equals("onboarding_videos")) {
            send(ex, 200, list);
        } else if (what.equals("force_videos")) {
            send(ex, 200, Map.of("force_view", Boolean.TRUE.equals(users.get(userId).isHost)
                    && !list.stream().allMatch(Video::userViewed)));
        } else {
            error(ex, 404, "Not found.");
        }
    }

    /** Unregistering answers 204, or 404 for a token this user never registered. */
    private void devices(HttpExchange ex, String verb, long caller) throws IOException {
        if (verb.equals("POST")) {
            Device device = body(ex, TypeToken.get(Device.class));
            if (device.userId != caller) {
                error(ex, 403, "You are not allowed to register a device for this user.");
            } else {
                devices.put(device.registrationId, device);
                send(ex, 201, device);
            }
        } else if (verb.equals("DELETE")) {
            Device device = devices.get(query(ex).get("registration_id"));
            if (device == null || device.userId != caller) {
                error(ex, 404, "Device not found.");
            } else {
                devices.remove(device.registrationId);
                ex.sendResponseHeaders(204, -1);
            }
        } else {
            error(ex, 404, "Not found.");
        }
    }

    /**
     * A renter sees their own reservations (user_id); one with none gets an empty list. Another user's (their
     * public profile) are only those between the two: one renting the other's listing.
     */
    private void renterReservations(HttpExchange ex, long caller) throws IOException {
        long other = Long.parseLong(query(ex).getOrDefault("user_id", "" + caller));
        send(ex, 200, reservations.stream().filter(r -> other == caller ? r.userId == caller
                : r.userId == other && hostOf(r) == caller || r.userId == caller && hostOf(r) == other).toList());
    }

    private long hostOf(Reservation r) {
        return matching(listings, "id", "" + r.listingId).stream().mapToLong(l -> ((Number) l.get("user_id")).longValue())
                .findFirst().orElse(0);
    }

    /**
     * What the host's listings tab and dashboard read: GET /listings?user_id|id, /reservations?listing_id|host_id&status,
     * /users?id and /listing_metadata?listing_id (comma-separated lists; an empty one matches nothing),
     * and the caller's drafts: GET and POST /listings/draft, DELETE /listings/draft/{id}.
     */
    private void listings(HttpExchange ex, String verb, long caller, String[] path) throws IOException {
        Map<String, String> query = query(ex);
        boolean draftPath = path.length > 2 && path[1].equals("listings") && path[2].equals("draft");
        if (verb.equals("GET") && path[1].equals("users")) {
            List<String> ids = Arrays.asList(query.getOrDefault("id", "").split(","));
            send(ex, 200, users.values().stream().filter(u -> ids.contains(String.valueOf(u.id))).toList());
        } else if (verb.equals("GET") && path[1].equals("reservations") && path.length == 2
                && (query.containsKey("host_id") || query.containsKey("listing_id")) && !query.containsKey("address")) {
            // host_id: the reservations on the caller's own listings.
            List<String> ids = Arrays.asList((query.containsKey("host_id") && query.get("host_id").equals("" + caller)
                    ? matching(listings, "user_id", "" + caller).stream()
                        .map(l -> String.valueOf(l.get("id")).replaceAll("\\.0$", "")).collect(Collectors.joining(","))
                    : query.getOrDefault("listing_id", "")).split(","));
            List<String> statuses = Arrays.asList(query.getOrDefault("status", "").split(","));
            send(ex, 200, reservations.stream().filter(r -> ids.contains(String.valueOf(r.listingId))
                    && (statuses.equals(List.of("")) || HostresApi.named(statuses, r.status))).toList());
        } else if (verb.equals("GET") && path[1].equals("listing_metadata") && path.length == 2) {
            send(ex, 200, matching(listingMetadata, "listing_id", query.getOrDefault("listing_id", "")));
        } else if (verb.equals("GET") && path[1].equals("listings") && path.length == 2) {
            send(ex, 200, (query.containsKey("id") ? matching(listings, "id", query.get("id"))
                    : matching(listings, "user_id", query.getOrDefault("user_id", ""))).stream().map(StubServer::withValueProp).toList());
        } else if (draftPath && path.length == 3 && !String.valueOf(caller).equals(query.getOrDefault("user_id", "" + caller))) {
            error(ex, 403, "You are not allowed to see this user's drafts.");
        } else if (draftPath && path.length == 3 && verb.equals("GET")) {
            send(ex, 200, matching(drafts, "user_id", String.valueOf(caller)));
        } else if (draftPath && path.length == 3 && verb.equals("POST")) {
            ListingCreateApi.saveDraft(this, ex, caller);
        } else if (draftPath && path.length == 4 && verb.equals("DELETE")) {
            List<Map<String, Object>> gone = matching(matching(drafts, "id", path[3]), "user_id", String.valueOf(caller));
            drafts.removeAll(gone);
            if (gone.isEmpty()) error(ex, 404, "Draft not found."); else send(ex, 200, Map.of("success", true));
        } else if (!routeArea(ex, verb, path, caller)) {
            error(ex, 404, "Not found.");
        }
    }

    /** A listing with its value_prop, the space in short (size, type and address), by which the host's listing picker tells spaces apart. */
    static Map<String, Object> withValueProp(Map<String, Object> listing) {
        Map<String, Object> row = new HashMap<>(listing);
        row.put("value_prop", (listing.get("length") + "x" + listing.get("width")).replaceAll("\\.0(?!\\d)", "") + " "
                + listing.get("storage_type") + ", " + ListmanageApi.address(listing));
        return row;
    }

    /** Whether the listing's metadata row of that key holds "true" (a switch the host turned on). */
    static boolean listingFlag(StubServer s, Object listingId, String key) {
        return matching(s.listingMetadata, "listing_id", String.valueOf(listingId)).stream()
                .anyMatch(m -> key.equals(m.get("key")) && "true".equals(String.valueOf(m.get("value"))));
    }

    /** The rows whose field, written as a whole number, is one of the comma-separated values; all rows for null. */
    static List<Map<String, Object>> matching(List<Map<String, Object>> rows, String field, String values) {
        if (values == null) return rows;
        List<String> wanted = Arrays.asList(values.split(","));
        return rows.stream().filter(r -> wanted.contains(String.valueOf(r.get(field)).replaceAll("\\.0$", ""))).toList();
    }

    /** A host sees only the transfers paid to them (destination_user_id). */
    private void transfers(HttpExchange ex, long caller) throws IOException {
        String destination = query(ex).get("destination_user_id");
        if (!String.valueOf(caller).equals(destination)) {
            error(ex, 403, "You are not allowed to see this user's transfers.");
        } else {
            send(ex, 200, EarningsApi.payouts(this, caller));
        }
    }

    User byEmail(String email) {
        return users.values().stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    static <T> T body(HttpExchange ex, TypeToken<T> type) throws IOException {
        return GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), type);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Errors carry what the app's error models read: "errors" (GeneralResponse) and "message" (the others). */
    static void error(HttpExchange ex, int status, String message) throws IOException {
        send(ex, status, Map.of("success", false, "errors", List.of(message), "message", message));
    }

    static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The README's server command: serves on the given port (8080 by default) until the process is stopped. */
    public static void main(String[] args) {
        console = true;
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stubs server on " + server.baseUrl() + " until stopped (Ctrl-C)");
    }
}
