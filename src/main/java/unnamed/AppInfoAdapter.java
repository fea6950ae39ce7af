/*
 * Exposes the app and device identifiers held by the AppInfo singleton through the DTAppInfo
 * interface, so code written against DTAppInfo never has to reach AppInfo itself. Every getter
 * takes the same two-way path. It copies the static $ipChange handler into a local and asks
 * AndroidInstantRuntime.support whether that handler accepts the getter's own string key. If it
 * does, the getter returns the handler's dispatch result; otherwise it returns what
 * AppInfo.getInstance() reports for the same property. Instances hold no state of their own, so
 * any instance behaves exactly like any other.
 */
package unnamed;

import com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo;
import com.alipay.mobile.verifyidentity.info.AppInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class AppInfoAdapter implements DTAppInfo {
    /**
     * Shared by every instance and all nine getters; when support accepts a getter's key, the
     * handler's result replaces the AppInfo lookup entirely for that call.
     */
    private static transient IpChange $ipChange;

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getApdid() {
        IpChange ipChange = $ipChange;
        // The dispatch result is cast to String, so a handler returning another type makes this
        // throw ClassCastException; reading the field once into a local keeps the support check
        // and the dispatch on the same handler object.
        return AndroidInstantRuntime.support(ipChange, "-744504188") ? (String) ipChange.ipc$dispatch("-744504188", new Object[]{this}) : AppInfo.getInstance().getApdid();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getApdidToken() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1811182069") ? (String) ipChange.ipc$dispatch("-1811182069", new Object[]{this}) : AppInfo.getInstance().getApdidToken();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getAppKey() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1490471008") ? (String) ipChange.ipc$dispatch("-1490471008", new Object[]{this}) : AppInfo.getInstance().getAppKey();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getAppName() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "554437280") ? (String) ipChange.ipc$dispatch("554437280", new Object[]{this}) : AppInfo.getInstance().getAppName();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getAppVersion() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1187883879") ? (String) ipChange.ipc$dispatch("-1187883879", new Object[]{this}) : AppInfo.getInstance().getAppVersion();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getDeviceType() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1419493714") ? (String) ipChange.ipc$dispatch("1419493714", new Object[]{this}) : AppInfo.getInstance().getDeviceType();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getTid() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1215936541") ? (String) ipChange.ipc$dispatch("-1215936541", new Object[]{this}) : AppInfo.getInstance().getTid();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getUmidToken() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1076266778") ? (String) ipChange.ipc$dispatch("1076266778", new Object[]{this}) : AppInfo.getInstance().getUmidToken();
    }

    @Override // com.alibaba.android.dingtalk.alipayinterface.verifyidentity.DTAppInfo
    public String getViSdkVersion() {
        IpChange ipChange = $ipChange;
        // Like the other getters, this passes itself as the only element of the argument array,
        // under a key that differs from each of the other eight getters' keys.
        return AndroidInstantRuntime.support(ipChange, "-596651853") ? (String) ipChange.ipc$dispatch("-596651853", new Object[]{this}) : AppInfo.getInstance().getViSdkVersion();
    }
}
