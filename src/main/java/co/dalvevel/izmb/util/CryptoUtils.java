package co.dalvevel.izmb.util;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import co.dalvevel.izmb.db.entity.User;

/**
 * Crypto shared with the bank server.
 * <ul>
 * <li>encryptAesEcb/decryptAesEcb: AES/ECB/PKCS5Padding with the key SHA-256(key text, UTF-8)
 * (AES-256); the cipher text is Base64 (no wrap).</li>
 * <li>The user's session key is decryptAesEcb(user.contract, user.serverToken): the server sends
 * the contract at verification, encrypted with the token it issued.</li>
 * <li>encryptWithUser: encryptAesEcb(text, session key).</li>
 * <li>hmacSign/sign: HmacSHA256 of the UTF-8 text keyed with the session key (UTF-8), as
 * lower-case hex (the Hmac header).</li>
 * <li>timeSinceLastSync: the server clock now, in milliseconds, as decimal text (the T header):
 * the device clock minus user.differTime, the offset measured at verification.</li>
 * </ul>
 */
public final class CryptoUtils {

    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtils() {
    }

    /** Random letters and digits from a SecureRandom. */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return builder.toString();
    }

    /** Null when either argument is null or encryption fails. */
    public static String encryptAesEcb(String plainText, String key) {
        if (plainText == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Null when either argument is null or the text was not encrypted with this key. */
    public static String decryptAesEcb(String encryptedText, String key) {
        if (encryptedText == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
            return new String(cipher.doFinal(Base64.decode(encryptedText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A stable id for this device built from its hardware description (SHA-256, 32 hex digits);
     * it needs no permission and no context.
     */
    public static String getDeviceId() {
        String description = Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.DEVICE
                + "|" + Build.BOARD + "|" + Build.HARDWARE + "|" + Build.PRODUCT;
        return hex(sha256(description.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
    }

    /** The key the server shares with this user, or null before verification. */
    private static String sessionKey(User user) {
        return user == null ? null : decryptAesEcb(user.getContract(), user.getServerToken());
    }

    public static String encryptWithUser(String plainText, User user) {
        return encryptAesEcb(plainText, sessionKey(user));
    }

    /** Null when the user has no session key yet. */
    public static String hmacSign(String text, User user) {
        String key = sessionKey(user);
        if (key == null || text == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String sign(String text, User user) {
        return hmacSign(text, user);
    }

    public static String timeSinceLastSync(User user) {
        long offset = user != null && user.getDifferTime() != null ? user.getDifferTime() : 0L;
        return String.valueOf(System.currentTimeMillis() - offset);
    }

    /** Base64 (no wrap) of the UTF-8 text, as a Basic authorization header needs. */
    public static String base64Encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static SecretKeySpec aesKey(String key) {
        return new SecretKeySpec(sha256(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
