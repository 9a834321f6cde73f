/*
 * Shows a three-page onboarding pager and leaves for MainActivity when the user swipes left on the
 * last page. onCreate builds the three guide fragments into a GuidePagerAdapter on a
 * ParallaxViewPager, then ties an IndicatorView to the same pager. The indicator's point-change
 * callback is the only writer of curIndex, and it swaps the title, message and background for each
 * page. The pager's touch listener reads curIndex to decide whether a left swipe should end the
 * guide. The listener never consumes events, so paging itself stays with the pager.
 */
package com.cytedex.decibel.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytedex.decibel.R
import com.cytedex.decibel.control.GuideManager
import com.cytedex.decibel.fragment.GuideFragment1
import com.cytedex.decibel.fragment.GuideFragment2
import com.cytedex.decibel.fragment.GuideFragment3
import com.cytedex.decibel.view.GuidePagerAdapter
import com.cytedex.decibel.view.ParallaxViewPager
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.base.BaseIndicatorView

class GuideActivity : AppCompatActivity() {

    var tvTitle: TextView? = null
    var tvMessage: TextView? = null
    var drawerLayout: ConstraintLayout? = null

    /**
     * Page index last reported by the indicator, from 0 to 2; the touch listener treats 2 as the
     * last page.
     */
    var curIndex = 0
    var mGuideFragment1: GuideFragment1? = null
    var mGuideFragment2: GuideFragment2? = null
    var mGuideFragment3: GuideFragment3? = null
    var mAdapter: GuidePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called with false before the layout is set; what this records is kept inside
        // GuideManager.
        GuideManager.setSplashGuideStatus(false)
        setContentView(R.layout.activity_guide)
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_msg)
        drawerLayout = findViewById(R.id.drawer_layout)

        mGuideFragment1 = GuideFragment1()
        mGuideFragment2 = GuideFragment2()
        mGuideFragment3 = GuideFragment3()
        val viewPager = findViewById<ParallaxViewPager>(R.id.viewpager)
        // List order fixes page order: GuideFragment1 is page 0 and GuideFragment3 is page 2,
        // matching the branches in pointChange below.
        val mFragmentList = listOf(mGuideFragment1, mGuideFragment2, mGuideFragment3) as List<Fragment>
        mAdapter = GuidePagerAdapter(mFragmentList, supportFragmentManager)
        viewPager.setOverlapPercentage(0.9f) // 设置重叠系数0~1
            .setAdapter(mAdapter)

        viewPager.setOnTouchListener(object: View.OnTouchListener{
            // Coordinates of the last ACTION_DOWN, kept between calls so that each ACTION_MOVE
            // measures the drag from where the finger first landed.
            private var startX = 0f
            private var startY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when(event!!.action){
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val endX = event.x
                        val endY = event.y
                        val disX = endX - startX
                        val disY = endY - startY
                        // Only a drag wider than it is tall counts. For example, down at (500,
                        // 300) and moved to (250, 340) gives disX = -250 and disY = 40, so the
                        // drag is horizontal, past the 200 threshold, and leftward.
                        if(Math.abs(disX) > Math.abs(disY)){// 水平滑动
                            if(Math.abs(disX) > 200){
                                if(disX < 0){
                                    // 向左滑
                                    if(curIndex == 2){
                                        // Reached only while curIndex is 2, so a left swipe there
                                        // opens MainActivity and finish() drops the guide from the
                                        // back stack; on pages 0 and 1 the pager just pages.
                                        val intent = Intent(this@GuideActivity, MainActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the ParallaxViewPager still
                // receives it and scrolls as usual.
                return false
            }
        })

        val indicatorView = findViewById<IndicatorView>(R.id.indicatorview)
        indicatorView.setSliderColor(getColor(R.color.textwhite), Color.parseColor("#2DD7FF"))
            .setSliderWidth(17f)
            .setSliderHeight(17f)
            .setSlideMode(0)
            .setIndicatorStyle(0)
            .also {
                it.setupWithViewPager(viewPager)
            }
        // Keeps curIndex, the texts and the background in step with the indicator's position; a
        // position outside 0 to 2 changes nothing.
        indicatorView.setPointChangeCallBack(object: BaseIndicatorView.OnPointChangeListener{
            override fun pointChange(position: Int) {
                when(position){
                    0 -> {
                        curIndex = 0
                        tvTitle?.text = getString(R.string.guide_title_1)
                        tvMessage?.text = getString(R.string.guide_msg_1)
                        drawerLayout?.setBackgroundResource(R.drawable.bg_guide_1)
                    }
                    1 -> {
                        curIndex = 1
                        tvTitle?.text = getString(R.string.guide_title_2)
                        tvMessage?.text = getString(R.string.guide_msg_2)
                        drawerLayout?.setBackgroundResource(R.drawable.bg_guide_2)
                    }
                    2 -> {
                        curIndex = 2
                        tvTitle?.text = getString(R.string.guide_title_3)
                        tvMessage?.text = getString(R.string.guide_msg_3)
                        drawerLayout?.setBackgroundResource(R.drawable.bg_guide_3)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
