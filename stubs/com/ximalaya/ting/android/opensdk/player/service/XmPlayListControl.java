/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: the play modes.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {

    public enum PlayMode {
        PLAY_MODEL_LIST_LOOP
    }
}
