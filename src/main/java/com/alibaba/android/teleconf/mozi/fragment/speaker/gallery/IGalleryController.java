package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery;

/** A page that shows or hides the speaker layout's gallery of the other pictures. */
public interface IGalleryController {
    void toggleGalleryContent(boolean show);
}
