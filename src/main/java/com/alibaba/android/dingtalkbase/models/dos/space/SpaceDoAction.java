package com.alibaba.android.dingtalkbase.models.dos.space;

/** A button that a cloud-space file brings to its chat card: its name by language, and the link it opens. */
public class SpaceDoAction {
    public I18nTexts name;
    public String action;
}
