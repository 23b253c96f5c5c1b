/*
 * Rotates a one-line ticker through a message list: setList shows the first message, startScroll
 * posts scrollTask, and each run advances, shows the next message sliding up, and reposts itself.
 */
package com.valtalia.seizetreasure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows the messages of its list one after another, each sliding in from
 * below, every three seconds.
 */
public class ScrollTextView extends TextView {

    private static final long INTERVAL = 3000;

    private List<String> list = new ArrayList<>();
    private int index;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the cycle here, since nothing is reposted.
            if (list.isEmpty()) {
                return;
            }
            // With three messages the index runs 0, 1, 2, 0; the modulo keeps it in range.
            index = (index + 1) % list.size();
            showCurrent();
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setList(List<String> list) {
        // Null becomes an empty list so scrollTask and startScroll never dereference null.
        this.list = list == null ? new ArrayList<String>() : list;
        index = 0;
        setText(this.list.isEmpty() ? "" : this.list.get(0));
    }

    /**
     * Restarts the ticker from the first message; calling it again does not add a second ticker.
     */
    public void startScroll() {
        removeCallbacks(scrollTask);
        // With one message or none there is nothing to rotate, so nothing is posted.
        if (list.size() > 1) {
            postDelayed(scrollTask, INTERVAL);
        }
    }

    private void showCurrent() {
        setText(list.get(index));
        // Starts the text one view height lower and slides it into place over 500 ms.
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
        slideIn.setDuration(500);
        startAnimation(slideIn);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
