package com.luck.picture.lib.engine;

import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Supplies an ImageEngine and an OnResultCallbackListener over LocalMedia.
 */
public interface PictureSelectorEngine {
    ImageEngine createEngine();
    OnResultCallbackListener<LocalMedia> getResultCallbackListener();
}
