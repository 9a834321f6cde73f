/*
 * pcmToWav opens both files, writes the header sized from the input's length, then copies the
 * input in 8192-byte chunks; the header goes first because it states the data length up front. The
 * constructor's sample rate and channel count fill the format fields, and any IOException is
 * printed, leaving whatever output was written so far.
 */
package com.cytedex.decibel.utils;

import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a raw 16-bit PCM file into a WAV file: a 44-byte RIFF header followed by the PCM bytes.
 */
public class PcmToWavUtil {
    private int mSampleRate;
    private int mChannels;

    /**
     * @param channelConfig AudioFormat.CHANNEL_IN_MONO for one channel, anything else for two
     * @param encoding      AudioFormat.ENCODING_PCM_16BIT (the only one written here)
     */
    public PcmToWavUtil(int sampleRate, int channelConfig, int encoding) {
        this.mSampleRate = sampleRate;
        this.mChannels = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
    }

    public void pcmToWav(String inFilename, String outFilename) {
        byte[] data = new byte[8192];
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            // Input size in bytes, taken before copying; the header matches the copy only if the
            // file does not change meanwhile.
            long totalAudioLen = in.getChannel().size();
            writeWaveFileHeader(out, totalAudioLen);
            int read;
            while ((read = in.read(data)) != -1) {
                out.write(data, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void writeWaveFileHeader(FileOutputStream out, long totalAudioLen) throws IOException {
        // RIFF size counts all bytes after its own 8: 36 more header bytes plus the data, so 1000
        // PCM bytes give 1036.
        long totalDataLen = totalAudioLen + 36;
        // Bytes per second for 16-bit samples: 44100 Hz mono gives 88200.
        long byteRate = 16L * mSampleRate * mChannels / 8;
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, totalDataLen);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        putInt(header, 16, 16);// fmt chunk size
        header[20] = 1;// PCM
        // These two-byte fields get only a low byte; the high byte stays 0 from the new array.
        header[22] = (byte) mChannels;
        putInt(header, 24, mSampleRate);
        putInt(header, 28, byteRate);
        header[32] = (byte) (mChannels * 16 / 8);// block align
        header[34] = 16;// bits per sample
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, totalAudioLen);
        out.write(header, 0, 44);
    }

    /**
     * Little-endian, low byte first.
     */
    private static void putInt(byte[] header, int offset, long value) {
        // Masking keeps one byte per shift: 0x12345678 is written 78 56 34 12.
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
