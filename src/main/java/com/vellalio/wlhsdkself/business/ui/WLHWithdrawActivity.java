/*
 * Runs a withdrawal screen: a header with balances, a three-column grid of withdrawal options and
 * a bottom area for the yb account. initData asks the presenter for assets and the option list and
 * fetches task info; the presenter answers through onAssetsInfoSuccess, onWithdrawListSuccess and
 * the submit callbacks, which refresh the views. updateData pads the options with separator rows
 * and empty cells, then setSelected restores the chosen option. isCanClick blocks submit between a
 * submit attempt and the callback that ends it, and ybCountdown blocks the reward-ad button until
 * the task timer runs out. Clicks pass from onClick through ClickThrottle before handleClick acts
 * on them.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.WLHRewardAdListener;
import com.vellalio.wlhsdkself.business.adapter.WLHWithdrawAdapter;
import com.vellalio.wlhsdkself.business.bean.WLHAssetsItemBean;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawPlanBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.contract.WLHWithdrawContract;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.pop.WLHTipsPop;
import com.vellalio.wlhsdkself.business.pop.WLHWithdrawSecondPop;
import com.vellalio.wlhsdkself.business.presenter.WLHWithdrawPresenter;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWithdrawUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import com.valtalia.seizetreasure.throttle.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * 提现的Activity
 */

public class WLHWithdrawActivity extends WLHBaseActivity<WLHWithdrawContract.WithdrawPtr> implements WLHWithdrawContract.WithdrawUI {

    private WLHWithdrawAdapter withdrawAdapter;
    /**
     * Rows the adapter shows, rebuilt by updateData; options are mixed with full-width separator
     * rows and padding cells, so positions here do not match positions in the server list.
     */
    private ArrayList<WLHWithdrawItemBean> mData = new ArrayList<>();

    private TextView mTvMoneyAmount1, mTvMoneyAmount2, mTvTips, mTvYbAmount, mTvYbCondition;
    private LinearLayout mLlYbAmount, mLlYbCondition;

    /**
     * Selected option; it is null until a non-empty list arrives, and handleClick ignores submit
     * while it is null.
     */
    private WLHWithdrawItemBean currentBean;
    /**
     * Seconds left on the task timer; manageButton returns at once while this is above zero.
     */
    private int ybCountdown;
    private CountDownTimer ybTimer;
    /**
     * Starts false, so submit does nothing before the first list arrives; checkSubmit clears it
     * and the list, second-list or failure callbacks set it back, which stops a second submit
     * while one is pending.
     */
    private boolean isCanClick;
    /**
     * Read from the launching intent; checkSubmit and the second-list pop both read its plan
     * field, so it must be present in the extra.
     */
    private WLHWithdrawPlanBean planBean;
    /**
     * The reward config's own listener, kept while manageButton's wrapper stands in for it and
     * given back at destroy.
     */
    private WLHRewardAdListener rewardAdListener;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_withdraw;
    }

    @Override
    protected void handleIntent(Intent intent) {
        planBean = (WLHWithdrawPlanBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        RelativeLayout mRlBack = findViewById(R.id.wlh_rl_back);
        mRlBack.setOnClickListener(this);
        TextView mTvGuide = findViewById(R.id.wlh_tv_withdraw_guide);
        mTvGuide.setOnClickListener(this);

        RecyclerView mRvData = findViewById(R.id.wlh_rv_withdraw);
        mRvData.setLayoutManager(new GridLayoutManager(getSelfActivity(), 3, GridLayoutManager.VERTICAL, false));
        withdrawAdapter = new WLHWithdrawAdapter(mData);
        withdrawAdapter.setHeaderView(getHeader());
        mRvData.setAdapter(withdrawAdapter);
        RelativeLayout mRlSubmit = findViewById(R.id.wlh_rl_withdraw_submit);
        mRlSubmit.setOnClickListener(this);
        mLlYbAmount = findViewById(R.id.wlh_ll_withdraw_yb_amount);
        mTvYbAmount = findViewById(R.id.wlh_tv_withdraw_yb_amount);
        mLlYbCondition = findViewById(R.id.wlh_ll_withdraw_yb_condition);
        mTvYbCondition = findViewById(R.id.wlh_tv_withdraw_yb_condition);
    }

    @Override
    protected void initData() {
        // mTvTips is assigned in getHeader during initView, so this line depends on initView
        // having run first.
        mTvTips.setText(WLHCacheUtils.getValueBean().withdraw_tips_short);
        requestAssetsInfo();
        getPresenter().withdrawList();
        // The task reply sets ybCountdown, which decides whether the item button can show a reward
        // ad.
        taskInfo(WLHWithdrawUtils.getWlhRewardAdConfig().getTaskCode());
    }

    @Override
    protected void initListener() {
        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WLHWithdrawItemBean bean = withdrawAdapter.getItem(position);
                // Only real cells (itemType 1, not an empty placeholder) with a status other than -1
                // can be selected; full-width rows of type 2 are ignored.
                if (bean.itemType == 1 && !bean.isEmpty && bean.status != -1) {
                    currentBean = withdrawAdapter.getItem(position);
                    withdrawAdapter.setSelected(position);
                    updateBottomWidget();
                }
            }
        });
        withdrawAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.wlh_tv_withdraw_item_button) {
                    manageButton();
                }
            }
        });
        withdrawAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Cells report 1 and separator rows report 3, so each option row holds three cells
                // and each separator fills a whole row.
                return mData.get(position).spanSize;
            }
        });
    }

    /**
     * Builds the grid's header and keeps its text views in fields that initData and
     * onAssetsInfoSuccess write into later.
     */
    private View getHeader() {
        View headerView = View.inflate(getSelfActivity(), R.layout.wlh_header_withdraw, null);
        mTvMoneyAmount1 = headerView.findViewById(R.id.wlh_tv_withdraw_money_amount_1);
        mTvMoneyAmount2 = headerView.findViewById(R.id.wlh_tv_withdraw_money_amount_2);
        TextView mTvRecord = headerView.findViewById(R.id.wlh_tv_withdraw_record);
        mTvTips = headerView.findViewById(R.id.wlh_tv_withdraw_tips);
        mTvRecord.setOnClickListener(this);
        return headerView;
    }

    private void requestAssetsInfo() {
        WLHRewardAdConfig config = WLHWithdrawUtils.getWlhRewardAdConfig();
        getPresenter().assetsInfo(config.getAccountCodes());
    }

    @Override
    public void onAssetsInfoSuccess(ArrayList<WLHAssetsItemBean> data) {
        for (int i = 0; i < data.size(); i++) {
            WLHAssetsItemBean bean = data.get(i);
            // Codes other than rmb and yb are skipped. For rmb the first label gets validMoney
            // divided by 10000, e.g. 25000 becomes 2.5 before bigNumber4 formats it, and the
            // second label gets the raw value.
            switch (bean.accountCode) {
                case "rmb":
                    mTvMoneyAmount1.setText(TextRuleUtils.bigNumber4(bean.validMoney / 10000D));
                    mTvMoneyAmount2.setText(TextRuleUtils.bigNumber1(bean.validMoney));
                    break;
                case "yb":
                    mTvYbAmount.setText(TextRuleUtils.bigNumber2(bean.validMoney));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onWithdrawListSuccess(ArrayList<WLHWithdrawItemBean> data) {
        isCanClick = true;
        updateData(data);
    }

    @Override
    public void onWithdrawSecondListSuccess(ArrayList<WLHWithdrawItemBean> data) {
        isCanClick = true;
        // The pop lists sub-options; picking one can ask for a deeper list through
        // withdrawSecondList, whose reply opens another pop, and submitting follows the same login
        // and plan rules as status 1 in checkSubmit.
        new WLHWithdrawSecondPop(getSelfActivity(), data).setOnSubmitClickListener(new WLHWithdrawSecondPop.OnSubmitClickListener() {
            @Override
            public void onSecondList(String pointCode) {
                getPresenter().withdrawSecondList(pointCode);
            }

            @Override
            public void onSubmit(String pointCode) {
                if (WLHCacheUtils.getUserInfoBean().isWxLogin == 0) {
                    isCanClick = true;
                    WLHAccountUtils.loginByWX(getSelfActivity(), WLHWithdrawUtils.getUserUrl(), WLHWithdrawUtils.getPrivacyUrl(), WLHWithdrawUtils.getWlhAccountUserInfoCallbackListener());
                } else {
                    if(planBean.plan ==1){
                        getPresenter().withdrawSubmit(pointCode);
                    }else{
                        isCanClick = true;
                        ToastUtils.show(getSelfActivity(),"小程序提现");
                    }
                }
            }
        });
    }

    @Override
    public void onWithdrawSubmitSuccess(String message) {
        // isCanClick stays false here; the withdrawList reply sets it back to true.
        showMessage(message);
        requestAssetsInfo();
        getPresenter().withdrawList();
    }

    @Override
    public void onWithdrawSubmitFail() {
        isCanClick = true;
    }

    /**
     * Shows a reward ad unless the timer is still running. The config's listener is captured into
     * rewardAdListener only once, so a second tap wraps the original listener again instead of
     * wrapping the previous wrapper.
     */
    private void manageButton() {
        if (ybCountdown > 0) {
            return;
        }
        final WLHRewardAdConfig config = WLHWithdrawUtils.getWlhRewardAdConfig();
        if (rewardAdListener == null) rewardAdListener = config.getWlhRewardAdListener();
        final WLHRewardAdListener listener = rewardAdListener;
        // Replaces the config's listener with one that forwards to the config's own listener,
        // then refreshes assets, the list and the countdown.
        config.setWlhRewardAdListener(new WLHRewardAdListener() {
            @Override
            public void onReward(String adCode) {
                listener.onReward(adCode);
                requestAssetsInfo();
                getPresenter().withdrawList();
                taskInfo(config.getTaskCode());
            }
        });
        WLHAdUtils.showRewardAd(getSelfActivity(), config);
    }

    /**
     * Acts on the selected option's status: 0 shows its limitMsg, 2 requests sub-options, 1 calls
     * loginByWX when isWxLogin is 0 and otherwise submits when plan is 1 or shows a toast.
     * isCanClick is cleared first and restored on each branch that sends no request.
     */
    private void checkSubmit() {
        isCanClick = false;
        switch (currentBean.status) {
            case 0:
                showMessage(currentBean.limitMsg);
                isCanClick = true;
                break;
            case 2:
                getPresenter().withdrawSecondList(currentBean.pointCode);
                break;
            case 1:
                if (WLHCacheUtils.getUserInfoBean().isWxLogin == 0) {
                    isCanClick = true;
                    WLHAccountUtils.loginByWX(getSelfActivity(), WLHWithdrawUtils.getUserUrl(), WLHWithdrawUtils.getPrivacyUrl(), WLHWithdrawUtils.getWlhAccountUserInfoCallbackListener());
                } else {
                    if(planBean.plan ==1){
                        getPresenter().withdrawSubmit(currentBean.pointCode);
                    }else{
                        isCanClick = true;
                        ToastUtils.show(getSelfActivity(),"小程序提现");
                    }
                }
                break;
            default:
                isCanClick = true;
                break;
        }
    }

    /**
     * Keeps the selection across list refreshes by matching pointCode and falls back to the first
     * entry when that code is gone. An empty list leaves the selection as it is.
     */
    private void setSelected() {
        if (mData.isEmpty()) return;
        // 默认选中第一个
        if (currentBean == null) {
            currentBean = mData.get(0);
            withdrawAdapter.setSelected(0);
            updateBottomWidget();
        } else {
            for (int i = 0; i < mData.size(); i++) {
                if (currentBean.pointCode.equals(mData.get(i).pointCode)) {
                    currentBean = mData.get(i);
                    withdrawAdapter.setSelected(i);
                    updateBottomWidget();
                    return;
                }
            }
            // Reached when no row carries the old pointCode after a refresh, so the first row
            // becomes the selection.
            if (!mData.isEmpty()) {
                currentBean = mData.get(0);
                withdrawAdapter.setSelected(0);
                updateBottomWidget();
            }
        }
    }

    /**
     * The yb amount and the option's destNum are shown only when the selected option uses the yb
     * account; INVISIBLE keeps their layout space so the bottom bar does not shift.
     */
    private void updateBottomWidget() {
        if (currentBean.accountCode.equals("yb")) {
            mLlYbAmount.setVisibility(View.VISIBLE);
            mLlYbCondition.setVisibility(View.VISIBLE);
            mTvYbCondition.setText(currentBean.destNum + "");
        } else {
            mLlYbAmount.setVisibility(View.INVISIBLE);
            mLlYbCondition.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads only the first element of the reply and restarts the countdown from its timer's
     * nextTime; a failure only shows the server message.
     */
    private void taskInfo(String taskCode) {
        new WLHTaskModel().taskInfo(taskCode, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonArray> response) {
                WLHTaskBean bean = WLHTaskBean.getBean(response.getData().get(0));
                updateYbCountdown(bean.timer.nextTime);
            }

            @Override
            public void onFailure(String url, BaseResponse response) {
                showMessage(response.getMsg());
            }
        });
    }

    /**
     * A time of zero or less leaves any running timer and ybCountdown untouched. A running timer
     * is cancelled first so two timers never decrement ybCountdown together. For example nextTime
     * 30 starts a 30000 ms timer that ticks each second, passing 29, 28 and so on to the adapter.
     */
    private void updateYbCountdown(int time) {
        if (time > 0) {
            if (ybTimer != null) {
                ybTimer.cancel();
            }
            ybCountdown = time;
            ybTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ybCountdown--;
                    withdrawAdapter.setCountdown(ybCountdown);
                }

                @Override
                public void onFinish() {
                    // ybCountdown is reset to 0 even when the adapter is not told, which unblocks
                    // manageButton either way.
                    ybCountdown = 0;
                    if (currentBean != null && currentBean.fast != null && !TextUtils.isEmpty(currentBean.fast.buttonText)) {
                        withdrawAdapter.setCountdown(ybCountdown);
                    }
                }
            }.start();
        }
    }

    /**
     * Marks each option as a one-span cell and adds a three-span separator after every third one,
     * then pads the last row. With 7 options: separators follow options 3 and 6, count is 2, size
     * is 9, (9 - 2) % 3 is 1, so two empty cells and a separator are added for 12 rows. With 8:
     * (10 - 2) % 3 is 2, adding one empty cell and a separator. With 6 or none, nothing is added.
     */
    private void updateData(ArrayList<WLHWithdrawItemBean> data) {
        mData.clear();
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            data.get(i).itemType = 1;
            data.get(i).spanSize = 1;
            mData.add(data.get(i));
            if ((i + 1) % 3 == 0) {
                WLHWithdrawItemBean bean = new WLHWithdrawItemBean();
                bean.itemType = 2;
                bean.spanSize = 3;
                mData.add(bean);
                count++;
            }
        }
        // Subtracting count leaves the number of options, so the remainder is how many cells sit
        // in the last, unfinished row.
        switch ((mData.size() - count) % 3) {
            case 1:
                addBean(1);
                addBean(1);
                addBean(2);
                break;
            case 2:
                addBean(1);
                addBean(2);
                break;
            default:
                break;
        }
        withdrawAdapter.replaceData(mData);
        setSelected();
    }

    /**
     * Type 1 adds a one-span placeholder that the item click listener ignores; type 2 adds a
     * three-span separator; any other type adds nothing.
     */
    private void addBean(int itemType) {
        if (itemType == 1) {
            WLHWithdrawItemBean itemBean = new WLHWithdrawItemBean();
            itemBean.itemType = itemType;
            itemBean.spanSize = 1;
            itemBean.isEmpty = true;
            mData.add(itemBean);
        } else if (itemType == 2) {
            WLHWithdrawItemBean itemBean = new WLHWithdrawItemBean();
            itemBean.itemType = itemType;
            itemBean.spanSize = 3;
            mData.add(itemBean);
        }
    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case "wlh_event_code_assets_update":
                requestAssetsInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardAdListener != null) WLHWithdrawUtils.getWlhRewardAdConfig().setWlhRewardAdListener(rewardAdListener);
    }

    @Override
    public WLHWithdrawContract.WithdrawPtr onBindPresenter() {
        return new WLHWithdrawPresenter(this);
    }

    /**
     * Describes onClick to the AspectJ runtime; built once when the class loads and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WLHWithdrawActivity.java", WLHWithdrawActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHWithdrawActivity", "android.view.View", "v", "", "void"), 148);
    }

    /**
     * Click handling that runs through the throttle. Submit is ignored while isCanClick is false or
     * no entry is selected.
     */
    static final void handleClick(WLHWithdrawActivity self, View v, JoinPoint jp) {
        int viewId = v.getId();
        if (viewId == R.id.wlh_rl_back) {
            self.finish();
        } else if (viewId == R.id.wlh_tv_withdraw_guide) {
            new WLHTipsPop(self.getSelfActivity(), "提现说明", WLHCacheUtils.getValueBean().withdraw_tips_long);
        } else if (viewId == R.id.wlh_tv_withdraw_record) {
            Intent intent = new Intent(self.getSelfActivity(), WLHWithdrawRecordActivity.class);
            self.startActivity(intent);
        } else if (viewId == R.id.wlh_tv_withdraw_item_button) {
            // Same action as the item child click listener set in initListener.
            self.manageButton();
        } else if (viewId == R.id.wlh_rl_withdraw_submit) {
            if (self.isCanClick && self.currentBean != null) {
                self.checkSubmit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Makes a join point for this click and a closure holding this activity, the view and that
        // join point, then hands it to ClickThrottle's aroundClick; handleClick runs only if the
        // closure is run. Any throwable is passed on unchanged.
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickThrottle.aspectOf().aroundClick(new WLHWithdrawActivityClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
