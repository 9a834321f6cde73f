// Stand-in for CameraX (androidx.camera), which no registry reached here serves and which needs a
// camera device: the error handed to ImageCapture.OnImageSavedCallback.onError.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * No error code here, unlike CameraX's (code, message, cause) constructor.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
