package com.chad.library.a.a.h;

import java.util.List;

/**
 * Item that can be expanded; the flag is kept through isExpanded and setExpanded.
 */
public interface a_2<T> {
    List<T> a();

    int b();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
