// Stand-in for the maker's ad-network wrapper API, which no registry serves: no ad network is
// installed, so getInstance() returns null and the caller moves on to the next network.
package api.Interaction;

import android.app.Activity;

public abstract class Interaction_API_HW {

    public static Interaction_API_HW getInstance() {
        return null;
    }

    public abstract void LoadHWInteraction(Activity activity, String posId, HWInteractionListener listener);

    public interface HWInteractionListener {
        void onShow();
        void onLoad();
        void onClicked();
        void onClosed();
        void onError(int code, String msg);
    }
}
