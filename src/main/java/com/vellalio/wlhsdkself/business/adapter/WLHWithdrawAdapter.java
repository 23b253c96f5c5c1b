/*
 * Binds a withdrawal screen that mixes two row kinds: type 1 cards, one per withdrawal option, and
 * type 2 detail rows that show the conditions, progress and action button of the chosen option.
 * The two fields are shared by every bind, and each setter redraws the whole list. A type 1 card
 * at layout position p counts as selected when p - 1 equals selected, so cards are one position
 * behind their layout slot. A type 2 row reads its content from the selected bean rather than from
 * the bean it is bound to, so only the one visible detail row carries real content.
 */
package com.vellalio.wlhsdkself.business.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.common.utils.TextRuleUtils;

import java.util.ArrayList;
import java.util.List;

public class WLHWithdrawAdapter extends BaseMultiItemQuickAdapter<WLHWithdrawItemBean, BaseViewHolder> {

    /**
     * Index into getData() of the chosen option, or -1 for none. It starts at 0, so the first
     * option looks selected until setSelected is called.
     */
    private int selected;
    /**
     * Seconds left on the detail button's cooldown. Zero shows the server's button text, and any
     * other value shows a timer string.
     */
    private int ybCountdown;

    /**
     * BaseMultiItemQuickAdapter picks the layout by each bean's item type, so beans must report 1
     * or 2. Any other type has no layout registered here.
     */
    public WLHWithdrawAdapter(List<WLHWithdrawItemBean> data) {
        super(data);
        addItemType(1, R.layout.wlh_item_list_withdraw_1);
        addItemType(2, R.layout.wlh_item_list_withdraw_2);
    }

    public void setCountdown(int ybCountdown) {
        this.ybCountdown = ybCountdown;
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WLHWithdrawItemBean itemBean) {
        switch (helper.getItemViewType()) {
            case 1:
                convertType1(helper, itemBean);
                break;
            case 2:
                convertType2(helper, itemBean);
                break;
            default:
                break;
        }
    }

    private void convertType1(BaseViewHolder helper, WLHWithdrawItemBean itemBean) {
        if (itemBean.isEmpty) {
            helper.getView(R.id.wlh_rl_item_list_withdraw_container).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.wlh_rl_item_list_withdraw_container).setVisibility(View.VISIBLE);
        }

        // The one-position offset means the card at layout position 3 is highlighted when selected
        // is 2.
        if (helper.getLayoutPosition() - 1 == selected) {
            helper.setBackgroundRes(R.id.wlh_rl_item_list_withdraw_container, R.drawable.wlh_shape_withdraw_item_selected);
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_amount, Color.WHITE);
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_bottom, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.wlh_rl_item_list_withdraw_container, R.drawable.wlh_shape_withdraw_item);
            // Unselected cards use an amber text colour, and the selected card switches both
            // labels to white on the selected background.
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_amount, 0xFFCF8026);
            helper.setTextColor(R.id.wlh_tv_item_list_withdraw_bottom, 0xFFCF8026);
        }

        if (!TextUtils.isEmpty(itemBean.subject)) {
            helper.getView(R.id.wlh_tv_item_list_withdraw_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.wlh_tv_item_list_withdraw_tag, itemBean.subject);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag
            // keep the same layout.
            helper.getView(R.id.wlh_tv_item_list_withdraw_tag).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.wlh_tv_item_list_withdraw_amount, itemBean.title);
        helper.setText(R.id.wlh_tv_item_list_withdraw_bottom, itemBean.subject1);
        // Only a status of exactly -1 gets the grey tag, and any other value gets the normal tag.
        if (itemBean.status != -1) {
            helper.setBackgroundRes(R.id.wlh_tv_item_list_withdraw_tag, R.drawable.wlh_shape_withdraw_tag);
        } else {
            helper.setBackgroundRes(R.id.wlh_tv_item_list_withdraw_tag, R.drawable.wlh_shape_withdraw_tag_gray);
        }
    }

    // The detail row follows each group of three items; show it only after the group holding the selection
    private void convertType2(BaseViewHolder helper, WLHWithdrawItemBean itemBean) {
        // With selected at -1 nothing is changed, so each detail row keeps whatever visibility its
        // recycled view last had.
        if (selected != -1) {
            // Group i covers data indices 4i to 4i+2, and its detail row sits at layout position
            // 4i+4. For example, selected = 5 matches i = 1, so only the row at layout position 8
            // is shown and the others bound in that pass are hidden.
            for (int i = 0; i < getData().size() / 4 + 1; i++) {
                if (selected == 0 + i * 4 || selected == 1 + i * 4 || selected == 2 + i * 4) {
                    if (helper.getLayoutPosition() == i * 4 + 4) {
                        helper.getView(R.id.wlh_ll_item_withdraw_list_2_container).setVisibility(View.VISIBLE);
                        update2(helper);
                    } else {
                        helper.getView(R.id.wlh_ll_item_withdraw_list_2_container).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void update2(BaseViewHolder helper) {
        // Takes the selected bean, not the row's own bean, so the detail row always describes the
        // highlighted card.
        WLHWithdrawItemBean itemBean = getData().get(selected);
        helper.setText(R.id.wlh_tv_withdraw_condition_1, getTipsString(itemBean.subject2));
        if (itemBean.process==1) {
            helper.getView(R.id.wlh_pb_withdraw_condition).setVisibility(View.VISIBLE);
            helper.getView(R.id.wlh_tv_withdraw_condition_amount).setVisibility(View.VISIBLE);
            // The label reads current/target, for example "30/100". The bar uses destNum as its
            // maximum and currentNum cut to an int.
            helper.setText(R.id.wlh_tv_withdraw_condition_amount, TextRuleUtils.bigNumber2(itemBean.currentNum) + "/" + itemBean.destNum);
            ((ProgressBar) helper.getView(R.id.wlh_pb_withdraw_condition)).setMax(itemBean.destNum);
            ((ProgressBar) helper.getView(R.id.wlh_pb_withdraw_condition)).setProgress((int) itemBean.currentNum);
        } else {
            helper.getView(R.id.wlh_pb_withdraw_condition).setVisibility(View.GONE);
            helper.getView(R.id.wlh_tv_withdraw_condition_amount).setVisibility(View.GONE);
        }
        if (itemBean.fast!=null&&!TextUtils.isEmpty(itemBean.fast.buttonText)) {
            helper.getView(R.id.wlh_tv_withdraw_item_button).setVisibility(View.VISIBLE);
            // The countdown replaces the label for as long as ybCountdown is non-zero, so
            // setCountdown(0) brings back fast.buttonText.
            if (ybCountdown==0) {
                helper.setText(R.id.wlh_tv_withdraw_item_button, itemBean.fast.buttonText);
            } else {
                helper.setText(R.id.wlh_tv_withdraw_item_button, CommonUtils.getTimerString(ybCountdown));
            }
        } else {
            helper.getView(R.id.wlh_tv_withdraw_item_button).setVisibility(View.INVISIBLE);
        }
        // This check runs after the visibility choice above, so it overrides it: a look_video
        // button stays hidden whenever the switch value is 0, even with button text present.
        if (WLHCacheUtils.getSwitchBean().switch_advert_type4==0&&itemBean.fast!=null&&"look_video".equals(itemBean.fast.fastCode)) {
            helper.getView(R.id.wlh_tv_withdraw_item_button).setVisibility(View.INVISIBLE);
        }
        // Registers the button as a child view, so taps reach the adapter's child-click listener
        // rather than the item-click listener.
        helper.addOnClickListener(R.id.wlh_tv_withdraw_item_button);
    }

    /**
     * Colours every digit in text red. For example, "Invite 3 friends" gets one span on index 7.
     * text must be non-null, because text.length() is called on it directly.
     */
    private SpannableString getTipsString(String text) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                positions.add(i);
            }
        }
        ClickableSpan clickableSpan;
        SpannableString s = new SpannableString(text);
        for (int i = 0; i < positions.size(); i++) {
            clickableSpan = new MyClickSpan();
            // A new span is made per digit, because one span object holds only one range in a Spannable.
            s.setSpan(clickableSpan, positions.get(i), positions.get(i) + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return s;
    }

    /**
     * onClick does nothing, so these spans only restyle the digits: they take the red colour and
     * lose the underline that ClickableSpan draws by default.
     */
    private class MyClickSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.wlh_color_red));
            ds.setUnderlineText(false);
        }
    }

}
