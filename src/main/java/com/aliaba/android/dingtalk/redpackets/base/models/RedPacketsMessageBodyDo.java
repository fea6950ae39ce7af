/*
 * An empty message body type, with no fields or methods.
 */
package com.aliaba.android.dingtalk.redpackets.base.models;

public class RedPacketsMessageBodyDo {
}
