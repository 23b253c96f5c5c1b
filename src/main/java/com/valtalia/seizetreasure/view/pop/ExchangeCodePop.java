/*
 * Bottom popup where the user picks how many codes to exchange for coins. The constructor shows it
 * at once and dims the window to 0.3. bindProduct must then supply the product and coin balance,
 * which set the price, the upper limit and the default count. The minus and plus buttons keep
 * exchangeCount between 1 and maxExchangeCount and refresh the count and total labels. Confirm is
 * handed to ExchangeCodeClickListener, which reads the package-private activity, product and
 * exchangeCount fields.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBasePop;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.throttle.MethodMarker;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

public class ExchangeCodePop extends CustomBasePop implements View.OnClickListener {

    Activity activity;
    private ImageView closeButton;
    private ImageView productImage;
    private TextView coinRateText;
    private TextView remainingText;
    ProductDetailBean product;
    private TextView minusButton;
    private TextView countText;
    private TextView plusButton;
    private TextView totalCoinText;
    private TextView coinBalanceText;
    private TextView confirmButton;

    /**
     * Package-private so ExchangeCodeClickListener can read it. It starts at 0, so a confirm click
     * before bindProduct is rejected by that listener.
     */
    int exchangeCount = 0;
    /**
     * Upper bound for the plus button. It is set in bindProduct as the smallest of the free,
     * remaining, today's and coin-affordable code counts.
     */
    private int maxExchangeCount = 0;
    private int coinPrice;

    public ExchangeCodePop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(activity, R.layout.pop_exchange_code, null);
        closeButton = contentView.findViewById(R.id.close_button);
        productImage = contentView.findViewById(R.id.product_image);
        coinRateText = contentView.findViewById(R.id.coin_rate);
        remainingText = contentView.findViewById(R.id.remaining_text);
        minusButton = contentView.findViewById(R.id.quantity_minus);
        countText = contentView.findViewById(R.id.quantity_count);
        plusButton = contentView.findViewById(R.id.quantity_plus);
        totalCoinText = contentView.findViewById(R.id.total_coin_price);
        coinBalanceText = contentView.findViewById(R.id.coin_balance);
        confirmButton = contentView.findViewById(R.id.btn_confirm_exchange);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0,0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        setWindowAlpha(activity, 0.3f);

        closeButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        confirmButton.setOnClickListener(new ExchangeCodeClickListener(this));
    }

    public void bindProduct(ProductDetailBean product,int coins) {
        this.product = product;
        coinPrice = product.getProductPrice();
        Glide.with(activity)
                .load(product.getProductConImg())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.product_default)
                .into(productImage);
        coinRateText.setText(coinPrice + "个金币=1个夺宝码");
        coinBalanceText.setText(coins + "金币");
        // Integer division rounds down; for example, 250 coins at a price of 100 gives 2
        // affordable codes.
        int coinsCodes = coins / coinPrice;

        // Codes of this period not yet taken: the period's total code count minus the number
        // already used.
        int freeCodeNum = product.getPeriodsIndianaCodeNum() - product.getIndianaNum();
        int residueIndianaCode = product.getResidueIndianaCode();
        int todayExchangeNum = product.getTodayResidueIndianaCode();
        // The exchange limit is the smallest of three values. For example, free 10, residue 8 and
        // today 5 give 5.
        maxExchangeCount = Math.min(freeCodeNum,residueIndianaCode);
        maxExchangeCount = Math.min(maxExchangeCount,todayExchangeNum);
        // The label shows the limit before the coin cap is applied, so it can read higher than the
        // count the user can actually select.
        remainingText.setText("本期剩余可兑换" + maxExchangeCount + "个夺宝码");

        // Continuing the example, a limit of 5 with only 2 affordable codes becomes 2.
        maxExchangeCount = Math.min(maxExchangeCount,coinsCodes);

        // The selection defaults to the maximum and can be 0. In that case plus clamps back to 0
        // and minus restores it to 0, each with a toast.
        exchangeCount = maxExchangeCount;
        countText.setText(exchangeCount + "");
        // The total is count times price; for example, 2 × 100 shows 200.
        totalCoinText.setText(exchangeCount * coinPrice + "金币");
    }

    // excluded from click throttling
    @Override
    @MethodMarker
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_button:
                dismiss();
                break;
            case R.id.quantity_minus:
                // Count is not lowered to 0: the toast says so and the count stays as shown. The
                // labels are updated only while the count stays above 0.
                exchangeCount--;
                if (exchangeCount <= 0){
                    exchangeCount++;
                    ToastUtils.show(activity,"兑换数量不能为0");
                    return;
                }
                countText.setText(exchangeCount + "");
                totalCoinText.setText(exchangeCount * coinPrice + "金币");
                break;
            case R.id.quantity_plus:
                exchangeCount++;
                // If the count is already at the maximum, say 5, a plus click takes it to 6, which
                // is reset to 5. A toast appears and the labels are left unchanged.
                if (exchangeCount > maxExchangeCount){
                    exchangeCount = maxExchangeCount;
                    ToastUtils.show(activity,"当前兑换数量已到最大");
                    return;
                }
                countText.setText(exchangeCount + "");
                totalCoinText.setText(exchangeCount * coinPrice + "金币");
                break;
        }
    }

    /**
     * Same window-dimming logic as CreateLoadingPop.setWindowAlpha: the attributes are written
     * back so the alpha applies. The dismiss listener calls it with 1f.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }
}
