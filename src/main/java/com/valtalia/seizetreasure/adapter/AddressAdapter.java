/*
 * Binds address entries into rows that show the name with the phone number, the joined address,
 * and an edit button wired to the adapter's child-click callbacks. Outside edit mode each row also
 * shows a select icon, which is checked only for the row at selectedPosition. setSelected and
 * setEditMode change that state and redraw every row.
 */
package com.valtalia.seizetreasure.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.bean.AddressItemBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressItemBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no address starts checked, and getSelectedPosition returns
     * -1 until setSelected is called.
     */
    private int selectedPosition = -1;
    private boolean editMode;

    public AddressAdapter(int layoutResId, @Nullable List<AddressItemBean> data,boolean editMode) {
        super(layoutResId, data);
        this.editMode = editMode;
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressItemBean item) {
        //编辑模式则隐藏选择框
        if (editMode){
            helper.getView(R.id.iv_address_select_layout).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_address_select_layout).setVisibility(View.VISIBLE);
            //选中的地址
            if (helper.getLayoutPosition() == selectedPosition) {
                helper.setImageResource(R.id.iv_address_select_layout, R.mipmap.icon_checked);
            } else {
                helper.setImageResource(R.id.iv_address_select_layout, R.mipmap.icon_check);
            }
        }
        // The address parts are joined with no separator. For example, province A, city B, region
        // C and detail D display as ABCD, while name and phone are separated by one space.
        helper.setText(R.id.tv_address_item_name, item.getName() + " " + item.getPhone())
                .setText(R.id.tv_address_item_address, item.getProvince() + item.getCity() + item.getRegion() + item.getDetailAddress())
                .addOnClickListener(R.id.iv_address_item_edit);
    }

    public void setSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
    public void setEditMode(boolean edit){
        this.editMode=edit;
        notifyDataSetChanged();
    }
}
