// Stand-in for the app's REST backend (not the real server): the sample catalogue. Loads catalogue.json (languages,
// courses, audios with phrases and flash cards, FAQ, charities) from the classpath, encrypts each audio file, measures
// its duration, and builds the JSON shapes the app reads (Language, CourseSimple, Course, CourseAudio, AudioFile).
package com.zenlalin.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Catalogue {
    static final Set<String> COURSE_TYPES = Set.of("Foundation", "Language Builder", "Intermediate", "Vocabulary", "Insider");

    static final class Lang {
        int id;
        String title, targetLanguageName, created, updated, bundleSkuAndroid, bundleSkuIos, bundleSkuDescription,
                languageDescriptionHtml;
        List<Course> courses;
    }

    static final class Course {
        int id, reviewAudioUnlockProgressPercentage;
        String title, courseName, courseType, summary, courseDescriptionHtml, skuAndroid, skuIos, skuDescription,
                borderColor, backgroudColor, created, updated, reviewFile;
        double price;
        List<Audio> audios;
        transient Lang lang;
        transient double length;
    }

    static final class Audio {
        int id;
        double trackNumber;
        boolean freeTrial;
        String title, file, created, updated;
        List<JsonObject> phrases, flashCards;
        transient Course course;
    }

    static final class Charity {
        int id, ownerId;
        String title, subTitle, summary, logo;
        double baseDonated, donationPerMinute, minutesPerCube = 1;
        List<JsonObject> dataPoints;
    }

    /** One encrypted audio file as served under files/{id}. */
    static final class Media {
        String id, name, ivBase64;
        byte[] encrypted;
        double duration;
    }

    List<Lang> languages;
    JsonArray faq;
    List<Charity> charities;
    private final transient Map<Integer, Course> courses = new LinkedHashMap<>();
    private final transient Map<Integer, Audio> audios = new LinkedHashMap<>();
    private final transient Map<Integer, Audio> phraseAudio = new LinkedHashMap<>(), cardAudio = new LinkedHashMap<>();
    private final transient Map<String, Media> mediaById = new LinkedHashMap<>(), mediaByName = new LinkedHashMap<>();

    static Catalogue load(Gson gson) {
        try (InputStream in = resource("catalogue.json")) {
            Catalogue c = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
            c.index();
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static InputStream resource(String path) {
        InputStream in = Catalogue.class.getResourceAsStream("/" + path);
        if (in == null) throw new IllegalStateException("missing resource " + path);
        return in;
    }

    private void index() throws IOException {
        for (Lang l : languages) {
            for (Course c : l.courses) {
                if (!COURSE_TYPES.contains(c.courseType)) throw new IllegalStateException("bad courseType " + c.courseType);
                if (courses.put(c.id, c) != null) throw new IllegalStateException("duplicate course " + c.id);
                c.lang = l;
                c.audios.sort(Comparator.comparingDouble(a -> a.trackNumber));
                if (c.reviewFile != null) media(c.reviewFile);
                for (Audio a : c.audios) {
                    if (audios.put(a.id, a) != null) throw new IllegalStateException("duplicate audio " + a.id);
                    a.course = c;
                    double len = media(a.file).duration;
                    c.length += len;
                    for (JsonObject p : a.phrases) check(a, p, len, phraseAudio);
                    for (JsonObject f : a.flashCards) {
                        check(a, f, len, cardAudio);
                        f.addProperty("created", a.created);
                        f.addProperty("updated", a.updated);
                        f.addProperty("visible", true);
                        f.addProperty("status", "published");
                    }
                }
                c.length = Math.round(c.length * 1000) / 1000.0;
            }
        }
    }

    private static void check(Audio a, JsonObject item, double len, Map<Integer, Audio> index) {
        double s = item.get("startTime").getAsDouble(), e = item.get("endTime").getAsDouble();
        if (s < 0 || e <= s || e > len) throw new IllegalStateException("times of item " + item.get("id") + " outside audio " + a.id);
        if (index.put(item.get("id").getAsInt(), a) != null) throw new IllegalStateException("duplicate item " + item.get("id"));
    }

    private Media media(String name) throws IOException {
        Media m = mediaByName.get(name);
        if (m != null) return m;
        byte[] plain;
        try (InputStream in = resource("audio/" + name)) {
            plain = in.readAllBytes();
        }
        m = new Media();
        m.name = name;
        m.id = String.format("%020x", new BigInteger(1, AudioCrypto.sha256(name)).shiftRight(176));
        byte[] iv = AudioCrypto.ivFor(name);
        m.ivBase64 = Base64.getEncoder().encodeToString(iv);
        m.encrypted = AudioCrypto.ctr(plain, iv);
        m.duration = AudioCrypto.mp3Duration(plain);
        mediaByName.put(name, m);
        mediaById.put(m.id, m);
        return m;
    }

    Course course(int id) { return courses.get(id); }
    Collection<Course> courses() { return courses.values(); }
    Audio audio(int id) { return audios.get(id); }
    Audio audioOfPhrase(int id) { return phraseAudio.get(id); }
    Audio audioOfCard(int id) { return cardAudio.get(id); }
    Media mediaById(String id) { return mediaById.get(id); }

    Lang language(int id) {
        return languages.stream().filter(l -> l.id == id).findFirst().orElse(null);
    }

    /** Courses unlocked by paid product ids: a course SKU unlocks that course, a language bundle SKU all its courses. */
    List<Course> coursesForSkus(Collection<String> skus) {
        List<Course> out = new ArrayList<>();
        for (Course c : courses.values()) {
            if (skus.contains(c.skuAndroid) || skus.contains(c.lang.bundleSkuAndroid)) out.add(c);
        }
        return out;
    }

    static JsonObject find(List<JsonObject> items, int id) {
        return items.stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    // ---- JSON views -------------------------------------------------------------------------------------------

    /** A JSON object from alternating keys and values (String, Number, Boolean, JsonElement; nulls are left out). */
    static JsonObject obj(Object... kv) { return with(new JsonObject(), kv); }

    /** Adds alternating keys and values to o, as {@link #obj}. */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    JsonObject language(Lang l, Predicate<Integer> owns) {
        return obj("id", l.id, "title", l.title, "created", l.created, "updated", l.updated, "visible", true,
                "status", "published", "targetLanguageName", l.targetLanguageName, "bundleSkuIos", l.bundleSkuIos,
                "bundleSkuAndroid", l.bundleSkuAndroid, "bundleSkuDescription", l.bundleSkuDescription,
                "languageDescriptionHtml", l.languageDescriptionHtml,
                "courses", arr(l.courses.stream().map(c -> courseSimple(c, owns.test(c.id))).toList()));
    }

    JsonObject courseSimple(Course c, boolean purchased) {
        return obj("id", c.id, "title", c.title, "courseName", c.courseName, "courseType", c.courseType,
                "summary", c.summary, "courseDescriptionHtml", c.courseDescriptionHtml, "skuAndroid", c.skuAndroid,
                "languageId", c.lang.id, "courseLengthDuration", c.length, "hasReviewAudio", c.reviewFile != null,
                "reviewAudioUnlockProgressPercentage", c.reviewAudioUnlockProgressPercentage, "purchased", purchased,
                "borderColor", c.borderColor, "backgroudColor", c.backgroudColor);
    }

    /** A course with its audios; a caller who does not own it gets only the free-trial audios and no review audio. */
    JsonObject course(Course c, boolean owner, String base) {
        return with(courseSimple(c, owner), "skuDescription", c.skuDescription, "price", c.price, "created", c.created,
                "updated", c.updated,
                "language", obj("id", c.lang.id, "title", c.lang.title, "targetLanguageName", c.lang.targetLanguageName),
                "courseAudios", arr(c.audios.stream().filter(a -> owner || a.freeTrial).map(a -> audioSimple(a, base)).toList()),
                "reviewAudio", owner && c.reviewFile != null ? audioFile(mediaByName.get(c.reviewFile), base) : null);
    }

    JsonObject audioSimple(Audio a, String base) {
        Media m = mediaByName.get(a.file);
        return obj("id", a.id, "created", a.created, "updated", a.updated, "title", a.title,
                "audioTrackDuration", m.duration, "freeTrial", a.freeTrial, "audioFile", audioFile(m, base),
                "trackNumber", a.trackNumber);
    }

    JsonObject audioFull(Audio a, boolean purchased, String base) {
        return with(audioSimple(a, base), "course", courseSimple(a.course, purchased), "courseId", a.course.id,
                "phrases", arr(a.phrases), "flashCards", arr(a.flashCards));
    }

    JsonObject audioFile(Media m, String base) {
        return obj("id", m.id, "originalname", m.name, "contentType", "audio/mpeg", "ivBase64", m.ivBase64,
                "ctrUrl", base + "files/" + m.id, "fileType", "mp3", "size", m.encrypted.length);
    }
}
