// Stand-in for the base framework's image loader (the maker's outside code): an image view that
// tells a callback when its drawable is loaded.
package com.alibaba.doraemon.image;

public interface ImageLoadCallable {
    void setDrawableLoadCallback(ImageMagician.DrawableLoadCallback callback);
}
