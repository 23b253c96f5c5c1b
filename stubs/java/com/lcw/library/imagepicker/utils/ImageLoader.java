// Stands in for ImagePicker's com.lcw.library.imagepicker.utils.ImageLoader (not served by any
// registry): the caller's way of drawing an image file into an ImageView.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    /** Draws a thumbnail of the file at imagePath. */
    void loadImage(ImageView imageView, String imagePath);

    /** Draws the file at imagePath at full size. */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
