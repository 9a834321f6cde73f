/*
 * Shows one saved noise measurement: it loads a SaveTime record by the id passed in the intent,
 * plots its readings as a line chart with maximum, minimum and average, and writes those
 * statistics back to the record. The play button starts a one-time animated replay, which a timer
 * drives at one reading per second, and it also toggles audio playback of the record's recording
 * through VoiceManager. The replay ends when its index passes the last reading or when a bus
 * PlayEvent reports that playback finished; the next tick then redraws the complete chart. The
 * screen also shares the audio file, deletes the record, returns to history, and shows a feed ad
 * when a remote switch is on.
 */
package com.cytedex.decibel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.rxbus.RxBus;
import com.dotools.dtcommon.utils.ChannelMgr;
import com.dotools.switchmodel.SMADVTypeEnum;
import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.adv.ADVInfoManage;
import com.cytedex.decibel.base.BaseActivity;
import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.control.VoiceManager;
import com.cytedex.decibel.litepal.DBValue;
import com.cytedex.decibel.litepal.SaveTime;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.PlayEvent;
import com.cytedex.decibel.utils.DBHelper;
import com.cytedex.decibel.view.DeleteDialog;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.litepal.LitePal;

public class ChartsActivity extends BaseActivity {

    private TextView mainTitleTxt;
    private RelativeLayout titleBack;
    private RelativeLayout mainTitleLyt;
    private LineChartView lineChart;
    private TextView avgTxt;
    private TextView max;
    private TextView min;
    private TextView avg;
    private TextView minTxt;
    private TextView maxTxt;
    private ImageView backImg;
    private ImageView removeItem;
    private TextView textView;
    private ImageView startImg;
    private SeekBar mediaSeekbar;
    private TextView resultTxt;
    private LinearLayout resultLyout;
    private TextView timeTxt;
    private FrameLayout ttView;
    private TextView ttTitle;
    private TextView ttDetails;
    private ImageView ttImg;
    private LinearLayout adLayout;
    private ImageView historyImg;
    private Button shareBtn;
    /**
     * Built once by initDB: one point per reading, with x set to the reading's index, and one
     * x-axis label per reading. setCharts draws them and the replay reveals them.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private List<SaveTime> saveTimes = new ArrayList<>();

    SaveTime saveTime;
    VoiceManager voiceManager;
    int recordId;
    Timer timer;
    /**
     * This field is static, so every instance shares it and other classes can read it. It is true
     * while the recording is playing, and onPause clears it.
     */
    public static Boolean isplay = false;
    /**
     * Set when the replay has drawn its last point, or when a finish event arrives after the timer
     * exists. The next timer tick then draws the full chart and cancels the timer.
     */
    private Boolean isFinish = false;
    /**
     * The index in mPointValues of the next reading the replay appends to pointValueList.
     */
    private int replayIndex;
    List<PointValue> pointValueList = new ArrayList<>();
    /**
     * Makes sure startReplay runs only on the first press of the play button. Later presses only
     * toggle audio.
     */
    private Boolean isReplayStarted = false;

    ADVInfoManage advInfoManage = new ADVInfoManage();
    String jrttMoreChartsId = "102133514";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        initViews();
        initClickListeners();
        startImg.setBackgroundResource(R.drawable.paly);
        saveTimes = LitePal.findAll(SaveTime.class);
        // The extra is used directly as the database id of the record; -1 is the default when it
        // is missing.
        recordId = getIntent().getIntExtra("his_position", -1);
        voiceManager = new VoiceManager(this, Constant.RECORD_PATH);
        Log.e("joker", "position: " + recordId);
        // The eager flag also loads the record's associated readings, which getDbValues needs
        // below.
        saveTime = LitePal.find(SaveTime.class, recordId, true);
        removeItem.setVisibility(View.VISIBLE);
        if (saveTime == null) {
            Toast.makeText(ChartsActivity.this, "抱歉:数据异常请重新测试", Toast.LENGTH_LONG).show();
            // Without a record there is nothing to show, play, share or delete: the screen closes.
            finish();
            return;
        }
        timeTxt.setText("");
        // With no readings, the chart, the statistics and the saved values are all left untouched,
        // and only the duration label is filled in.
        if (!saveTime.getDbValues().isEmpty()) {
            initDB(saveTime.getDbValues());
            setCharts();
        } else {
            Log.e("joker", "saveTime.getDbValuess().isEmpty");
        }
        initFeedAd();
        timeTxt.setText(saveTime.getTotalTime());
        UMPostUtils.INSTANCE.onEvent(ChartsActivity.this, "result_show");
        // A finish event is ignored until the replay timer exists. Before the first play press,
        // there is no replay to end.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayEvent>() {
            @Override
            public void onEvent(PlayEvent playEvent) {
                if (playEvent.isPlayFinish()) {
                    if (timer == null) {
                        return;
                    }
                    isFinish = true;
                }
            }
        });
    }

    private void initViews() {
        mainTitleTxt = findViewById(R.id.main_title_txt);
        titleBack = findViewById(R.id.title_back);
        mainTitleLyt = findViewById(R.id.main_title_lyt);
        lineChart = findViewById(R.id.linechart);
        avgTxt = findViewById(R.id.avg_txt);
        max = findViewById(R.id.max);
        min = findViewById(R.id.min);
        avg = findViewById(R.id.avg);
        minTxt = findViewById(R.id.min_txt);
        maxTxt = findViewById(R.id.max_txt);
        backImg = findViewById(R.id.back_img);
        removeItem = findViewById(R.id.remove_item);
        textView = findViewById(R.id.textView);
        startImg = findViewById(R.id.start_img);
        mediaSeekbar = findViewById(R.id.media_seekbar);
        resultTxt = findViewById(R.id.result_txt);
        resultLyout = findViewById(R.id.result_lyout);
        timeTxt = findViewById(R.id.time_txt);
        ttView = findViewById(R.id.tt_view);
        ttTitle = findViewById(R.id.tt_title);
        ttDetails = findViewById(R.id.tt_details);
        ttImg = findViewById(R.id.tt_img);
        adLayout = findViewById(R.id.tt_lin);
        historyImg = findViewById(R.id.history_img);
        shareBtn = findViewById(R.id.shareBtn);
    }

    private void initClickListeners() {
        titleBack.setOnClickListener(view -> finish());
        // The record is handed to the dialog, which builds and shows itself through its
        // constructor.
        removeItem.setOnClickListener(view -> {
            new DeleteDialog(ChartsActivity.this, saveTime);
            UMPostUtils.INSTANCE.onEvent(ChartsActivity.this, "delete_click");
        });
        startImg.setOnClickListener(view -> {
            UMPostUtils.INSTANCE.onEvent(ChartsActivity.this, "play_click");
            // The replay starts only once per screen, and it keeps running even if audio is
            // stopped later.
            if (!isReplayStarted) {
                startReplay();
                isReplayStarted = true;
            }
            if (!isplay) {
                isplay = true;
                // Another player's audio is paused first, so the two playbacks do not overlap.
                if (XmPlayerManager.getInstance(this).isPlaying()) {
                    XmPlayerManager.getInstance(this).pause();
                }
                startImg.setBackgroundResource(R.drawable.stop_play);
                // VoiceManager is given the seek bar, the button image and the time label so it
                // can update them while it plays.
                voiceManager.setPlayProgressBar(mediaSeekbar);
                voiceManager.setImageView(startImg);
                voiceManager.setPlayTimeText(timeTxt);
                voiceManager.setTotalTime(saveTime.getTotalTime());
                // The first argument is handed unchanged to sessionPlay, and the second is the
                // recording's file path.
                voiceManager.sessionPlay(true, saveTime.getAmrPath());
            } else {
                isplay = false;
                startImg.setBackgroundResource(R.drawable.paly);
                // The stop branch flips the flag back and restores the play icon. The replay timer
                // is not affected.
                voiceManager.stop();
            }
        });
        historyImg.setOnClickListener(view -> {
            // Sets a static flag on MainActivity before closing this screen.
            MainActivity.isJumpHistory = true;
            finish();
        });
        shareBtn.setOnClickListener(v -> {
            UMPostUtils.INSTANCE.onEvent(ChartsActivity.this, "share_button_clicks");
            try {
                // 获取要分享的音频文件路径
                String audioFilePath = saveTime.getAmrPath();
                File audioFile = new File(audioFilePath);

                if (!audioFile.exists()) {
                    Toast.makeText(this, "音频文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 使用FileProvider获取文件的Uri
                Uri audioUri = FileProvider.getUriForFile(this,
                        "com.cytedex.decibel.fileprovider",
                        audioFile);

                // 创建分享Intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/wav");  // 设置音频文件类型
                shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri);

                // 授予URI读取权限
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // 添加分享选项
                startActivity(Intent.createChooser(shareIntent, "分享音频文件"));

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "分享失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The caller checks that dbValues is not empty, so get(0) is valid here. The first pass builds
     * the labels, and the second pass builds the points and tracks the extremes and the sum.
     * Example: readings 40, 60, 50 give max 60.0, min 40.0, sum 150 and avg 50, shown as "50.0".
     */
    private void initDB(List<DBValue> dbValues) {
        float max = dbValues.get(0).getDbY();
        for (int i = 0; i < dbValues.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(rebuild(String.valueOf(dbValues.get(i).getSecsX()))));
        }
        // min starts from the first reading, like max.
        float min = dbValues.get(0).getDbY();
        float sum = 0;
        for (int i = 0; i < dbValues.size(); i++) {
            mPointValues.add(new PointValue(i, dbValues.get(i).getDbY()));
            if (dbValues.get(i).getDbY() > max) {
                max = dbValues.get(i).getDbY();
            }
            if (dbValues.get(i).getDbY() < min) {
                min = dbValues.get(i).getDbY();
            }
            sum += dbValues.get(i).getDbY();
        }
        final float avg = sum / dbValues.size();
        // The verdict text comes from the record's stored average, which is read before setAvg
        // below replaces it.
        resultTxt.setText(DBHelper.getDbText(this, saveTime.getAvg()));
        avgTxt.setText(Math.round(avg) + ".0");
        maxTxt.setText(max + "");
        minTxt.setText(min + "");
        mainTitleTxt.setText(saveTime.getTime() + "");
        // The rounded average and the truncated max and min are written back as ints and saved, so
        // the record holds the statistics computed from its readings.
        saveTime.setAvg((Math.round(avg)) * 10 / 10);
        saveTime.setMax((int) max);
        saveTime.setMin((int) min);
        saveTime.save();
        Constant.reset();
    }

    /**
     * Returns true only if every character is an ASCII digit 0 to 9, so an empty string also
     * returns true.
     */
    public boolean isNum(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits the text on commas, keeps only the first occurrence of each piece in order, and joins
     * them again with commas. For example, "3,3,5" becomes "3,5", and "7" stays "7".
     */
    private static String rebuild(String arr) {
        String[] newArr = arr.split(",");
        if (newArr.length == 0) {
            return null;
        }
        List<String> keys = new ArrayList<String>();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < newArr.length; i++) {
            if (!keys.contains(newArr[i])) {
                keys.add(newArr[i]);
                buf.append(newArr[i] + ",");
            }
        }
        // Every kept piece is followed by a comma, so the last character is dropped to remove the
        // trailing separator.
        return buf.toString().substring(0, buf.toString().length() - 1);
    }

    /**
     * Draws the complete series as a straight blue line without points, with labelled axes on the
     * bottom, left and right. The chart can be zoomed horizontally up to 2x and scrolled
     * horizontally.
     */
    private void setCharts() {
        Line line = new Line(mPointValues).setColor(Color.parseColor("#2265FF"));
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasLines(true);
        line.setHasPoints(false);
        lines.add(line);
        line.setStrokeWidth(2);
        line.setHasLabelsOnlyForSelected(true);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis axis = new Axis();
        axis.setName("毫秒(ms)");
        axis.setHasTiltedLabels(true);
        axis.setTextColor(Color.parseColor("#ffffff"));
        axis.setTextSize(8);
        axis.setMaxLabelChars(8);
        axis.setValues(mAxisXValues);
        data.setAxisXBottom(axis);
        axis.setHasLines(true);
        Axis axisY = new Axis();
        axisY.setTextColor(Color.parseColor("#ffffff"));
        axisY.setName("分贝(dB)");
        axisY.setTextSize(8);
        axisY.setHasLines(true);
        data.setAxisYLeft(axisY);
        data.setAxisYRight(axisY);
        axis.setLineColor(Color.parseColor("#4568CB"));
        axisY.setLineColor(Color.parseColor("#4568CB"));
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setMaxZoom(2f);//最大方法比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        // The visible window starts at x 0 to 7, so the first eight readings show, and at y 0 to
        // 100 dB. The rest of the series is reached by scrolling.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.bottom = 0;
        v.top = 100;
        v.left = 0;
        v.right = 7;
        lineChart.setCurrentViewport(v);

    }


    /**
     * Schedules a tick every 1000 ms starting at once. Each tick rebuilds the chart from the
     * readings revealed so far, as a filled cubic line.
     */
    private void startReplay() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer only sets the pace: the chart is changed on the main thread.
                runOnUiThread(() -> {
                    // After isFinish is set, by the replay reaching the last point or by a finish
                    // event from the bus, the next tick draws the complete chart through setCharts
                    // and ends the replay.
                    if (isFinish) {
                        setCharts();
                        timer.cancel();
                        return;
                    }
                    // The replay is skipped when there are no readings, because initDB only fills
                    // mPointValues when the record has any.
                    if (!isFinish && !mPointValues.isEmpty() && mPointValues.size() > 0) {
                        // replayIndex is the index of the next reading to reveal. One point is added
                        // per one-second tick, so a record of 30 readings takes 30 ticks to draw in
                        // full.
                        pointValueList.add(mPointValues.get(replayIndex));
                        Line line = new Line(pointValueList);
                        line.setColor(Color.parseColor("#2265FF"));
                        List<Line> lines = new ArrayList<Line>();
                        line.setShape(ValueShape.CIRCLE);
                        line.setCubic(true);
                        line.setFilled(true);
                        line.setHasLabels(false);
                        line.setStrokeWidth(2);
                        line.setHasLabelsOnlyForSelected(true);
                        line.setHasLines(true);
                        line.setHasPoints(false);
                        lines.add(line);
                        LineChartData data = new LineChartData();
                        data.setLines(lines);
                        Axis axis = new Axis();
                        axis.setName("毫秒(ms)");
                        axis.setHasTiltedLabels(true);

                        axis.setTextColor(Color.parseColor("#2265FF"));
                        axis.setTextSize(8);
                        axis.setMaxLabelChars(8);
                        axis.setValues(mAxisXValues);
                        data.setAxisXBottom(axis);
                        axis.setHasLines(true);
                        Axis axisY = new Axis();
                        axisY.setTextColor(Color.parseColor("#2265FF"));
                        axisY.setName("分贝(dB)");
                        axisY.setTextSize(8);
                        axisY.setHasLines(true);
                        data.setAxisYLeft(axisY);
                        data.setAxisYRight(axisY);
                        lineChart.setInteractive(true);
                        lineChart.setZoomType(ZoomType.HORIZONTAL);
                        lineChart.setMaxZoom(2f);//最大方法比例
                        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
                        lineChart.setLineChartData(data);
                        lineChart.setVisibility(View.VISIBLE);
                        // The window trails the newest point by 10 units of x. Example: at x 15 it
                        // shows 5 to 15, and at x 4 it stays at 0 to 10.
                        float ax = mPointValues.get(replayIndex).getX();
                        final Viewport v;
                        if (ax > 10) {
                            v = initViewPort(ax - 10, ax);
                        } else {
                            v = initViewPort(0, 10);
                        }
                        // Setting the maximum viewport as well keeps the user from scrolling
                        // beyond the part drawn so far.
                        lineChart.setMaximumViewport(v);
                        lineChart.setCurrentViewport(v);
                        replayIndex++;
                        // Once the last index has been used, isFinish stops further appends, so
                        // get(replayIndex) never reads past the end of the list.
                        if (replayIndex > mPointValues.size() - 1) {
                            isFinish = true;
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Builds a viewport that always spans 0 to 100 on y and takes the given x range.
     */
    private Viewport initViewPort(float left, float right) {
        Viewport v = new Viewport();
        v.top = 100;
        v.bottom = 0;
        v.left = left;
        v.right = right;
        return v;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计页面显示
        UMPostUtils.INSTANCE.onActivityResume(ChartsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计页面隐藏
        UMPostUtils.INSTANCE.onActivityPause(ChartsActivity.this);
        // Leaving the screen stops audio and clears the shared play flag. The replay timer keeps
        // running.
        voiceManager.stop();
        isplay = false;
    }

    /**
     * Picks the ad slot id by the app's distribution channel, then shows the feed ad only when the
     * remote switch for that slot is open. An analytics event is logged either way.
     */
    private void initFeedAd() {
        if (ChannelMgr.getUmengChannel(this).equals("huawei")) {
            jrttMoreChartsId = "102396867";
        } else {
            jrttMoreChartsId = "102133514";
        }
        //信息流广告开关
        if (SMHolder.Companion.getInstance().isOpen(this, "ad_feed_gromore")) {
            UMPostUtils.INSTANCE.onEvent(this, "result_ggs_open");
            adLayout.setVisibility(View.VISIBLE);
            // The remote config supplies the order in which ad sources are tried, and showInfoADV
            // uses that order.
            SMADVTypeEnum[] advModeOrder = SMHolder.Companion.getInstance().getADVModeOrder(this, "ad_feed_gromore");
            advInfoManage.showInfoADV(this, ttView, "", jrttMoreChartsId, advModeOrder);
        } else {
            adLayout.setVisibility(View.GONE);
            UMPostUtils.INSTANCE.onEvent(this, "result_ggs_close");
        }
    }

    /**
     * Clears every child of the ad container, and does nothing if the view was never bound.
     */
    private void removeAdView() {
        if (adLayout != null) {
            adLayout.removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (advInfoManage != null) {
            advInfoManage.onDestroy();
        }
        // The timer is only created after the first play press, so it may still be null here.
        // Cancelling it stops ticks from reaching the chart after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Removes the PlayEvent subscription made in onCreate.
        BusProvider.getBus().unregister(this);
    }

}
