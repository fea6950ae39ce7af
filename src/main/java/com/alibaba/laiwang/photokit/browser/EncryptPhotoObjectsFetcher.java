package com.alibaba.laiwang.photokit.browser;

/** A fetcher of encrypted pictures: the browser shows them as any other and keeps them off the album. */
public interface EncryptPhotoObjectsFetcher extends PhotoObjectsFetcher {
}
