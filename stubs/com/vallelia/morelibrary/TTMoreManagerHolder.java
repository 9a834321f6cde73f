// Stand-in for the init holder of the maker's ad-mediation library, which needs an ad SDK that no
// registry serves: the ad SDK never finishes starting.
package com.vallelia.morelibrary;

public class TTMoreManagerHolder {

    public static boolean getInitSuccess() {
        return false;
    }
}
