package com.chad.library.a.a.i;

import com.chad.library.R;

/**
 * Default load-more layout. Its end id is nonzero, so f() follows the flag set through a(boolean).
 */
public final class b_2 extends a_2 {

    @Override
    public int a() {
        return R.layout.quick_view_load_more;
    }

    @Override
    protected int e() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int c() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int b() {
        return R.id.load_more_load_end_view;
    }
}
