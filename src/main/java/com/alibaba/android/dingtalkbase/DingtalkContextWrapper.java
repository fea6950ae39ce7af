/*
 * Builds contexts whose resources use a given locale or a given night-mode uiMode. wrapWithLocale
 * edits a copy of the current configuration and, depending on the SDK level, either creates a
 * configuration context or updates the resources in place. wrapWithUiMode edits the configuration
 * object from getResources and lets a gray switch choose between those two paths. Both return a
 * plain ContextWrapper around the resulting context.
 */
package com.alibaba.android.dingtalkbase;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.GrayUtil;

public class DingtalkContextWrapper extends ContextWrapper {
    private static transient IpChange $ipChange;

    public DingtalkContextWrapper(Context base) {
        super(base);
    }

    /** 返回使用指定Locale的ContextWrapper */
    public static ContextWrapper wrapWithLocale(@NonNull Context context, @NonNull Locale locale) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1370803020")) {
            return (ContextWrapper) ipChange.ipc$dispatch("1370803020", new Object[]{context, locale});
        }

        // 检查环境,改变上下文
        Resources res = context.getResources();
        // A copy of this configuration is changed and then used to build the new context.
        Configuration configNew = new Configuration(res.getConfiguration());

        // From N on, LocaleList.setDefault also changes the process-wide default locale list, not
        // only the returned context.
        if (ActivityUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {
            configNew.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configNew.setLocales(localeList);
            context = context.createConfigurationContext(configNew);
        } else if (ActivityUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            configNew.setLocale(locale);
            context = context.createConfigurationContext(configNew);
        } else {
            // On the oldest path the caller's resources are updated in place, and the returned
            // wrapper wraps the caller's own context.
            configNew.locale = locale;
            res.updateConfiguration(configNew, res.getDisplayMetrics());
        }

        return new ContextWrapper(context);

    }

    /**
     * 返回使用指定夜间模式uiMode的ContextWrapper
     */
    public static ContextWrapper wrapWithUiMode(@NonNull Context context, int uiMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "306932853")) {
            return (ContextWrapper) ipChange.ipc$dispatch("306932853", new Object[]{context, uiMode});
        }

        Resources res = context.getResources();
        // Edited directly rather than copied as in wrapWithLocale.
        Configuration configNew = res.getConfiguration();
        // Keeps every non-night bit of the current uiMode and ORs in the argument, so callers pass
        // only UI_MODE_NIGHT_* bits. Example: current 0x21 (night yes, normal type) with argument
        // 0x10 (night no) gives 0x01 | 0x10 = 0x11.
        uiMode |= configNew.uiMode & ~Configuration.UI_MODE_NIGHT_MASK;

        // With the switch off, a new configuration context is wrapped; with it on, the resources
        // are updated in place and the caller's own context is wrapped.
        if(!GrayUtil.isFixUpdateConfigEnabled()) {
            configNew.uiMode = uiMode;
            context = context.createConfigurationContext(configNew);
        } else {
            configNew.uiMode = uiMode;
            res.updateConfiguration(configNew, res.getDisplayMetrics());
        }
        return new ContextWrapper(context);
    }
}
