/*
 * Runs a sound-level measuring screen. The start/stop button begins a session once microphone and
 * storage permissions are held. While a session runs, a Handler tick every 500 ms redraws the dial
 * and labels from the shared Constant values, adds the current reading to the session's SaveTime
 * as a DBValue sample, and changes the level animation. Stopping ends the tick loop and releases
 * the recorder. For sessions over two seconds it also saves the SaveTime with its statistics and
 * recording path, then opens the chart. The static isMeasuring flag, the handler queue and
 * saveTime hold the session state, and the click, lifecycle and permission paths all use them.
 * PlayEvent bus events become PlayHistory rows, which onResume reads to show a now-playing bar.
 */
package com.cytedex.decibel.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.dotools.dtcommon.utils.PopwindowsManager;
import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;
import com.idoabout.body.AboutActivity;
import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.ChartsActivity;
import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.control.MyAudioRecord;
import com.cytedex.decibel.control.VoiceCallBack;
import com.cytedex.decibel.control.VoiceManager;
import com.cytedex.decibel.dialog.EditOffsetDialog;
import com.cytedex.decibel.litepal.DBValue;
import com.cytedex.decibel.litepal.PlayHistory;
import com.cytedex.decibel.litepal.SaveTime;
import com.cytedex.decibel.sleep.PlayActivity;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.PlayEvent;
import com.cytedex.decibel.sleep.imageloader.ILFactory;
import com.cytedex.decibel.sleep.imageloader.ILoader;
import com.cytedex.decibel.utils.DBHelper;
import com.cytedex.decibel.utils.Utils;
import com.cytedex.decibel.view.DBDialog;
import com.cytedex.decibel.view.SoundDiscView;
import com.tools.permissions.library.DOPermissions;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * description:分贝测试
 */
public class DBFragment extends BaseFragment implements DOPermissions.DOPermissionsCallbacks{

    private View mView;
    private TextView titleTxt;
    private ImageView dblistDialog,playFirstImg;
    private SoundDiscView mainSoundview;
    private TextView dbTxt,maxTxt,minTxt,avgTxt,playFirstTitle;
    private LinearLayout playStateLayout,about;
    private FrameLayout panLayout;
    private Button beginOrStopBtn;
    private MyAudioRecord myAudioRecord;
    /**
     * Static, so it is shared by every instance of this fragment; onPause and onDestroy clear it,
     * so coming back to the screen after a pause shows the start label.
     */
    private static boolean isMeasuring = false;
    /**
     * Serves both as the tick period and as the step added to secsX for each saved sample.
     */
    private static final int refreshTime = 500;//单位：毫秒
    /**
     * The only message code the handler uses; each stop path ends the tick loop by removing it.
     */
    private static final int msgWhat = 0x1001;

    /**
     * Holds whole seconds, not milliseconds; updateAnima compares the current second against it.
     */
    long lastUpdateAnimaTime = 0;

    /**
     * Rebuilt on every stop and used only for the saved session time text.
     */
    SimpleDateFormat df;
    DBDialog dbDialog;
    /**
     * The session record being filled; startRecord sets it and a successful save clears it, and
     * saveDb skips samples while it is null.
     */
    SaveTime saveTime;
    /**
     * startTime is taken in initRecord and endTime on stop; their difference decides whether the
     * session is stored.
     */
    private long startTime, endTime;
    private VoiceManager voiceManager;
    private ImageView audioVisualize;
    AnimationDrawable mVoiceAnima;
    private RelativeLayout rlRoot;

    /**
     * The x value of the next stored sample in ms; reset to 500 when a session starts or stops.
     */
    int secsX = refreshTime;
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment, where these view updates run.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops this tick when another msgWhat message is already queued, so only one 500 ms
            // chain runs even if the loop is started twice.
            if(hasMessages(msgWhat))
                return;
            // The labels show dbCount rounded, so a level of 62.5 shows as 63; the title text is
            // picked by DBHelper from the same level.
            mainSoundview.refresh();
            dbTxt.setText("" + Math.round(Constant.dbCount));
            titleTxt.setText(DBHelper.getDbText(getActivity(), Constant.dbCount));
            maxTxt.setText("" + Constant.maxDb);
            minTxt.setText("" + Constant.minDb);
            avgTxt.setText("" + Constant.avg);
            // The sample is saved in a posted runnable, so it runs on the main thread after this
            // tick returns, using the dbCount value as it stands then. secsX is the x position in
            // ms of the next sample: 500, 1000, 1500 and so on, one step per tick once it is
            // saved.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DBValue dbValue = new DBValue();
                    saveDb(dbValue, saveTime);
                    secsX += refreshTime;
                }
            });
            updateAnima();
            // Reschedules itself; the chain keeps running until a stop path calls
            // removeMessages(msgWhat).
            handler.sendEmptyMessageDelayed(msgWhat, refreshTime);
        }
    };
    /**
     * Copies of the last PlayEvent, used only to fill the PlayHistory row written in initEvent.
     */
    String track_bg;
    String card_title;
    boolean ismp4;
    int cardType;
    int track_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both recorders report into recordingPath, and the latest report wins.
        myAudioRecord = new MyAudioRecord(getActivity());
        myAudioRecord.setVoiceCallBack(new VoiceCallBack() {
            @Override
            public void voicePath(String path) {
                recordingPath = path;
                Log.e("joker", "voicePath: "+ path);
            }

            @Override
            public void recFinish() {
            }
        });
        dbDialog = new DBDialog(getActivity());
        voiceManager = new VoiceManager(getActivity(), Constant.RECORD_PATH);
        voiceManager.setVoiceListener(new VoiceCallBack() {
            @Override
            public void voicePath(String path) {
                recordingPath = path;
            }

            @Override
            public void recFinish() {

            }
        });
        initEvent();
    }

    /**
     * Every PlayEvent received adds a new PlayHistory row, even for a track already stored, so the
     * findLast call in onResume gets the most recent one. onDestroy unregisters this subscription.
     */
    private void initEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayEvent>() {
            @Override
            public void onEvent(PlayEvent events) {
                Log.e("joker","onEvent PlayEvent: "+ events.getCard_title());
                track_bg = events.getTrack_bg();
                card_title = events.getCard_title();
                ismp4 = events.isIsmp4();
                cardType = events.getCardType();
                track_id = events.getTrack_id();
                PlayHistory playHistory = new PlayHistory();
                playHistory.setTrack_bg(track_bg);
                playHistory.setCard_title(card_title);
                playHistory.setIsmp4(ismp4);
                playHistory.setCardType(cardType);
                playHistory.setTrack_id(track_id);
                playHistory.save();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_main,container,false);
        titleTxt = mView.findViewById(R.id.title_txt);
        dblistDialog = mView.findViewById(R.id.dblist_dialog);
        // All three click targets go to onClick, which switches on the view id.
        dblistDialog.setOnClickListener(this::onClick);
        mainSoundview = mView.findViewById(R.id.main_soundview);
        dbTxt = mView.findViewById(R.id.db_txt);
        panLayout = mView.findViewById(R.id.pan_layout);
        minTxt = mView.findViewById(R.id.min_txt);
        maxTxt = mView.findViewById(R.id.max_txt);
        beginOrStopBtn = mView.findViewById(R.id.begin_or_stop_btn);
        beginOrStopBtn.setOnClickListener(this::onClick);
        avgTxt = mView.findViewById(R.id.avg_txt);
        rlRoot = mView.findViewById(R.id.rl_root);
        about = mView.findViewById(R.id.about);
        about.setOnClickListener(this::onClick);
        playStateLayout = mView.findViewById(R.id.play_state_layout);
        playFirstImg = mView.findViewById(R.id.play_first_img);
        playFirstTitle = mView.findViewById(R.id.play_first_title);
        audioVisualize = mView.findViewById(R.id.audio_visualize_view);
        // The view's drawable must be an AnimationDrawable or this cast throws; updateAnima later
        // replaces it.
        mVoiceAnima = (AnimationDrawable) audioVisualize.getDrawable();


        return mView;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("joker", "onDestroyView" );
    }

    /**
     * Changes the animation at most once per wall-clock second. For example, a call at 12,300 ms
     * passes and stores 12; at 12,800 ms the difference 12 - 12 = 0 returns early; at 13,300 ms it
     * passes again.
     */
    public void updateAnima(){
        if(System.currentTimeMillis()/1000-lastUpdateAnimaTime<1){
            return;
        }
        lastUpdateAnimaTime = System.currentTimeMillis()/1000;

        // The old drawable is stopped before setImageResource replaces it; the new one is then
        // read back and started.
        mVoiceAnima.stop();
        // Three bands of level: 40.0 or less gives anim_voice_0, 48.7 gives anim_voice_1, and 55.2
        // gives anim_voice_2.
        if (Constant.dbCount <= 40 ){
            audioVisualize.setImageResource(R.drawable.anim_voice_0);
        }else if(Constant.dbCount > 40  && Constant.dbCount <= 55){
            audioVisualize.setImageResource(R.drawable.anim_voice_1);
        }else{
            audioVisualize.setImageResource(R.drawable.anim_voice_2);
        }
        mVoiceAnima =(AnimationDrawable) audioVisualize.getDrawable();
        mVoiceAnima.start();
    }

    /**
     * Skips readings of zero or less and any time with no session record. The level is cast to
     * int, so 63.8 is stored as 63. The sample is tied to the session by its fields and by the
     * in-memory list, and saved as its own row.
     */
    private void saveDb(DBValue dbValue, SaveTime saveTime){
        if(Constant.dbCount > 0 && saveTime != null){
            dbValue.setDbY((int) Constant.dbCount);
            dbValue.setSecsX(secsX);
            dbValue.setSaveTime(saveTime);
            dbValue.setSave_id(saveTime.getId());
            saveTime.getDbValues().add(dbValue);
            dbValue.save();
        }
    }

    /**
     * Starts the recorder's level sampling and the first tick together. If starting throws, a
     * toast is shown, but the tick loop still starts.
     */
    private void startListenAudio() {
        try {
            myAudioRecord.startNoiseLevel();
        } catch (Exception e) {
            Toast.makeText(getActivity(),R.string.err,Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        handler.sendEmptyMessage(msgWhat);
    }



    /**
     * 重置显示的数值
     */
    private void resetShownValues(){
        dbTxt.setText("0");
        titleTxt.setText(DBHelper.getDbText(getActivity(), Constant.avg));
        maxTxt.setText("" + 0);
        minTxt.setText("" + 0);
        avgTxt.setText("" + 0);
        Constant.dbCount = 0;
        mainSoundview.reset();
    }

    /**
     * Each session gets a new record, and its chart x axis starts at 500 ms: samples of an unsaved
     * earlier session (too short, failed to save, or left) are not carried over.
     */
    public void startRecord(){
        saveTime = new SaveTime();
        secsX = refreshTime;
        Constant.reset();
        startListenAudio();
    }

    /**
     * Ends any measurement and the tick loop, and drops the bus subscription made in initEvent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isMeasuring = false;
        handler.removeMessages(msgWhat);
        super.onDestroy();
        myAudioRecord = null;
        BusProvider.getBus().unregister(this);
    }

    /**
     * The button label follows the static flag, and the shown values are zeroed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isMeasuring){
            beginOrStopBtn.setText(R.string.main_btn_start);
        }else{
            beginOrStopBtn.setText(R.string.main_btn_stop);
        }
        resetShownValues();
        //是否播放
        if (XmPlayerManager.getInstance(getActivity()).isPlaying()) {
            PlayHistory playHistory = LitePal.findLast(PlayHistory.class);
            playStateLayout.setVisibility(View.VISIBLE);
            playFirstTitle.setText(playHistory.getCard_title());
            ILFactory.getLoader().loadResource(
                    playFirstImg,
                    R.drawable.playing,
                    new ILoader.Options(R.drawable.playing,
                            R.drawable.playing));
            playStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(getActivity(),PlayActivity.class);
                    intent1.putExtra("track_id", playHistory.getTrack_id());
                    intent1.putExtra("track_bg_mp4",playHistory.isIsmp4());
                    intent1.putExtra("track_bg",playHistory.getTrack_bg());
                    intent1.putExtra("card_title",playHistory.getCard_title());
                    getActivity().startActivity(intent1);
                    UMPostUtils.INSTANCE.onEvent(getActivity(),"fp_play_click");
                }
            });
        }else{
            playStateLayout.setVisibility(View.GONE);
        }



    }

    /**
     * Leaving the screen ends a running session without saving it: the flag is cleared, the ticks
     * are cancelled and the recorder is released.
     */
    @Override
    public void onPause() {
        super.onPause();
        isMeasuring = false;
        handler.removeMessages(msgWhat);
        myAudioRecord.releaseAudio();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.about:
                Intent intent = new Intent(getActivity(),AboutActivity.class);
                Bundle bundle = new Bundle();
                // Whether the about screen shows a banner comes from the "app_wall" switch.
                boolean showAd = SMHolder.Companion.getInstance().isOpen(requireContext(), "app_wall");
                bundle.putBoolean("isShowBanner", showAd);
                intent.putExtra("extraData", bundle);
                intent.putExtra("icpnum", "京ICP备17043845号-10A");
                startActivity(intent);
                // Stops the tick loop and releases the recorder before the about screen opens.
                handler.removeMessages(msgWhat);
                myAudioRecord.releaseAudio();
                break;
            case R.id.dblist_dialog:
                UMPostUtils.INSTANCE.onEvent(getActivity(), "fp_adjust_click");
                EditOffsetDialog editOffsetDialog = new EditOffsetDialog(requireContext(), null);
                editOffsetDialog.show();
                break;
            case R.id.begin_or_stop_btn:
                if(!isMeasuring){//开始录音
                    UMPostUtils.INSTANCE.onEvent(requireContext(), "start_measurement_click_count");
                    // From API 23 these permissions are asked for at run time; below that they
                    // come with installation, so recording starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上请求权限
                        if (!DOPermissions.getInstance().hasPermission(requireActivity(), recordPermissions)) {//判断没有权限
                            // The explanation popup comes first. Its confirm action closes it and,
                            // 1000 ms later, asks the system for all three permissions with
                            // request code 0x000b; a grant reaches onPermissionsGranted.
                            PopwindowsManager.getInstance().showPermissionPopWin(requireActivity(), "麦克风权限、存储权限：测量分贝需要使用麦克风环节音量，测试记录保存需要获取文件存储权限，为保证功能正常运行，请在系统权限提示窗口选择同意或允许。", () -> {
                                PopwindowsManager.getInstance().dismissPermissionPopWin();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DOPermissions.getInstance().getPermissions(requireActivity(), "提示:麦克风权限和存储权限为必要权限,否则录音功能无法正常运行", 0x000b, recordPermissions);
                                    }
                                }, 1000);

                            });
                        } else {//有权限,直接使用
                            initRecord();
                        }
                    } else {//6.0以下,直接使用
                        initRecord();
                    }
                }else{//结束录音
                    UMPostUtils.INSTANCE.onEvent(requireContext(), "stop_measurement_click_count");
                    // endTime is taken first, so the length check below measures up to the click.
                    endTime = System.currentTimeMillis();
                    voiceManager.clickRecordFinish();
                    mVoiceAnima.stop();
                    isMeasuring = false;
                    beginOrStopBtn.setText(R.string.main_btn_start);
                    handler.removeMessages(msgWhat);
                    // Pattern of year/month/day hours:minutes:seconds, used for the saved session
                    // time.
                    df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    myAudioRecord.releaseAudio();
                    UMPostUtils.INSTANCE.onEvent(getActivity(), "stop_click");
                    // resetShownValues zeroes only dbCount and the labels; Constant.avg, maxDb and
                    // minDb stay set, so the session record below still gets the real
                    // statistics.
                    resetShownValues();
                    secsX = refreshTime;
                    // Only sessions longer than 2000 ms are stored; shorter ones only show a
                    // message.
                    if(endTime - startTime > 2000){
                        saveTime.setTime(df.format(new Date()));
                        saveTime.setAvg(Constant.avg);
                        saveTime.setMax(Constant.maxDb);
                        saveTime.setMin(Constant.minDb);
                        saveTime.setAmrPath(recordingPath);
                        // The duration is read from the file at recordingPath, which the recorder
                        // callbacks set.
                        saveTime.setTotalTime(Utils.getTime(recordingPath));
                        boolean isSuccess = saveTime.save();
                        if(isSuccess){
                            Intent intent1 = new Intent(getActivity(), ChartsActivity.class);
                            // ChartsActivity gets the id of the row just saved.
                            intent1.putExtra("his_position", saveTime.getId());
                            startActivity(intent1);
                            // Cleared after a successful save; the next startRecord begins a new
                            // record either way.
                            saveTime = null;
                        }else{
                            // On failure saveTime is kept, but the next startRecord replaces it.
                            Toast.makeText(getActivity(), "抱歉:数据过大导致无法存储，请重新测试，确保测试时间不超过10分钟", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Toast.makeText(getActivity(), "抱歉:检测时间过短，无图表生成", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Run on the UI thread because this is also reached from the permission-granted callback. The
     * flag is set before recording starts, and startTime right after, for the two-second check on
     * stop.
     */
    private void initRecord() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isMeasuring = true;
                beginOrStopBtn.setText(R.string.main_btn_stop);
                startRecord();
                startTime = System.currentTimeMillis();
                UMPostUtils.INSTANCE.onEvent(getActivity(), "start_click");
            }
        });
    }



    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onFragmentDismiss() {

    }
    /**
     * The latest file path reported by either recorder callback; it is saved with the session on
     * stop.
     */
    String recordingPath = "";


    /**
     * All three are checked and requested together; measuring starts after hasPermission succeeds
     * or after the grant callback.
     */
    private String[] recordPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};



    /**
     * Closes the explanation popup and starts measuring through initRecord.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PopwindowsManager.getInstance().dismissPermissionPopWin();
        initRecord();
    }

    /**
     * A denial leaves isMeasuring false, so the button keeps its start label and nothing is
     * recorded.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Passes the system result on to DOPermissions, for which this fragment is the registered
     * callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }
}
