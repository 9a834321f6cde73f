/*
 * Listener pair; VoiceManager.clickRecordFinish calls recFinish on the one it was given.
 */
package com.cytedex.decibel.control;

/**
 * Told by a recorder where its file is and when the recording is finished.
 */
public interface VoiceCallBack {

    void voicePath(String path);

    void recFinish();
}
