/*
 * Full-screen popup that shows one recommended product at a time from a list. setRecommendList
 * must run before any click that reads currentBean. The shown position is saved through
 * CacheUtils, so each new list starts one past the last saved position and wraps to 0. The next
 * button advances and saves the position. The detail button opens the current product. The
 * favorite button toggles the icon, and turning favorite off stores a recommend time three hours
 * ahead. Each listener callback fires only when listener is non-null, and it runs before the
 * popup's own action.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.bean.FreeCommandBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeTodayPop extends FullScreenPopup {

    private ImageView closeButton;
    private TextView luckyValueText;
    private ImageView productImage;
    private TextView titleText;
    private TextView recommendPriceText;
    private TextView originalPriceText;
    private TextView peopleNumText;
    private TextView nextButton;
    private TextView detailButton;
    private ImageView favoriteButton;
    /**
     * Index into recommendList of the product on screen. It is kept within 0..size-1 by wrapping
     * and is saved after each change.
     */
    private int recommendIndex;
    private FreeCommandBean currentBean;
    /**
     * Per-instance toggle state. It starts false each time the popup is created; only the
     * recommend time is written to the cache.
     */
    private Boolean favorited = false;
    private List<FreeCommandBean> recommendList = new ArrayList<>();


    @Override
    protected void initPopup() {

    }

    public FreeTodayPop(Activity activity) {
        super(activity);
    }

    public interface FreeTodayListener{
        void onNextClick();
        void onFavoriteClick();
        void onConfirmClick();
    }

    private FreeTodayListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.popup_today_free;
    }

    @Override
    protected void initViews() {
        closeButton = contentView.findViewById(R.id.close_button);
        luckyValueText = contentView.findViewById(R.id.lucky_value);
        productImage = contentView.findViewById(R.id.product_img);
        titleText = contentView.findViewById(R.id.product_title);
        recommendPriceText = contentView.findViewById(R.id.recommend_price);
        originalPriceText = contentView.findViewById(R.id.origin_price);
        peopleNumText = contentView.findViewById(R.id.people_num);
        nextButton = contentView.findViewById(R.id.exchange_other);
        detailButton = contentView.findViewById(R.id.exchange_product);
        favoriteButton = contentView.findViewById(R.id.favorite);

        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Advances with wrap-around. For example, with 3 items, index 2 becomes 3 and then wraps to 0.
     * The list is expected to be non-empty, because get is always reached.
     */
    public void showNextRecommend() {
        recommendIndex ++;
        if (recommendIndex >= recommendList.size()) {
            recommendIndex = 0;
        }
        CacheUtils.setRecommendPosition(recommendIndex);
        currentBean = recommendList.get(recommendIndex);
        bindCommand(currentBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.exchange_other:
                if (listener != null) {
                    listener.onNextClick();
                }
                showNextRecommend();
                break;
            case R.id.exchange_product:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                Intents.startProductDetailsActivity(activity, 0, currentBean.getProductId());
                break;
            case R.id.favorite:
                if (listener != null) {
                    listener.onFavoriteClick();
                }
                if (favorited) {
                    favoriteButton.setImageResource(R.mipmap.product_collect_n);
                    // 3 × 60 × 60 × 1000 = 10,800,000 ms, so the stored time is now plus three
                    // hours. It is written only when un-favoriting.
                    CacheUtils.setRecommendTime(System.currentTimeMillis() + 3 * 60 * 60 * 1000);
                    favorited =false;
                }else{
                    favoriteButton.setImageResource(R.mipmap.product_collect_s);
                    favorited = true;
                }
                break;
        }
    }

    public void setRecommendList(List<FreeCommandBean> recommendList) {
        // Resumes one past the saved position. For example, a saved 4 with a list of 5 gives 5,
        // which wraps to 0. The new index is saved immediately, so the next showing moves on
        // again.
        recommendIndex = CacheUtils.getRecommendPosition() + 1;
        this.recommendList = recommendList;
        if (recommendIndex >= this.recommendList.size()) {
            recommendIndex = 0;
        }
        CacheUtils.setRecommendPosition(recommendIndex);
        currentBean = this.recommendList.get(recommendIndex);
        bindCommand(currentBean);
    }

    /**
     * Fills every field from the bean. The original price gets a strike-through paint flag and an
     * invalidate so the line is redrawn.
     */
    private void bindCommand(FreeCommandBean currentBean) {
        luckyValueText.setText(currentBean.getLuckyValue() + "");
        GlideUtils.setNativeUrl(activity, currentBean.getProductImg(),productImage);
        titleText.setText(currentBean.getProductTitle() + "");
        recommendPriceText.setText(currentBean.getProductRecommendCost() + "");
        originalPriceText.setText(currentBean.getProductCost() + "");
        originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceText.invalidate();
        peopleNumText.setText(currentBean.getPeopleNum());
    }

}
