package com.alibaba.android.dingtalkim.base.watermark;

public class IWaterMarkPresenter {
}
