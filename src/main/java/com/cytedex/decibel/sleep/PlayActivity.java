/*
 * Plays a list of audio tracks through the shared XmPlayerManager while showing either a looping
 * background video or one of twelve random background images, chosen by extras the launching
 * screen put in the intent. onCreate reads those extras and registers a status listener that keeps
 * the play/pause icon in step with the player. It then asks PlayActViewModel to search by the
 * track id; when the list arrives it is played from its first track and shown in the horizontal
 * track strip. The activity also listens to QuitTimer to show the countdown, posts a PlayEvent
 * with the same extras on the bus, and undoes both registrations in onDestroy.
 */
package com.cytedex.decibel.sleep;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.base.BaseActivity;
import com.cytedex.decibel.sleep.adapter.PlayItemAdapter;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.PlayEvent;
import com.cytedex.decibel.sleep.imageloader.ILFactory;
import com.cytedex.decibel.sleep.imageloader.ILoader;
import com.cytedex.decibel.sleep.view.PlayView;
import com.cytedex.decibel.sleep.viewModel.PlayActViewModel;
import com.cytedex.decibel.utils.QuitTimer;
import com.cytedex.decibel.view.OptionBottomDialog;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.Locale;
import java.util.Random;

public class PlayActivity extends BaseActivity implements QuitTimer.OnTimerListener {

    private TextView playTitleTxt;
    private ImageView backImg;
    private RelativeLayout playBack;
    private RelativeLayout mainTitleLyt;
    private ImageView playState;
    private LinearLayout playSettingTime;
    private RelativeLayout controlLayout;
    private PlayItemAdapter playItemAdapter;
    private XRecyclerView playLayout;
    private ImageView bg;
    private TextView timerTxt;
    private boolean isClick = false;
    private PlayView playVideo;
    int trackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        UMPostUtils.INSTANCE.onEvent(this, "play_show");
        initViews();
        initClickListeners();


        // A missing extra leaves trackId at 0, and that 0 is still passed to the search and to the
        // posted event.
        trackId = getIntent().getIntExtra("track_id", 0);
        playTitleTxt.setText(getIntent().getStringExtra("card_title"));
        // With the mp4 flag set, the track_bg extra is a video path played in PlayView; otherwise
        // the image view is shown instead and track_bg is not used for display here.
        if (getIntent().getBooleanExtra("track_bg_mp4", false)) {
            playVideo.setVisibility(View.VISIBLE);
            bg.setVisibility(View.GONE);
            playVideo.setVideoPath(getIntent().getStringExtra("track_bg"));
            playVideo.requestFocus();
            playVideo.start();
            // Restarting on completion makes the background video loop for as long as the screen
            // is open.
            playVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playVideo.start();
                }
            });
            playVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开始播放，隐藏默认图片
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // Only the first-frame rendering event clears the video view's
                            // background colour; every info event is reported as handled by
                            // returning true.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                //视频开始播放，隐藏默认图片
                                playVideo.setBackgroundColor(Color.TRANSPARENT);
                            }
                            return true;
                        }
                    });
                }
            });
        } else {
            playVideo.setVisibility(View.GONE);
            bg.setVisibility(View.VISIBLE);
            // randomNumber returns a value from start up to but not including end: 1 to 12 here.
            loadRes(randomNumber(1, 13));
        }
        // The dialog is created after initClickListeners has set the click that shows it, which
        // works because that click can only arrive once onCreate has returned.
        dialog = new OptionBottomDialog(this);
        initPlay();
        PlayActViewModel viewModel = new ViewModelProvider(this).get(PlayActViewModel.class);
        // Each emission replaces the player's queue and starts from index 0, but initAdapter
        // builds the strip only on the first emission, so later lists change playback without
        // changing the strip.
        viewModel.getTrackList().observe(this, new Observer<SearchTrackListV2>() {
            @Override
            public void onChanged(SearchTrackListV2 searchTrackListV2) {
                XmPlayerManager.getInstance(PlayActivity.this).playList(searchTrackListV2.getTracks(), 0);
                initAdapter(searchTrackListV2);
            }
        });
        viewModel.search(trackId);
        // onTimer and onFinish then drive timerTxt and the play icon until onDestroy clears this
        // listener.
        QuitTimer.get().setOnTimerListener(this);
        postEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player can change state while this screen is in the background, so the icon is
        // re-synced on every resume: the stop icon while playing, the start icon otherwise.
        if (XmPlayerManager.getInstance(this).isPlaying()) {
            playState.setImageResource(R.drawable.play_state_stop);
        } else {
            playState.setImageResource(R.drawable.play_state_start);
        }
    }

    private void initViews() {
        playTitleTxt = findViewById(R.id.play_title_txt);
        backImg = findViewById(R.id.back_img);
        playBack = findViewById(R.id.play_back);
        mainTitleLyt = findViewById(R.id.main_title_lyt);
        playState = findViewById(R.id.play_state);
        playSettingTime = findViewById(R.id.play_setting_time);
        playLayout = findViewById(R.id.play_layout);
        bg = findViewById(R.id.bg);
        timerTxt = findViewById(R.id.timer_txt);
        playVideo = findViewById(R.id.play_video);
        controlLayout = findViewById(R.id.control_layout);
    }

    private void initClickListeners() {
        playBack.setOnClickListener((view) -> {
            finish();
        });
        playState.setOnClickListener((view) -> {
            togglePlayPause();
        });
        playSettingTime.setOnClickListener((view) -> {
            UMPostUtils.INSTANCE.onEvent(this, "turn_off_click");
            dialog.show();
        });
        // An empty listener still makes the layout clickable, so taps on it are consumed instead
        // of reaching views behind it.
        controlLayout.setOnClickListener((view) -> {
        });

    }

    OptionBottomDialog dialog;

    /**
     * Maps 1 to 12 to the matching playing_N drawable, with main_bg as placeholder and error
     * image; any other value, such as the 0 randomNumber returns for an empty range, leaves bg
     * unchanged.
     */
    private void loadRes(int i) {
        switch (i) {
            case 1:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_1,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 2:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_2,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 3:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_3,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 4:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_4,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 5:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_5,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 6:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_6,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 7:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_7,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 8:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_8,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 9:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_9,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 10:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_10,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 11:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_11,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
            case 12:
                ILFactory.getLoader().loadResource(bg, R.drawable.playing_12,
                        new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                break;
        }
    }

    /**
     * nextInt(end - start) gives 0 up to end - start - 1, then start is added; for (1, 13) that is
     * nextInt(12) plus 1, so 1 to 12. When end is not above start there is no range and 0 is
     * returned.
     */
    public int randomNumber(int start, int end) {
        if (end > start) {
            return (new Random().nextInt(end - start) + start);
        } else {
            return 0;
        }
    }

    /**
     * Sends the four intent values this screen was opened with, so bus subscribers learn which
     * track or album is playing and how its background is shown.
     */
    private void postEvent() {
        PlayEvent playEvent = new PlayEvent();
        playEvent.setTrack_id(trackId);
        playEvent.setCard_title(getIntent().getStringExtra("card_title"));
        playEvent.setIsmp4(getIntent().getBooleanExtra("track_bg_mp4", false));
        playEvent.setTrack_bg(getIntent().getStringExtra("track_bg"));
        BusProvider.getBus().post(playEvent);
    }

    private void initAdapter(SearchTrackListV2 searchTrackListV2) {
        // The strip is built once; the OnItemChecked callback loads the tapped track's cover into
        // bg with a 30 corner radius, which is only visible when bg is shown instead of the video.
        if (playItemAdapter == null) {
            playItemAdapter = new PlayItemAdapter(PlayActivity.this);
            playItemAdapter.setData(searchTrackListV2.getTracks());
            playItemAdapter.setOnItemChecked(new PlayItemAdapter.OnItemChecked() {
                @Override
                public void onCheck(String img) {
                    ILFactory.getLoader().loadCorner(img, bg, 30, new ILoader.Options(R.drawable.main_bg, R.drawable.main_bg));
                }
            });
            playLayout.horizontalLayoutManager(PlayActivity.this);
            playLayout.setAdapter(playItemAdapter);
        }
    }

    /**
     * Kept so onDestroy can take it off the shared player again.
     */
    private IXmPlayerStatusListener playerStatusListener;

    private void initPlay() {
        // Only start, pause and stop update the icon, with the same mapping as onResume; the other
        // callbacks do nothing and onError returns false.
        XmPlayerManager.getInstance(this).addPlayerStatusListener(playerStatusListener = new IXmPlayerStatusListener() {
            @Override
            public void onPlayStart() {
                playState.setImageResource(R.drawable.play_state_stop);
            }

            @Override
            public void onPlayPause() {
                playState.setImageResource(R.drawable.play_state_start);
            }

            @Override
            public void onPlayStop() {
                playState.setImageResource(R.drawable.play_state_start);
            }

            @Override
            public void onSoundPlayComplete() {

            }

            @Override
            public void onSoundPrepared() {

            }

            @Override
            public void onSoundSwitch(PlayableModel playableModel, PlayableModel t1) {

            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onBufferingStop() {

            }

            @Override
            public void onBufferProgress(int i) {

            }

            @Override
            public void onPlayProgress(int i, int i1) {

            }

            @Override
            public boolean onError(XmPlayerException e) {
                return false;
            }
        });
    }

    //切换播放与暂停
    private void togglePlayPause() {
        // Decides from the player's own state, not from the icon; the icon then changes through
        // the status listener's onPlayStart and onPlayPause rather than here.
        if (XmPlayerManager.getInstance(this).isPlaying()) {
            XmPlayerManager.getInstance(PlayActivity.this).pause();
        } else {
            XmPlayerManager.getInstance(PlayActivity.this).play();
            UMPostUtils.INSTANCE.onEvent(this, "play_play_click");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and the countdown outlive this screen: neither keeps it.
        XmPlayerManager.getInstance(this).removePlayerStatusListener(playerStatusListener);
        QuitTimer.get().setOnTimerListener(null);
    }

    @Override
    public void onTimer(long remaining) {
        // A remaining time of 0 shows the set-time prompt again instead of 00:00.
        timerTxt.setText(remaining == 0 ? "设置时间" : formatTime("mm:ss", remaining));
    }

    @Override
    public void onFinish() {
        // When the countdown ends the label goes back to the prompt and the icon is set to the
        // start icon directly, without waiting for a player callback.
        timerTxt.setText("设置时间");
        playState.setImageResource(R.drawable.play_state_start);
    }

    /**
     * 格式化时间
     *
     * @param format           时间格式
     * @param milliseconds 毫秒长度
     * @return 时间字符串
     */
    public static String formatTime(String format, long milliseconds) {
        // 分
        int minutes = (int) (milliseconds / 1000 / 60);
        // 秒
        int seconds = (int) (milliseconds / 1000 % 60);
        // 秒
        String secondsStr = String.format(Locale.getDefault(), "%02d", seconds);
        // 分钟
        String minutesStr = String.format(Locale.getDefault(), "%02d", minutes);

        // Minutes are not wrapped into hours: 125000 ms gives 2 and 5, so "mm:ss" becomes "02:05",
        // while 3720000 ms gives "62:00".
        return format
                .replace("mm", minutesStr)
                .replace("ss", secondsStr);
    }
}
