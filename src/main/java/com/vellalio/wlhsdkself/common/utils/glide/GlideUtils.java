/*
 * Loads images into ImageViews through Glide from three kinds of source: in-memory Bitmaps,
 * resource ids and URL strings. Each method builds one request with Glide.with(context).load(...),
 * sets a disk cache strategy, optionally adds a circle or round transform, centerCrop or
 * crossFade, and then into(view) starts the load. The Bitmap methods first encode the Bitmap as
 * PNG bytes so that Glide can load it from a byte array. No state is kept between calls, so each
 * call stands alone and the methods can be called in any order.
 */
package com.vellalio.wlhsdkself.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.vellalio.wlhsdkself.common.utils.glide.transform.GlideCircleTransform;
import com.vellalio.wlhsdkself.common.utils.glide.transform.GlideRoundTransform;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载工具类
 */
public class GlideUtils {

    /**
     * The whole bitmap is encoded into memory before Glide sees it, so a large bitmap costs a full
     * PNG copy on each call.
     */
    public static void setNativeBitmap(Context context, Bitmap bitmap, ImageView view){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output; a null bitmap
        // throws here before Glide is reached.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] by = baos.toByteArray();
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(by);
        // RESULT stores the decoded, transformed image on disk rather than the source bytes.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into(view);
    }

    /**
     * Takes the same PNG-to-bytes path as setNativeBitmap, then applies GlideCircleTransform to
     * the decoded image.
     */
    public static void setNativeCircleBitmap(Context context, Bitmap bitmap, ImageView view){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] by = baos.toByteArray();
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(by);
        // The circle transform is added before diskCacheStrategy here, while setNetRoundPath adds its transform
        // after diskCacheStrategy; keep each method's order when editing.
        requestBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(context)});
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into(view);
    }


    /**
     * This is the only method that passes DiskCacheStrategy.SOURCE; every other method passes DiskCacheStrategy.RESULT.
     */
    public static void setNativeGif(Context context, Integer res, ImageView view){
        // Integer res is loaded as a resource id; SOURCE keeps the original undecoded data on disk
        // instead of a transformed result.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(res);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.into(view);
    }


    /**
     * Runs the same request as setNativeGif, but caches the result rather than the source.
     */
    public static void setNativeResource(Context context, Integer res, ImageView view){
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(res);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into(view);
    }

    /**
     * GlideRoundTransform's one-argument constructor uses 6 dp corners, so this gives the PNG
     * bytes 6 dp rounded corners.
     */
    public static void setNativeRoundBitmap(Context context, Bitmap bitmap, ImageView view){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] by = baos.toByteArray();
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(by);
        requestBuilder.transform(new BitmapTransformation[]{new GlideRoundTransform(context)});
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into(view);
    }

    /**
     * Runs the same request as setNetBitmap without crossFade, so the image shows at once with no
     * fade.
     */
    public static void setNativeUrl(Context context, String url, ImageView view){
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(url);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into(view);
    }

    /**
     * Makes the same calls in the same order as setNetCircleBitmap.
     */
    public static void setNetAvatarBitmap(Context context, String imageUrl, ImageView imageView) {
        DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
        builder.transform(new BitmapTransformation[]{new GlideCircleTransform(context)});
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        builder.into(imageView);
    }

    /**
     * 加载网络图片到ImageView
     * @param context 上下文
     * @param imageUrl 网络图片url
     * @param imageView 要去显示的imageView
     */
    public static void setNetBitmap(Context context, String imageUrl, ImageView imageView) {
        DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        // crossFade fades the loaded image in over whatever the view showed before.
        builder.crossFade();
        builder.into(imageView);
    }

    /**
     * centerCrop scales the image to fill the view and crops whatever overflows, then the image
     * fades in.
     */
    public static void setNetBitmapCenterCrop(Context context, String imageUrl, ImageView imageView) {
        DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        builder.centerCrop();
        builder.crossFade();
        builder.into(imageView);
    }

    /**
     * Makes the same four calls in the same order as setNetBitmapCenterCrop.
     */
    public static void setNetBitmapForRecycler(Context context, String imageUrl, ImageView imageView) {
        DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        builder.centerCrop();
        builder.crossFade();
        builder.into(imageView);
    }

    /**
     * Applies GlideCircleTransform to the downloaded image before the result is cached.
     */
    public static void setNetCircleBitmap(Context context, String imageUrl, ImageView imageView) {
        DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
        builder.transform(new BitmapTransformation[]{new GlideCircleTransform(context)});
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        builder.into(imageView);
    }

    /**
     * Gives 6 dp rounded corners through GlideRoundTransform's default constructor and fades the
     * image in.
     */
    public static void setNetRoundPath(Context context, String imageUrl, ImageView imageView) {
        DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        builder.transform(new BitmapTransformation[]{new GlideRoundTransform(context)});
        builder.crossFade();
        builder.into(imageView);
    }



}
