/*
 * A plugin registered as "module_videokit" that gives callers one place to create video kits,
 * player controllers, float window controllers and event helpers, and to query support, readiness,
 * config, features and preload data. getInterface looks up the instance registered with
 * ServiceManager. Every other method except hasOtherFloatWindow first offers the call to the
 * $ipChange hook. If the hook does not take the call, the method falls back to a fixed default:
 * null, false, 0, an empty string or an empty list. Callers must therefore handle those defaults,
 * for example a null video kit or a false isSupported.
 */
package com.alibaba.android.dingtalk.videokit.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.videokit.base.listener.IExternalEventCallback;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoExternalEventHelper;
import com.alibaba.android.dingtalk.videokit.base.model.DDPlayerType;
import com.alibaba.android.dingtalk.videokit.base.model.PreLoadMediaInfo;
import com.alibaba.android.dingtalk.videokit.base.model.SubBusinessTypeKey;
import com.alibaba.android.dingtalk.videokit.base.sdk.BasePlayerController;
import com.alibaba.android.dingtalk.videokit.base.snapshot.IVideoSnapshotHelper;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Collections;
import java.util.List;

import unnamed.BasePlugin;
import unnamed.PreLoadItem;
import unnamed.ServiceManager;
import unnamed.ImLogger;

@RegisterPlugin("module_videokit")
public class VideoKitInterface extends BasePlugin {

    /**
     * Shared hook checked at the top of each method: when AndroidInstantRuntime.support accepts
     * the method's key, the call and its arguments go to ipc$dispatch instead of the default
     * return below.
     */
    private static transient IpChange $ipChange;

    public VideoKitInterface() {}

    public static VideoKitInterface getInterface() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1782130914")) {
            return (VideoKitInterface) ipChange.ipc$dispatch("1782130914", new Object[0]);
        }

        // Returns the instance that ServiceManager holds for this class. When none is registered,
        // it logs the miss under the "videokit" tag and returns null, so callers must null-check
        // the result.
        if (ServiceManager.getInstance().getService(VideoKitInterface.class) != null) {
            return ServiceManager.getInstance().getService(VideoKitInterface.class);
        } else {
            ImLogger.log("videokit", "VideoKitInterface", "getInterface null");
            return null;
        }
    }

    public VideoKitInterface(boolean enabled) {
        // The flag is passed unchanged to BasePlugin.
        super(enabled);
    }

    /**
     * Creates a float window controller.
     *
     * @param context the context
     * @param type    Indicate which implement of floating manager to create.
     *
     * @return the floating manager to create.
     */
    public IFloatWindowController createFloatWindowController(Context context, String tag,
                                                              IFloatWindowController.FloatWindowType type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2127817612")) {
            return (IFloatWindowController) ipChange.ipc$dispatch("2127817612",
                new Object[]{ this, context, tag, type });
        }
        // Without the hook no float window controller is created, whatever the type or tag.
        return null;
    }

    public BasePlayerController createPlayerController(Context context, @NonNull IVideoKit videoKit) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1151174940")) {
            return (BasePlayerController) ipChange.ipc$dispatch("-1151174940",
                new Object[]{ this, context, videoKit });
        }
        // Returns null by default even though videoKit must be non-null, so the caller still has
        // to handle a missing controller.
        return null;
    }

    public IVideoExternalEventHelper createExternalEventHelper(IExternalEventCallback externalEventCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "855581314")) {
            return (IVideoExternalEventHelper) ipChange.ipc$dispatch("855581314",
                new Object[]{ this, externalEventCallback });
        }
        // Returns no helper by default, so the callback passed in is never used here.
        return null;
    }

    public IVideoKit createVideoKit(Context context, SubBusinessTypeKey subBusinessType, DDPlayerType playerType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-262988132")) {
            return (IVideoKit) ipChange.ipc$dispatch("-262988132",
                new Object[]{ this, context, subBusinessType, playerType });
        }
        // Returns null by default for every business type and player type, so callers should check
        // isSupported or the result itself before using the kit.
        return null;
    }

    public IVideoKit createVideoKitByName(Context context, String videokitName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1633676324")) {
            return (IVideoKit) ipChange.ipc$dispatch("-1633676324", new Object[]{ this, context, videokitName });
        }
        // Lookup by name also returns null by default, for every name.
        return null;
    }

    public IVideoSnapshotHelper getSnapshotHelper() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-582636575")) {
            return (IVideoSnapshotHelper) ipChange.ipc$dispatch("-582636575", new Object[]{ this });
        }
        // Returns no snapshot helper by default.
        return null;
    }

    public boolean isSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1133537563")) {
            return (boolean) ipChange.ipc$dispatch("-1133537563", new Object[]{ this });
        }
        // Reports that nothing is supported by default.
        return false;
    }

    public int getIntConfig(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-485095440")) {
            return (int) ipChange.ipc$dispatch("-485095440", new Object[]{ this, key });
        }
        // Returns 0 for any key by default, so a stored 0 cannot be told apart from a missing key.
        return 0;
    }

    public List<PreLoadItem> getMediaInfoList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1470970237")) {
            return (List<PreLoadItem>) ipChange.ipc$dispatch("1470970237", new Object[]{ this });
        }
        // Returns Collections.emptyList() by default, which cannot be modified, so callers must
        // copy the list before adding to it.
        return Collections.emptyList();
    }

    public String getStringConfig(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "834167667")) {
            return (String) ipChange.ipc$dispatch("834167667", new Object[]{ this, key });
        }
        // A missing string config comes back as an empty string rather than null.
        return "";
    }

    public boolean hasFeature(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1689152472")) {
            return (boolean) ipChange.ipc$dispatch("1689152472", new Object[]{ this, key });
        }
        // Reports that no feature is present by default, for any key.
        return false;
    }

    public boolean isReady() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1146158855")) {
            return (boolean) ipChange.ipc$dispatch("1146158855", new Object[]{ this });
        }
        // Reports that the plugin is not ready by default.
        return false;
    }

    public boolean isPlayerSupported(final String playerType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "768437555")) {
            return (boolean) ipChange.ipc$dispatch("768437555", new Object[]{ this, playerType });
        }
        // Returns false for every player type by default.
        return false;
    }

    public boolean isDeviceSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1442844009")) {
            return (boolean) ipChange.ipc$dispatch("-1442844009", new Object[]{ this });
        }
        // Reports that the device is not supported by default.
        return false;
    }

    public String getPreLoadMediaUrl(final Context context, final PreLoadMediaInfo info){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1782083070")) {
            return (String) ipChange.ipc$dispatch("1782083070", new Object[]{ this, context, info });
        }
        // Returns no preload URL by default, so callers need a fallback for the original media
        // address.
        return null;
    }
    
    /** Whether a float window of another player shows; by default no other player has one. */
    public boolean hasOtherFloatWindow() {
        // The only method with no hook check, so it always returns false.
        return false;
    }
}
