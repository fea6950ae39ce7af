/*
 * Supplies this plugin's extension APIs and is registered under the key named in the annotation.
 * Each call to getOpenApis builds a new list holding six fresh instances (User, Exclusive, Device,
 * Conference, File, Utils), so no list or API object is shared between calls.
 */
package unnamed;

import com.alibaba.android.dingtalk.extension.api.ExtensionApi;
import com.alibaba.android.dingtalk.extension.api.OpenApiRegister;
import com.alibaba.android.rimet.extension.api.Conference;
import com.alibaba.android.rimet.extension.api.Device;
import com.alibaba.android.rimet.extension.api.Exclusive;
import com.alibaba.android.rimet.extension.api.File;
import com.alibaba.android.rimet.extension.api.User;
import com.alibaba.android.rimet.extension.api.Utils;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.ArrayList;
import java.util.List;

@RegisterPlugin("exclusive_nativeApi_register")
public class ExclusiveNativeApiRegister implements OpenApiRegister {
    @Override
    public List<ExtensionApi> getOpenApis() {
        // Callers see the APIs in the order they are added here.
        List<ExtensionApi> apis = new ArrayList<>();
        apis.add(new User());
        apis.add(new Exclusive());
        apis.add(new Device());
        apis.add(new Conference());
        apis.add(new File());
        apis.add(new Utils());
        return apis;
    }
}
