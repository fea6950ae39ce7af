/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.alibaba.android.dingtalkbase.models.dos.space;

public class AliFileMsgDo {
}
