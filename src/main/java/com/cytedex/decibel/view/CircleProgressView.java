/*
 * A custom circular button that draws a center bitmap, or a filled circle when no bitmap is set,
 * inside a background ring with a progress arc. A tap released within 300 ms calls the click
 * listener. A press held longer starts a Handler loop that raises mProgress by one step at a time
 * and redraws the arc, and releasing after such a press starts a second loop that winds the
 * progress back to 0. The touch handler, both runnables and onDraw share mProgress,
 * firstKeyDownTime and isLongClicking. onSizeChanged must run before onDraw, because it sets the
 * sizes that the drawing geometry depends on.
 */
package com.cytedex.decibel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytedex.decibel.R;

public class CircleProgressView extends View {
    private static final int FINISH_TIME = 1000;
    private Context mContext;
    private float mViewWidth;//视图宽(px)
    private float mViewHeight;//视图高(px)

    private float mCenterCircleWidth;//中间圆的宽(px)
    private float mCenterCircleHeight;//中间圆的高(px)

    /**
     * Zero means not yet set: onSizeChanged then derives a default from the view size, while
     * setRingWidth stores a dp value converted to px.
     */
    private float mRingWidth = 0;//圆环宽

    private Paint mBtnPaint;//按钮的画笔
    private Paint mProgressRingPaint;//进度圆环画笔
    private Paint mProgressRingBgPaint;//进度圆环的背景画笔

    private int mCenterColor;//中间圆的颜色
    private int mRingColor;//中间圆环的颜色
    private int mRingBgColor;//中间圆环的背景颜色

    /**
     * Percent from 0 to 100, shared by the touch handler, both runnables and onDraw; the runnables
     * change it only in whole steps.
     */
    private float mProgress = 0.0f;//中间圆环显示的进度
    private int mTargetProgress = 100;//目标进度
    /**
     * Degrees in Canvas convention, with 0 at three o'clock and angles growing clockwise, so the
     * default 180 starts the ring at nine o'clock.
     */
    private float mStartAngle = 180f;//圆弧开始的角度
    private int mCenterImage;//中间图片

    private RectF mRectangleRectF;
    private RectF mBitmapRectF;
    private RectF mProgressRectF;
    private Bitmap mDrawBitmap;
    /**
     * The long-press loop waits mMaxSecond * 10 ms per step, so its 100 steps take about
     * mMaxSecond seconds; the default 1 fills the ring in about one second.
     */
    private int mMaxSecond = 1;//长按最大的时间

    private Handler mHandler;

    public void setMaxTime(int time) {
        // Stores time + 1, so setMaxTime(2) gives 30 ms per step and about 3 s for a full ring.
        this.mMaxSecond = time + 1;
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCenterImage(int mCenterImage) {
        this.mCenterImage = mCenterImage;
        // The decoded resource replaces any bitmap read from XML, and onDraw stretches it into the
        // center rectangle.
        mDrawBitmap = BitmapFactory.decodeResource(mContext.getResources(), mCenterImage);
        invalidate();
    }

    //设置中间圆的颜色
    public void setCenterColor(int mCenterColor) {
        this.mCenterColor = mCenterColor;
        invalidate();
    }

    //设置当前的进度
    public void setProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }

    //设置圆弧开始的角度
    public void setStartAngle(float startAngle) {
        this.mStartAngle = startAngle;
        invalidate();
    }

    //设置圆弧的颜色
    public void setRingColor(int ringColor) {
        this.mRingColor = ringColor;
        mProgressRingPaint.setColor(mRingColor);
        invalidate();
    }

    //设置圆弧的宽度
    public void setRingWidth(float mRingWidth) {
        // Input is in dp and is converted here so onDraw can use it directly as a stroke width;
        // being non-zero, it is then kept by onSizeChanged.
        this.mRingWidth = dp2px(mContext, mRingWidth);
        invalidate();
    }

    /**
     * Both shorter constructors end here; attributes are read before init(), which sets default
     * colors and paints but leaves mDrawBitmap untouched.
     */
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Reads the first attribute of the CircleProgressView styleable; the cast throws if that
        // drawable is not a BitmapDrawable, and an absent attribute leaves the bitmap null so a
        // filled circle is drawn.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) typedArray.getDrawable(0);
        if (bitmapDrawable != null) {
            mDrawBitmap = bitmapDrawable.getBitmap();
        }
        typedArray.recycle();
    }

    private void init() {
        mRingColor = Color.parseColor("#FF3C4A");
        mRingBgColor = Color.parseColor("#ffffff");
        mCenterColor = Color.parseColor("#FF3C4A");
        mProgressRingPaint = new Paint();
        mProgressRingPaint.setAntiAlias(true);
        mProgressRingPaint.setColor(mRingColor);
        mProgressRingPaint.setStyle(Paint.Style.STROKE);
        mProgressRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressRingPaint.setFilterBitmap(true);

        mProgressRingBgPaint = new Paint();
        mProgressRingBgPaint.setAntiAlias(true);
        mProgressRingBgPaint.setColor(mRingBgColor);
        mProgressRingBgPaint.setStyle(Paint.Style.STROKE);
        mProgressRingBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressRingBgPaint.setFilterBitmap(true);

        mBtnPaint = new Paint();
        mBtnPaint.setAntiAlias(true);
        //设置位图过滤
        mBtnPaint.setFilterBitmap(true);

        mRectangleRectF = new RectF();
        mBitmapRectF = new RectF();
        mProgressRectF = new RectF();

        // Bound to the looper of the constructing thread, so both runnables and the touch handler
        // change mProgress on that one thread.
        mHandler = new Handler();
    }

    /**
     * Zero means no press in progress; set on ACTION_DOWN and cleared on release.
     */
    private long firstKeyDownTime = 0;
    /**
     * Set by the progress loop on its first step, so that later touch events do not post the loop
     * again.
     */
    private boolean isLongClicking = false;

    //暴露长按监听接口
    private OnLongClickStateListener mOnLongClickStateListener;

    public void setOnLongClickStateListener(OnLongClickStateListener listener) {
        mOnLongClickStateListener = listener;
        // Without a listener the progress loop returns at once, so a long press draws no progress.
        isSupportLongClick = listener != null;
    }

    //暴露单击监听接口
    private OnClickStateListener mOnClickStateListener;

    public void setOnClickStateListener(OnClickStateListener listener) {
        mOnClickStateListener = listener;
    }

    //是否可以进入长按监听: set with the long-press listener
    private boolean isSupportLongClick = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //按下超过300毫秒后就开始进行长按提醒的滚动
        if (firstKeyDownTime > 0) {
            // The check runs at the start of each later event of the gesture, so the loop starts
            // only when an event such as a move arrives more than 300 ms after the press.
            boolean isLongClick = System.currentTimeMillis() - firstKeyDownTime > 300;
            if (isLongClick && !isLongClicking) {
                mHandler.post(mProgressRunnable);
                //去除消失的动画
                mHandler.removeCallbacks(mCancelRunnable);
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstKeyDownTime = System.currentTimeMillis();
                // Returning true claims the gesture, so the view keeps receiving its move and up
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within 300 ms counts as a tap; a longer hold stops the forward loop
                // and posts the wind-down, which returns at once if progress is still 0.
                boolean isClick = System.currentTimeMillis() - firstKeyDownTime < 300;
                if (isClick) {
                    if (mOnClickStateListener != null) {
                        mOnClickStateListener.onClick();
                    }
                } else {
                    //当长按放开之后，要取消长按的操作回调
                    mHandler.removeCallbacks(mProgressRunnable);
                    //长按过程取消之后的回调
                    mHandler.post(mCancelRunnable);
                }
                firstKeyDownTime = 0;
                isLongClicking = false;
                break;
        }
        // Move, up and cancel events all return false.
        return false;
    }

    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            //判断是否还是按下状态,如果是按下的,则按照规定的时间去显示
            if (!isSupportLongClick) {
                return;
            }
            // One step per tick. Nothing advances unless a long-press listener is set.
            mProgress += 1;
            isLongClicking = true;
            setProgress(mProgress);
            if (mOnLongClickStateListener != null) {
                mOnLongClickStateListener.onProgress(mProgress);
            }

            // Reposts itself until 100 is reached; at 100 progress is reset to 0 before onFinish,
            // so a later release has nothing to wind down.
            if (mProgress < mTargetProgress) {
                int postDelayTime = mMaxSecond * 10;
                mHandler.postDelayed(this, postDelayTime);
            } else {
                //重置为0
                mProgress = 0;
                if (mOnLongClickStateListener != null) {
                    mOnLongClickStateListener.onFinish();
                }
            }
        }
    };

    //动画的取消
    private Runnable mCancelRunnable = new Runnable() {
        @Override
        public void run() {
            // Draws the value from before this step's decrement, so the ring lags one step behind
            // mProgress.
            setProgress(mProgress);
            if (mProgress <= 0) {
                return;
            } else if (mProgress < 10) {
                mProgress = mProgress - 2;
            } else {
                mProgress = mProgress - 7;
            }
            if (mProgress > 0) {
                mHandler.postDelayed(this, 10);
            } else {
                //动画结束时停在这
                mProgress = 0;
                if (mOnLongClickStateListener != null) {
                    mOnLongClickStateListener.onCancel();
                }
            }
            // Runs on every step including the last, so listeners receive 0 after onCancel.
            if (mOnLongClickStateListener != null) {
                mOnLongClickStateListener.onProgress(mProgress);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //第一层背景
        mRectangleRectF.set(0, 0, mViewWidth, mViewHeight);

        // With the center circle at 6/8 of the width this is W/8, which is 50 for a 400 px square.
        float progressWidth = (mViewWidth - mCenterCircleWidth) / 2;

        //设置圆环宽度
        mProgressRingPaint.setStrokeWidth(mRingWidth);
        mProgressRingBgPaint.setStrokeWidth(mRingWidth);
        //计算圆环区域
        float ringOffset = (float) (((mViewWidth + mViewHeight) / 2.0f) * 0.05);
        float ringInset = progressWidth - ringOffset;
        mProgressRectF.set(ringInset - mRingWidth - (mViewWidth / 40f), ringInset - mRingWidth - (mViewHeight / 40f), mViewWidth - ringInset + mRingWidth + (mViewWidth / 40f), mViewHeight - ringInset + mRingWidth + (mViewHeight / 40f));
        // At rest the center image sits 10 px inside the W/8 margin (60 to 340 for 400 px); once
        // progress is non-zero it grows out to ringInset (30 to 370).
        if (mProgress == 0) {
            mBitmapRectF.set(progressWidth + 10, progressWidth + 10, mViewWidth - progressWidth - 10, mViewHeight - progressWidth - 10);
        } else {
            mBitmapRectF.set(ringInset, ringInset, mViewWidth - progressWidth + ringOffset, mViewWidth - progressWidth + ringOffset);
            mProgressRectF.set(ringInset - mRingWidth - (mViewWidth / 40f), ringInset - mRingWidth - (mViewHeight / 40f), mViewWidth - ringInset + mRingWidth + (mViewWidth / 40f), mViewHeight - ringInset + mRingWidth + (mViewHeight / 40f));
        }

        if (mDrawBitmap != null) {
            canvas.drawBitmap(mDrawBitmap, null, mBitmapRectF, mBtnPaint);
        } else {
            mBtnPaint.setStyle(Paint.Style.FILL);
            mBtnPaint.setStrokeCap(Paint.Cap.ROUND);
            mBtnPaint.setColor(mCenterColor);
            canvas.drawArc(mBitmapRectF, 0, 360, true, mBtnPaint);
        }

        // Progress 25 gives a 90° sweep.
        float sweepAngle = 360 * (mProgress / 100);
        float diameter = mViewWidth - (mRingWidth * 2);
        float x = mViewWidth / 2;
        float y = mViewHeight / 2;
        // Radius for the start dot, measured from the view center after removing twice the ring
        // width.
        float r = diameter / 2;

        // The full background ring is drawn first so the progress arc paints over it.
        canvas.drawArc(mProgressRectF, mStartAngle, 360, false, mProgressRingBgPaint);
        // For progress above 0 and up to 1, a dot with a radius of a quarter ring width is drawn
        // at the start angle instead of an arc.
        if (mProgress > 0 && mProgress <= 1) {
            PointF point = calculatePointOfTheCircle(x, y, r, mStartAngle);
            canvas.drawCircle(point.x, point.y, mRingWidth / 4, mProgressRingPaint);
        } else {
            canvas.drawArc(mProgressRectF, mStartAngle, sweepAngle, false, mProgressRingPaint);
        }
    }

    /**
     * Converts degrees to radians with an approximation of π, then uses cos for x and sin for y;
     * because canvas y grows downward this matches drawArc's angles, so 180° gives (centerX -
     * radius, centerY).
     */
    private PointF calculatePointOfTheCircle(float centerX, float centerY, float radius, float angle) {
        PointF point = new PointF();
        double radian = angle * 3.1415925f / 180f;
        float pointX = (float) (centerX + Math.cos(radian) * radius);
        float pointY = (float) (centerY + Math.sin(radian) * radius);
        point.x = pointX;
        point.y = pointY;
        return point;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewWidth = w;
        mViewHeight = h;
        // The center circle takes 6/8 of each side; the ring width defaults to a thirtieth of the
        // mean side only when none was set, which is 13.33 px for 400 px.
        mCenterCircleWidth = mViewWidth * 6 / 8;
        mCenterCircleHeight = mViewHeight * 6 / 8;
        if (mRingWidth == 0) {
            mRingWidth = (mViewWidth + mViewHeight) / 2 / 30;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * onProgress receives each forward and wind-down value; onFinish follows reaching 100, and
     * onCancel follows a wind-down to 0.
     */
    public interface OnLongClickStateListener {
        void onProgress(float progress);

        void onCancel();

        void onFinish();
    }

    public interface OnClickStateListener {
        void onClick();
    }

    /**
     * Multiplies by display density and adds 0.5, so 4 dp at density 2.0 gives 8.5 px.
     */
    public float dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * Same as dp2px, but uses the scaled density, which also reflects the user's font size
     * setting.
     */
    public float sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

}
