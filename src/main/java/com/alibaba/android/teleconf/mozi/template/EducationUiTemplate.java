package com.alibaba.android.teleconf.mozi.template;

/** The template of a class (education) meeting. */
public class EducationUiTemplate extends UiTemplate {
}
