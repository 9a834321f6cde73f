// Stand-in for CameraX (androidx.camera), which no registry reached here serves and which needs a
// camera device: a preview use case; no camera frames reach the surface provider.
package androidx.camera.core;

import android.util.Size;

public class Preview extends UseCase {

    /** Where preview frames would go (PreviewView.createSurfaceProvider()). */
    public interface SurfaceProvider {
    }

    private Preview() {
    }

    /**
     * Ignored here; CameraX passes this provider a surface for camera frames.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public static class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
