package com.luck.picture.lib.z0;

import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Supplies a b_2 and an OnResultCallbackListener over LocalMedia.
 */
public interface c_2 {
    b_2 a();
    OnResultCallbackListener<LocalMedia> b();
}
