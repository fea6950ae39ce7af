package com.alibaba.android.teleconf.moban.interfaces;

/** Why a meeting widget is resumed. */
public interface IResumeContext {
}
