/*
 * Plays one recording at a time: sessionPlay releases any earlier player, prepares a new one
 * synchronously, binds the seek bar to it and starts a main-thread loop that refreshes bar and
 * time every 200 ms. Completion and a failed prepare both end in playFinish. The bar, image and
 * time text must be set before sessionPlay.
 */
package com.cytedex.decibel.control;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.PlayEvent;
import com.cytedex.decibel.utils.Utils;

import java.io.IOException;

/**
 * Plays a saved recording with MediaPlayer and keeps the given seek bar, time text and play button
 * in step with it. When the recording has played to its end, a PlayEvent with playFinish set is
 * posted on the bus.
 */
public class VoiceManager {
    /**
     * Loop tick: 200 ms gives five refreshes a second.
     */
    private static final int PROGRESS_INTERVAL = 200;//单位：毫秒

    private MediaPlayer mMediaPlayer;
    private SeekBar mPlayProgressBar;
    private ImageView imageView;
    private TextView mPlayTimeText;
    /**
     * Shown by playFinish; set it before playback ends.
     */
    private String totalTime;
    private VoiceCallBack mVoiceCallBack;
    /**
     * Main looper, so the progress loop always updates the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Moves the seek bar and the time text to the current position while playing.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while a player is set, since stop removes pending runs before clearing it.
            int position = mMediaPlayer.getCurrentPosition();
            mPlayProgressBar.setProgress(position);
            mPlayTimeText.setText(Utils.formatTime(position));
            // Re-posts itself until stop removes it.
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * Neither argument is kept: the files to play are passed with full paths, and the views are
     * set one by one before playing.
     */
    public VoiceManager(Context context, String recordDir) {
    }

    public void setVoiceListener(VoiceCallBack voiceCallBack) {
        this.mVoiceCallBack = voiceCallBack;
    }

    public void setPlayProgressBar(SeekBar seekBar) {
        this.mPlayProgressBar = seekBar;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setPlayTimeText(TextView textView) {
        this.mPlayTimeText = textView;
    }

    /**
     * The length shown in the time text once playback has reached the end.
     */
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * true plays filePath from the start (any earlier playback is stopped first); false stops.
     */
    public void sessionPlay(boolean isPlay, String filePath) {
        // Always stops first, so replaying or stopping releases the current player and its loop.
        stop();
        if (!isPlay) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(filePath);
            // prepare blocks until the file is ready; an unreadable path goes to playFinish at
            // once.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            playFinish();
            return;
        }
        mMediaPlayer.setOnCompletionListener(mp -> playFinish());
        // The bar counts milliseconds like the player position: a 125400 ms file gives max 125400.
        mPlayProgressBar.setMax(mMediaPlayer.getDuration());
        mPlayProgressBar.setProgress(0);
        mPlayProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging the bar moves the playback; after stop there is nothing to move.
                if (fromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mMediaPlayer.start();
        // Posted, not run inline, so the first refresh comes on the next main-loop turn.
        mHandler.post(mProgressRunnable);
    }

    /**
     * Ends playback and releases the player. Safe to call when nothing plays.
     */
    public void stop() {
        // Removing the loop first keeps it from reading the player released below.
        mHandler.removeCallbacks(mProgressRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Null means nothing plays, which the seek listener checks.
            mMediaPlayer = null;
        }
    }

    /**
     * This manager records nothing itself; it tells its listener that the recording is finished.
     */
    public void clickRecordFinish() {
        // setVoiceListener must have run, or there is no listener to call.
        mVoiceCallBack.recFinish();
    }

    /**
     * End of playback (or a file that cannot be played): the views go back to the stopped state
     * and the bus hears playFinish.
     */
    private void playFinish() {
        stop();
        // Full bar and total time rather than the last tick, which can trail the end by up to 200
        // ms.
        mPlayProgressBar.setProgress(mPlayProgressBar.getMax());
        mPlayTimeText.setText(totalTime);
        imageView.setBackgroundResource(R.drawable.paly);
        PlayEvent playEvent = new PlayEvent();
        playEvent.setPlayFinish(true);
        // Only playFinish is set; the other fields keep their defaults.
        BusProvider.getBus().post(playEvent);
    }
}
