// Stand-in for the phone's camera and ML Kit's barcode detector, which the Robolectric host lacks
// (it has no camera, and the detector runs native code built for phones): hands the scanner screen
// the code that the camera would see, as the detector reports it: one barcode with that text, to
// the listener that the ScannerFragment was given.
package co.dalvevel.izmb.testhost;

import co.dalvevel.izmb.ui.scanner.ScannerFragment;

import com.google.mlkit.vision.barcode.Barcode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class CameraStandIn {
    private CameraStandIn() {
    }

    /** The camera sees a QR code holding this text; returns what the listener answered. */
    public static boolean show(ScannerFragment scanner, String text) throws Exception {
        Field field = ScannerFragment.class.getDeclaredField("resultListener");
        field.setAccessible(true);
        ScannerFragment.ScannerResultListener listener = (ScannerFragment.ScannerResultListener) field.get(scanner);
        return listener.onBarcodesDetected(Collections.singletonList(qrCode(text)));
    }

    /** A detected QR code with this raw value (the detector's result behind Barcode is one interface). */
    private static Barcode qrCode(String text) throws Exception {
        Constructor<?> constructor = Barcode.class.getConstructors()[0];
        Class<?> source = constructor.getParameterTypes()[0];
        Object value = Proxy.newProxyInstance(source.getClassLoader(), new Class<?>[]{source}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == String.class) {
                return text;
            } else if (type == byte[].class) {
                return text.getBytes(StandardCharsets.UTF_8);
            } else if (type == int.class) {
                return Barcode.FORMAT_QR_CODE;
            }
            return null;
        });
        return (Barcode) constructor.newInstance(value);
    }
}
