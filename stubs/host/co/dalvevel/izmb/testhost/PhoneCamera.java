// Stand-in for the phone's camera as the app's CameraView (otaliastudios CameraView) reaches it,
// which the Robolectric host lacks: no camera device, no preview surface. It hands the view what
// the camera would see, from files: the picture file the user holds in front of it (pointAt) as
// the preview frames (NV21, in the sensor's orientation: the front camera's sensor is turned 270
// degrees, as on most phones) and as the JPEG that takePicture gives, and a video file as the
// recording that takeVideo writes. Installed for every test through
// src/test/resources/robolectric.properties (the CameraView package is instrumented there).
package co.dalvevel.izmb.testhost;

import android.graphics.ImageFormat;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.size.Size;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = CameraView.class, isInAndroidSdk = false)
public class PhoneCamera extends ShadowViewGroup {
    /** The front camera's sensor orientation: its frames are the scene turned 90 degrees clockwise. */
    private static final int FRONT_SENSOR = 270;

    private static volatile File scene;
    private static volatile File footage;

    /** The view's camera engine, which would drive the camera device: it never starts here. */
    @Implements(value = CameraEngine.class, isInAndroidSdk = false)
    public static class EngineStandIn {
        @Implementation
        protected Task<Void> start() {
            return Tasks.forResult(null);
        }

        @Implementation
        protected void restart() {
        }
    }

    @RealObject
    private CameraView view;
    private volatile boolean opened;
    private Thread preview;
    private File recording;

    /** What the camera sees from now on: a picture file (PNG or JPEG), upright as the user sees it. */
    public static void pointAt(File picture) {
        scene = picture;
    }

    /** The file whose bytes a recording holds when it stops. */
    public static void recordFrom(File video) {
        footage = video;
    }

    /** Clears what the camera sees, between tests. */
    public static void reset() {
        scene = null;
        footage = null;
    }

    @Implementation
    protected void open() {
        if (opened) {
            return;
        }
        opened = true;
        callback("dispatchOnCameraOpened", CameraOptions.class, new CameraOptions() {
        });
        preview = new Thread(this::streamFrames, "camera-preview");
        preview.setDaemon(true);
        preview.start();
    }

    @Implementation
    protected void close() {
        if (!opened) {
            return;
        }
        opened = false;
        preview.interrupt();
        callback("dispatchOnCameraClosed", null, null);
    }

    @Implementation
    protected boolean isOpened() {
        return opened;
    }

    /** The picture is the scene file's JPEG bytes, upright (rotation 0). */
    @Implementation
    protected void takePicture() {
        File picture = scene;
        if (!opened || picture == null) {
            return;
        }
        try {
            BufferedImage image = ImageIO.read(picture);
            PictureResult.Stub result = (PictureResult.Stub) stub(PictureResult.class);
            result.data = Files.readAllBytes(picture.toPath());
            result.size = new Size(image.getWidth(), image.getHeight());
            result.rotation = 0;
            result.facing = view.getFacing();
            result.format = PictureFormat.JPEG;
            callback("dispatchOnPictureTaken", PictureResult.Stub.class, result);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void takeVideo(File file) {
        if (!opened || recording != null) {
            return;
        }
        recording = file;
        callback("dispatchOnVideoRecordingStart", null, null);
    }

    @Implementation
    protected void stopVideo() {
        File file = recording;
        if (file == null) {
            return;
        }
        recording = null;
        try {
            Files.write(file.toPath(), footage == null ? new byte[0] : Files.readAllBytes(footage.toPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        callback("dispatchOnVideoRecordingEnd", null, null);
        VideoResult.Stub result = (VideoResult.Stub) stub(VideoResult.class);
        result.file = file;
        result.facing = view.getFacing();
        callback("dispatchOnVideoTaken", VideoResult.Stub.class, result);
    }

    @Implementation
    protected boolean isTakingVideo() {
        return recording != null;
    }

    /** About 20 preview frames a second of the scene, to the view's frame processors. */
    private void streamFrames() {
        ByteBufferFrameManager frames = new ByteBufferFrameManager(2, null);
        Size size = null;
        try {
            while (opened) {
                File picture = scene;
                if (picture != null) {
                    BufferedImage sensor = sensorImage(ImageIO.read(picture));
                    if (size == null || size.getWidth() != sensor.getWidth() || size.getHeight() != sensor.getHeight()) {
                        size = new Size(sensor.getWidth(), sensor.getHeight());
                        Angles angles = new Angles();
                        angles.setSensorOffset(view.getFacing(), view.getFacing() == Facing.FRONT ? FRONT_SENSOR : 0);
                        frames.setUp(ImageFormat.NV21, size, angles);
                    }
                    Frame frame = frames.getFrame(nv21(sensor), System.currentTimeMillis());
                    if (frame != null) {
                        callback("dispatchFrame", Frame.class, frame);
                    }
                }
                Thread.sleep(50);
            }
        } catch (InterruptedException stopped) {
            // closed
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scene as the sensor holds it: turned clockwise by 90 degrees on the front camera. */
    private BufferedImage sensorImage(BufferedImage upright) {
        if (view.getFacing() != Facing.FRONT) {
            return upright;
        }
        int w = upright.getWidth(), h = upright.getHeight();
        BufferedImage turned = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                turned.setRGB(h - 1 - y, x, upright.getRGB(x, y));
            }
        }
        return turned;
    }

    /** NV21: the luma plane, then grey chroma for each 2x2 block. */
    private static byte[] nv21(BufferedImage image) {
        int w = image.getWidth() & ~1, h = image.getHeight() & ~1;
        byte[] data = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                data[y * w + x] = (byte) ((299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000);
            }
        }
        for (int i = w * h; i < data.length; i++) {
            data[i] = (byte) 128;
        }
        return data;
    }

    private static Object stub(Class<?> result) {
        try {
            Constructor<?> constructor = Class.forName(result.getName() + "$Stub").getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the view's camera callbacks (CameraView.mCameraCallbacks), as its camera engine does. */
    private void callback(String name, Class<?> type, Object argument) {
        try {
            Field field = CameraView.class.getDeclaredField("mCameraCallbacks");
            field.setAccessible(true);
            Object callbacks = field.get(view);
            Method method = type == null ? callbacks.getClass().getMethod(name) : callbacks.getClass().getMethod(name, type);
            method.setAccessible(true);
            if (type == null) {
                method.invoke(callbacks);
            } else {
                method.invoke(callbacks, argument);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
