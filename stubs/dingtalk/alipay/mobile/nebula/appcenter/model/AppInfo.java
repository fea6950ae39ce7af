// Stand-in for the mini-app container's app center model (outside code): a mini app's record.
package dingtalk.alipay.mobile.nebula.appcenter.model;

public class AppInfo {
    public String app_id;
    public String name;
}
