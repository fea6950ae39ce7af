/*
 * Builds an explicit Intent for a fixed activity class in a system manager package, puts this
 * app's package name in the packageName extra, and returns it unstarted to whoever asks this
 * PermissionPage for a permission screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.permission.compat.page.PermissionPage;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class HuaweiPermissionPage implements PermissionPage {
    private static transient IpChange $ipChange;
    @Override
    public Intent permissionPage(@NonNull Context context) {
        IpChange $ipChange = HuaweiPermissionPage.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-3786990")) {
            return (Intent) $ipChange.ipc$dispatch("-3786990", new Object[]{this, context});
        }
        return new Intent().setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity").putExtra("packageName", context.getPackageName());
    }
}
