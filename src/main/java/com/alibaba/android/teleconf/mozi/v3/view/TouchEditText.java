/*
 * Asks the parent not to intercept touches while a finger is down or moving on this text field, so
 * the parent cannot take the gesture away. Normal EditText touch handling then still runs.
 */
package com.alibaba.android.teleconf.mozi.v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class TouchEditText extends EditText {
    private static transient IpChange $ipChange;

    public TouchEditText(Context context) {
        super(context);
    }

    public TouchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is just another reference to this view.
     */
    public TouchEditText self = this;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "478448224")) {
            return ((Boolean) ipChange.ipc$dispatch("478448224", new Object[]{this, event}))
                .booleanValue();
        }

        // The request is repeated on DOWN and on every MOVE. Android clears the disallow flag at
        // the start of each new gesture.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            self.getParent().requestDisallowInterceptTouchEvent(true);
        } else if(event.getAction() == MotionEvent.ACTION_MOVE){
            self.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            event.getAction();
        }
        // Deferring to EditText keeps cursor placement, selection and focus working.
        return super.onTouchEvent(event);
    }
}
