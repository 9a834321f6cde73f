/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: base type of the
 * parsed responses.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class XimalayaResponse {
}
