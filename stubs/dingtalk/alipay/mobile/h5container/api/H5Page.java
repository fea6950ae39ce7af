// Stand-in for the Nebula H5 container's page type (outside code); the container is not in this build.
package dingtalk.alipay.mobile.h5container.api;

public interface H5Page {
}
