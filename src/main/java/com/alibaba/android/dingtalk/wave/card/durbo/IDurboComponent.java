/*
 * Contract for a card view component: set a template, create the view, render it with card data
 * and sizes, forward events to a delegate, and release.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import unnamed.TemplateInfo;

public interface IDurboComponent {
    boolean createView();

    void release();

    View renderView(
            JSONObject data,
            String configRawWidth,
            String configRawHeight,
            int widthMeasureSpec,
            int heightMeasureSpec);

    IDurboComponent setTemplateInfo(TemplateInfo templateInfo);

    void setDelegate(NativeEventHandler.IDelegate delegate);
}
