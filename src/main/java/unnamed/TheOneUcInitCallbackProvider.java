package unnamed;

import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;

import dingtalk.alipay.mobile.nebula.provider.H5UcInitCallbackProvider;

/** The mini-app runtime's hook once the UC core is up; the mini-app framework is not in this build. */
public class TheOneUcInitCallbackProvider implements H5UcInitCallbackProvider {
    @Override
    public void onInitUcSuccess() {
        RuntimeTrace.trace("UCCore", null, "onInitUcSuccess");
    }

    @Override
    public void preLoadAppX() {
        RuntimeTrace.trace("UCCore", null, "preLoadAppX", "no mini-app framework");
    }
}
