/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no package registry
 * here serves. Written from the app's callers (ui/kyc FaceCaptchaFragment, ExpressionAnalyzer,
 * HeadPoseAnalyzer) only. This is a plain stand-in: face detection needs a model that no package
 * ships, so the detector finds no faces.
 */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

/**
 * Entry point that hands out face detectors.
 */
public class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }

    /**
     * A detector with the given options. With no face model on this host, every image completes
     * at once with an empty face list; a closed detector fails its tasks.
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
                return Tasks.forResult(Collections.<Face>emptyList());
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
