/*
 * Forwards configuration topic messages to OAInterface. compile always reports true, and start
 * does nothing.
 */
package unnamed;

import com.alibaba.android.rimet.biz.enterprise.config.ConfigTopicHandler;
import com.alibaba.dingtalk.oabase.OAInterface;

public class OaConfigTopicHandler implements ConfigTopicHandler {
    @Override
    public boolean compile() {
        return true;
    }

    @Override
    public void handle(String message) {
        OAInterface.getInstance().handleConfigTopic(message);
    }

    @Override
    public void start() {

    }
}
