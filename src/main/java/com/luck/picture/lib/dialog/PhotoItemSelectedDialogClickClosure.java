/*
 * Closure handed to the click aspect. Running it passes the stored dialog, view and join point, in
 * the order onClick stored them, to onClickBody and returns null.
 */
package com.luck.picture.lib.dialog;

import android.view.View;

//点击事件的切面闭包，转调对话框的点击处理
public class PhotoItemSelectedDialogClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public PhotoItemSelectedDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoItemSelectedDialog.onClickBody( (PhotoItemSelectedDialog)state[0],(View)state[1],(org.aspectj.lang.JoinPoint) (state[2]));
        return null;

    }


}
