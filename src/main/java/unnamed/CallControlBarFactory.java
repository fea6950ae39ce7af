package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.v3.widget.AudioCallBottomControlBar;
import com.alibaba.android.teleconf.mozi.v3.widget.CloudCallBottomControlBar;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Chooses the bottom bar type from the session.
 */
public class CallControlBarFactory {
    private static transient /* synthetic */ IpChange $ipChange;

    /**
     * Cloud calls get the cloud subclass. Every other session gets the plain audio bar.
     */
    public static AudioCallBottomControlBar create(Context context, IConfSession iConfSession) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1370704753") ? (AudioCallBottomControlBar) ipChange.ipc$dispatch("-1370704753", new Object[]{context, iConfSession}) : ConfirmDialogs.isCloudCall(iConfSession) ? new CloudCallBottomControlBar(context) : new AudioCallBottomControlBar(context);
    }
}
