// Stand-in for the app's REST backend (not the real server): an HTTP server on the JDK's HttpServer that answers every
// endpoint of the app's Retrofit interface from the sample catalogue and its own state: accounts and rotating tokens,
// profile, purchases (only receipts recorded as paid unlock courses), trial limits, progress, charity totals, and the
// encrypted audio files (with Range support). Tests start it in-process; main() runs it stand-alone.
package com.zenlalin.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import static com.zenlalin.stubserver.Catalogue.arr;
import static com.zenlalin.stubserver.Catalogue.obj;
import static com.zenlalin.stubserver.Catalogue.with;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final Duration DEFAULT_ACCESS_TOKEN_LIFETIME = Duration.ofHours(1);
    /** Bearer tokens issued by the app's Firebase stand-in: this prefix followed by the Firebase user id. */
    public static final String FIREBASE_TOKEN_PREFIX = "stub-firebase:";
    private static final Set<String> PROFILE_KEYS = Set.of("firstName", "lastName", "email", "jobTitle", "profileImage",
            "username", "dateOfBirth", "reasonToLearn", "studyPerWeek", "learningSessionLength",
            "subscribedToMarketingEmails", "learningRoomColour", "device");
    private static final Set<String> STATUSES = Set.of("in progress", "completed");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static volatile long accessLifetimeMs = DEFAULT_ACCESS_TOKEN_LIFETIME.toMillis();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Catalogue cat = Catalogue.load(gson);
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    /** Sets how long new access tokens stay valid (tests shorten it to exercise the refresh flow). */
    public static void setAccessTokenLifetime(Duration lifetime) { accessLifetimeMs = lifetime.toMillis(); }

    /** Test-only: the store confirms that this purchase token was paid for these SKUs (see {@link PaidPurchases}). */
    public static void recordPaidPurchase(String purchaseToken, List<String> skus) {
        PaidPurchases.recordPaidPurchase(purchaseToken, skus);
    }

    /** Starts a server with in-memory state; port 0 picks a free port. */
    public static StubServer start(String host, int port) { return start(host, port, null); }

    /** As {@link #start(String, int)}, keeping the state in stateFile (JSON) when it is not null. */
    public static StubServer start(String host, int port, Path stateFile) {
        try {
            return new StubServer(host, port, stateFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start("127.0.0.1", port, args.length > 1 ? Path.of(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in backend listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    private StubServer(String host, int port, Path stateFile) throws IOException {
        store = new Store(gson, stateFile);
        routes();
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://" + http.getAddress().getHostString() + ":" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- routing -----------------------------------------------------------------------------------------------

    private interface Handler { Object handle(Req r) throws IOException; }

    private record Route(String method, Pattern pattern, Handler handler) {}

    private record Reply(int status, String type, byte[] body, Map<String, String> headers) {}

    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void route(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), h));
    }

    private void routes() {
        route("POST", "/auth/register", this::register);
        route("POST", "/auth/login", this::login);
        route("POST", "/auth/token", this::refresh);
        route("POST", "/auth/logout", this::logout);
        route("POST", "/auth/forgot-password", this::forgotPassword);
        route("POST", "/firebase-auth/login", this::firebaseLogin);
        route("POST", "/firebase-auth/register", this::firebaseRegister);
        route("GET", "/profile", r -> authToken(r.user(), r.tokens()));
        route("PUT", "/profile", this::putProfile);
        route("DELETE", "/profile", r -> { store.delete(r.user()); return message("Account deleted"); });
        route("GET", "/profile/change-password", this::userByResetToken);
        route("GET", "/profile/course-purchased", this::coursesPurchased);
        route("POST", "/push/register", this::pushRegister);
        route("GET", "/language", this::languages);
        route("GET", "/language/{id}", this::language);
        route("GET", "/course", this::courses);
        route("GET", "/course/{id}", this::course);
        route("GET", "/course/trial/{id}", this::course);
        route("GET", "/course-audio/{id}", this::courseAudio);
        route("GET", "/faq", r -> page(r, jsonObjects(cat.faq), 20));
        route("GET", "/user-course", r -> page(r, r.user().courses.values().stream().map(this::userCourseJson).toList(), 20));
        route("POST", "/user-course", this::postUserCourse);
        route("GET", "/user-course-audio", r -> page(r, r.user().audios.values().stream().map(p -> userAudioJson(p, r.base)).toList(), 20));
        route("POST", "/user-course-audio", this::postUserCourseAudio);
        route("GET", "/user-course-session", this::sessions);
        route("POST", "/user-course-session", this::postSession);
        route("GET", "/user-phrase", r -> page(r, r.user().phrases.values().stream().map(this::userPhraseJson).toList(), 20));
        route("POST", "/user-phrase", r -> userPhraseJson(upsertPhrase(r.user(), r.json())));
        route("POST", "/user-phrase/batch", r -> batch(r, b -> userPhraseJson(upsertPhrase(r.user(), b))));
        route("GET", "/user-flash-card", r -> page(r, r.user().cards.values().stream().map(this::userCardJson).toList(), 20));
        route("POST", "/user-flash-card", r -> userCardJson(upsertCard(r.user(), r.json())));
        route("POST", "/user-flash-card/batch", r -> batch(r, b -> userCardJson(upsertCard(r.user(), b))));
        route("POST", "/purchase/android", r -> purchase(r, r.user()));
        route("POST", "/purchase/android/public", r -> purchase(r, null));
        route("POST", "/purchase/android/public/download/{id}", this::publicDownload);
        route("GET", "/charity", this::charities);
        route("GET", "/charity-community-chart-settings", this::charitySummary);
        route("GET", "/charity-data/update", this::charityData);
        route("GET", "/user-charity", this::userCharities);
        route("GET", "/files/{id}", this::file);
        route("GET", "/images/{name}", this::image);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String routeMethod = method.equals("HEAD") ? "GET" : method;
            List<Route> onPath = routes.stream().filter(r -> r.pattern.matcher(path).matches()).toList();
            Route found = onPath.stream().filter(r -> r.method.equals(routeMethod)).findFirst()
                    .orElseThrow(() -> new ApiError(onPath.isEmpty() ? 404 : 405, "Cannot " + method + " " + path));
            Matcher m = found.pattern.matcher(path);
            m.matches();
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
            Req req = new Req(ex, params);
            Object out;
            if (path.startsWith("/files/") || path.startsWith("/images/")) {
                out = found.handler.handle(req);
            } else {
                synchronized (store) {
                    out = found.handler.handle(req);
                    if (!routeMethod.equals("GET")) store.save();
                }
            }
            reply = out instanceof Reply r ? r : json(200, out);
        } catch (ApiError e) {
            reply = error(e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = error(400, "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "Internal error: " + e);
        }
        send(ex, reply);
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        try (ex) {
            ex.getRequestBody().readAllBytes();
            ex.getResponseHeaders().set("Content-Type", reply.type);
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
                ex.sendResponseHeaders(reply.status, -1);
            } else {
                ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
                ex.getResponseBody().write(reply.body);
            }
        }
    }

    private Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private Reply error(int status, String message) { return json(status, obj("statusCode", status, "message", message)); }

    /** One request: path parameters, query, body, and the caller identified from its bearer token. */
    private final class Req {
        final HttpExchange ex;
        final List<String> params;
        final Map<String, String> query = new HashMap<>();
        final String body, base;

        Req(HttpExchange ex, List<String> params) throws IOException {
            this.ex = ex;
            this.params = params;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int eq = kv.indexOf('=');
                    String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            base = host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
        }

        JsonElement parsed() { return body.isBlank() ? new JsonObject() : JsonParser.parseString(body); }

        JsonObject json() {
            JsonElement e = parsed();
            if (!e.isJsonObject()) throw new ApiError(400, "Expected a JSON object");
            return e.getAsJsonObject();
        }

        int intParam(int i) {
            if (!params.get(i).matches("\\d{1,9}")) throw new ApiError(404, "Not found: " + params.get(i));
            return Integer.parseInt(params.get(i));
        }

        int intQuery(String key, int def) {
            String v = query.get(key);
            return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
        }

        String bearer() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        }

        Store.Tokens tokens() {
            Store.Tokens t = store.byAccess(bearer());
            if (t == null || store.user(t.userId) == null) throw new ApiError(401, "Unauthorized");
            if (t.accessExpires < System.currentTimeMillis()) throw new ApiError(401, "Access token expired");
            return t;
        }

        Store.User user() { return store.user(tokens().userId); }

        Store.User optionalUser() {
            Store.Tokens t = store.byAccess(bearer());
            return t == null || t.accessExpires < System.currentTimeMillis() ? null : store.user(t.userId);
        }
    }

    // ---- JSON helpers ------------------------------------------------------------------------------------------

    /** The member key of o, or null when o or the member is missing or JSON null. */
    private static JsonElement el(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String str(JsonObject o, String key) { return el(o, key) == null ? null : el(o, key).getAsString(); }
    private static Double dbl(JsonObject o, String key) { return el(o, key) == null ? null : el(o, key).getAsDouble(); }
    private static Boolean bool(JsonObject o, String key) { return el(o, key) == null ? null : el(o, key).getAsBoolean(); }

    private static int requiredInt(JsonObject o, String key) {
        if (el(o, key) == null) throw new ApiError(400, key + " is required");
        return o.get(key).getAsInt();
    }

    private static String status(JsonObject o) {
        String s = str(o, "completionStatus");
        if (s != null && !STATUSES.contains(s)) throw new ApiError(400, "completionStatus must be 'in progress' or 'completed'");
        return s;
    }

    private static JsonObject message(String text) { return obj("success", true, "message", text); }

    private static List<JsonObject> jsonObjects(JsonArray a) {
        return a.asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private static <T> T notFound(T value, String what) {
        if (value == null) throw new ApiError(404, what + " not found");
        return value;
    }

    /** The page envelope {items, meta, links} after applying the search[i][...] filter. */
    private JsonObject page(Req r, List<JsonObject> rows, int defaultSize) {
        rows = filter(r, rows);
        int size = Math.max(1, r.intQuery("size", defaultSize)), page = Math.max(1, r.intQuery("page", 1));
        int total = rows.size(), pages = (total + size - 1) / size;
        int from = (int) Math.min(total, (long) (page - 1) * size), to = (int) Math.min(total, (long) page * size);
        String path = r.ex.getRequestURI().getPath() + "?size=" + size + "&page=";
        return obj("items", arr(rows.subList(from, to)),
                "meta", obj("totalItems", total, "itemCount", to - from, "itemsPerPage", size, "totalPages", pages,
                        "currentPage", page),
                "links", obj("first", path + 1, "previous", page > 1 ? path + (page - 1) : "",
                        "next", page < pages ? path + (page + 1) : "", "last", path + Math.max(1, pages)));
    }

    /** search[i][searchProperty|compareLogic|searchValue|searchCondition]; an empty property means no filter. */
    private static List<JsonObject> filter(Req r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            Boolean keep = null;
            for (int i = 0; i < 10; i++) {
                String k = "search[" + i + "]", prop = r.query.get(k + "[searchProperty]");
                if (prop == null || prop.isBlank()) continue;
                boolean m = matches(o, prop, r.query.getOrDefault(k + "[compareLogic]", "equal"),
                        r.query.getOrDefault(k + "[searchValue]", ""));
                keep = keep == null ? m : "or".equalsIgnoreCase(r.query.get(k + "[searchCondition]")) ? keep || m : keep && m;
            }
            if (keep == null || keep) out.add(o);
        }
        return out;
    }

    private static boolean matches(JsonObject o, String prop, String logic, String want) {
        JsonElement e = o.has(prop) ? o.get(prop) : o.get(prop + "Id");
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get("id");
        String v = e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        boolean in = Arrays.stream(want.split(",")).map(String::trim).anyMatch(x -> x.equals(v));
        boolean like = v != null && v.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT));
        return switch (logic.toLowerCase(Locale.ROOT)) {
            case "", "equal" -> want.equals(v);
            case "notequal" -> !want.equals(v);
            case "like" -> like;
            case "notlike" -> !like;
            case "in" -> in;
            case "notin" -> !in;
            default -> throw new ApiError(400, "Unknown compareLogic " + logic);
        };
    }

    // ---- accounts ----------------------------------------------------------------------------------------------

    private JsonObject userJson(Store.User u) {
        JsonObject o = gson.toJsonTree(u.profile).getAsJsonObject();
        o.addProperty("id", u.id);
        Catalogue.Course c = u.currentCourseId == null ? null : cat.course(u.currentCourseId);
        if (c != null) o.add("currentCourse", cat.courseSimple(c, u.owned.contains(c.id)));
        return o;
    }

    private JsonObject authToken(Store.User u, Store.Tokens t) {
        return obj("accessToken", t.access, "refreshToken", t.refresh, "user", userJson(u));
    }

    /** Copies the profile fields present in body (nulls ignored) and the current course id onto the user. */
    private void applyProfile(Store.User u, JsonObject body) {
        JsonObject tree = gson.toJsonTree(u.profile).getAsJsonObject();
        for (String k : PROFILE_KEYS) {
            JsonElement v = body.get(k);
            if (v != null && !v.isJsonNull()) tree.add(k, v);
        }
        Store.Profile p = gson.fromJson(tree, Store.Profile.class);
        if (p.email != null && !p.email.equalsIgnoreCase(u.profile.email)) {
            if (!p.email.contains("@")) throw new ApiError(400, "A valid email is required");
            Store.User other = store.byEmail(p.email);
            if (other != null && other != u) throw new ApiError(409, "An account with this email already exists");
            if (u.profile.email != null) p.emailConfirmed = false;
        }
        JsonElement cc = body.get("currentCourse");
        if (cc != null && cc.isJsonObject() && str(cc.getAsJsonObject(), "id") != null) {
            int id = cc.getAsJsonObject().get("id").getAsInt();
            u.currentCourseId = notFound(cat.course(id), "Course " + id).id;
        }
        u.profile = p;
    }

    private Store.User newAccount(JsonObject b) {
        Store.User u = store.newUser();
        applyProfile(u, b);
        u.profile.role = el(b, "role") == null ? null : b.get("role").getAsInt();
        return u;
    }

    private Object register(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email"), password = str(b, "password");
        if (email == null || !email.contains("@")) throw new ApiError(400, "A valid email is required");
        if (password == null || password.isEmpty()) throw new ApiError(400, "A password is required");
        if (!password.equals(str(b, "passwordconfirm"))) throw new ApiError(400, "Passwords do not match");
        if (store.byEmail(email) != null) throw new ApiError(409, "An account with this email already exists");
        Store.User u = newAccount(b);
        Store.setPassword(u, password);
        return json(201, authToken(u, store.issue(u, accessLifetimeMs)));
    }

    private Object login(Req r) {
        JsonObject b = r.json();
        Store.User u = store.byEmail(str(b, "email"));
        if (u == null || !Store.checkPassword(u, str(b, "password"))) throw new ApiError(401, "Invalid email or password");
        if (b.get("device") instanceof JsonObject d) u.profile.device = d;
        return authToken(u, store.issue(u, accessLifetimeMs));
    }

    private Object refresh(Req r) {
        Store.Tokens old = store.byRefresh(r.bearer());
        if (old == null || old.refreshExpires < System.currentTimeMillis() || store.user(old.userId) == null) {
            throw new ApiError(401, "Invalid refresh token");
        }
        store.revoke(old);
        Store.Tokens t = store.issue(store.user(old.userId), accessLifetimeMs);
        return obj("accessToken", t.access, "refreshToken", t.refresh);
    }

    private Object logout(Req r) {
        Store.User u = r.user();
        store.revokeAll(u);
        u.devices.clear();
        return message("Logged out");
    }

    private Object forgotPassword(Req r) {
        store.newResetToken(notFound(store.byEmail(str(r.json(), "email")), "An account with this email was"));
        return message("A password reset link has been sent");
    }

    private Object userByResetToken(Req r) {
        return userJson(notFound(store.byResetToken(r.query.get("token")), "Reset token"));
    }

    private String firebaseUid(Req r) {
        String t = r.bearer();
        if (t == null || !t.startsWith(FIREBASE_TOKEN_PREFIX) || t.length() == FIREBASE_TOKEN_PREFIX.length()) {
            throw new ApiError(401, "Invalid sign-in token");
        }
        return t.substring(FIREBASE_TOKEN_PREFIX.length());
    }

    private Object firebaseLogin(Req r) {
        String uid = firebaseUid(r);
        Store.User u = store.byFirebaseId(uid);
        if (u == null) throw new ApiError(404, "No account is linked to this sign-in");
        if (r.json().get("device") instanceof JsonObject d) u.profile.device = d;
        return authToken(u, store.issue(u, accessLifetimeMs));
    }

    private Object firebaseRegister(Req r) {
        String uid = firebaseUid(r);
        JsonObject b = r.json();
        if (store.byFirebaseId(uid) != null) throw new ApiError(409, "An account is already linked to this sign-in");
        if (store.byEmail(str(b, "email")) != null) throw new ApiError(409, "An account with this email already exists");
        Store.User u = newAccount(b);
        u.profile.firebaseUserId = uid;
        u.profile.emailConfirmed = u.profile.email != null;
        return json(201, authToken(u, store.issue(u, accessLifetimeMs)));
    }

    private Object putProfile(Req r) {
        Store.User u = r.user();
        JsonObject b = r.json();
        if (!b.has("newPassword")) {
            applyProfile(u, b);
            return authToken(u, r.tokens());
        }
        if (!Store.checkPassword(u, str(b, "password"))) throw new ApiError(403, "Current password is incorrect");
        String np = str(b, "newPassword");
        if (np == null || np.isEmpty()) throw new ApiError(400, "A new password is required");
        if (!np.equals(str(b, "newPasswordConfirmation"))) throw new ApiError(400, "New passwords do not match");
        Store.setPassword(u, np);
        store.revokeAll(u);
        return authToken(u, store.issue(u, accessLifetimeMs));
    }

    private Object coursesPurchased(Req r) {
        Store.User u = r.user();
        return obj("userId", u.id,
                "courses", arr(u.owned.stream().map(cat::course).filter(c -> c != null).map(c -> cat.courseSimple(c, true)).toList()));
    }

    private Object pushRegister(Req r) {
        JsonObject d = r.json();
        r.user().devices.put(str(d, "deviceId") == null ? "default" : str(d, "deviceId"), d);
        return message("Device registered");
    }

    // ---- catalogue ---------------------------------------------------------------------------------------------

    private Object languages(Req r) {
        Store.User u = r.optionalUser();
        Predicate<Integer> owns = id -> u != null && u.owned.contains(id);
        return page(r, cat.languages.stream().map(l -> cat.language(l, owns)).toList(), 20);
    }

    private Object language(Req r) {
        Store.User u = r.optionalUser();
        return cat.language(notFound(cat.language(r.intParam(0)), "Language"), id -> u != null && u.owned.contains(id));
    }

    private Object courses(Req r) {
        Store.User u = r.user();
        return page(r, cat.courses().stream().map(c -> cat.courseSimple(c, u.owned.contains(c.id))).toList(), 20);
    }

    /** GET /course/{id} and /course/trial/{id}: owners get every audio, others only the free-trial ones. */
    private Object course(Req r) {
        Store.User u = r.user();
        Catalogue.Course c = notFound(cat.course(r.intParam(0)), "Course");
        return cat.course(c, u.owned.contains(c.id), r.base);
    }

    private Object courseAudio(Req r) {
        Store.User u = r.user();
        Catalogue.Audio a = notFound(cat.audio(r.intParam(0)), "Course audio");
        boolean owner = u.owned.contains(a.course.id);
        if (!owner && !a.freeTrial) throw new ApiError(403, "Purchase this course to unlock this track");
        return cat.audioFull(a, owner, r.base);
    }

    // ---- purchases ---------------------------------------------------------------------------------------------

    /** The courses a paid receipt unlocks; refuses receipts whose token the store has not recorded as paid. */
    private List<Catalogue.Course> verifiedCourses(JsonObject body, Store.User u, List<JsonObject> receiptsOut) {
        JsonObject rec = body.get("receipt") instanceof JsonObject o ? o : null;
        if (rec == null) throw new ApiError(400, "receipt is required");
        JsonObject data = null;
        try {
            if (str(rec, "data") != null) data = JsonParser.parseString(str(rec, "data")).getAsJsonObject();
        } catch (RuntimeException ignored) {
            // data is the store's original JSON; an unreadable one only loses the order id and time
        }
        String token = str(rec, "token") != null ? str(rec, "token") : str(data, "purchaseToken");
        List<String> skus = PaidPurchases.paidSkus(token);
        if (skus == null) throw new ApiError(402, "This purchase could not be verified as paid");
        Integer owner = store.purchaseOwner(token);
        if (u != null && owner != null && owner != u.id) throw new ApiError(409, "This purchase belongs to another account");
        List<Catalogue.Course> courses = cat.coursesForSkus(skus);
        if (courses.isEmpty()) throw new ApiError(402, "This purchase does not include any course");
        long time = data != null && data.has("purchaseTime") ? data.get("purchaseTime").getAsLong() : System.currentTimeMillis();
        String orderId = str(data, "orderId") != null ? str(data, "orderId") : token;
        for (String sku : skus) {
            receiptsOut.add(obj("productId", sku, "purchaseTime", time, "purchaseToken", token, "quantity", 1, "status", 0,
                    "service", "google", "transactionId", orderId, "purchaseDate", (double) time));
        }
        if (u != null) {
            courses.forEach(c -> u.owned.add(c.id));
            store.claimPurchase(token, u);
            u.receipts.addAll(receiptsOut);
        }
        return courses;
    }

    private Object purchase(Req r, Store.User u) {
        List<JsonObject> receipts = new ArrayList<>();
        List<JsonObject> courses = verifiedCourses(r.json(), u, receipts).stream().map(c -> cat.course(c, true, r.base)).toList();
        return obj("courses", arr(courses), "receipt", arr(receipts), "success", true, "message", "Purchase verified");
    }

    private Object publicDownload(Req r) {
        Catalogue.Audio a = notFound(cat.audio(r.intParam(0)), "Course audio");
        if (!verifiedCourses(r.json(), null, new ArrayList<>()).contains(a.course)) {
            throw new ApiError(403, "This purchase does not include this course");
        }
        return cat.audioFull(a, true, r.base);
    }

    // ---- progress ----------------------------------------------------------------------------------------------

    private JsonObject progressJson(Store.Progress p) {
        return obj("id", p.id, "created", p.created, "updated", p.updated, "completionStatus", p.status,
                "completionDateTime", p.completedAt, "courseId", p.courseId);
    }

    private JsonObject userCourseJson(Store.Progress p) {
        return with(progressJson(p), "course", cat.courseSimple(cat.course(p.courseId), true), "timestamp", p.timestamp);
    }

    private JsonObject userAudioJson(Store.Progress p, String base) {
        Catalogue.Audio a = cat.audio(p.ref);
        return with(progressJson(p), "title", a.title, "courseAudio", cat.audioSimple(a, base),
                "course", cat.courseSimple(a.course, true), "courseAudioId", a.id, "timestamp", p.timestamp);
    }

    private JsonObject userPhraseJson(Store.Progress p) {
        JsonObject phrase = Catalogue.find(cat.audioOfPhrase(p.ref).phrases, p.ref);
        return with(progressJson(p), "title", str(phrase, "title"), "favourited", p.favourited != null && p.favourited,
                "timestamp", (long) p.timestamp, "phrase", phrase, "phraseId", p.ref);
    }

    private JsonObject userCardJson(Store.Progress p) {
        JsonObject card = Catalogue.find(cat.audioOfCard(p.ref).flashCards, p.ref);
        return with(progressJson(p), "title", str(card, "title"), "timestamp", (long) p.timestamp, "flashCard", card,
                "flashcardId", p.ref);
    }

    private Object postUserCourse(Req r) {
        JsonObject b = r.json();
        Catalogue.Course c = notFound(cat.course(requiredInt(b, "course")), "Course");
        return userCourseJson(Store.upsert(r.user().courses, c.id, c.id, status(b), dbl(b, "timestamp"), null));
    }

    private Object postUserCourseAudio(Req r) {
        JsonObject b = r.json();
        Catalogue.Audio a = notFound(cat.audio(requiredInt(b, "courseAudio")), "Course audio");
        return userAudioJson(Store.upsert(r.user().audios, a.id, a.course.id, status(b), dbl(b, "timestamp"), null), r.base);
    }

    private Store.Progress upsertPhrase(Store.User u, JsonObject b) {
        int id = requiredInt(b, "phrase");
        Catalogue.Audio a = notFound(cat.audioOfPhrase(id), "Phrase");
        return Store.upsert(u.phrases, id, a.course.id, status(b), dbl(b, "timestamp"), bool(b, "favourited"));
    }

    private Store.Progress upsertCard(Store.User u, JsonObject b) {
        int id = requiredInt(b, "flashCard");
        Catalogue.Audio a = notFound(cat.audioOfCard(id), "Flash card");
        return Store.upsert(u.cards, id, a.course.id, status(b), dbl(b, "timestamp"), null);
    }

    private Object batch(Req r, java.util.function.Function<JsonObject, JsonObject> each) {
        JsonElement e = r.parsed();
        if (!e.isJsonArray()) throw new ApiError(400, "Expected a JSON array");
        JsonArray out = new JsonArray();
        for (JsonElement item : e.getAsJsonArray()) out.add(each.apply(item.getAsJsonObject()));
        return out;
    }

    private JsonObject sessionJson(Store.Session s) {
        return obj("id", s.id, "created", s.created, "updated", s.updated, "completionStatus", s.status,
                "timeSpentInSeconds", s.timeSpentInSeconds, "proposedStudySessionInSeconds", s.proposedStudySessionInSeconds,
                "course", cat.courseSimple(cat.course(s.courseId), true), "courseId", s.courseId);
    }

    private Object sessions(Req r) {
        List<Store.Session> list = new ArrayList<>(r.user().sessions);
        java.util.Collections.reverse(list); // newest first, also among equal times
        list.sort(Comparator.comparing((Store.Session s) -> s.updated).reversed());
        return page(r, list.stream().map(this::sessionJson).toList(), 20);
    }

    private Object postSession(Req r) {
        JsonObject b = r.json();
        Catalogue.Course c = notFound(cat.course(requiredInt(b, "course")), "Course");
        Store.Session s = new Store.Session();
        s.id = Store.uuid();
        s.courseId = c.id;
        s.status = status(b) == null ? "in progress" : status(b);
        s.timeSpentInSeconds = b.has("timeSpentInSeconds") ? b.get("timeSpentInSeconds").getAsLong() : 0;
        s.proposedStudySessionInSeconds = b.has("proposedStudySessionInSeconds") ? b.get("proposedStudySessionInSeconds").getAsLong() : 0;
        if (s.timeSpentInSeconds < 0 || s.proposedStudySessionInSeconds < 0) throw new ApiError(400, "Durations must not be negative");
        s.created = s.updated = Store.now();
        r.user().sessions.add(s);
        return sessionJson(s);
    }

    // ---- charity -----------------------------------------------------------------------------------------------

    /** Listening minutes of every learner (stored sessions), limited to courses matching which. */
    private double listenedMinutes(Predicate<Catalogue.Course> which) {
        long seconds = 0;
        for (Store.User u : store.users()) {
            for (Store.Session s : u.sessions) if (which.test(cat.course(s.courseId))) seconds += s.timeSpentInSeconds;
        }
        return seconds / 60.0;
    }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private double donated(Catalogue.Charity ch, double minutes) { return round2(ch.baseDonated + minutes * ch.donationPerMinute); }

    private Object charities(Req r) {
        r.user();
        double minutes = listenedMinutes(c -> true);
        List<JsonObject> rows = new ArrayList<>();
        for (Catalogue.Charity ch : cat.charities) {
            rows.add(obj("id", ch.id, "title", ch.title, "subTitle", ch.subTitle, "summary", ch.summary, "ownerId", ch.ownerId,
                    "totalDonated", donated(ch, minutes), "logo", obj("url", r.base + "images/" + ch.logo),
                    "charityDataPoints", arr(ch.dataPoints)));
        }
        return page(r, rows, 20);
    }

    private Object charitySummary(Req r) {
        Store.User u = r.user();
        double total = listenedMinutes(c -> true);
        Catalogue.Course current = u.currentCourseId == null ? null : cat.course(u.currentCourseId);
        double perCube = cat.charities.isEmpty() ? 1 : cat.charities.get(0).minutesPerCube;
        return obj("cubes", (int) Math.ceil(total / perCube),
                "totalDonated", round2(cat.charities.stream().mapToDouble(ch -> donated(ch, total)).sum()),
                "totalListenedMinutes", round2(total),
                "currentLanguageListenedMinutes", current == null ? 0.0 : round2(listenedMinutes(c -> c.lang == current.lang)));
    }

    /** One column per week (within the last `size` days) in which learners listened; cubes from the minutes. */
    private Object charityData(Req r) {
        r.user();
        int days = Math.max(1, r.intQuery("size", 365));
        LocalDate since = LocalDate.now(ZoneOffset.UTC).minusDays(days);
        TreeMap<LocalDate, long[]> weeks = new TreeMap<>();
        for (Store.User u : store.users()) {
            for (Store.Session s : u.sessions) {
                LocalDate d = Instant.parse(s.created).atZone(ZoneOffset.UTC).toLocalDate();
                if (d.isBefore(since)) continue;
                long[] w = weeks.computeIfAbsent(d.with(DayOfWeek.MONDAY), k -> new long[2]);
                w[0] += s.timeSpentInSeconds;
                w[1]++;
            }
        }
        Catalogue.Charity ch = cat.charities.isEmpty() ? null : cat.charities.get(0);
        DateTimeFormatter listFmt = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK);
        List<JsonObject> rows = new ArrayList<>();
        int column = 0;
        for (Map.Entry<LocalDate, long[]> w : weeks.entrySet()) {
            int col = ++column;
            double minutes = w.getValue()[0] / 60.0;
            JsonObject point = ch == null ? null : ch.dataPoints.stream()
                    .filter(p -> p.get("columnBlockNumber").getAsInt() == col).findFirst().orElse(null);
            rows.add(obj("id", col, "dateOnWeek", w.getKey().toString(), "sumarySession", w.getValue()[1],
                    "columnBlockNumber", col, "title", "Week of " + listFmt.format(w.getKey()),
                    "subTitle", Math.round(minutes) + " minutes listened",
                    "cubes", (int) Math.ceil(minutes / (ch == null ? 1 : ch.minutesPerCube)),
                    "date", Store.iso(w.getKey().atStartOfDay(ZoneOffset.UTC).toInstant()),
                    "summary", w.getValue()[1] + " sessions by the community",
                    "charityDataPoint", point == null ? null : obj("id", point.get("id").getAsInt(), "title", str(point, "title"),
                            "valueDonated", (int) Math.round(point.get("valueDonated").getAsDouble()),
                            "date", str(point, "date"), "dateOnList", listFmt.format(LocalDate.parse(str(point, "date"))))));
        }
        return page(r, rows, Math.max(1, rows.size()));
    }

    /** Rewards per course: "purchased" for owned courses, and 25/50/75/100 for the progress reached. */
    private Object userCharities(Req r) {
        Store.User u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (Catalogue.Course c : cat.courses()) {
            List<String> rewards = new ArrayList<>();
            if (u.owned.contains(c.id)) rewards.add("purchased");
            Store.Progress p = u.courses.get(c.id);
            double pct = p == null ? 0 : "completed".equals(p.status) ? 100 : 100 * p.timestamp / c.length;
            for (int step : new int[] {25, 50, 75, 100}) if (pct >= step) rewards.add(String.valueOf(step));
            for (String reward : rewards) {
                rows.add(obj("id", reward + "-" + c.id, "courseId", c.id, "languageId", c.lang.id, "rewardType", reward,
                        "title", c.title + (reward.equals("purchased") ? " purchased" : " " + reward + "% complete")));
            }
        }
        return page(r, rows, 20);
    }

    // ---- files -------------------------------------------------------------------------------------------------

    /** The encrypted audio bytes; honours a single "Range: bytes=" request with 206 or 416. */
    private Object file(Req r) {
        Catalogue.Media m = notFound(cat.mediaById(r.params.get(0)), "File");
        byte[] d = m.encrypted;
        String type = "application/octet-stream";
        String range = r.ex.getRequestHeaders().getFirst("Range");
        Matcher mm = range == null ? null : RANGE.matcher(range.trim());
        if (mm == null || !mm.matches() || (mm.group(1).isEmpty() && mm.group(2).isEmpty())) {
            return new Reply(200, type, d, Map.of("Accept-Ranges", "bytes"));
        }
        long len = d.length, start, end;
        if (mm.group(1).isEmpty()) {
            start = Math.max(0, len - Long.parseLong(mm.group(2)));
            end = len - 1;
        } else {
            start = Long.parseLong(mm.group(1));
            end = mm.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(mm.group(2)));
        }
        if (start >= len || start > end) {
            return new Reply(416, type, new byte[0], Map.of("Content-Range", "bytes */" + len));
        }
        return new Reply(206, type, Arrays.copyOfRange(d, (int) start, (int) end + 1),
                Map.of("Accept-Ranges", "bytes", "Content-Range", "bytes " + start + "-" + end + "/" + len));
    }

    private Object image(Req r) throws IOException {
        String name = r.params.get(0);
        if (!name.matches("[a-z0-9-]+\\.png")) throw new ApiError(404, "Image not found");
        try (InputStream in = StubServer.class.getResourceAsStream("/images/" + name)) {
            return new Reply(200, "image/png", notFound(in, "Image").readAllBytes(), Map.of());
        }
    }
}
