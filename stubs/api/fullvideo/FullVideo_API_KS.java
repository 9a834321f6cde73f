// Stand-in for the maker's ad-network wrapper API, which no registry serves: no ad network is
// installed, so getInstance() returns null and the caller moves on to the next network.
package api.fullvideo;

import android.app.Activity;

public abstract class FullVideo_API_KS {

    public static FullVideo_API_KS getInstance() {
        return null;
    }

    public abstract void LoadKSFullVideo(Activity activity, long posId, KSFullVideoListener listener);

    public interface KSFullVideoListener {
        void onShow();
        void onClick();
        void onClose();
        void onSkipped();
        void onError(int code, String msg);
    }
}
