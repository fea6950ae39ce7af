package com.alibaba.android.dingtalk.wave.card;

import android.view.View;

/**
 * DurboSchemaWidget 触发点击或长按事件之后的回调接口
 */
public interface IDurboSchemaActionListener {

    /**
     * DurboSchema 长按事件接口
     *
     * @return OnLongClickListener 的实现
     */
    View.OnLongClickListener getOnLongActionListener();

    /**
     * DurboSchema 点击事件接口
     *
     * @return OnClickListener 的实现
     */
    View.OnClickListener getOnTapActionListener();
}
