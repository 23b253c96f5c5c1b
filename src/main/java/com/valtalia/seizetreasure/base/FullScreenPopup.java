package com.valtalia.seizetreasure.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup covering the whole activity over a dimmed background. It shows itself as soon as it is
 * made: the constructor inflates getLayoutId(), then runs initPopup, initViews and initListeners,
 * so setters called right after construction find their views.
 */
public abstract class FullScreenPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    protected Activity activity;
    protected View contentView;
    private PopupDismissListener popupDismissListener;

    public FullScreenPopup(Activity activity) {
        this(activity, 0);
    }

    public FullScreenPopup(Activity activity, int animStyle) {
        super(activity);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        if (animStyle != 0) {
            setAnimationStyle(animStyle);
        }
        setOnDismissListener(this);
        initPopup();
        initViews();
        initListeners();
        show();
    }

    /**
     * Shows at once when the activity's window is attached, otherwise as soon as it is.
     */
    private void show() {
        final View parent = activity.getWindow().getDecorView();
        if (parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initPopup();

    protected abstract void initListeners();

    @Override
    public void onDismiss() {
        if (popupDismissListener != null) {
            popupDismissListener.onDismiss();
        }
    }

    public void setPopupDismissListener(PopupDismissListener popupDismissListener) {
        this.popupDismissListener = popupDismissListener;
    }

    public interface PopupDismissListener {
        void onDismiss();
    }
}
