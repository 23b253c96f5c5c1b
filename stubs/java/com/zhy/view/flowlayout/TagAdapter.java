// Stands in for FlowLayout's com.zhy.view.flowlayout.TagAdapter (not served by any registry):
// hands a TagFlowLayout one view per entry of the caller's list (the list is kept, not copied).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
