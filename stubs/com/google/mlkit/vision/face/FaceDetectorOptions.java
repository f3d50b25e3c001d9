// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection): only the minimum face size.
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    final float minFaceSize;

    private FaceDetectorOptions(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public static final class Builder {
        // ML Kit's default: a face at least a tenth of the image wide.
        private float minFaceSize = 0.1f;

        /** The smallest face to report, as its width over the image's width. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize);
        }
    }
}
