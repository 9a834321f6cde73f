// Stand-in for the maker's ad-network wrapper API, which no registry serves: no ad network is
// installed, so getInstance() returns null and the caller moves on to the next network.
package api.Interaction;

import android.app.Activity;

public abstract class Interaction_API_TX {

    public static Interaction_API_TX getInstance() {
        return null;
    }

    public abstract void loadTxInteraction(Activity activity, String posId, boolean isFull, TXInteractionListener listener);

    public abstract void show(Activity activity);

    public interface TXInteractionListener {
        void onShow();
        void onLoad();
        void onClicked();
        void onFullScreenVideoCachedReady();
        void onClosed();
        void onError(int code, String msg);
    }
}
