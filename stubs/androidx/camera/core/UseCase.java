// Stand-in for CameraX (androidx.camera), which no registry reached here serves and which needs a
// camera device: the common type of the use cases bound to a lifecycle.
package androidx.camera.core;

/**
 * No members here, unlike CameraX's UseCase.
 */
public abstract class UseCase {
}
