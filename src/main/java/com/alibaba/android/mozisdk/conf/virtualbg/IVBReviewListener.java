package com.alibaba.android.mozisdk.conf.virtualbg;

/** Hears the security review of the background pictures: a picture that failed it was deleted. */
public interface IVBReviewListener {
    void onInvalidImageFileDeleted();
}
