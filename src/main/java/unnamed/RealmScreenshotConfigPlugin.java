/*
 * Plugin registered as "realm_screenshot_config" with the same config id, returning an FpConfig
 * built without setting any options.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("realm_screenshot_config")
public class RealmScreenshotConfigPlugin extends FpConfigPlugin {

    @Override
    public String getFpConfigId() {
        return "realm_screenshot_config";
    }

    @Override
    public FpConfig getFpConfig() {
        return new FpConfigBuilder()
                .build();
    }
}
