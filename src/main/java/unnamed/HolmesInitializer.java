/*
 * Feeds a monitoring SDK, reached through HolmesInterface, with shared device and user fields. A
 * lazily created singleton offers isHolmesEnabled and setupHolmesCommonParams. isHolmesEnabled is
 * on in any non-release running mode or when the HOLMES_ENABLE config flag is set.
 * setupHolmesCommonParams posts a delayed task to the main thread, which then starts a background
 * thread from getThreadArtifact. That thread gathers platform, session, organization, channel, OS,
 * device, network, carrier and screen data into a HolmesCommonParams and hands it to
 * HolmesInterface. Failures while gathering or handing off are caught and logged, never thrown to
 * the caller.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.RimetDDContext;
import com.alibaba.dingtalk.holmesinterface.HolmesInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.Priority;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.alibaba.wukong.WKManager;

/**
 * Holmes日志监控的初始化
 *
 */
public class HolmesInitializer {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile HolmesInitializer instance;

    public static HolmesInitializer getInstance() {
        if (instance == null) {
            synchronized (HolmesInitializer.class) {
                if (instance == null) {
                    instance = new HolmesInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the "THREAD" artifact on each call, adds it to the group named after RimetDDContext,
     * and sets the group to 1 concurrent task at IMMEDIATE priority.
     */
    public com.alibaba.doraemon.threadpool.Thread getThreadArtifact() {
        com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
        thread.addThread2Group(RimetDDContext.class.getSimpleName());
        thread.setGroupConcurrents(1);
        thread.setPriority(Priority.IMMEDIATE);
        return thread;
    }

    public boolean isHolmesEnabled() {
        // Any running mode other than release turns monitoring on regardless of the config flag.
        boolean isPreRelease = Doraemon.getRunningMode() != Doraemon.MODE_RELEASE;
        if (ConfigInterface.getInstance().getBoolean(ConfigKey.HOLMES_ENABLE, false) || isPreRelease) {
            return true;
        }
        return false;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private HolmesInitializer() {

    }

    /**
     * 初始化Holmes监控的公共字段
     */
    public void setupHolmesCommonParams(Context context) {
        // holmes相关信息放到子线程中，并推迟执行
        MainThreadHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed main-thread task only starts the worker, keeping the collection
                // itself off the main thread.
                getThreadArtifact().start(new Runnable() {
                    @Override
                    public void run() {
                        HolmesCommonParams commonParams = new HolmesCommonParams();
                        try {
                            commonParams.setTerminalId(DeviceInfoHelper.getPlatform());
                            commonParams.setUuid(DeviceInfoHelper.getUuid(context)); // UUID
                            commonParams.setUserAgent(Doraemon.getUserAgentFetcher().getUserAgent());
                            commonParams.setUid(String.valueOf(UserSessionHolder.getInstance().getUid()));
                            commonParams.setToken(UserSessionHolder.getInstance().getToken());
                            commonParams.setDeviceIdentifier(WKManager.getDeviceId(context));
                            commonParams.setTag(ListUtils.getValue());
                            // Stays 0 when there is no profile, no employee list, or no entry
                            // marked isMainOrg. Otherwise the first main-org employee's orgId is
                            // used, and null entries are skipped.
                            long orgId = 0;
                            UserProfileExtensionObject userProfileObj = UserEngineInterface.getInstance().getCurrentUserProfile();
                            if (userProfileObj != null && userProfileObj.orgEmployees != null && !userProfileObj.orgEmployees.isEmpty()) {
                                for (OrgEmployeeExtensionObject employee : userProfileObj.orgEmployees) {
                                    if (employee != null && employee.isMainOrg) {
                                        orgId = employee.orgId;
                                        break;
                                    }
                                }
                            }
                            commonParams.setOrgId(String.valueOf(orgId));
                            commonParams.setAppName("dingtalk");
                            String channelInfo = SystemPropUtil.getChannel(context);
                            commonParams.setChannel(channelInfo);
                            // Release name followed by the API level in parentheses, for example
                            // "13(33)".
                            commonParams.setOsVersion(Build.VERSION.getRELEASE() + "(" + android.os.Build.VERSION.SDK_INT + ")");
                            commonParams.setBrand(android.os.Build.BRAND);
                            commonParams.setModel(Build.getMODEL());
                            commonParams.setNetworkType(ActivityUtils.getNetworkType(context));
                            commonParams.setCarrier(CarrierInfoHolder.getInstance().getCarrierName());
                            int width = ActivityUtils.getScreenWidth(context);
                            int height = ActivityUtils.getScreenHeight(context);
                            // Written as width*height, for example 1080*2400.
                            commonParams.setResolution(width + "*" + height);
                        } catch (Throwable e) {
                            ImLogger2.error("holmes", "", "Common param exp: " + e.getMessage());
                        }
                        // A separate try, so a failure inside the SDK is logged apart from a
                        // gathering failure.
                        try {
                            HolmesInterface.getInterfaceImpl().setHolmesInstanceCommonParams(commonParams);
                        } catch (Throwable e) {
                            ImLogger2.error("holmes", "", "Common set exp: " + e.getMessage());
                        }
                    }
                });
            }
        }, 3000L);
    }

}
