/*
 * Animates a solid centre circle with fading rings spreading out from it. radii and alphas are
 * parallel lists with one entry per ring. Each onDraw paints every ring, grows and fades it by
 * step, adds a fresh ring once the newest passes spawnRadius and drops the oldest when three
 * exist. It then paints the centre circle on top and schedules the next frame frameDelay
 * milliseconds later, so drawing keeps the animation running. Sizes and colours come from XML
 * attributes read in the constructor.
 */
package com.valtalia.seizetreasure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vellalio.wlhsdkself.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义扩散view
 */
public class SpreadView extends View {


    private int baseRadius = 10;

    private int step = 5;//透明度和半径的变化步长

    private int spawnRadius = 30;

    private Paint centerPaint;

    private Paint ringPaint;

    private float centerX;

    private float centerY;

    private int frameDelay = 300;//画布刷新间隔

    /**
     * Growth added to baseRadius for each ring, kept the same length as alphas. The list is never
     * empty, because the constructor seeds one ring and removal only happens once there are three.
     */
    private List<Integer> radii = new ArrayList<Integer>();

    private List<Integer> alphas = new ArrayList<Integer>();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制扩散圆，每个圆逐渐向外扩散，并且逐渐透明
        for (int i = 0; i < radii.size(); i++) {
            int alpha = alphas.get(i);
            ringPaint.setAlpha(alpha);
            int curRadius = radii.get(i);
            canvas.drawCircle(centerX, centerY, baseRadius + curRadius, ringPaint);
            // A ring stops changing once its growth reaches 50 or its alpha hits 0, and the fade
            // floors at 1 rather than 0. With step 5, a ring grows 5 per frame and reaches 50
            // after ten frames at alpha 205.
            if (alpha > 0 && curRadius < 50) {
                //透明度渐变
                alpha = alpha - step > 0 ? alpha - step : 1;
                alphas.set(i, alpha);
                //半径逐渐加大
                radii.set(i, curRadius + step);
            }
        }
        //当小圆扩散到某个距离，添加一个新的扩散圆
        if (radii.get(radii.size() - 1) > spawnRadius) {
            radii.add(0);
            alphas.add(255);
        }
        //圆的数量达到三个时，删除最早的圆
        if (radii.size() >= 3) {
            radii.remove(0);
            alphas.remove(0);
        }

        canvas.drawCircle(centerX, centerY, baseRadius, centerPaint);
        postInvalidateDelayed(frameDelay);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取圆心坐标
        centerX = w / 2;
        centerY = h / 2;
    }


    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.valtalia.seizetreasure.R.styleable.SpreadView, defStyleAttr, 0);
        //根据属性值初始化参数变量
        baseRadius = typedArray.getInt(com.valtalia.seizetreasure.R.styleable.SpreadView_spread_radius, baseRadius);
        spawnRadius = typedArray.getInt(com.valtalia.seizetreasure.R.styleable.SpreadView_spread_max_radius, spawnRadius);
        int centerCircleColor = typedArray.getColor(com.valtalia.seizetreasure.R.styleable.SpreadView_spread_center_color, ContextCompat.getColor(context, R.color.colorAccent));
        int ringColor = typedArray.getColor(com.valtalia.seizetreasure.R.styleable.SpreadView_spread_spread_color, ContextCompat.getColor(context, R.color.colorAccent));
        step = typedArray.getInt(com.valtalia.seizetreasure.R.styleable.SpreadView_spread_distance, step);
        typedArray.recycle();

        // 中间实心圆
        centerPaint = new Paint();
        centerPaint.setColor(centerCircleColor);
        centerPaint.setAntiAlias(true);

        alphas.add(255);
        radii.add(0);
        // 扩散圆
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setAlpha(255);
        ringPaint.setColor(ringColor);
    }


}
