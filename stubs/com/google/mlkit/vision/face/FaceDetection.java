// Stand-in for ML Kit's FaceDetection entry point (com.google.mlkit:face-detection), whose native model does
// not run here: it hands out the skin-tone detector below.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
