/*
 * Shows a full-screen team-inviter popup over an Activity at construction, with only the inflated
 * layout as content. Its click handler reacts to share-popup view ids: the copy id copies a fixed
 * string, the cancel and confirm ids dismiss, and any other id does nothing.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;

public class WLHTeamInviterPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;

    public WLHTeamInviterPop(Activity context) {
        super();
        this.context = context;
        initPop();
    }

    private void initPop() {
        // Inflated with no parent, so the size comes from the MATCH_PARENT setters rather than the
        // root's own layout params.
        @SuppressLint("InflateParams") View contentView = View.inflate(context, R.layout.wlh_pop_team_inviter, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_tv_pop_share_url_copy) {
            CommonUtils.manageCopy(context, "123");
        } else if (id != R.id.wlh_iv_pop_share_icon_wx && id != R.id.wlh_iv_pop_share_icon_pyq
                && id != R.id.wlh_iv_pop_share_icon_face && id != R.id.wlh_iv_pop_share_icon_url) {
            // Reached for every id except the copy id and the four icon ids; only cancel and
            // confirm act here.
            if (id == R.id.wlh_tv_pop_share_cancel) {
                //取消
                dismiss();
            } else if (id == R.id.wlh_tv_pop_share_confirm) {
                //确定
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss() {

    }
}
