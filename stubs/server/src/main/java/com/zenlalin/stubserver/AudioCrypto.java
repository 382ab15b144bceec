// Stand-in for the app's REST backend (not the real server): audio file helpers. Encrypts the shipped sample MP3s
// the way the app decrypts them (AES/CTR/NoPadding, fixed 16-byte ASCII key, per-file IV whose last 8 bytes are zero)
// and measures an MP3's playing time from its frame headers.
package com.zenlalin.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AudioCrypto {
    /** The app's key: the first 16 Base64 characters of SHA-256("SECRETCHANGEME"), used as ASCII bytes. */
    public static final byte[] KEY = "GySCiCbEBXOrlo2e".getBytes(StandardCharsets.US_ASCII);

    private static final int[] MPEG1_L3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_L3_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] SAMPLE_RATES = {{11025, 12000, 8000}, {0, 0, 0}, {22050, 24000, 16000}, {44100, 48000, 32000}};

    private AudioCrypto() {}

    /** A stable per-file IV: 8 bytes derived from the file name, then 8 zero bytes (room for the block counter). */
    public static byte[] ivFor(String name) { return Arrays.copyOf(Arrays.copyOf(sha256("iv:" + name), 8), 16); }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/CTR is its own inverse, so this both encrypts and decrypts. */
    public static byte[] ctr(byte[] data, byte[] iv) {
        try {
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Playing time in seconds of an MPEG audio Layer III stream: skips an ID3v2 tag, walks the frame headers and counts
     * the audio frames (a leading Xing/Info frame carries no audio, matching how players compute the duration).
     */
    public static double mp3Duration(byte[] b) {
        int pos = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            pos = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        long samples = 0;
        int rate = 0;
        boolean first = true;
        while (pos + 4 <= b.length) {
            int h = (b[pos] & 0xff) << 24 | (b[pos + 1] & 0xff) << 16 | (b[pos + 2] & 0xff) << 8 | (b[pos + 3] & 0xff);
            int version = (h >>> 19) & 3, layer = (h >>> 17) & 3, bitrateIdx = (h >>> 12) & 15, rateIdx = (h >>> 10) & 3;
            if ((h >>> 21) != 0x7ff || version == 1 || layer != 1 || bitrateIdx == 0 || bitrateIdx == 15 || rateIdx == 3) {
                if (samples == 0 && first) throw new IllegalArgumentException("not an MPEG Layer III stream");
                break; // trailing tag or garbage
            }
            boolean mpeg1 = version == 3;
            rate = SAMPLE_RATES[version][rateIdx];
            int kbps = (mpeg1 ? MPEG1_L3_KBPS : MPEG2_L3_KBPS)[bitrateIdx];
            int frameLen = (mpeg1 ? 144 : 72) * kbps * 1000 / rate + ((h >>> 9) & 1);
            if (!(first && isInfoFrame(b, pos, mpeg1, ((h >>> 6) & 3) == 3))) samples += mpeg1 ? 1152 : 576;
            first = false;
            pos += frameLen;
        }
        return rate == 0 ? 0 : Math.round(samples * 1000.0 / rate) / 1000.0;
    }

    private static boolean isInfoFrame(byte[] b, int pos, boolean mpeg1, boolean mono) {
        int at = pos + 4 + (mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17));
        if (at + 4 > b.length) return false;
        String tag = new String(b, at, 4, StandardCharsets.US_ASCII);
        return tag.equals("Xing") || tag.equals("Info");
    }
}
