package com.luck.picture.lib.z0;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading contract. The second a overload also receives a SubsamplingScaleImageView and an
 * OnImageCompleteCallback.
 */
public interface b_2 {

    void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback state);

    void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

}
