// Stand-in for the app's REST backend (not the real server): checks over real HTTP that accounts, the catalogue,
// the trial limit, paid-receipt checks and the encrypted audio behave as the app expects.
package com.zenlalin.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StubServerTest {
    private static StubServer server;
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    @BeforeClass public static void start() { server = StubServer.start("127.0.0.1", 0); }
    @AfterClass public static void stop() { server.stop(); }

    private static HttpResponse<byte[]> send(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return HTTP.send(b.header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    private static JsonObject call(String method, String path, String token, String body, int status) throws Exception {
        HttpResponse<byte[]> r = send(method, path, token, body);
        assertEquals(method + " " + path, status, r.statusCode());
        return JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String register(String email) throws Exception {
        String body = "{\"email\":\"" + email + "\",\"password\":\"pw1\",\"passwordconfirm\":\"pw1\",\"firstName\":\"Ann\","
                + "\"role\":2,\"device\":{\"deviceId\":\"4\",\"deviceType\":\"android\"}}";
        JsonObject token = call("POST", "auth/register", null, body, 201);
        assertEquals(email, token.getAsJsonObject("user").get("email").getAsString());
        assertEquals(0, token.getAsJsonObject("user").get("studyPerWeek").getAsInt());
        call("POST", "auth/register", null, body, 409);
        return token.get("accessToken").getAsString();
    }

    @Test
    public void accountsCatalogueTrialAndEncryptedAudio() throws Exception {
        String token = register("ann@example.com");
        call("POST", "auth/login", null, "{\"email\":\"ann@example.com\",\"password\":\"wrong\"}", 401);
        call("POST", "auth/login", null, "{\"email\":\"ann@example.com\",\"password\":\"pw1\"}", 200);

        JsonObject langs = call("GET", "language?page=1&size=1", null, null, 200);
        assertEquals(2, langs.getAsJsonObject("meta").get("totalItems").getAsInt());
        assertEquals(1, langs.getAsJsonArray("items").size());
        assertTrue(langs.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("courses").size() >= 2);

        JsonObject course = call("GET", "course/101", token, null, 200);
        double received = 0;
        for (JsonElement a : course.getAsJsonArray("courseAudios")) {
            assertTrue(a.getAsJsonObject().get("freeTrial").getAsBoolean());
            received += a.getAsJsonObject().get("audioTrackDuration").getAsDouble();
        }
        assertTrue(received > 0 && received < course.get("courseLengthDuration").getAsDouble());
        call("GET", "course-audio/1013", token, null, 403);

        JsonObject file = course.getAsJsonArray("courseAudios").get(0).getAsJsonObject().getAsJsonObject("audioFile");
        HttpResponse<byte[]> r = send("GET", file.get("ctrUrl").getAsString(), null, null);
        assertEquals(file.get("size").getAsLong(), r.body().length);
        Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("GySCiCbEBXOrlo2e".getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(file.get("ivBase64").getAsString())));
        byte[] mp3 = c.doFinal(r.body());
        assertTrue((mp3[0] & 0xff) == 0xff && (mp3[1] & 0xe0) == 0xe0 || new String(mp3, 0, 3, StandardCharsets.US_ASCII).equals("ID3"));
    }

    @Test
    public void onlyPaidReceiptsUnlockCourses() throws Exception {
        String token = register("bob@example.com");
        String receipt = "{\"receipt\":{\"data\":\"{}\",\"signature\":\"s\",\"token\":\"%s\",\"skus\":[\"course_102\"]},\"newPurchase\":true}";
        call("POST", "purchase/android", token, String.format(receipt, "unpaid-token"), 402);
        StubServer.recordPaidPurchase("paid-token", List.of("course_102"));
        JsonObject result = call("POST", "purchase/android", token, String.format(receipt, "paid-token"), 200);
        assertEquals(102, result.getAsJsonArray("courses").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(3, call("GET", "course/102", token, null, 200).getAsJsonArray("courseAudios").size());
    }
}
