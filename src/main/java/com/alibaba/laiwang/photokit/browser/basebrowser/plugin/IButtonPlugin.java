package com.alibaba.laiwang.photokit.browser.basebrowser.plugin;

/** A button that a page of the photo browser adds to its bar. */
public interface IButtonPlugin {
}
