/*
 * Gathers facts about the device and the app: an MD5 checksum of the installed APK, the version
 * code and name, ANDROID_ID, the OS release, debug flags, emulator checks read from system
 * properties through reflection, and a root check handed to the RootBeer library. Most failures
 * are swallowed: the error is printed and a fallback such as null, "", "0" or false is returned.
 * Callers therefore can't tell a failure from a real value.
 */
package co.dalvevel.izmb.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;

import com.scottyab.rootbeer.RootBeer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceInfo {
    /**
     * Lookup table that turns a 4-bit value into its lowercase hex character.
     */
    private static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private final Context context;
    private final RootBeer rootBeer;

    public DeviceInfo(Context context) {
        this.context = context;
        rootBeer = new RootBeer(context);
    }

    /**
     * android.os.SystemProperties is hidden from the SDK, so its static get(String) is called
     * through reflection. Any reflection failure propagates to the caller.
     */
    private String getSystemProperty(String propName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class sysProperties = Class.forName("android.os.SystemProperties");
        return (String) sysProperties.getMethod("get", String.class).invoke(sysProperties, propName);
    }

    /**
     * Reads in 4096-byte chunks until read returns -1, and leaves the stream open for the caller
     * to close. The hex loop masks after shifting so that negative bytes work: 0xA3 gives (-93 >>
     * 4) & 0x0f = 10, then 3, spelling "a3". Any failure returns "".
     */
    private  String computeMd5(InputStream is) {
        try {
            byte[] buffer = new byte[4096];

            MessageDigest digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            while (true) {
                numRead = is.read(buffer);

                if (numRead == -1)
                    break;

                digest.update(buffer, 0, numRead);
            }

            byte[] hash = digest.digest();

            final StringBuilder sb = new StringBuilder(32);

            for (final byte b : hash) {
                sb.append(HEX_DIGITS[(b >> 4) & 0x0f]);
                sb.append(HEX_DIGITS[b & 0x0f]);
            }

            return sb.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getApkChecksum() {

        // The path of the base APK, so the hash covers the file the app runs from. The result is
        // "" when hashing fails, and null when the file can't be opened or closed.
        String storeDir = context.getPackageCodePath();
        try (FileInputStream fis = new FileInputStream(storeDir)) {
            return computeMd5(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getVersionCode() {
        try {
            PackageManager manager = context.getPackageManager();

            // A null manager or an unknown package name falls through to "0".
            if (manager != null)
                return String.valueOf(manager.getPackageInfo(context.getPackageName(), 0).versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "0";
    }

    public String getVersionName() {
        try {
            PackageManager manager = context.getPackageManager();

            if (manager != null)
                return String.valueOf(manager.getPackageInfo(context.getPackageName(), 0).versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * ANDROID_ID, the identity the device registered with. The phone's device id is not read: with
     * READ_PHONE_STATE granted (registration asks for it) it was never used, and reading it without
     * the permission throws SecurityException.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public boolean isDebuggable() {
        // Reads the debuggable flag of the installed build, which says nothing about whether a
        // debugger is attached.
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    public boolean isEmulator() {
        try {
            // All properties are read before the final test, so an exception from any read returns
            // false, even when another check had already matched. Any one of the four signals is
            // enough to return true.
            boolean goldfish = getSystemProperty("ro.hardware").contains("goldfish");
            String emu_str = getSystemProperty("ro.kernel.qemu");
            // A set ro.kernel.qemu value counts unless it is "0".
            boolean emu = (!TextUtils.isEmpty(emu_str) && !emu_str.equals("0") && emu_str.length() > 0);
            boolean sdk = getSystemProperty("ro.product.model").equals("sdk");

            boolean vbox = Build.MANUFACTURER.contains("Genymotion")
                    || Build.FINGERPRINT.contains("generic")
                    || getSystemProperty("ro.hardware").contains("vbox");

            if (emu || goldfish || sdk || vbox)
                return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isRooted() {
        return rootBeer.isRooted();
    }

    public String hashString(String in) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, which on Android is UTF-8. A null input throws
            // NullPointerException.
            md.update(in.getBytes());

            byte byteData[] = md.digest();

            // convert the bytes to hex format
            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData) {
                String hex = Integer.toHexString(0xff & aByteData);
                // Pads single-digit hex so that each byte takes two characters: 0x0a gives "a",
                // which is padded to "0a".
                while (hex.length() < 2)
                    hex = "0" + hex;
                sb.append(hex);
            }

            return sb.toString();
        }
        catch (NoSuchAlgorithmException nsaex) {
            nsaex.printStackTrace();
        }

        return "";
    }
}
