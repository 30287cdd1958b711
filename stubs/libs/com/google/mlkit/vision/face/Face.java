/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no package registry
 * here serves. Written from the app's callers (ui/kyc FaceCaptchaFragment, ExpressionAnalyzer,
 * HeadPoseAnalyzer) only. ML Kit's face model ships with no package, so the detector computes its
 * answers from the image's light and dark areas instead (see FaceDetection.getClient).
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * One detected face: head angles, classification probabilities and landmarks.
 */
public class Face {

    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Float smilingProbability;
    private final SparseArray<FaceLandmark> landmarks = new SparseArray<>();

    /**
     * Probabilities are null when classification was not run.
     */
    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
                Float leftEyeOpenProbability, Float rightEyeOpenProbability, Float smilingProbability,
                Iterable<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
        if (landmarks != null) {
            for (FaceLandmark landmark : landmarks) {
                this.landmarks.put(landmark.getLandmarkType(), landmark);
            }
        }
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Head rotation about the horizontal axis (pitch), in degrees. */
    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    /** Head rotation about the vertical axis (yaw), in degrees. */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    /** Head rotation in the image plane (roll), in degrees. */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    /**
     * The landmark of the given FaceLandmark type, or null when it was not found.
     */
    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }
}
