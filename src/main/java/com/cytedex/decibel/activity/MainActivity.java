/*
 * Runs the app's main screen: three swipeable pages (decibel meter, history, sleep) in a
 * ViewPager, a bottom bar whose four entries switch pages or open the camera screen, and the
 * startup extras. onCreate builds the pages and sets the first tab's look, then may show a rating
 * prompt and launches the full-screen video activity, which also happens on every onNewIntent. Tab
 * colours and icons are kept in step with the page by onChangeFragment, called from the pager
 * listener, from bar clicks and from onResume. A static flag lets other screens ask for the
 * history page on the next resume. Static helpers set up the Ximalaya SDK and a player manager
 * shared through a static field.
 */
package com.cytedex.decibel.activity;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dotools.dtcommon.privacy.PraiseDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.MainFullVideoActivity;
import com.cytedex.decibel.R;
import com.cytedex.decibel.adapter.FragmentPgAdapter;
import com.cytedex.decibel.base.BaseActivity;
import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.fragment.DBFragment;
import com.cytedex.decibel.fragment.HistoryFragment;
import com.cytedex.decibel.fragment.SleepFragment;
import com.cytedex.decibel.utils.GlobalConfig;
import com.cytedex.decibel.utils.PreferencesUtil;
import com.tools.permissions.library.DOPermissions;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.DeviceInfoProviderDefault;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a three-page ViewPager with a bottom tab bar, plus a camera tab that opens a separate
 * activity. Tab highlighting is done by hand in onChangeFragment, not by the pager.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, DOPermissions.DOPermissionsCallbacks {

    private ViewPager viewpager;
    private DBFragment dbFragment;
    private ImageView functionOtherImg;
    private TextView functionOtherTxt;
    private ImageView functionToolboxImg;
    private TextView functionToolboxTxt;
    private LinearLayout dbHomeLy;
    private LinearLayout hisLy;
    private FragmentPgAdapter fragmentPgAdapter;
    private HistoryFragment historyFragment;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Shared player set by initPlayer; it stays null until initPlayer has run.
     */
    public static XmPlayerManager mPlayerManager;
    private ImageView hisZmImg;
    private TextView hisZmTxt;
    private String[] pers = { Manifest.permission.RECORD_AUDIO };
    private SleepFragment sleepFragment;
    private LinearLayout hisZmLy;
    /**
     * Set from outside this class; onResume reads it once, switches to page 1 and clears it, so
     * each request causes one jump.
     */
    public static boolean isJumpHistory = false;
    private boolean isSplash = false;
    private boolean isShowHalfSplash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pager);
        initViews();
        initClickListeners();
        // The pager starts on page 0 and setCurrentItem(0, false) below does not change the page,
        // so onPageSelected may never fire for it; the first tab's pressed look is therefore set
        // by hand here.
        functionOtherImg.setBackgroundResource(R.drawable.home_press);
        functionOtherTxt.setTextColor(Color.parseColor("#76AEFF"));
        functionToolboxImg.setBackgroundResource(R.drawable.his_normal);
        functionToolboxTxt.setTextColor(Color.parseColor("#1E398E"));
        hisZmTxt.setTextColor(Color.parseColor("#1E398E"));
        hisZmImg.setBackgroundResource(R.drawable.sleep_normal);
        // Loads the stored offset into a shared static, using 0 when nothing has been saved yet.
        Constant.offsetValue = PreferencesUtil.INSTANCE.getInt("offset_value", 0);
        dbFragment = new DBFragment();
        historyFragment = new HistoryFragment();
        sleepFragment = new SleepFragment();
        // Insertion order fixes the page indices: 0 is the decibel page, 1 history, 2 sleep. These
        // are the same indices that onChangeFragment and onClick use.
        fragmentList.add(dbFragment);
        fragmentList.add(historyFragment);
        fragmentList.add(sleepFragment);
        fragmentPgAdapter = new FragmentPgAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentPgAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step when the user swipes between pages, not only when a tab is
                // tapped.
                onChangeFragment(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewpager.setCurrentItem(0,false);
        // Both run on every creation, so the rating prompt may appear and the video activity
        // always starts on a fresh launch.
        showPraiseDialog(this);
        showHalfSplash();
    }
    private void initViews() {
        viewpager = findViewById(R.id.viewpager);
        functionOtherImg = findViewById(R.id.function_other_img);
        functionOtherTxt = findViewById(R.id.function_other_txt);
        functionToolboxImg = findViewById(R.id.function_toolbox_img);
        functionToolboxTxt = findViewById(R.id.function_toolbox_txt);
        dbHomeLy = findViewById(R.id.db_home_ly);
        hisLy = findViewById(R.id.his_ly);
        hisZmImg = findViewById(R.id.his_zm_img);
        hisZmTxt = findViewById(R.id.his_zm_txt);
        hisZmLy = findViewById(R.id.his_zm_ly);
    }

    private void initClickListeners() {
        dbHomeLy.setOnClickListener(this);
        hisLy.setOnClickListener(this);
        hisZmLy.setOnClickListener(this);
        findViewById(R.id.camera_ly).setOnClickListener(this);
    }

    /**
     * Each case sets all three tabs, so the result does not depend on the previous state: the
     * pressed drawable and #76AEFF go to the chosen tab, the normal drawable and #1E398E to the
     * other two. Any position outside 0 to 2 leaves the bar unchanged.
     */
    private void onChangeFragment(int position) {
        switch (position) {
            case 0:
                hisZmTxt.setTextColor(Color.parseColor("#1E398E"));
                hisZmImg.setBackgroundResource(R.drawable.sleep_normal);
                functionOtherImg.setBackgroundResource(R.drawable.home_press);
                functionOtherTxt.setTextColor(Color.parseColor("#76AEFF"));
                functionToolboxImg.setBackgroundResource(R.drawable.his_normal);
                functionToolboxTxt.setTextColor(Color.parseColor("#1E398E"));
                break;
            case 1:
                hisZmTxt.setTextColor(Color.parseColor("#1E398E"));
                hisZmImg.setBackgroundResource(R.drawable.sleep_normal);
                functionOtherImg.setBackgroundResource(R.drawable.home_normal);
                functionOtherTxt.setTextColor(Color.parseColor("#1E398E"));
                functionToolboxImg.setBackgroundResource(R.drawable.his_press);
                functionToolboxTxt.setTextColor(Color.parseColor("#76AEFF"));
                break;
            case 2:
                hisZmTxt.setTextColor(Color.parseColor("#76AEFF"));
                hisZmImg.setBackgroundResource(R.drawable.sleep_press);
                functionOtherImg.setBackgroundResource(R.drawable.home_normal);
                functionOtherTxt.setTextColor(Color.parseColor("#1E398E"));
                functionToolboxImg.setBackgroundResource(R.drawable.his_normal);
                functionToolboxTxt.setTextColor(Color.parseColor("#1E398E"));
                break;
        }
    }
    /**
     * The very first call only records that the first start has passed and shows nothing. Later
     * calls show the dialog while the praise flag is still set and isOverDay holds. The show time
     * is stored so the next check has a reference.
     */
    private void showPraiseDialog(final Context context) {
        if (!GlobalConfig.getPraiseFirstStartPassed(context)) {
            GlobalConfig.setPraiseFirstStartPassed(context, true);
            return;
        }
        if (GlobalConfig.getIsPraise(context) && GlobalConfig.isOverDay(context)) {
            PraiseDialog praiseDialog = new PraiseDialog(context, new PraiseDialog.PraiseBtnClickListener() {
                @Override
                public void onThumbUpClick() {
                    // Thumbs-up and complain both clear the flag for good, so the prompt never
                    // shows again.
                    GlobalConfig.setIsPraise(context, false);
                }

                @Override
                public void onComplainClick() {
                    GlobalConfig.setIsPraise(context, false);
                }

                @Override
                public void onCheckedClick(boolean checked) {
                    // Only a checked box stops future prompts; unchecking it leaves the flag set.
                    if (checked) {
                        GlobalConfig.setIsPraise(context, false);
                    }
                }

                @Override
                public void onCloseClick() {

                }
            });
            praiseDialog.show();
            // The time is stored when the dialog is shown, not when it is dismissed, so the next
            // check counts from this moment.
            GlobalConfig.setLongMillisPraise(context, System.currentTimeMillis());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.db_home_ly:
                // The highlight is set at once; if the page really changes, onPageSelected sets
                // the same state again, which does no harm because onChangeFragment is idempotent.
                onChangeFragment(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.his_ly:
                onChangeFragment(1);
                viewpager.setCurrentItem(1);
                UMPostUtils.INSTANCE.onEvent(this, "history_click");
                break;
            case R.id.his_zm_ly:
                onChangeFragment(2);
                viewpager.setCurrentItem(2);
                UMPostUtils.INSTANCE.onEvent(this,"bottom_relexsleep_click");
                break;
            // The camera entry is not a pager page: it opens CameraActivity and leaves the current
            // page and highlight as they were.
            case R.id.camera_ly:
                UMPostUtils.INSTANCE.onEvent(this,"camera_tab_click");
                Intent intent = new Intent(this, CameraActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
        // Checked on every resume, so a request made while another activity was in front takes
        // effect on return here.
        if (isJumpHistory) {
            viewpager.setCurrentItem(1);
            onChangeFragment(1);
            isJumpHistory = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the whole process instead of finishing the activity, so Back from this screen quits
        // the app with no return to earlier activities.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Sets the key, package id and secret on the CommonRequest singleton, then creates the player;
     * the SDK must be initialised before initPlayer runs.
     */
    public static void initXimalaya(Context context) {
        CommonRequest mXimalaya = CommonRequest.getInstanse();
        mXimalaya.setAppkey("YOUR_XIMALAYA_APP_KEY");
        mXimalaya.setPackid(context.getPackageName());
        mXimalaya.init(context, "YOUR_XIMALAYA_APP_SECRET", new DeviceInfoProviderDefault(context) {
            @Override
            public String oaid() {
                return null;
            }
        });
        initPlayer(context);
    }
    public static void initPlayer(Context context) {
        mPlayerManager = XmPlayerManager.getInstance(context);
        Notification notification = XmNotificationCreater.getInstanse(context).initNotification(context, MainActivity.class);
        // The id passed with the notification is the current time cast to int, which keeps only
        // its low 32 bits.
        mPlayerManager.init((int) System.currentTimeMillis(), notification);
        mPlayerManager.addOnConnectedListerner(new XmPlayerManager.IConnectListener() {
            @Override
            public void onConnected() {
                // The listener removes itself on the first connect, so list-loop mode is set once
                // for each registration, not on every reconnect.
                mPlayerManager.removeOnConnectedListerner(this);
                mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Copied into a field for later use; showHalfSplash below runs whether or not the
            // extra is present.
            isSplash= intent.getBooleanExtra("isSplash", false);
        }
        showHalfSplash();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result goes to DOPermissions; this class implements its callbacks, and grants
        // are passed on to the decibel fragment below.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dbFragment.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void showHalfSplash() {
        if (getIntent() != null) {
            // The extra is stored, but the video activity below is started whatever its value.
            isShowHalfSplash = getIntent().getBooleanExtra("isShowHalfSplash", false);
        }
        Intent intent = new Intent(this, MainFullVideoActivity.class);
        startActivity(intent);
    }

}
