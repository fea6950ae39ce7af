package com.alibaba.android.dingtalk.permission.compat.page;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * The intent that opens a ROM's own permission settings for this app.
 */
public interface PermissionPage {
    Intent permissionPage(@NonNull Context context);
}
