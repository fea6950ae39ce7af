// Stand-in for the Nebula H5 container's (outside code) hook that runs once the UC core is up.
package dingtalk.alipay.mobile.nebula.provider;

public interface H5UcInitCallbackProvider {
    void onInitUcSuccess();

    void preLoadAppX();
}
