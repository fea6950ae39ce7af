package com.alibaba.android.teleconf.moban.interfaces;

/** What a meeting widget is updated with. */
public interface IUpdateParam {
}
