/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no package registry
 * here serves. Written from the app's callers (ui/kyc FaceCaptchaFragment, ExpressionAnalyzer,
 * HeadPoseAnalyzer) only. ML Kit's face model ships with no package, so the detector computes its
 * answers from the image's light and dark areas instead (see FaceDetection.getClient).
 */
package com.google.mlkit.vision.face;

import android.graphics.PointF;

/**
 * A point of interest on a face, such as the base of the nose.
 */
public class FaceLandmark {

    public static final int MOUTH_BOTTOM = 0;
    public static final int LEFT_CHEEK = 1;
    public static final int LEFT_EAR = 3;
    public static final int LEFT_EYE = 4;
    public static final int MOUTH_LEFT = 5;
    public static final int NOSE_BASE = 6;
    public static final int RIGHT_CHEEK = 7;
    public static final int RIGHT_EAR = 9;
    public static final int RIGHT_EYE = 10;
    public static final int MOUTH_RIGHT = 11;

    private final int landmarkType;
    private final PointF position;

    public FaceLandmark(int landmarkType, PointF position) {
        this.landmarkType = landmarkType;
        this.position = position;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    /** Position in the image's pixel coordinates. */
    public PointF getPosition() {
        return position;
    }
}
