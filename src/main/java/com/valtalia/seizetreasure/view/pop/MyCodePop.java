/*
 * Side panel that lists the user's draw codes, showing avatar, name, code count and records. The
 * constructor shows it at once at the END edge of the activity and dims the window. Its content
 * arrives only after loadData stores the period, key and order number and calls requestMyCode. The
 * success callback then fills the views and swaps the adapter's data. Dismissing restores the
 * window's full opacity.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.TreasureCodeAdapter;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.base.CustomBasePop;
import com.valtalia.seizetreasure.bean.MyCodeBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.valtalia.seizetreasure.view.CircleImageView;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的夺宝码
 */
public class MyCodePop extends CustomBasePop implements View.OnClickListener {
    private CircleImageView avatarView;
    private TextView nameText;
    private TextView codeCountText;
    private RecyclerView recordList;

    private Activity activity;
    private TreasureCodeAdapter recordAdapter;
    /**
     * Starts empty and is handed to the adapter, so the list renders nothing until a successful
     * response replaces its data.
     */
    private List<TreasureCodeBean> records=new ArrayList<>();
    private int periodId;
    private String customKey;
    private String orderNo;
    /**
     * Shows the panel immediately with empty views. Call loadData afterwards to populate it.
     */
    public MyCodePop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.pop_my_code, null);
        avatarView = view.findViewById(R.id.pop_my_code_avatar);
        nameText = view.findViewById(R.id.pop_my_code_name);
        codeCountText = view.findViewById(R.id.pop_my_code_count);
        recordList = view.findViewById(R.id.pop_my_code_list);
        recordList.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        recordAdapter = new TreasureCodeAdapter(R.layout.item_treasure_code,records);
        recordList.setAdapter(recordAdapter);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.recode_popup_anim);
        // Wrap-content width with full height and END gravity gives a drawer-like panel along the
        // end edge.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAtLocation(activity.getWindow().getDecorView(), Gravity.END, 0, 0);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        setWindowAlpha(activity, 0.2f);
    }

    /**
     * Uses the three fields set by loadData, so it must run after they are assigned.
     */
    private void requestMyCode(){
        ProductApi api=new ProductApi();
        api.getMyCodes(periodId, customKey, orderNo, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String url, BaseResponse<JsonArray> dataResponse) {
                // Only the first element of the response array is read, so a successful response
                // must contain at least one item.
                MyCodeBean bean=MyCodeBean.objectFromData(dataResponse.getData().get(0));
                // RESULT caches the final decoded image on disk, so repeated openings can reuse
                // it.
                Glide.with(activity).load(bean.getCustomImg()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(avatarView);
                nameText.setText(bean.getCustomName());
                // Concatenation yields text, so the count is not taken as a string resource id.
                codeCountText.setText(bean.getIndianaCodeNum()+"");
                recordAdapter.replaceData(bean.getCowryRecordList());
            }

            // On failure the panel keeps whatever it currently shows.
            @Override
            public void onFailure(String url, BaseResponse<JsonArray> dataResponse) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_get_code_close:
                dismiss();
                break;
        }
    }

    /**
     * Stores the request parameters before requesting so that requestMyCode reads the new values.
     */
    public void loadData(int periodId,String customKey,String orderNo){
        this.periodId=periodId;
        this.customKey=customKey;
        this.orderNo=orderNo;
        requestMyCode();
    }

    /**
     * Dims (0.2) when shown and restores (1f) on dismiss by setting the activity window's alpha
     * with FLAG_DIM_BEHIND.
     */
    public static void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
