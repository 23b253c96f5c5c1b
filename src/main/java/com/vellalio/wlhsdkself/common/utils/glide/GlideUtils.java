package com.vellalio.wlhsdkself.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.l.i.b_2;

import com.bumptech.glide.load.resource.bitmap.d_2;
import com.vellalio.wlhsdkself.common.utils.glide.transform.GlideCircleTransform;
import com.vellalio.wlhsdkself.common.utils.glide.transform.GlideRoundTransform;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载工具类
 */
public class GlideUtils {

    public static void setNativeBitmap(Context context, Bitmap bitmap, ImageView view){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored; the whole encoded image is held in
        // memory as a byte array before loading.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] by = baos.toByteArray();
        a_2 requestBuilder = e_2.b(context).a(by);
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a(view);
    }

    public static void setNativeCircleBitmap(Context context, Bitmap bitmap, ImageView view){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] by = baos.toByteArray();
        a_2 requestBuilder = e_2.b(context).a(by);
        // The circle transform is added before a_9 here, while setNetRoundPath adds its transform
        // after a_9; keep each method's order when editing.
        requestBuilder.a(new d_2[]{new GlideCircleTransform(context)});
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a(view);
    }


    /**
     * This is the only method that passes b_2.SOURCE; every other method passes b_2.RESULT.
     */
    public static void setNativeGif(Context context, Integer res, ImageView view){
        a_2 requestBuilder = e_2.b(context).a(res);
        requestBuilder.a_9(b_2.SOURCE);
        requestBuilder.a(view);
    }


    public static void setNativeResource(Context context, Integer res, ImageView view){
        a_2 requestBuilder = e_2.b(context).a(res);
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a(view);
    }

    public static void setNativeRoundBitmap(Context context, Bitmap bitmap, ImageView view){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] by = baos.toByteArray();
        a_2 requestBuilder = e_2.b(context).a(by);
        requestBuilder.a(new d_2[]{new GlideRoundTransform(context)});
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a(view);
    }

    public static void setNativeUrl(Context context, String url, ImageView view){
        a_2 requestBuilder = e_2.b(context).a(url);
        requestBuilder.a_9(b_2.RESULT);
        requestBuilder.a(view);
    }

    /**
     * Runs the same steps, in the same order, as setNetCircleBitmap.
     */
    public static void setNetAvatarBitmap(Context context, String imageUrl, ImageView imageView) {
        a_2 builder = e_2.b(context).a(imageUrl);
        builder.a(new d_2[]{new GlideCircleTransform(context)});
        builder.a_9(b_2.RESULT);
        builder.a(imageView);
    }

    /**
     * 加载网络图片到ImageView
     * @param context 上下文
     * @param imageUrl 网络图片url
     * @param imageView 要去显示的imageView
     */
    public static void setNetBitmap(Context context, String imageUrl, ImageView imageView) {
        a_2 builder = e_2.b(context).a(imageUrl);
        builder.a_9(b_2.RESULT);
        builder.h();
        builder.a(imageView);
    }

    public static void setNetBitmapCenterCrop(Context context, String imageUrl, ImageView imageView) {
        a_2 builder = e_2.b(context).a(imageUrl);
        builder.a_9(b_2.RESULT);
        builder.g();
        builder.h();
        builder.a(imageView);
    }

    /**
     * Runs the same steps, in the same order, as setNetBitmapCenterCrop.
     */
    public static void setNetBitmapForRecycler(Context context, String imageUrl, ImageView imageView) {
        a_2 builder = e_2.b(context).a(imageUrl);
        builder.a_9(b_2.RESULT);
        builder.g();
        builder.h();
        builder.a(imageView);
    }

    public static void setNetCircleBitmap(Context context, String imageUrl, ImageView imageView) {
        a_2 builder = e_2.b(context).a(imageUrl);
        builder.a(new d_2[]{new GlideCircleTransform(context)});
        builder.a_9(b_2.RESULT);
        builder.a(imageView);
    }

    public static void setNetRoundPath(Context context, String imageUrl, ImageView imageView) {
        a_2 builder = e_2.b(context).a(imageUrl);
        builder.a_9(b_2.RESULT);
        builder.a(new d_2[]{new GlideRoundTransform(context)});
        builder.h();
        builder.a(imageView);
    }



}
