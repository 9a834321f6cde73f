// Stand-in for CameraX (androidx.camera), which no registry reached here serves and which needs a
// camera device: an analysis use case that analyses nothing.
package androidx.camera.core;

public class ImageAnalysis extends UseCase {

    private ImageAnalysis() {
    }

    /**
     * Ignored here; CameraX stores it as the target rotation.
     */
    public void setTargetRotation(int rotation) {
    }

    public static class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
