/*
 * Shows a dialog anchored to the bottom of the screen with three text options. A chosen option is
 * reported to a listener as index 0 or 1, and then the dialog dismisses itself. Clicks on the
 * three views, wired in onViewCreated, enter onClick. onClick packs the dialog and the view into a
 * closure and hands it to the ClickThrottle aspect's around advice, and onClickBody does the real
 * work when that advice proceeds. onCreateView strips the title and background, and onStart sizes
 * and places the window on every start.
 */
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.luck.picture.lib.R;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;

public class PhotoItemSelectedDialog extends DialogFragment implements View.OnClickListener{
    /**
     * Static description of onClick's signature. It is built once in the static initializer below,
     * so every click reuses it when making its join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;
    static{
        preClinit();
    }
    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PhotoItemSelectedDialog.java", PhotoItemSelectedDialog.class);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.luck.picture.lib.dialog.PhotoItemSelectedDialog","android.view.View","v","","void"),91);
    }

    //拍照、录像、取消
    private TextView tvPicturePhoto;
    private TextView tvPictureVideo;
    private TextView tvPictureCancel;
    /**
     * Receives 0 for the photo option and 1 for the video option. It may stay null, in which case
     * clicks only dismiss the dialog.
     */
    private OnItemClickListener onItemClickListener;

    //创建对话框实例
    public static PhotoItemSelectedDialog newInstance() {
        return new PhotoItemSelectedDialog();
    }

    /**
     * Builds a join point for this call and wraps this dialog, the view and the join point in a
     * closure. The aspect's around advice then decides whether to run it, and onClickBody executes
     * only if the advice proceeds. Any Throwable is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void onClick(View v) {
        try{
            org.aspectj.lang.JoinPoint joinPoint=org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint,this,this,v);
            ClickThrottle.aspectOf().aroundClick(new PhotoItemSelectedDialogClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable t){throw sneakyThrow(t);}
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is attached to the dialog, so it is
        // done here, ahead of returning the inflated layout.
        if (getDialog() != null) {//这个函数隐藏标题
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (getDialog().getWindow() != null) {
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.picture_dialog_camera_selected, container);
    }

    /**
     * Styling runs after super.onStart, when the dialog window exists, and it repeats on every
     * start.
     */
    @Override
    public void onStart() {//从底部弹出
        super.onStart();
        initDialogStyle();
    }

    //宽度铺满屏幕，高度自适应，并从底部弹出
    private void initDialogStyle() {
        Dialog dialog = getDialog();
        // When the fragment has no dialog, or the dialog has no window, nothing is styled.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is the full screen width from ScreenUtils, height wraps the content,
                // gravity pins the window to the bottom, and the style supplies the window
                // animations.
                window.setLayout(ScreenUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three ids must exist in the layout; a missing one leaves a null field, and the
        // setOnClickListener calls below then throw.
        tvPicturePhoto = (TextView) view.findViewById(R.id.picture_tv_photo);
        tvPictureVideo = (TextView) view.findViewById(R.id.picture_tv_video);
        tvPictureCancel = (TextView) view.findViewById(R.id.picture_tv_cancel);
        tvPictureVideo.setOnClickListener(this);
        tvPicturePhoto.setOnClickListener(this);
        tvPictureCancel.setOnClickListener(this);
    }

    /**
     * Adds the fragment in its own transaction and commits allowing state loss. Showing after the
     * host's state is saved therefore does not throw, but the dialog may not be restored later.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    //设置选项点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //实际的点击处理，由切面闭包调用
    static final void onClickBody(PhotoItemSelectedDialog photoItemSelectedDialog, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The view id picks the index: the photo view gives 0 and the video view gives 1. Any
        // other view, such as cancel, produces no callback.
        int id = v.getId();
        if (photoItemSelectedDialog.onItemClickListener != null) {
            if (id == R.id.picture_tv_photo) {
                photoItemSelectedDialog.onItemClickListener.onItemClick(v, 0);
            }
            if (id == R.id.picture_tv_video) {
                photoItemSelectedDialog.onItemClickListener.onItemClick(v, 1);
            }
        }
        // Runs for every clicked view, whether or not a listener is set, and tolerates state that
        // has already been saved.
        photoItemSelectedDialog.dismissAllowingStateLoss();
    }

    //不经包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original Throwable, checked or not,
        // escapes without wrapping. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
