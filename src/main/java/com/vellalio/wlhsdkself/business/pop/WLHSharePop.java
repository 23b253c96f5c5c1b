/*
 * Shows a full-screen share popup over an Activity at construction: a three-page scaling ViewPager
 * on top, four channel icons acting as tabs, and cancel and confirm buttons that both just
 * dismiss. Icon taps go through switchPosition, which keeps one icon selected and its matching
 * preview panel visible, with the first two icons sharing the same panel. The popup opens on the
 * first icon's tab.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHShareAdapter;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class WLHSharePop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;

    private FrameLayout mFl;
    private ImageView mIvFace;
    private LinearLayout mLlUrl;

    private ImageView mIvIconWX;
    private ImageView mIvIconPYQ;
    private ImageView mIvIconFace;
    private ImageView mIvIconUrl;

    public WLHSharePop(Activity context) {
        super();
        this.context = context;
        initPop();
    }

    private void initPop() {
        @SuppressLint("InflateParams") View contentView = View.inflate(context, R.layout.wlh_pop_share, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        ViewPager viewPager = contentView.findViewById(R.id.wlh_vp_pop_share);
        // The margin is in pixels; an offscreen limit of 3 keeps all three pages built, so the
        // scaled side pages stay drawn while swiping.
        viewPager.setPageMargin(10);
        viewPager.setOffscreenPageLimit(3);
        // Builds the labels "1" to "3" that are passed to the adapter.
        ArrayList<String> mStrList = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            mStrList.add(i + "");
        }
        viewPager.setAdapter(new WLHShareAdapter(context, mStrList));
        viewPager.setPageTransformer(true, new ScaleInTransformer());
        // Index 1 is the middle of three pages, so a neighbour is visible on each side at start.
        viewPager.setCurrentItem(1);

        mFl = contentView.findViewById(R.id.wlh_fl_pop_share);
        mIvFace = contentView.findViewById(R.id.wlh_iv_pop_share_face);
        mLlUrl = contentView.findViewById(R.id.wlh_ll_pop_share_url);

        TextView mTvUrlCopy = contentView.findViewById(R.id.wlh_tv_pop_share_url_copy);
        mTvUrlCopy.setOnClickListener(this);

        mIvIconWX = contentView.findViewById(R.id.wlh_iv_pop_share_icon_wx);
        mIvIconPYQ = contentView.findViewById(R.id.wlh_iv_pop_share_icon_pyq);
        mIvIconFace = contentView.findViewById(R.id.wlh_iv_pop_share_icon_face);
        mIvIconUrl = contentView.findViewById(R.id.wlh_iv_pop_share_icon_url);
        mIvIconWX.setOnClickListener(this);
        mIvIconPYQ.setOnClickListener(this);
        mIvIconFace.setOnClickListener(this);
        mIvIconUrl.setOnClickListener(this);

        TextView mTvCancel = contentView.findViewById(R.id.wlh_tv_pop_share_cancel);
        TextView mTvConfirm = contentView.findViewById(R.id.wlh_tv_pop_share_confirm);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Needs the panel and icon fields bound above; selects the first icon's tab on open.
        switchPosition(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wlh_tv_pop_share_url_copy) {
            // Copies a fixed string through CommonUtils and leaves the popup open.
            CommonUtils.manageCopy(context, "123");
        } else if (id == R.id.wlh_iv_pop_share_icon_wx) {
            switchPosition(0);
        } else if (id == R.id.wlh_iv_pop_share_icon_pyq) {
            switchPosition(1);
        } else if (id == R.id.wlh_iv_pop_share_icon_face) {
            switchPosition(2);
        } else if (id == R.id.wlh_iv_pop_share_icon_url) {
            switchPosition(3);
        } else if (id == R.id.wlh_tv_pop_share_cancel) {
            //取消
            dismiss();
        } else if (id == R.id.wlh_tv_pop_share_confirm) {
            //确定
            dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Resets by hiding all three panels and deselecting all four icons, then turns on one panel
     * and one icon. Positions 0 and 1 both show mFl, 2 shows mIvFace and 3 shows mLlUrl; e.g.
     * switchPosition(1) leaves mFl visible with only the second icon selected. Any value outside 0
     * to 3 leaves every panel hidden and no icon selected.
     */
    private void switchPosition(int position) {
        mFl.setVisibility(View.GONE);
        mIvFace.setVisibility(View.GONE);
        mLlUrl.setVisibility(View.GONE);

        mIvIconWX.setSelected(false);
        mIvIconPYQ.setSelected(false);
        mIvIconFace.setSelected(false);
        mIvIconUrl.setSelected(false);

        switch (position) {
            case 0:
                mFl.setVisibility(View.VISIBLE);

                mIvIconWX.setSelected(true);
                break;
            case 1:
                mFl.setVisibility(View.VISIBLE);

                mIvIconPYQ.setSelected(true);
                break;
            case 2:
                mIvFace.setVisibility(View.VISIBLE);

                mIvIconFace.setSelected(true);
                break;
            case 3:
                mLlUrl.setVisibility(View.VISIBLE);

                mIvIconUrl.setSelected(true);
                break;
        }
    }
}
