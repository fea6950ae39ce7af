package com.alibaba.android.teleconf.moban.interfaces;

/** A meeting widget whose look its page sets (a style of its page's kind). */
public interface IStyleableView {
    void setStyle(Object style);
}
