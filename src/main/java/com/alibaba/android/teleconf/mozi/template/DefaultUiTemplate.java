package com.alibaba.android.teleconf.mozi.template;

/** The template of a plain meeting. */
public class DefaultUiTemplate extends UiTemplate {
}
