/*
 * Renders share records: each row shows the winner's avatar cropped to a circle, nickname, period,
 * winning code, product title, draw time and share text. When the record carries images, a nested
 * three-column grid backed by an ImageListAdapter shows them, and tapping one opens
 * PreviewActivity with the record's full image list and the tapped index.
 */
package com.valtalia.seizetreasure.adapter;

import static com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.ui.activity.PreviewActivity;
import com.valtalia.seizetreasure.utils.Utils;
import com.valtalia.seizetreasure.view.GridSpacingDecoration;
import com.vellalio.wlhsdkself.common.utils.glide.transform.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordAdapter extends BaseQuickAdapter<ShareRecordBean, BaseViewHolder> {

    public ShareRecordAdapter(int layoutResId, @Nullable List<ShareRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRecordBean item) {
        // The same avatar placeholder is shown while loading and when loading fails.
        Glide.with(mContext).load(item.getWinCustomImg())
            .transform(new GlideCircleTransform(mContext))
            .diskCacheStrategy(RESULT)
            .placeholder(R.drawable.ic_avatar_placeholder)
            .error(R.drawable.ic_avatar_placeholder)
            .into((ImageView) helper.getView(R.id.iv_mine_income_item_avatar));
        helper.setText(R.id.tv_mine_income_item_nickname, item.getWinCustomName());
        helper.setText(R.id.tv_mine_item_code,"期号:"+ item.getPeriods());
        helper.setText(R.id.tv_mine_item_period,"中奖号码:"+ item.getWinIndianaCode());
        helper.setText(R.id.tv_mine_income_item_content, item.getProductTitle());
        helper.setText(R.id.tv_mine_item_code_date,"开奖时间:"+ item.getWinTime());
        helper.setText(R.id.tv_mine_income_item_share_content, item.getBaskSingleContent());
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.rv_mine_income_item);
        // getBaskSingleImg must not be null; an empty list hides the grid so a recycled row does
        // not keep showing the previous record's images.
        if (item.getBaskSingleImg().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Rows are recycled and convert runs on every bind, so the spacing decoration is added
            // only once; without the check another decoration would stack on each rebind.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, Utils.dp2px(3), false));
            }
            // A new inner adapter wrapping this record's image list is built on every bind.
            ImageListAdapter adapter = new ImageListAdapter(R.layout.item_record_share_img, item.getBaskSingleImg());
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, PreviewActivity.class);
                    // The cast needs getBaskSingleImg to return an ArrayList at runtime, or a
                    // ClassCastException is thrown. POSITION is the tapped index, e.g. 2 for the
                    // third image, and TOTAL_PHOTO is the image count.
                    intent.putStringArrayListExtra("ALBUMS", (ArrayList<String>) item.getBaskSingleImg());
                    intent.putExtra("POSITION", position);
                    intent.putExtra("TOTAL_PHOTO", item.getBaskSingleImg().size());
                    mContext.startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
