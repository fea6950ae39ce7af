package com.alibaba.android.teleconf.moban.interfaces;

/** Why a meeting widget is paused. */
public interface IPauseContext {
}
