/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: a player error.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
}
