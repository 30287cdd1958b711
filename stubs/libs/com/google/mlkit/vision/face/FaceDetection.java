/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no package registry
 * here serves. Written from the app's callers (ui/kyc FaceCaptchaFragment, ExpressionAnalyzer,
 * HeadPoseAnalyzer) only. ML Kit's face model ships with no package, so this detector computes its
 * answers from the image's light and dark areas instead: see FaceDetection.getClient.
 */
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point that hands out face detectors.
 */
public class FaceDetection {

    private static final int SKIN = 150;
    private static final int DARK = 80;
    private static final int GREY_MIN = 90;
    private static final int GREY_MAX = 140;

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }

    /**
     * A detector with the given options; a closed detector fails its tasks. It reads the luma of an
     * NV21 image turned upright (clockwise by its rotation) and finds one face: the bright area
     * (skin) and, inside it, the dark eyes in its upper half, the dark mouth in its lower half and
     * the grey nose. The eyes' open probability is an eye's height over its width, the smiling
     * probability grows with the mouth's width from 3/10 to 1/2 of the face's, the head's yaw
     * (Euler Y, positive to the image's right) and pitch (Euler X, positive upward) are the arcsine
     * of the nose's offset from the face's centre over half the face, and the roll (Euler Z) the
     * slope between the eyes.
     */
    public static FaceDetector getClient(final FaceDetectorOptions options) {
        return new FaceDetector() {
            private boolean closed;

            @Override
            public Task<List<Face>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("detector is closed"));
                }
                if (image == null) {
                    return Tasks.forException(new IllegalArgumentException("image is null"));
                }
                Face face = detect(options, image);
                return Tasks.forResult(face == null ? Collections.<Face>emptyList() : Collections.singletonList(face));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    private static Face detect(FaceDetectorOptions options, InputImage image) {
        if (image.getFormat() != InputImage.IMAGE_FORMAT_NV21 || image.getByteBuffer() == null) {
            return null;
        }
        int w = image.getWidth(), h = image.getHeight();
        ByteBuffer buffer = image.getByteBuffer().duplicate();
        buffer.rewind();
        int[] luma = new int[w * h];
        for (int i = 0; i < luma.length; i++) {
            luma[i] = buffer.get() & 0xff;
        }
        for (int turns = (image.getRotationDegrees() / 90) % 4; turns > 0; turns--) {
            int[] turned = new int[luma.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = luma[y * w + x];
                }
            }
            luma = turned;
            int t = w;
            w = h;
            h = t;
        }

        int left = w, top = h, right = -1, bottom = -1, skin = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (luma[y * w + x] > SKIN) {
                    skin++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (skin < luma.length / 50) {
            return null;
        }
        Rect box = new Rect(left, top, right + 1, bottom + 1);
        List<int[]> dark = regions(luma, w, box, 0, DARK);
        List<int[]> grey = regions(luma, w, box, GREY_MIN, GREY_MAX);
        float cx = box.exactCenterX(), cy = box.exactCenterY();

        List<int[]> eyes = new ArrayList<>();
        int[] mouth = null;
        for (int[] region : dark) {
            if (centreY(region) < cy && eyes.size() < 2) {
                eyes.add(region);
            } else if (centreY(region) >= cy && mouth == null) {
                mouth = region;
            }
        }
        Collections.sort(eyes, (a, b) -> Float.compare(centreX(a), centreX(b)));
        int[] nose = grey.isEmpty() ? null : grey.get(0);

        float yaw = 0, pitch = 0, roll = 0;
        if (nose != null) {
            yaw = arcsine((centreX(nose) - cx) / (box.width() / 2f));
            pitch = arcsine((cy - centreY(nose)) / (box.height() / 2f));
        }
        if (eyes.size() == 2) {
            roll = (float) Math.toDegrees(Math.atan2(centreY(eyes.get(1)) - centreY(eyes.get(0)),
                    centreX(eyes.get(1)) - centreX(eyes.get(0))));
        }
        Float leftEye = null, rightEye = null, smiling = null;
        if (options.getClassificationMode() == FaceDetectorOptions.CLASSIFICATION_MODE_ALL) {
            // The subject's left eye is on the image's right.
            rightEye = eyes.isEmpty() ? 0f : openness(eyes.get(0));
            leftEye = eyes.size() < 2 ? rightEye : openness(eyes.get(1));
            float share = mouth == null ? 0f : (mouth[2] - mouth[0] + 1) / (float) box.width();
            smiling = Math.max(0f, Math.min(1f, (share - 0.3f) / 0.2f));
        }
        List<FaceLandmark> landmarks = new ArrayList<>();
        if (options.getLandmarkMode() == FaceDetectorOptions.LANDMARK_MODE_ALL) {
            if (nose != null) {
                landmarks.add(new FaceLandmark(FaceLandmark.NOSE_BASE, new PointF(centreX(nose), centreY(nose))));
            }
            if (eyes.size() == 2) {
                landmarks.add(new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(centreX(eyes.get(0)), centreY(eyes.get(0)))));
                landmarks.add(new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(centreX(eyes.get(1)), centreY(eyes.get(1)))));
            }
            if (mouth != null) {
                landmarks.add(new FaceLandmark(FaceLandmark.MOUTH_BOTTOM, new PointF(centreX(mouth), mouth[3])));
            }
        }
        return new Face(box, pitch, yaw, roll, leftEye, rightEye, smiling, landmarks);
    }

    /**
     * The connected areas (4-neighbours) of luma within [min, max] inside box that do not touch its
     * edge, largest first, each as {left, top, right, bottom, pixels, sum x, sum y}.
     */
    private static List<int[]> regions(int[] luma, int w, Rect box, int min, int max) {
        boolean[] seen = new boolean[luma.length];
        List<int[]> found = new ArrayList<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int y = box.top; y < box.bottom; y++) {
            for (int x = box.left; x < box.right; x++) {
                int start = y * w + x;
                if (seen[start] || luma[start] < min || luma[start] > max) {
                    continue;
                }
                int[] region = {x, y, x, y, 0, 0, 0};
                boolean edge = false;
                seen[start] = true;
                queue.add(start);
                while (!queue.isEmpty()) {
                    int at = queue.poll();
                    int px = at % w, py = at / w;
                    region[0] = Math.min(region[0], px);
                    region[1] = Math.min(region[1], py);
                    region[2] = Math.max(region[2], px);
                    region[3] = Math.max(region[3], py);
                    region[4]++;
                    region[5] += px;
                    region[6] += py;
                    edge |= px == box.left || py == box.top || px == box.right - 1 || py == box.bottom - 1;
                    int[][] next = {{px - 1, py}, {px + 1, py}, {px, py - 1}, {px, py + 1}};
                    for (int[] n : next) {
                        if (n[0] < box.left || n[0] >= box.right || n[1] < box.top || n[1] >= box.bottom) {
                            continue;
                        }
                        int index = n[1] * w + n[0];
                        if (!seen[index] && luma[index] >= min && luma[index] <= max) {
                            seen[index] = true;
                            queue.add(index);
                        }
                    }
                }
                if (!edge && region[4] >= 4) {
                    found.add(region);
                }
            }
        }
        Collections.sort(found, (a, b) -> Integer.compare(b[4], a[4]));
        return found;
    }

    private static float centreX(int[] region) {
        return region[5] / (float) region[4];
    }

    private static float centreY(int[] region) {
        return region[6] / (float) region[4];
    }

    private static float openness(int[] eye) {
        return Math.min(1f, (eye[3] - eye[1] + 1) / (float) (eye[2] - eye[0] + 1));
    }

    private static float arcsine(float ratio) {
        return (float) Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, ratio))));
    }
}
