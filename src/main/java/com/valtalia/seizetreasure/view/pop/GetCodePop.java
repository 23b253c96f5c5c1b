/*
 * Full-screen popup that shows the user's first draw code, a six-tick progress bar and, when
 * videos remain, a video section, and it appears as soon as it is constructed. Closing it while
 * videos remain opens a NoReceiveCodePop whose confirm is handled by ConfirmClickListener. That
 * listener reads this popup's package-visible activity, periods, productId and noReceivePop
 * fields. The action area instead notifies the OnActionListener, opens the detail URL and creates
 * a CreateLoadingPop. The host window is dimmed to 0.2 alpha while shown and restored to 1 on
 * dismiss.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBasePop;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * 领取成功
 */
public class GetCodePop extends CustomBasePop implements View.OnClickListener {
    private ImageView closeButton;
    private TextView codeText;
    private RelativeLayout videoLayout;
    private LinearLayout actionLayout;
    private ImageView loadingIcon;
    private TextView hintText;
    /**
     * Package-visible so ConfirmClickListener can open the web view and loading popup on this same
     * activity.
     */
    Activity activity;
    private ExchangeSuccessBean bean;
    private IndicatorSeekBar progressBar;
    /**
     * Passed on, as periods then productId, to CreateLoadingPop both here and in
     * ConfirmClickListener.
     */
    int periods,productId;
    /**
     * Building the popup also shows it, because initView ends by calling showAtLocation. Note the
     * parameter order is productId then periods.
     */
    public GetCodePop(Activity activity, ExchangeSuccessBean bean,int productId,int periods) {
        this.activity = activity;
        this.bean = bean;
        this.periods=periods;
        this.productId=productId;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.pop_get_code, null);
        closeButton = view.findViewById(R.id.pop_get_code_close);
        codeText = view.findViewById(R.id.pop_get_code_text);
        videoLayout = view.findViewById(R.id.pop_get_code_video_layout);
        actionLayout = view.findViewById(R.id.pop_get_code_action_layout);
        loadingIcon = view.findViewById(R.id.pop_get_code_loading);
        hintText = view.findViewById(R.id.pop_get_code_hint);
        progressBar = view.findViewById(R.id.discrete);
        // Six labels, one per tick of the seek bar.
        progressBar.customTickTexts(new String[]{"1", "2", "3", "4", "5", "6"});
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.full_screen_popup_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup becomes visible here, before the click listeners and data below are bound.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Undoes the 0.2 dimming applied below, so the activity returns to full opacity however
        // the popup is closed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        setWindowAlpha(activity, 0.2f);
        // Only the first code is shown, so getIndianaCode() must hold at least one entry.
        // Concatenating with "" turns the value into text rather than having TextView treat an int
        // as a resource id.
        codeText.setText(bean.getIndianaCode().get(0) + "");
        closeButton.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
        // The video section is only ever made visible here, so with no videos left it keeps the
        // visibility set in the layout.
        if(bean.getResidueVideoNum() > 0){
            videoLayout.setVisibility(View.VISIBLE);
        }
        // The bean's fractional progress is scaled to the bar's range, e.g. 0.35 becomes 35.
        updateProgress(bean.getProgressMsg(),bean.getProgress());
        startRotateAnimation();
    }

    private void startRotateAnimation() {
        // Rotation pivots on the icon's centre. Because CycleInterpolator outputs a sine between
        // -1 and 1, the icon rocks between about -20° and 20° rather than turning fully.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Eight swings fit into each 5000 ms run, and the run repeats forever.
        CycleInterpolator cycleInterpolator = new CycleInterpolator(8f);
        rotateAnimation.setInterpolator(cycleInterpolator);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(5000);
        // The animation is attached with setAnimation rather than startAnimation.
        loadingIcon.setAnimation(rotateAnimation);
    }

    private void updateProgress(String progressMsg, float progress) {
        progressBar.setProgress(progress * 100);
        progressBar.setIndicatorTextFormat(progressMsg);
    }

    /**
     * Created only when closing with videos remaining. It stays package-visible so
     * ConfirmClickListener can dismiss it.
     */
    NoReceiveCodePop noReceivePop;//没有抽码弹窗
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_get_code_close:
                dismiss();
                // With no videos left, close simply dismisses. Otherwise a no-code popup is
                // offered, and its listener is attached before bindData fills it.
                if (bean.getResidueVideoNum() > 0) {
                    noReceivePop = new NoReceiveCodePop(activity);
                    noReceivePop.setListener(new ConfirmClickListener(this));
                    noReceivePop.bindData(bean);
                }
                break;
            case R.id.pop_get_code_action_layout:
                dismiss();
                // Invoked directly, so setListener must have been called before the action area is
                // tapped.
                if (activity != null)
                    listener.onAction();
                // The same web view and loading-popup sequence that ConfirmClickListener runs.
                Intents.startWebViewActivity(activity, "", CacheUtils.getValueBean().getDetail_target_url());
                new CreateLoadingPop(activity,periods,productId);//创建等待弹窗
                break;
        }
    }

    /**
     * Shared by both dim (0.2) and restore (1f) calls. It sets the whole activity window's alpha
     * and adds FLAG_DIM_BEHIND each time.
     */
    public static void setWindowAlpha(Activity context, float alpha) {//设置背景
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public interface OnActionListener {
        void onAction();
    }

    private OnActionListener listener;

    /**
     * Returns this for chaining. Since the constructor already showed the popup, the listener is
     * attached while it is visible.
     */
    public GetCodePop setListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }
}
