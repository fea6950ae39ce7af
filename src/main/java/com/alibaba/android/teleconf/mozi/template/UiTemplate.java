package com.alibaba.android.teleconf.mozi.template;

/** The wording and look of the meeting screens for one kind of meeting (plain, education ...). */
public abstract class UiTemplate {
}
