package com.alibaba.android.dingtalkim.imtools.media;

import com.alibaba.wukong.Callback;

/** Downloads the media of messages; the callback hears the result once all are done, or the first failure. */
public interface IDownloader<T> {
    void execute(Callback<T> callback);
}
