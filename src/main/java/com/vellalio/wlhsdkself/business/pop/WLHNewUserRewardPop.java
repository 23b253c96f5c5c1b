/*
 * Shows a full-screen grid of new-user red packets read from the cached content value and lets the
 * user open them one by one. Tapping a packet sets the task code on the config and runs the
 * red-packet claim flow. When that flow's popup is dismissed, an opening animation plays over the
 * tapped item, the item is marked rewarded, and this popup closes once every item is done. A
 * countdown of exitButton seconds reveals the close button, and dismissal cancels the countdown.
 */
package com.vellalio.wlhsdkself.business.pop;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.WLHTaskDrawCallbackListener;
import com.vellalio.wlhsdkself.business.adapter.WLHNewUserRewardAdapter;
import com.vellalio.wlhsdkself.business.bean.WLHNewUserRewardBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHRewardUtils;
import com.vellalio.wlhsdkself.business.view.WLHOpenPacketView;

import java.util.ArrayList;

/**
 * 奖励任务弹窗
 */
public class WLHNewUserRewardPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;
    private TextView mTvTips;
    private TextView mTvClose;
    private WLHOpenPacketView mOpv;
    /**
     * Backing list handed to the adapter. replaceData later fills it with the bean's red packets.
     */
    private ArrayList<WLHNewUserRewardBean.RewardItem> mData = new ArrayList<>();
    private WLHNewUserRewardAdapter newUserRewardAdapter;
    private WLHNewUserRewardBean bean;
    private CountDownTimer closeTimer;
    private WLHRewardAdConfig config;

    public WLHNewUserRewardPop(Activity context, WLHRewardAdConfig config) {
        this.context = context;
        this.config = config;
        initPop();
    }

    private void initPop() {
        View view = View.inflate(context, R.layout.wlh_pop_new_user_reward, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(this);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        mTvTips = view.findViewById(R.id.wlh_tv_pop_new_user_reward_tips);
        RecyclerView recyclerView = view.findViewById(R.id.wlh_rv_pop_new_user_reward);
        // Five packets per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        newUserRewardAdapter = new WLHNewUserRewardAdapter(R.layout.wlh_item_list_new_user_reward, mData);
        recyclerView.setAdapter(newUserRewardAdapter);
        mTvClose = view.findViewById(R.id.wlh_tv_pop_new_user_reward_close);
        mTvClose.setOnClickListener(this);
        mOpv = view.findViewById(R.id.wlh_opv_pop_new_user);

        // Shown before the data is loaded, so the tips and grid fill in on an already visible
        // popup.
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        addData();
    }

    /**
     *    添加数据
     */
    private void addData() {
        // The bean is parsed from the cached content string each time the popup is built. The task
        // code, tips, packets and exit delay all come from it.
        bean = WLHNewUserRewardBean.getBean(WLHCacheUtils.getValueBean().content);
        mTvTips.setText(bean.guidanceTips);
        newUserRewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        newUserRewardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.wlh_rl_item_list_new_user_container) {
                    // The shared config receives this popup's task code before the claim starts.
                    config.setTaskCode(bean.taskCode);
                    // 拆红包
                    WLHRewardUtils.achieveRedPacket(context, config, new WLHTaskDrawCallbackListener() {
                        @Override
                        public void onTaskDrawSuccess() {

                        }
                    }, new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The animation runs only after the claim flow's popup is dismissed,
                            // and it is anchored to the tapped item view.
                            mOpv.init(view);
                            mOpv.start();
                            mOpv.setOnAnimEndListener(new WLHOpenPacketView.OnAnimEndListener() {
                                @Override
                                public void onAnimEnd() {
                                    // Each finished animation marks its item. Once the adapter
                                    // reports all items clicked, the popup closes itself.
                                    newUserRewardAdapter.rewardItem(position);
                                    if(newUserRewardAdapter.isClickAll()){
                                        dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        newUserRewardAdapter.replaceData(bean.redpackets);

        // 倒计时
        startCloseCountdown();
    }

    @Override
       public void onClick(View view) {
        if (view.getId() == R.id.wlh_tv_pop_new_user_reward_close) {
            dismiss();
        }
    }


    @Override
    public void onDismiss() {
        // However the popup closes, its close countdown stops with it.
        if (closeTimer != null) closeTimer.cancel();
    }

    private void startCloseCountdown() {
        // A second call keeps the running timer instead of starting another.
        if (closeTimer != null) return;
        // exitButton is in seconds, so 3 becomes 3000 ms and 1.5 becomes 1500 ms. The one-second
        // ticks do nothing, and only the finish reveals the close button.
        closeTimer = new CountDownTimer((long) (bean.exitButton * 1000.0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mTvClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void initAnim(View view) {
    }
}
