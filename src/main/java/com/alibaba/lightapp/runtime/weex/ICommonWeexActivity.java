package com.alibaba.lightapp.runtime.weex;

/** An activity that shows a Weex page: the page's original URL. */
public interface ICommonWeexActivity {
    String getUrl();
}
