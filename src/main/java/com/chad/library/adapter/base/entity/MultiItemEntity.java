/*
 * Describes an item that reports an integer type through its one method.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
