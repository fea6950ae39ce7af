/*
 * Adapts a UC kernel settings object and the UC global settings store for the ddweb runtime. Each
 * method other than the constructor first asks AndroidInstantRuntime.support whether the static
 * $ipChange dispatcher handles its key. If it does, the arguments go to ipc$dispatch and the local
 * body is skipped. Otherwise the one instance setter forwards to the wrapped UCSettings, while the
 * static methods work through UCSettings static calls, so they affect every page rather than one
 * instance.
 */
package com.alibaba.lightapp.runtime.ddweb;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.extension.UCSettings;

public class DDUCSettings {

    // Patch dispatcher checked at the start of each method.
    private static transient IpChange $ipChange;

    /**
     * String keys exposed as compile-time constants; nothing in this class reads them, so changing
     * a value only affects code that references it elsewhere.
     */
    public class Const {
        public static final String KEY_DISABLE_FLOAT_VIDEO_VIEW = "video_fixed_sw_hostlist";
        public static final String CD_RESOURCE_HYBRID_RENDER_EMBED_VIEW_ENABLE_LIST = "crwp_hybrid_render_embed_view_enable_list";
        public static final String KEY_VIDEO_SUPPORT_RAW_CONTROLS_ATTR = "crsp_sp_rc";
    }

    /**
     * Supplied by the constructor and may be null; the instance setter checks it on every call
     * instead of failing.
     */
    private UCSettings mSettings;

    public DDUCSettings(UCSettings settings) {
        this.mSettings = settings;
    }

    public static void updateBussinessInfo(int category, int eventId, String name, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1751414463")) {
            ipChange.ipc$dispatch("1751414463", new Object[]{category, eventId, name, info});
            return;
        }
        // All four arguments pass unchanged to the UC static method; no validation happens here.
        UCSettings.updateBussinessInfo(category, eventId, name, info);
    }

    @DDWebSettings.CheckUCOverride
    public void setEnableFastScroller(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-455653724")) {
            ipChange.ipc$dispatch("-455653724", new Object[]{this, enable});
            return;
        }
        if (mSettings != null) {
            mSettings.setEnableFastScroller(enable);
        }
    }

    @DDWebSettings.CheckUCOverride
    public static void setPageCacheCapacity(int pageCacheCapacity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1870487825")) {
            ipChange.ipc$dispatch("-1870487825", new Object[]{pageCacheCapacity});
            return;
        }
        // Stored under the global integer key "CachePageNumber", so the capacity applies
        // process-wide; zero or negative values are passed as given.
        UCSettings.setGlobalIntValue("CachePageNumber", pageCacheCapacity);
    }

    @DDWebSettings.CheckUCOverride
    public static void setEnableUCVideoViewFullscreen(boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1158755907")) {
            ipChange.ipc$dispatch("-1158755907", new Object[]{enabled});
        }
    }

    @DDWebSettings.CheckUCOverride
    public static void setGlobalEnableUCProxy(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1060595181")) {
            ipChange.ipc$dispatch("1060595181", new Object[]{enable});
        }
    }

    @DDWebSettings.CheckUCOverride
    public static void setForceUserScalable(int flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1513673299")) {
            ipChange.ipc$dispatch("-1513673299", new Object[]{flag});
        }
    }

    @DDWebSettings.CheckUCOverride
    public static void setEnableCustomErrorPage(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "829991414")) {
            ipChange.ipc$dispatch("829991414", new Object[]{enable});
            return;
        }
        // Written as the global boolean "EnableCustomErrPage"; isEnableCustomErrorPage below reads
        // back through a UCSettings getter rather than this key directly.
        UCSettings.setGlobalBoolValue("EnableCustomErrPage", enable);
    }

    @DDWebSettings.CheckUCOverride
    public static boolean isEnableCustomErrorPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1946793834")) {
            // The dispatcher's Object result is cast and unboxed, so a null result would throw
            // NullPointerException.
            return ((Boolean) ipChange.ipc$dispatch("-1946793834", new Object[0])).booleanValue();
        }
        return UCSettings.isEnableCustomErrorPage();
    }
}
