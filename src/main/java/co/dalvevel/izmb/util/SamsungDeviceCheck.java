/*
 * True only when the manufacturer or brand contains "samsung" in any case and the device runs
 * exactly API level 23.
 */
package co.dalvevel.izmb.util;

import android.os.Build;

public class SamsungDeviceCheck {

    public static boolean isSamsungMarshmallow() {
        return (Build.MANUFACTURER.toLowerCase().contains("samsung") ||
                Build.BRAND.toLowerCase().contains("samsung")) && Build.VERSION.SDK_INT == 23;
    }
}
