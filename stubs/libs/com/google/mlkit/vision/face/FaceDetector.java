/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no package registry
 * here serves. Written from the app's callers (ui/kyc FaceCaptchaFragment, ExpressionAnalyzer,
 * HeadPoseAnalyzer) only. ML Kit's face model ships with no package, so the detector computes its
 * answers from the image's light and dark areas instead (see FaceDetection.getClient).
 */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

/**
 * Finds faces in images. Get one from {@link FaceDetection#getClient(FaceDetectorOptions)}.
 */
public interface FaceDetector extends Closeable {

    /**
     * Detects faces in image; the task completes with the faces found.
     */
    Task<List<Face>> process(InputImage image);

    @Override
    void close();
}
