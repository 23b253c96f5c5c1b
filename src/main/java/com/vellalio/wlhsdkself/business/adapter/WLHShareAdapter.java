/*
 * Supplies ViewPager pages, one per string in the list, each showing one of three bundled share
 * images. The page view itself is the key returned by instantiateItem, which isViewFromObject
 * matches by identity and destroyItem removes from the container.
 */
package com.vellalio.wlhsdkself.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vellalio.wlhsdkself.R;

import java.util.ArrayList;

public class WLHShareAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> list;

    public WLHShareAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String item = list.get(position);
        // Inflated without a parent, so the addView below attaches it exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.wlh_item_list_pop_share, null);
        ImageView imageView = view.findViewById(R.id.wlh_iv_item_list_pop_share_image);
        // Only "1", "2" and "3" pick an image; any other string leaves the image view empty, and a
        // null entry throws in the switch.
        switch (item) {
            case "1":
                imageView.setImageResource(R.mipmap.wlh_image_share_1);
                break;
            case "2":
                imageView.setImageResource(R.mipmap.wlh_image_share_2);
                break;
            case "3":
                imageView.setImageResource(R.mipmap.wlh_image_share_3);
                break;
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page on
        // notifyDataSetChanged, so list changes always redraw.
        return POSITION_NONE;
    }
}
