/*
 * Describes an item that has child items, a nesting level and an expanded state.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    List<T> getSubItems();

    int getLevel();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
