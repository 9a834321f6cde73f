// Stand-in for the maker's ad-network wrapper API, which no registry serves: no ad network is
// installed, so getInstance() returns null and the caller moves on to the next network.
package api.fullvideo;

import android.app.Activity;

public abstract class FullVideo_API_TT {

    public static FullVideo_API_TT getInstance() {
        return null;
    }

    public abstract void LoadTTFullVideo(Activity activity, String posId, int orientation, TTFullVideoListener listener);

    public abstract void show(Activity activity);

    public interface TTFullVideoListener {
        void onObShow();
        void onObVideoBarClick();
        void onVideoComplete();
        void onObClose();
        void onSkippedVideo();
        void onFullScreenVideoCachedReady();
        void onError(int code, String msg);
    }
}
