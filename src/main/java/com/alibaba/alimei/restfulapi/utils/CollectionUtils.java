package com.alibaba.alimei.restfulapi.utils;

import java.util.Collection;

/** Collection helpers of the mail REST client. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
