/*
 * Lists reward items and hides each one once rewardItem records it as claimed. A hand image marks
 * the lowest-numbered unclaimed item. Claimed positions live in clickList and the hand's position
 * in guidePosition. rewardItem updates both and redraws the whole list, and convert reads both for
 * each row.
 */
package com.vellalio.wlhsdkself.business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHNewUserRewardBean;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class WLHNewUserRewardAdapter extends BaseQuickAdapter<WLHNewUserRewardBean.RewardItem, BaseViewHolder> {
    /**
     * Positions claimed so far, in claim order; nothing in this class removes entries.
     */
    private ArrayList<Integer> clickList;
    /**
     * Lowest unclaimed position, starting at 0; every position below it has been claimed.
     */
    private int guidePosition;

    public WLHNewUserRewardAdapter(int layoutResId, List<WLHNewUserRewardBean.RewardItem> data) {
        super(layoutResId, data);
        clickList=new ArrayList<>();
    }

    private boolean isClick(int position){
        for (int i = 0; i < clickList.size(); i++) {
            // The Integer is unboxed here, so numeric values are compared, not references.
            if (clickList.get(i)==position){
                return true;
            }
        }
        return false;
    }

    public boolean isClickAll(){
        // True when the number of recorded claims equals the number of items.
        if (clickList.size()==getData().size()){
            return true;
        }
        return false;
    }

    public void rewardItem(int position){
        clickList.add(position);
        // Only a claim at the guide moves it, and it then steps past every consecutive claimed
        // position. Example with four items and 2 already claimed: claiming 0 moves the guide to
        // 1, and claiming 1 then moves it past 1 and 2 to 3.
        if (position-guidePosition==0){
            for (int i = 0; i < getData().size(); i++) {
                if (isClick(guidePosition)){
                    guidePosition++;
                }else {
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WLHNewUserRewardBean.RewardItem item) {
        helper.setText(R.id.wlh_tv_item_list_new_user_text,item.value);
        // On unclaimed rows the hand shows only at the guide position; claimed rows always hide
        // both the hand and their container.
        if (!isClick(helper.getLayoutPosition())){
            if (helper.getLayoutPosition()==guidePosition){
                GlideUtils.setNativeResource(mContext,R.mipmap.wlh_image_shou,(ImageView) helper.getView(R.id.wlh_iv_item_list_new_user_reward_shou));
                helper.getView(R.id.wlh_iv_item_list_new_user_reward_shou).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.wlh_iv_item_list_new_user_reward_shou).setVisibility(View.INVISIBLE);
            }
        }else {
            helper.getView(R.id.wlh_iv_item_list_new_user_reward_shou).setVisibility(View.INVISIBLE);
        }

        if (!isClick(helper.getLayoutPosition())){
            helper.getView(R.id.wlh_rl_item_list_new_user_container).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.wlh_rl_item_list_new_user_container).setVisibility(View.INVISIBLE);
        }

        // Registers the container for BaseQuickAdapter's child click callback, even on claimed
        // rows where it is invisible.
        helper.addOnClickListener(R.id.wlh_rl_item_list_new_user_container);

    }
}
