/*
 * A Glide BitmapTransformation that redraws a bitmap onto a same-sized ARGB_8888 bitmap with
 * rounded corners. The constructor turns a dp value into pixels using the system display density.
 * transform hands off to roundCrop. getId gives Glide a cache key that contains the rounded pixel
 * radius, so requests with different radii get different cached results.
 */
package com.vellalio.wlhsdkself.common.utils.glide.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, set by the constructor and read by roundCrop and getId.
     */
    private static float radius = 0.0F;

    public GlideRoundTransform(Context context) {
        // Defaults to 6 dp.
        this(context, 6);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Uses Resources.getSystem(), not the context, for density; for example, density 2.0 times
        // 6 dp gives 12.0 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * The output keeps the source's width and height.
     */
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null source gives null back to Glide without any drawing.
        if(source == null) {
            return null;
        } else {
            // Reuses a pooled bitmap of the same size and config when the pool has one; Glide's
            // pool returns null otherwise, so a new one is allocated.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if(result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints source pixels in place; the rect matches the source exactly, so
            // CLAMP never has to extend edge pixels.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Anti-aliasing smooths the curved corner edges.
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }

    public String getId() {
        // Math.round turns 12.0 px into the key suffix "12", so radii that differ only below half
        // a pixel share a cache key.
        return GlideRoundTransform.class.getName() + Math.round(this.radius);
    }
}
