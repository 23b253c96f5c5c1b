/*
 * Shows a full-screen popup over the given activity with a title, a body text and a close control.
 * The popup is displayed as soon as it is constructed, so callers only need the constructor, and a
 * tap on the close view dismisses it.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;

/**
 * 弹框
 */
public class WLHTipsPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;

    /**
     * Building and showing happen together here, so the activity's window must already have a
     * decor view to anchor to when this runs.
     */
    public WLHTipsPop(Activity context, String title, String content) {
        this.context = context;
        initPop(title, content);
    }

    private void initPop(String title, String content) {
        View contentView = View.inflate(context, R.layout.wlh_pop_tips, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTitle = contentView.findViewById(R.id.wlh_tv_tips_title);
        TextView tvContent = contentView.findViewById(R.id.wlh_tv_tips_content);
        TextView tvClose = contentView.findViewById(R.id.wlh_tv_tips_close);

        tvClose.setOnClickListener(this);

        tvTitle.setText(title);
        tvContent.setText(content);

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close view is the only view given this listener, so any other id falls through and
        // nothing happens.
        if (id == R.id.wlh_tv_tips_close) { // 点击了关闭

            dismiss();
        }
    }
}
