/*
 * Lets the user pick one withdraw option from a two-column grid and acts on that choice when the
 * submit button is tapped. The constructor copies the items, builds the grid, selects the first
 * item, renders its details and shows the popup at once. Tapping a grid cell moves the selection
 * and re-renders the condition text, progress bar and extra button for that item. On submit the
 * selected item's status picks the path: 2 hands its point code to onSecondList, 1 either starts
 * loginByWX or hands the code to onSubmit, and 0 only shows the item's limit message.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHWithdrawSecondAdapter;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWithdrawUtils;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

import java.util.ArrayList;

public class WLHWithdrawSecondPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;
    /**
     * Holds its own list filled from the caller's list, so adding or removing entries in the
     * caller's list later does not change the grid.
     */
    private ArrayList<WLHWithdrawItemBean> mData = new ArrayList<>();
    private WLHWithdrawSecondAdapter wlhWithdrawAdapter;
    /**
     * The item whose details are shown and that checkSubmit acts on; it starts as the first item
     * and changes on each grid tap.
     */
    private WLHWithdrawItemBean currentBean;
    private TextView mTvCondition1;
    private TextView mTvConditionAmount;
    private ProgressBar mPbCondition;
    private TextView mTvItemButton;
    private OnSubmitClickListener onSubmitClickListener;

    /**
     * Read only by updateCurrentBean: when non-zero, the extra button shows
     * CommonUtils.getTimerString of this value instead of the item's button text.
     */
    private int ybCountdown;

    /**
     * data must hold at least one item, because initPop reads mData.get(0) to pick the starting
     * selection.
     */
    public WLHWithdrawSecondPop(Activity context, ArrayList<WLHWithdrawItemBean> data) {
        this.context = context;
        mData.addAll(data);
        initPop();
    }

    /**
     * Takes effect only at the next updateCurrentBean call, which happens on a grid tap; the first
     * item was already rendered in the constructor.
     */
    public void setCountdown(int countdown) {
        ybCountdown = countdown;
    }

    private void initPop() {
        View view = View.inflate(context, R.layout.wlh_pop_withdraw_second, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.wlh_rl_pop_close).setOnClickListener(this);

        mTvCondition1 = view.findViewById(R.id.wlh_tv_withdraw_condition_1);
        mPbCondition = view.findViewById(R.id.wlh_pb_withdraw_condition);
        mTvConditionAmount = view.findViewById(R.id.wlh_tv_withdraw_condition_amount);
        mTvItemButton = view.findViewById(R.id.wlh_tv_withdraw_item_button);

        RecyclerView wlh_rv_pop_withdraw_second = view.findViewById(R.id.wlh_rv_pop_withdraw_second);
        // Two columns with vertical scrolling, so items fill row by row.
        wlh_rv_pop_withdraw_second.setLayoutManager(new GridLayoutManager( context,2 ,LinearLayoutManager.VERTICAL, false));
        wlhWithdrawAdapter = new WLHWithdrawSecondAdapter(R.layout.wlh_item_list_withdraw_1, mData);
        wlh_rv_pop_withdraw_second.setAdapter(wlhWithdrawAdapter);
        wlhWithdrawAdapter.replaceData(mData);
        // The first item is rendered before the popup is shown, so the condition views are never
        // empty when it appears.
        currentBean = mData.get(0);
        updateCurrentBean();
        view.findViewById(R.id.wlh_tv_pop_withdraw_second_submit).setOnClickListener(this);

        initListener();

        // Set before showAtLocation so the animation applies to this showing.
        setAnimationStyle(R.style.wlhPopAnimation);
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initListener() {
        wlhWithdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter marks the tapped cell first, then the details area is redrawn from
                // the item at that same position.
                wlhWithdrawAdapter.setSelected(position);
                currentBean = wlhWithdrawAdapter.getItem(position);
                updateCurrentBean();
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wlh_rl_pop_close) {
            dismiss();
        } else if (view.getId() == R.id.wlh_tv_pop_withdraw_second_submit) {
            checkSubmit();
        }
    }

    private void checkSubmit() {
        // A status other than 0, 1 or 2 does nothing and leaves the popup open.
        switch (currentBean.status) {
            case 2: {
                onSubmitClickListener.onSecondList(currentBean.pointCode);
                dismiss();
                break;
            }
            case 1: {
                // When isWxLogin is 0 the login starts and the popup stays open; nothing is
                // submitted on this tap.
                if (WLHCacheUtils.getUserInfoBean().isWxLogin == 0) {
                    WLHAccountUtils.loginByWX(context, WLHWithdrawUtils.getUserUrl(), WLHWithdrawUtils.getPrivacyUrl(), WLHWithdrawUtils.getWlhAccountUserInfoCallbackListener());
                } else {
                    if (onSubmitClickListener != null) {
                        // The popup closes after this branch whether or not a listener was set.
                        onSubmitClickListener.onSubmit(currentBean.pointCode);
                    }
                    dismiss();
                }
                break;
            }
            case 0: {
                showMessage(currentBean.limitMsg);
                break;
            }
        }
    }

    private void updateCurrentBean() {
        mTvCondition1.setText(currentBean.subject2);
        // Example: currentNum 35 and destNum 100 give the text bigNumber2(35) + "/100" and a bar
        // at 35 of 100; the bar takes currentNum cast to int.
        if (currentBean.process == 1) {
            mPbCondition.setVisibility(View.VISIBLE);
            mTvConditionAmount.setVisibility(View.VISIBLE);
            mTvConditionAmount.setText(TextRuleUtils.bigNumber2(currentBean.currentNum) + "/" + currentBean.destNum);
            mPbCondition.setMax(currentBean.destNum);
            mPbCondition.setProgress((int) currentBean.currentNum);
        } else {
            mPbCondition.setVisibility(View.GONE);
            mTvConditionAmount.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when the item has no
        // button text.
        if (currentBean.fast != null && !TextUtils.isEmpty(currentBean.fast.buttonText)) {
            mTvItemButton.setVisibility(View.VISIBLE);
            if (ybCountdown == 0) {
                mTvItemButton.setText(currentBean.fast.buttonText);
            } else {
                mTvItemButton.setText(CommonUtils.getTimerString(ybCountdown));
            }
        } else {
            mTvItemButton.setVisibility(View.INVISIBLE);
        }
        // Runs after the visibility above, so when switch_advert_type4 is 0 a look_video button is
        // hidden even if it has text.
        if (WLHCacheUtils.getSwitchBean().switch_advert_type4 == 0) {
            if (currentBean.fast != null && "look_video".equals(currentBean.fast.fastCode)) {
                mTvItemButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }

    public interface OnSubmitClickListener {
        void onSubmit(String pointCode);

        void onSecondList(String pointCode);
    }

    public void showMessage(String msg) {
        ToastUtils.show(context, msg);
    }
}
