// Stands in for Android-PickerView's OptionsPickerView (not served by any registry): up to three
// linked wheels (the second lists the entries under the first's choice, the third those under the
// second's), shown at the bottom of the decor view over a dimmed background (a tap on it closes
// the picker); returnData reports the picked indexes.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    /** The settings an OptionsPickerBuilder collects. */
    public static class Options {
        public Context context;
        public OnOptionsSelectListener selectListener;
        public CustomListener customListener;
        public int layoutRes;
        public ViewGroup decorView;
        public boolean[] cyclic = {false, false, false};
        public String[] labels = {"", "", ""};
        public int option1;
        public boolean centerLabel = true;
        public int bgColor = Color.WHITE;
        public int textSize = 18;
        public int visibleCount = 7;
    }

    private final Options options;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Options options) {
        this.options = options;
        Context context = options.context;
        decorView = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        contentView.setBackgroundColor(options.bgColor);
        // taps on the picker itself do not reach the background
        contentView.setClickable(true);
        rootView.addView(contentView, lp);

        // Wheels are taken in layout order, depth first, whatever their ids; the library's picker
        // looks them up by the ids options1, options2 and options3.
        List<WheelView> found = new ArrayList<>();
        findWheels(contentView, found);
        for (int i = 0; i < wheels.length && i < found.size(); i++) {
            WheelView wheel = found.get(i);
            wheel.setCyclic(options.cyclic[i]);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.centerLabel);
            wheel.setTextSize(options.textSize);
            wheel.setItemsVisibleCount(options.visibleCount);
            wheels[i] = wheel;
        }
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(index -> fillWheel2(0));
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(index -> fillWheel3(0));
        }
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    private static void findWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), found);
            }
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        if (wheels[0] != null) {
            wheels[0].setItems(this.options1);
            wheels[0].setCurrentItem(options.option1);
        }
        fillWheel2(0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (wheels[0] != null) {
            wheels[0].setCurrentItem(option1);
        }
        fillWheel2(option2);
    }

    private int current(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getCurrentItem();
    }

    private static <E> List<E> at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list : null;
    }

    /** Lists the entries under the first wheel's choice on the second wheel, selecting option2. */
    private void fillWheel2(int option2) {
        if (wheels[1] != null) {
            List<List<T>> lists = at(options2, current(0));
            wheels[1].setItems(lists == null ? null : lists.get(current(0)));
            wheels[1].setCurrentItem(option2);
        }
        fillWheel3(0);
    }

    /** Lists the entries under the first two wheels' choices on the third wheel. */
    private void fillWheel3(int option3) {
        if (wheels[2] == null) {
            return;
        }
        List<T> items = null;
        List<List<List<T>>> byFirst = at(options3, current(0));
        if (byFirst != null) {
            List<List<T>> bySecond = at(byFirst.get(current(0)), current(1));
            if (bySecond != null) {
                items = bySecond.get(current(1));
            }
        }
        wheels[2].setItems(items);
        wheels[2].setCurrentItem(option3);
    }

    /** Reports the indexes now picked to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(current(0), current(1), current(2), contentView);
        }
    }

    /**
     * The picker appears at once, with no enter animation, where the library's picker slides in
     * from the bottom.
     */
    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Takes the picker off at once; the library's picker first plays its exit animation and
     * removes the view only when that ends.
     */
    public void dismiss() {
        if (rootView.getParent() != null) {
            decorView.removeView(rootView);
        }
    }
}
