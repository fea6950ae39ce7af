package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import java.util.List;
import java.util.Map;

/** What a profile page shows: the user's profile, the page's dynamic config and what it hides. */
public class ProfileData {
    public UserProfileExtensionObject profileExtension;
    /** The page's components, one params map each (see DynamicConfigParserManager). */
    public List<Map<String, String>> components;
    public boolean hideDingNumber;
    public boolean customerTab;
    public boolean externalHeader;
    public boolean dingCardHidden;
    public boolean serviceFollowUpHidden;

    public boolean hasCustomerTab() {
        return customerTab;
    }

    public boolean hasExternalHeader() {
        return externalHeader;
    }

    public boolean isDingCardHidden() {
        return dingCardHidden;
    }

    public boolean isServiceFollowUpHidden() {
        return serviceFollowUpHidden;
    }
}
