package com.chad.library.a.a.h;

/**
 * Item that reports its own view type through getItemType.
 */
public interface b_2 {
    int getItemType();
}
