/*
 * Hands out one shared MessageDatasource, created when the class loads, so every caller sees the
 * same pending mail changes.
 */
package com.alibaba.alimei.sdk.datasource;

/** The mail SDK's local stores. */
public final class DatasourceCenter {
    private static final MessageDatasource MESSAGES = new MessageDatasource();

    private DatasourceCenter() {
    }

    public static MessageDatasource getMessageDatasource() {
        return MESSAGES;
    }
}
