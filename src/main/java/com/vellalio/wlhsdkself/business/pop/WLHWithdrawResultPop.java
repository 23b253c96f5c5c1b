/*
 * Builds a full-screen popup from the withdraw result layout and shows it centred over the given
 * activity as soon as it is constructed; none of the layout's views get listeners here.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vellalio.wlhsdkself.R;

public class WLHWithdrawResultPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;

    /**
     * Constructing the popup also displays it, so create it only while the activity's window and
     * decor view are available.
     */
    public WLHWithdrawResultPop(Activity context) {
        this.context = context;
        initPop();
    }

    private void initPop() {
        View view = View.inflate(context, R.layout.wlh_pop_withdraw_result, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {

    }
}
