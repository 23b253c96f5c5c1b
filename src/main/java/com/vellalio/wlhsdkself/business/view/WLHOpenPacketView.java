/*
 * Makes red-packet images fly up from just above an anchor view and removes each one when its
 * animation ends. init supplies the anchor. start then runs a spawning timer that adds three 40dp
 * images every 150 ms, plus an 800 ms timer that stops spawning and calls OnAnimEndListener.
 * restart spawns again with no time limit. stop cancels spawning, and images already in flight
 * finish and are removed.
 */
package com.vellalio.wlhsdkself.business.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;

/**
 * 开红包气泡拉伸
 */
public class WLHOpenPacketView extends RelativeLayout {


    /**
     * Called when the 800 ms timer from start finishes, after spawning has been stopped.
     */
    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    /**
     * Spawning timer. startCountDown cancels the old one before making a new one, so at most one
     * runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * Limits a start call to 800 ms. restart neither creates nor cancels it.
     */
    private CountDownTimer animTimer;
    /**
     * Anchor read on every spawn once this view is measured, so init must run before start or
     * restart.
     */
    private View startView;
    private OnAnimEndListener onAnimEndListener;

    public void setOnAnimEndListener(OnAnimEndListener onAnimEndListener) {
        this.onAnimEndListener = onAnimEndListener;
    }

    public WLHOpenPacketView(Context context) {
        super(context);
    }

    public WLHOpenPacketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WLHOpenPacketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts spawning and replaces any earlier limit timer. The first tick fires at once, so ticks
     * at 0, 150 … 750 ms give about six rounds, or 18 images, before the stop.
     */
    private void animCountdown() {
        startCountDown();

        if (animTimer != null) {
            animTimer.cancel();
        }
        animTimer = new CountDownTimer(800, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Cancels only the spawning timer; images already added keep animating.
                stop();
                if (onAnimEndListener != null) {
                    onAnimEndListener.onAnimEnd();
                }
            }
        }.start();
    }

    public void init(View startView) {
        this.startView = startView;
    }

    /**
     * Each call makes a new 40dp square image that starts INVISIBLE. startAnim adds it to this
     * layout and removes it when its animation ends.
     */
    private View getItemView() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(CommonUtils.dip2px(getContext(), 40), CommonUtils.dip2px(getContext(), 40));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.wlh_bg_red_packet_1);
        imageView.setVisibility(INVISIBLE);
        return imageView;
    }

    /**
     * Spawns without the 800 ms limit and never calls the listener, so it runs until stop.
     */
    public void restart() {
        startCountDown();
    }

    public void start() {
        animCountdown();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. onFinish starts a new timer,
        // so only stop ends spawning.
        countDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 150) {
            @Override
            public void onTick(long millisUntilFinished) {
                startAnim();
            }

            @Override
            public void onFinish() {
                startCountDown();
            }
        }.start();
    }

    private void startAnim() {
        //View还未显示时高度会返回0
        if (getMeasuredHeight() == 0) {
            return;
        }
        // One image per path: straight up, fanning left and fanning right.
        startAnim(getItemView(), 0);
        startAnim(getItemView(), 1);
        startAnim(getItemView(), 2);
    }

    private void startAnim(View view, int num) {
        int height = getMeasuredHeight();
        int[] xy = new int[2];

        startView.getLocationOnScreen(xy);


        // Start point is the anchor's screen position moved 8dp right and 24dp up. It is used as a
        // translation offset from the image's place in this layout.
        int x = xy[0] + CommonUtils.dip2px(getContext(), 8);
        int y = xy[1] - CommonUtils.dip2px(getContext(), 24);

        AnimationSet topAnimationSet = new AnimationSet(false);

        Animation translateAnimation;
        switch (num) {
            case 0:
                // All three paths end at -height + 90dp. For example, with height 2000 px and 3 px
                // per dp the end is -1730, above the top edge.
                translateAnimation = new TranslateAnimation(x, x, y, -height + CommonUtils.dip2px(getContext(), 90));
                break;
            case 1:
                // The start is shifted 60 px, not dp, and the end lies 300dp to the side. Case 2
                // mirrors this to the right.
                translateAnimation = new TranslateAnimation(x - 60, x - CommonUtils.dip2px(getContext(), 300), y, -height + CommonUtils.dip2px(getContext(), 90));
                break;
            case 2:
                translateAnimation = new TranslateAnimation(x + 60, x + CommonUtils.dip2px(getContext(), 300), y, -height + CommonUtils.dip2px(getContext(), 90));
                break;
            default:
                // Reached only for num outside 0 to 2, which startAnim() never passes.
                translateAnimation = new TranslateAnimation(x, x, y, 0);
                break;
        }
        topAnimationSet.addAnimation(translateAnimation);


        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 5f, 1f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        // The set's duration applies to its translation: 1500 * 4 = 6000 ms. With a round every
        // 150 ms, about 40 rounds (120 images) can be in flight at once.
        topAnimationSet.setDuration(1500 * 4);
        topAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted so the child list does not change while this layout is still
                // in its animation and draw pass.
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(view);
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Added with no layout rules, so it sits at the top-left corner before the translation
        // moves it.
        addView(view);
        view.startAnimation(topAnimationSet);
    }
}
