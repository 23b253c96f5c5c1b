// Stand-in for Tencent GDT's ADSize (not the real SDK): the size asked for an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    /** Sizes the SDK works out itself: the width of the container, the height the ad needs. */
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
