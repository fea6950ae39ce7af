package com.alibaba.alimei.sdk.datasource;

/** The device's mail folders of an account. */
public class MailboxDatasource {
}
