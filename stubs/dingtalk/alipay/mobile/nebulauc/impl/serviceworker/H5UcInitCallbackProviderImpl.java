// Stand-in for the Nebula UC container's (outside code) UC-ready hook: its service workers and the
// AppX framework are not in this build, so there is nothing to start or preload.
package dingtalk.alipay.mobile.nebulauc.impl.serviceworker;

import dingtalk.alipay.mobile.nebula.provider.H5UcInitCallbackProvider;

public class H5UcInitCallbackProviderImpl implements H5UcInitCallbackProvider {
    @Override
    public void onInitUcSuccess() {
    }

    @Override
    public void preLoadAppX() {
    }
}
