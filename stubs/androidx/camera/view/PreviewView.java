// Stand-in for CameraX (androidx.camera), which no registry reached here serves and which needs a
// camera device: a plain FrameLayout where the camera picture would be.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inert here; CameraX's provider shows camera frames in the view.
     */
    public Preview.SurfaceProvider createSurfaceProvider() {
        return new Preview.SurfaceProvider() {
        };
    }
}
