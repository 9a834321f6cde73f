// Stand-in for CameraX (androidx.camera), which no registry reached here serves and which needs a
// camera device: only the back-camera selector the app names.
package androidx.camera.core;

public class CameraSelector {
    /**
     * Empty here, whereas CameraX's selector filters for a back-facing lens.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
