// Stand-in for the phone's fingerprint sensor and screen lock, which the Robolectric host lacks: a
// sensor with one enrolled finger behind a secure screen lock, whose scan in progress reports a
// matching or a failing finger as the run asks (through Robolectric's fingerprint and keyguard
// shadows).
package co.dalvevel.izmb.testhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

public final class FingerprintHost {
    private FingerprintHost() {
    }

    /** The phone has the sensor, one enrolled finger and a secure screen lock. */
    public static void install(Context context) {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = sensor(context);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /** A finger on the sensor during the scan in progress: the enrolled one, or another. */
    public static void touch(Context context, boolean matching) {
        if (matching) {
            sensor(context).authenticationSucceeds();
        } else {
            sensor(context).authenticationFails();
        }
    }

    private static ShadowFingerprintManager sensor(Context context) {
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }
}
