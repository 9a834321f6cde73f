/*
 * Runs the launch screen: it shows a privacy agreement dialog until the user accepts, then either
 * a switch-model ad splash or a short countdown with a skip label, and then opens the guide or
 * main screen unless launched with isIcon false. The ad path waits for the TTMoreManagerHolder SDK
 * by polling through runnable, configures the shared builder and shows the splash, while the
 * countdown path ticks through runnableHalfSplash. Every exit, whether from ad callbacks, the
 * countdown, the skip label or a failed SDK wait, goes through jumpWhenCanClick. Together with
 * onResume and onPause, it uses canJumpImmediately so that navigation happens only while the
 * screen is in the foreground.
 */
package com.cytedex.decibel.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.dotools.dtcommon.privacy.AgreementDialog
import com.dotools.dtcommon.utils.ChannelMgr
import com.dotools.switchmodel.SMADVTypeEnum
import com.dotools.switchmodel.SMHolder
import com.dotools.switchmodel.splash.SMSplashCallBack
import com.dotools.switchmodel.splash.SplashViewBuilder
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.morelibrary.TTMoreManagerHolder
import com.cytedex.decibel.DecibelApp
import com.cytedex.decibel.R
import com.cytedex.decibel.adv.ADVConstant
import com.cytedex.decibel.base.BaseActivity
import com.cytedex.decibel.control.GuideManager
import com.cytedex.decibel.utils.PreferencesUtil
import com.cytedex.decibel.utils.SharedPrefsUtils
import com.cytedex.decibel.utils.Utils

import java.util.HashMap

class SplashActivity : BaseActivity() {
    private var mHandler: Handler? = null
    private var mContainer: FrameLayout? = null
    private var splashSkip: TextView? = null

    /**
     * Seconds shown on the skip label. Starting at 2, the first tick runs at once and lowers it to
     * 1, and the next tick, 500 ms later, leaves the screen.
     */
    private var time = 2

    private val handler = Handler()
    /**
     * Keeps the ad-wait runnable from being posted twice when showSplash runs more than once.
     */
    private var isShowed = false
    /**
     * Read from the intent only when the agreement was already accepted, so on a first launch it
     * stays true. When false, leaving only finishes this screen without starting another activity.
     */
    private var isIcon = true
    private var isShowHalfSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        mContainer = findViewById(R.id.container)
        splashSkip = findViewById(R.id.splash_skip)
        mHandler = Handler()
        intent?.apply {
            // Launch extras and the splash-shown events are read only once the user has accepted
            // the agreement, so nothing is reported before consent.
            if(SharedPrefsUtils.isAgreementAccepted(this@SplashActivity)) {
                isIcon = getBooleanExtra("isIcon", true)
                val hashMap = HashMap<String, String>()
                if (isIcon) {
                    hashMap["splash"] = "isIcon"
                } else {
                    hashMap["splash"] = "noIcon"
                }
                UMPostUtils.onEventMap(this@SplashActivity, "flash_show_in_app", hashMap)
                UMPostUtils.onEvent(this@SplashActivity, "splash_activity_create")
            }
        }

        // Must run before showSplash(), which posts runnable with a non-null assertion.
        initRunnable()

        setSplashView()
        // The dialog is shown after 300 ms. Accepting records consent, initializes the third-party
        // SDKs and continues to showSplash, while declining only records the refusal and leaves
        // the screen as it is.
        if (!SharedPrefsUtils.isAgreementAccepted(this)) {
            val dialog = AgreementDialog(this, resources.getString(R.string.privacy_text))
            dialog.setOkClick(object : AgreementDialog.OnBtnClickListener {
                override fun onOkClick() {
                    UMPostUtils.submitPolicyGrant(application, true)
                    SharedPrefsUtils.setAgreementAccepted(this@SplashActivity, true)
                    Utils.initThirdSDK(DecibelApp.sContext)
                    showSplash()
                }

                override fun onUnOKClick() {
                    SharedPrefsUtils.setAgreementAccepted(this@SplashActivity, false)
                    UMPostUtils.submitPolicyGrant(application, false)
                }
            })
            mHandler!!.postDelayed({ dialog.show() }, 300)
        } else {
            showSplash()
        }
    }


    var jrttGromoreSplashId = "YOUR_GROMORE_SPLASH_ID"

    /**
     * Built when the activity object is constructed, before onCreate, so it takes the posId and
     * jrttGromoreSplashId values current at that point. The success, failure and click callbacks
     * all lead to jumpWhenCanClick.
     */
    private val builder = SplashViewBuilder(this)
        .setTtNativePosID(posId)
        .setTtMoreNativePosID(jrttGromoreSplashId)
        .setTxNativePosID("YOUR_TX_SPLASH_POS_ID")
        .setCountDownDuration(3)
        .setIsShowVip(false)
        .setCallBack(object : SMSplashCallBack {
            override fun onVipClick() {

            }

            override fun onSuccess() {
                jumpWhenCanClick()
            }

            override fun onFailed() {
                jumpWhenCanClick()

            }

            override fun onClick() {
                jumpWhenCanClick()
            }

            override fun onShow() {}

        })

    /**
     * Non-empty only for the huawei channel; every other channel passes an empty ID.
     */
    val posId: String
        get() = if (DecibelApp.umengChannel == "huawei") {
            "YOUR_TT_SPLASH_POS_ID"
        } else {
            ""
        }

    private fun setSplashView() {
        builder.setViewGroup(mContainer!!)
        SMHolder.getInstance().splash.createSplashView(builder)
    }

    private fun showSplash() {
        // The ad path needs both consent and the interaction_more switch turned off; in any other
        // case the countdown splash is used.
        if (SharedPrefsUtils.isAgreementAccepted(this) && !SMHolder.getInstance().isOpen(this, "interaction_more")) {
            if (!isShowed) {
                isShowed = true
                // The first SDK check runs 600 ms after this call.
                handler.postDelayed(runnable!!, 600)
            }
        } else {
            showHalfSplashImg()
        }
    }

    private fun showHalfSplashImg() {
        try {
            isShowHalfSplash = true
            splashSkip!!.visibility = View.VISIBLE
            splashSkip!!.text = "跳过 $time"
            splashSkip!!.setOnClickListener {
                // Disabling the label and dropping the pending tick keep a second click or a late
                // tick from calling jumpWhenCanClick again.
                splashSkip!!.isEnabled = false
                handler.removeCallbacks(runnableHalfSplash!!)
                jumpWhenCanClick()
            }
            runnableHalfSplash = Runnable {
                if (time == 1) {
                    handler.removeCallbacks(runnableHalfSplash!!)
                    jumpWhenCanClick()
                } else {
                    time--
                    splashSkip!!.text = "跳过 $time"
                    handler.postDelayed(runnableHalfSplash!!, 500)
                }
            }
            handler.post(runnableHalfSplash!!)
        } catch (e: Exception) {
            // If setting up the countdown fails, the screen moves on at once instead of staying on
            // the splash.
            e.printStackTrace()
            jumpWhenCanClick()
        }
    }

    private var runnableHalfSplash: Runnable? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //屏蔽返回键
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }


    //设置一个变量来控制当前开屏页面是否可以跳转
    var canJumpImmediately = false

    /**
     * Needs two calls to navigate: a call while the flag is false only arms it, and the next one
     * leaves. For example, an ad click that opens another screen pauses this one and clears the
     * flag, so a callback arriving while paused only arms it, and onResume completes the jump on
     * return.
     */
    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            if (isIcon) {
                val intent = Intent(this@SplashActivity, if (GuideManager.getSplashGuideStatus()) GuideActivity::class.java else MainActivity::class.java)
                intent.putExtra("isSplash", true)
                intent.putExtra("isShowHalfSplash", isShowHalfSplash)
                startActivity(intent)
            }
            finish()
        } else {
            canJumpImmediately = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes a jump that a callback armed while the screen was paused.
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
        // After the first resume the flag stays true while in the foreground, so callbacks
        // navigate on their first call.
        canJumpImmediately = true
        // Lifecycle analytics are sent only once the isFirstJoin preference is true.
        if (PreferencesUtil.getBoolean("isFirstJoin", false)) {
            UMPostUtils.onActivityResume(this)
        }

    }

    override fun onPause() {
        super.onPause()
        // Cleared so that callbacks arriving while another screen covers this one do not navigate
        // in the background.
        canJumpImmediately = false
        if (PreferencesUtil.getBoolean("isFirstJoin", false)) {
            UMPostUtils.onActivityPause(this)
        }
    }

    private var count = 0
    private var runnable: Runnable? = null
    /**
     * Also picks the GroMore splash ID by channel, then builds the polling runnable only once.
     */
    private fun initRunnable() {
        val channel = ChannelMgr.getUmengChannel(this)
        jrttGromoreSplashId = if (channel == "huawei") "YOUR_GROMORE_HUAWEI_SPLASH_ID" else "YOUR_GROMORE_SPLASH_ID" //gromore
        if (runnable == null) {
            runnable = Runnable {
                // Polls the SDK's init state. The first check runs 600 ms after showSplash,
                // followed by up to three retries 300 ms apart, so after the fourth failed check,
                // about 1.5 s in, the screen gives up and leaves.
                if (TTMoreManagerHolder.getInitSuccess()) {
                    Log.e("TTMediationSDK_", "TTMoreManagerHolder.getInitSuccess()")

                    val spOpen = ADVConstant.getSpOpen(applicationContext)
                    if (!spOpen) {
                        Log.e("SplashActivity", "SplashActivity IS OFF")
                    }
                    var spOrder: Array<SMADVTypeEnum>? = null
                    if (spOpen) {
                        spOrder = ADVConstant.getSpOrder(applicationContext)
                    }
                    // With the ad switch off, the builder shows only the logo and receives a null
                    // ad order.
                    builder.setOnlyShowLogoMode(!spOpen)
                    builder.setADVOrderArr(spOrder)
                    SMHolder.getInstance().splash.showSplashView()
                } else {
                    if (count >= 3) {
                        // Setting the flag first makes this single call navigate even if no resume
                        // has happened yet.
                        canJumpImmediately = true
                        jumpWhenCanClick()
                    } else {
                        count++
                        handler.postDelayed(runnable!!, 300)
                    }
                }
            }
        }
    }

}
