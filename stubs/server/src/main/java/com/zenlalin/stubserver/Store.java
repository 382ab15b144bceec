// Stand-in for the app's REST backend (not the real server): the server's mutable state. Users (salted SHA-256
// password hashes), token pairs, reset tokens, owned courses, claimed purchase tokens, devices and learning progress,
// kept in memory and, when a file is given, saved to it as JSON after every change and loaded again at start.
package com.zenlalin.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final long REFRESH_LIFETIME_MS = 30L * 24 * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The User fields the app reads and may change with PUT /profile (JSON names). */
    static final class Profile {
        String firstName, lastName, email, jobTitle, firebaseUserId, profileImage, username, dateOfBirth, reasonToLearn,
                learningRoomColour;
        int studyPerWeek;
        Integer learningSessionLength, role;
        Boolean subscribedToMarketingEmails;
        boolean emailConfirmed;
        JsonObject device;
    }

    static final class User {
        int id;
        Profile profile = new Profile();
        Integer currentCourseId;
        String salt, passwordHash, created;
        Set<Integer> owned = new LinkedHashSet<>();
        Map<String, JsonObject> devices = new LinkedHashMap<>();
        List<JsonObject> receipts = new ArrayList<>();
        Map<Integer, Progress> courses = new LinkedHashMap<>(), audios = new LinkedHashMap<>(),
                phrases = new LinkedHashMap<>(), cards = new LinkedHashMap<>();
        List<Session> sessions = new ArrayList<>();
    }

    /** Progress on one course, audio, phrase or flash card (ref = its id). */
    static final class Progress {
        String id, status = "in progress", created, updated, completedAt;
        int ref, courseId;
        double timestamp;
        Boolean favourited;
    }

    static final class Session {
        String id, status, created, updated;
        int courseId;
        long timeSpentInSeconds, proposedStudySessionInSeconds;
    }

    static final class Tokens {
        String access, refresh;
        int userId;
        long accessExpires, refreshExpires;
    }

    private static final class State {
        int nextUserId = 1;
        Map<Integer, User> users = new LinkedHashMap<>();
        Map<String, Tokens> tokens = new LinkedHashMap<>();
        Map<String, Integer> resetTokens = new LinkedHashMap<>();
        Map<String, Integer> claimedPurchases = new LinkedHashMap<>();
    }

    private final Gson gson;
    private final Path file;
    private State s = new State();

    Store(Gson gson, Path file) {
        this.gson = gson;
        this.file = file;
        try {
            if (file != null && Files.exists(file)) s = gson.fromJson(Files.readString(file), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    synchronized void save() {
        if (file == null) return;
        try {
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, gson.toJson(s));
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String now() { return ISO.format(Instant.now()); }
    static String iso(Instant t) { return ISO.format(t); }
    static String uuid() { return UUID.randomUUID().toString(); }

    static String randomToken() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- users -------------------------------------------------------------------------------------------------

    User newUser() {
        User u = new User();
        u.id = s.nextUserId++;
        u.created = now();
        s.users.put(u.id, u);
        return u;
    }

    User user(int id) { return s.users.get(id); }
    Iterable<User> users() { return s.users.values(); }

    User byEmail(String email) { return find(u -> email != null && email.equalsIgnoreCase(u.profile.email)); }
    User byFirebaseId(String fid) { return find(u -> fid.equals(u.profile.firebaseUserId)); }

    private User find(Predicate<User> p) { return s.users.values().stream().filter(p).findFirst().orElse(null); }

    void delete(User u) {
        s.users.remove(u.id);
        revokeAll(u);
        s.resetTokens.values().removeIf(id -> id == u.id);
        s.claimedPurchases.values().removeIf(id -> id == u.id);
    }

    static void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        u.salt = Base64.getEncoder().encodeToString(salt);
        u.passwordHash = hash(u.salt, password);
    }

    static boolean checkPassword(User u, String password) {
        if (u.passwordHash == null || password == null) return false;
        return MessageDigest.isEqual(u.passwordHash.getBytes(StandardCharsets.US_ASCII),
                hash(u.salt, password).getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(Base64.getDecoder().decode(salt));
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tokens ------------------------------------------------------------------------------------------------

    Tokens issue(User u, long accessLifetimeMs) {
        Tokens t = new Tokens();
        t.access = randomToken();
        t.refresh = randomToken();
        t.userId = u.id;
        long now = System.currentTimeMillis();
        s.tokens.values().removeIf(old -> old.refreshExpires < now);
        t.accessExpires = now + accessLifetimeMs;
        t.refreshExpires = now + REFRESH_LIFETIME_MS;
        s.tokens.put(t.access, t);
        return t;
    }

    Tokens byAccess(String access) { return access == null ? null : s.tokens.get(access); }

    Tokens byRefresh(String refresh) {
        return s.tokens.values().stream().filter(t -> t.refresh.equals(refresh)).findFirst().orElse(null);
    }

    void revoke(Tokens t) { s.tokens.remove(t.access); }

    void revokeAll(User u) { s.tokens.values().removeIf(t -> t.userId == u.id); }

    // ---- password reset and purchase claims --------------------------------------------------------------------

    String newResetToken(User u) {
        String t = randomToken();
        s.resetTokens.put(t, u.id);
        return t;
    }

    User byResetToken(String token) {
        Integer id = token == null ? null : s.resetTokens.get(token);
        return id == null ? null : s.users.get(id);
    }

    Integer purchaseOwner(String purchaseToken) { return s.claimedPurchases.get(purchaseToken); }

    void claimPurchase(String purchaseToken, User u) { s.claimedPurchases.put(purchaseToken, u.id); }

    // ---- progress ----------------------------------------------------------------------------------------------

    /** Creates or updates one progress row; a "completed" status is never downgraded. Null arguments keep the old value. */
    static Progress upsert(Map<Integer, Progress> rows, int ref, int courseId, String status, Double timestamp, Boolean fav) {
        String now = now();
        Progress p = rows.get(ref);
        if (p == null) {
            p = new Progress();
            p.id = uuid();
            p.ref = ref;
            p.created = now;
            rows.put(ref, p);
        }
        p.courseId = courseId;
        if (status != null && !"completed".equals(p.status)) {
            p.status = status;
            if ("completed".equals(status)) p.completedAt = now;
        }
        if (timestamp != null) p.timestamp = timestamp;
        if (fav != null) p.favourited = fav;
        p.updated = now;
        return p;
    }
}
