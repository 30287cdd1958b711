/*
 * Combines accelerometer and magnetometer readings into a rotation matrix, remaps it to the
 * current screen rotation, and reports pitch and roll to a callback. The constructor looks up both
 * sensors and the default display. start registers this listener for both sensors and stop
 * unregisters it. Between those calls, onSensorChanged stores the latest reading of each sensor
 * and recomputes the orientation on every event. If the sensor manager or either sensor is
 * missing, start and stop do nothing, so the callback never fires.
 */
package co.dalvevel.izmb.ui.kyc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class DeviceOrientationListener implements SensorEventListener {
    private static final String TAG = DeviceOrientationListener.class.getName();
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Sensor magnetometer;
    private final Display display;
    private final OrientationCallback callback;
    /**
     * Latest accelerometer and magnetometer readings, zero until the first event of each type.
     * With a zero vector getRotationMatrix reports failure, so no callback fires until both
     * sensors have reported at least once.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];

    public DeviceOrientationListener(Context context, OrientationCallback callback) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer == null) {
                Log.e(TAG, "There is no accelerometer sensor on this Device.");
            }
            this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (magnetometer == null) {
                Log.e(TAG, "There is no magnetic sensor on this Device.");
            }
        } else {
            accelerometer = null;
            magnetometer = null;
        }
        WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowService != null ? windowService.getDefaultDisplay() : null;
        this.callback = callback;
    }

    /**
     * The display is not part of this check; only the manager and both sensors decide whether
     * listening is possible.
     */
    private boolean isReady() {
        return sensorManager != null && accelerometer != null && magnetometer != null;
    }

    public void start() {
        if (isReady()) {
            // Both sensors feed the same listener, so onSensorChanged must tell them apart by
            // sensor type.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (isReady()) {
            sensorManager.unregisterListener(this, magnetometer);
            sensorManager.unregisterListener(this, accelerometer);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are cloned so the stored reading keeps its contents after later
                // events are delivered.
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
            default:
                // Any other sensor type leaves the stored readings untouched and skips the
                // recomputation.
                return;
        }

        float[] R = new float[9];
        // The inclination matrix is not needed, so null is passed. The success flag is checked
        // only after remapping.
        boolean success = SensorManager.getRotationMatrix(R, null, gravity, geomagnetic);

        //mask the matrix to be able to compensate the tilt of phone on each rotation
        float[] outR = new float[9];
        // Remaps the device axes to the screen's current rotation so pitch and roll follow the
        // screen as the user holds it. In the natural rotation the matrix is copied unchanged.
        switch (this.display.getRotation()) {
            case Surface.ROTATION_0:
                outR = R.clone();
                break;
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, outR);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, outR);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, outR);
                break;
        }

        float[] orientationValues = new float[3];
        // On failure the event is skipped, so the callback does not fire.
        if (!success) {
            return;
        }
        // getOrientation fills azimuth, pitch and roll in radians at indexes 0, 1 and 2. Only
        // pitch and roll are forwarded, and azimuth is dropped.
        SensorManager.getOrientation(outR, orientationValues);

        callback.onOrientationChanged(orientationValues[1], orientationValues[2]);
    }

    interface OrientationCallback {
        void onOrientationChanged(float pitch, float roll);
    }
}
