/*
 * Records the camcorder microphone as mono 16-bit PCM at 44100 Hz on a background thread. Each
 * buffer is written to test1.pcm in the app's external music directory, and its mean-square power
 * is turned into a decibel value for Constant.setDbCount. startNoiseLevel opens the recorder and
 * starts the loop. releaseAudio clears the volatile isMonitoring flag, releases the recorder,
 * gives the VoiceCallBack a timestamped wav path, and converts the pcm file into it with
 * PcmToWavUtil. The expected order is setVoiceCallBack, then startNoiseLevel, then releaseAudio.
 */
package com.cytedex.decibel.control;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Environment;
import android.util.Log;

import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.utils.PcmToWavUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyAudioRecord {
    private static final String TAG = "joker";

    private AudioTrack audioTrack;
    int sampleRate = 44100;
    int channel = AudioFormat.CHANNEL_IN_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * The recorder's internal buffer is four times the platform minimum, measured in bytes.
     */
    int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, audioFormat) * 4;
    /**
     * releaseAudio writes this flag from the caller's thread while the reading thread polls it;
     * volatile makes the cleared value visible to the loop.
     */
    volatile boolean isMonitoring = false;
    static final int SAMPLE_RATE_IN_HZ = 44100;
    AudioRecord mAudioRecord;
    /**
     * This is computed separately, with CHANNEL_IN_DEFAULT, and is used as the read buffer's
     * length in shorts.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT) * 4;

    private VoiceCallBack voiceCallBack;

    private Context context;
    private boolean isRecording;
    private FileInputStream fileInputStream;

    public MyAudioRecord(Context context) {
        this.context = context;
    }

    public void setVoiceCallBack(VoiceCallBack voiceCallBack) {
        this.voiceCallBack = voiceCallBack;
    }

    Object mLock = new Object();

    /**
     * A second call while monitoring is running does nothing. Samples are read on a new thread
     * until releaseAudio clears isMonitoring.
     */
    public void startNoiseLevel() {
        if (isMonitoring) {
            //noise monitoring has been opened
            return;
        }
        mAudioRecord = new AudioRecord(android.media.MediaRecorder.AudioSource
                .CAMCORDER, sampleRate, channel, audioFormat, bufferSize);
        // The thread reads through its own reference: releaseAudio on another thread releases and
        // clears mAudioRecord, after which a read returns an error instead of throwing.
        final AudioRecord record = mAudioRecord;
        isMonitoring = true;
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "test1.pcm");
        file.mkdirs();
        if (file.exists()) {
            file.delete();//删除旧文件
        }
        isRecording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream os = null;
                try {
                    // If the file cannot be opened, the thread returns before startRecording is
                    // ever called.
                    os = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    record.startRecording();
                    short[] buffer = new short[BUFFER_SIZE];
                    while (isMonitoring) {
                        //r是实际读取的数据长度，一般而言r会小于buffersize
                        if (os != null) {
                            // read returns the number of shorts filled, at most BUFFER_SIZE, or a
                            // negative error code; a negative count skips the loop below.
                            int r = record.read(buffer, 0, BUFFER_SIZE);
                            long v = 0;
                            // 将 buffer 内容取出，进行平方和运算: only the r samples read
                            for (int i = 0; i < r; i++) {
                                // The square is computed in int: the largest, 32768 squared =
                                // 1,073,741,824, still fits, and the running sum is kept in a
                                // long.
                                v += buffer[i] * buffer[i];
                                if (AudioRecord.ERROR_INVALID_OPERATION == r) {
                                    continue;
                                }
                                try {
                                    // Each sample goes to the file as two bytes, low byte first,
                                    // which matches the pcm-to-wav conversion of 16-bit samples.
                                    os.write(shortToByte(buffer[i]));
                                } catch (IOException e) {
                                    Log.e(TAG, "IOException ERR:" + e.getMessage());
                                }
                            }
                            // 平方和除以数据总长度，得到音量大小。
                            if (r != 0) {
                                double mean = v / (double) r;
                                if (mean != 0 && mean != 0.0) {
                                    // For example, samples all at ±1000 give a mean of 1,000,000
                                    // and 60 dB.
                                    double db = 10 * Math.log10(mean);

                                    // A mean below 1 gives a negative logarithm. abs makes it
                                    // positive, so -30 is reported as 30 dB. Only results strictly
                                    // between 20 and 151 are passed on.
                                    if (db != 0 && (float) Math.abs(db) > 20 && db < 151) {
                                        Constant.setDbCount((float) Math.abs(db));
                                    }//大于151分贝弃用
                                }
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    // startRecording or read on an uninitialized recorder throws here; the shared
                    // field is then released and nulled so releaseAudio skips it.
                    if (mAudioRecord != null) {
                        mAudioRecord.release();
                        mAudioRecord = null;//标记未初始化
                    }
                }
                try {
                    // The stream is closed only after the loop ends or fails, so the pcm file
                    // holds every sample written.
                    os.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException ERR:" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Clearing isMonitoring first lets the reading loop exit. setVoiceCallBack must have been
     * called, because the callback is used without a null check.
     */
    public void releaseAudio() {
        isMonitoring = false;
        try {
            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }
        } catch (Exception error) {
            // If stop throws, the recorder is still released so the microphone is freed.
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }
        // The name has one-second resolution, so two releases within the same second produce the
        // same wav name.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        final PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat
                .ENCODING_PCM_16BIT);
        final File pcmFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "test1.pcm");
        final File wavFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "record_" + format.format
                (new Date()) + ".wav");
        // Listeners get the path before the conversion below has created the file.
        voiceCallBack.recFinish();
        voiceCallBack.voicePath(wavFile.getAbsolutePath());
        Log.e(TAG, "wav:" + wavFile.getAbsolutePath());
        if (!wavFile.mkdirs()) {
            Log.e(TAG, "wavFile Directory not created");
        }

        // Anything already at the wav path, including a directory just made by mkdirs, is removed
        // before conversion writes there.
        if (wavFile.exists()) {
            wavFile.delete();
        }
        pcmToWavUtil.pcmToWav(pcmFile
                .getAbsolutePath(), wavFile.getAbsolutePath());
    }

    /**
     * The result is little-endian. For example, -2 (0xFFFE) gives {0xFE, 0xFF}, the layout written
     * to the pcm file.
     */
    public static byte[] shortToByte(short number) {
        int temp = number;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(temp & 0xff).byteValue();// 将最低位保存在最低位
            temp = temp >> 8;// 向右移8位
        }
        return b;
    }

    /**
     * Masking each byte with 0xff stops sign extension of b[0] from overwriting the high byte. For
     * example, {0xFE, 0xFF} gives 0x00FE | 0xFF00 = -2, the inverse of shortToByte.
     */
    public static short byteToShort(byte[] b) {
        short s0 = (short) (b[0] & 0xff);// 最低位
        short s1 = (short) (b[1] & 0xff);
        s1 <<= 8;
        return (short) (s0 | s1);
    }

}
