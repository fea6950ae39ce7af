/*
 * Static helpers for sharing. They pick and convert a share URL, check whether an app is installed
 * and read its version, and decide whether share entries and a mini-app shortcut may be shown.
 * Each method first offers its call to the $ipChange dispatch. Otherwise failed lookups are logged
 * and answered with null or false instead of being thrown. getShareUrl passes its chosen URL
 * through toShareUrl, which converts it with MediaIdManager only while MediaIdSwitch is enabled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.laiwang.tide.share.business.ShareInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

public class ShareUtils {
    private static transient IpChange $ipChange;

    public static String toShareUrl(String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "45691798")) {
            return (String) ipChange.ipc$dispatch("45691798", new Object[]{url});
        }
        // With the switch off, or when conversion throws MediaIdEncodingException, the input URL
        // is returned unchanged, so a failed conversion falls back to the original URL.
        if (!MediaIdSwitch.isEnabled()) {
            return url;
        }
        try {
            return MediaIdManager.convertToUrl(url);
        } catch (MediaIdEncodingException e) {
            return url;
        }
    }

    public static String getAppVersion(Context context, String packageName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-496521406")) {
            return (String) ipChange.ipc$dispatch("-496521406", new Object[]{context, packageName});
        }
        try {
            // Flags 0 request no extra package details; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info == null) {
                return null;
            }
            return info.versionName;
        } catch (Exception e) {
            ShareLog.log("ShareUtils", " check app version: ", packageName, " installed exception:", e.getMessage());
            return null;
        }
    }

    public static String getShareUrl(ShareInfo shareInfo, String itemType) {
        String itemUrl;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2060240027")) {
            return (String) ipChange.ipc$dispatch("-2060240027", new Object[]{shareInfo, itemType});
        } else if (shareInfo == null) {
            return null;
        } else {
            // An empty itemType skips the extension map and returns the link URL without
            // toShareUrl conversion, unlike the other paths.
            if (TextUtils.isEmpty(itemType)) {
                return shareInfo.getLinkUrl();
            }
            // Per-type URLs come from the extension map, keyed by itemType. A missing map or an
            // empty entry falls back to getLinkUrl(), and that URL is then converted.
            if (shareInfo.getExtention() != null) {
                itemUrl = (String) shareInfo.getExtention().get(itemType);
            } else {
                itemUrl = null;
            }
            if (TextUtils.isEmpty(itemUrl)) {
                itemUrl = shareInfo.getLinkUrl();
            }
            return toShareUrl(itemUrl);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1461653360")) {
            return ((Boolean) ipChange.ipc$dispatch("1461653360", new Object[]{context, packageName})).booleanValue();
        }
        try {
            // Any exception, including a package that is not installed, gives false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            ShareLog.log("ShareUtils", " check app: ", packageName, " installed exception:", e.getMessage());
            return false;
        }
    }

    public static boolean isShowShortCut(Context context, Bundle bundle) {
        JSONArray appIds;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-97573300")) {
            return ((Boolean) ipChange.ipc$dispatch("-97573300", new Object[]{context, bundle})).booleanValue();
        } else if (bundle != null && bundle.containsKey("appid") && MainModuleInterface.getInstance().getBooleanConfig("hybrid", "miniapp_enable_share_show_shortcut_v4717", false)) {
            String configString = MainModuleInterface.getInstance().getStringConfig("hybrid", "miniapp_share_show_shotcut_appid_v4717", "['APP_ID_PLACEHOLDER','CORP_ID_PLACEHOLDER']");
            // An empty config string, or an array that fails to parse to a non-null result, ends
            // the check with false.
            if (!TextChecker.isEmpty(configString) && (appIds = JsonArrayHelper.parseArray(configString)) != null) {
                // Only String entries count, and a match on either the bundle's appid or its
                // corpid is enough. For example, an array [a, b] with appid c and corpid b returns
                // true at the second entry.
                for (Object item : appIds) {
                    if (item instanceof String) {
                        if (item.equals(bundle.getString("appid")) || item.equals(bundle.getString("corpid"))) {
                            TraceLog.log("share", null, "[ShareUtils] isShowShortCut true");
                            return true;
                        }
                    }
                }
            }
        }
        TraceLog.log("share", null, "[ShareUtils] isShowShortCut false");
        return false;
    }

    public static boolean canShowOnEntry(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1642961398")) {
            return ((Boolean) ipChange.ipc$dispatch("-1642961398", new Object[]{context})).booleanValue();
        }
        boolean orgUser = ContactInterface.getInstance().isOrgUser(context);
        // The entry shows only when the config enables it and the user is not an organization
        // user; isOrgUser is called first in every case.
        return ShareConfig.isEntryEnabled() && !orgUser;
    }

    public static boolean isUcwebInstalled(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1368815553")) {
            return ((Boolean) ipChange.ipc$dispatch("1368815553", new Object[]{context})).booleanValue();
        }
        // A null context gives false without a lookup; the package checked is fixed.
        if (context != null) {
            try {
                if (context.getPackageManager().getPackageInfo("com.UCMobile", 0) != null) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                TraceLog.log("share", null, "[ShareUtils] isUCwebInstalled Exception");
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean canShare(@NonNull Context context) {
        IpChange ipChange = $ipChange;
        // Organization users can always share, and others only when ShareFeature is enabled; this
        // org-user test is the reverse of the one in canShowOnEntry.
        return AndroidInstantRuntime.support(ipChange, "-1898537027") ? ((Boolean) ipChange.ipc$dispatch("-1898537027", new Object[]{context})).booleanValue() : ContactInterface.getInstance().isOrgUser(context) || ShareFeature.isEnabled();
    }
}
