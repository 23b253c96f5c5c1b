/*
 * Starts the app's screens from the given activity with explicit Intents, putting each extra under
 * the string key that screen reads. The keys are string literals, so renaming one in a target
 * screen needs the same change here. Each method except startOpinionActivity calls startActivity,
 * not startActivityForResult, so none of these screens hands a result back to its caller.
 */
package com.valtalia.seizetreasure.utils;

import android.app.Activity;
import android.content.Intent;

import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.ui.activity.AboutUsActivity;
import com.valtalia.seizetreasure.ui.activity.AddressActivity;
import com.valtalia.seizetreasure.ui.activity.AddressEditActivity;
import com.valtalia.seizetreasure.ui.activity.ApplyShipActivity;
import com.valtalia.seizetreasure.ui.activity.ApplyShipSuccessActivity;
import com.valtalia.seizetreasure.ui.activity.CalculationDetailActivity;
import com.valtalia.seizetreasure.ui.activity.ExChangeSuccessActivity;
import com.valtalia.seizetreasure.ui.activity.LatestWinActivity;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.MyOrderActivity;
import com.valtalia.seizetreasure.ui.activity.MyShareActivity;
import com.valtalia.seizetreasure.ui.activity.MyWinningGoodActivity;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.ui.activity.ProductsSearchActivity;
import com.valtalia.seizetreasure.ui.activity.ToShareActivity;
import com.valtalia.seizetreasure.ui.activity.TreasureRecordActivity;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;

import java.util.ArrayList;

/**
 * Starts the app's screens, each with the extras its screen reads.
 */
public class Intents {

    /**
     * The int is not read by MainActivity.
     */
    public static void startMainActivity(Activity activity, int index) {
        // No flags are set and index is never put in the Intent, so each call starts MainActivity
        // the same way, on top of the caller unless the manifest's launch mode says otherwise.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * periods 0 opens the newest period of the product.
     */
    public static void startProductDetailsActivity(Activity activity, int periods, int productId) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        // Both values go as int extras under curPeriod and curProductId, with periods before
        // productId, the reverse of startCalculationActivity's parameter order.
        intent.putExtra("curPeriod", periods);
        intent.putExtra("curProductId", productId);
        activity.startActivity(intent);
    }

    public static void startWebViewActivity(Activity activity, String title, String url) {
        // A null title or url is put as is and arrives in WebViewActivity as a null String extra.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void startCalculationActivity(Activity activity, int productId, int period) {
        // This screen's keys are productId and period, not the cur-prefixed keys of the detail
        // screen, so the two starters are not interchangeable.
        Intent intent = new Intent(activity, CalculationDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("period", period);
        activity.startActivity(intent);
    }

    public static void startExchangeSuccessActivity(Activity activity, ExchangeSuccessBean bean) {
        // The bean goes under the generic key data, and ExchangeSuccessBean must implement
        // Serializable or Parcelable to fit one of putExtra's overloads.
        Intent intent = new Intent(activity, ExChangeSuccessActivity.class);
        intent.putExtra("data", bean);
        activity.startActivity(intent);
    }

    /**
     * orderType is the label of the tab to open: "待发货", "待收货" or "已完成".
     */
    public static void startMyOrderActivity(Activity activity, String orderType) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        // The key is all lower case, ordertype, and the value must match a tab label exactly.
        intent.putExtra("ordertype", orderType);
        activity.startActivity(intent);
    }

    /**
     * isManage true opens the list for editing; false opens it to pick the shipping address.
     */
    public static void startAddressActivity(Activity activity, boolean isManage) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("isManage", isManage);
        activity.startActivity(intent);
    }

    /**
     * This overload sends no extras; the next one sends the address to edit under key bean.
     */
    public static void startAddressEditActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddressEditActivity.class));
    }

    public static void startAddressEditActivity(Activity activity, AddressItemBean bean) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void startApplyShipActivity(Activity activity, ArrayList<MyWinOrderBean> applyList) {
        // The whole list travels as one extra under applylist; Intent extras cross Binder, whose
        // transaction buffer is about 1 MB, so a very long list can make the start fail.
        Intent intent = new Intent(activity, ApplyShipActivity.class);
        intent.putExtra("applylist", applyList);
        activity.startActivity(intent);
    }

    public static void startApplyShipSuccessActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplyShipSuccessActivity.class));
    }

    public static void startToShareActivity(Activity activity, MyWinOrderBean winOrder) {
        // One order goes under mywinorder, all lower case like ordertype and applylist.
        Intent intent = new Intent(activity, ToShareActivity.class);
        intent.putExtra("mywinorder", winOrder);
        activity.startActivity(intent);
    }

    public static void startMyShareActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyShareActivity.class));
    }

    public static void startMyWinningGoodsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyWinningGoodActivity.class));
    }

    public static void startTreasureRecordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TreasureRecordActivity.class));
    }

    public static void startRecentlyWinActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LatestWinActivity.class));
    }

    public static void startAboutUsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    /**
     * Feedback is the SDK's suggest screen.
     */
    public static void startOpinionActivity(Activity activity) {
        // No Intent is built here; the SDK call starts its screen itself from the given activity.
        WLHConfigUtils.suggest(activity);
    }

    public static void startProductsSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ProductsSearchActivity.class));
    }
}
