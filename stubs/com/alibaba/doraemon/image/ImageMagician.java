// Stand-in for the base framework's image loader (outside code, a renderer: not rebuilt): it
// loads no images; unbinding a page's image views has nothing to release.
package com.alibaba.doraemon.image;

public class ImageMagician {
    public void unBindViews(Object page) {
    }
}
