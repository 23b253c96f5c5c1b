package com.luck.picture.lib.z0;

import com.luck.picture.lib.c1.j;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Supplies a b_2 and a j over LocalMedia.
 */
public interface c_2 {
    b_2 a();
    j<LocalMedia> b();
}
