package com.alibaba.dingtalk.flutterimpl.platform.plugin;

/** A Flutter page in a container: tells the container how far the page is scrolled. */
public interface IContainerDelegate {
    int getPageScrollOffset();
}
