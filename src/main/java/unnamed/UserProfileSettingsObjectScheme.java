package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileSettingsObject;

/** The scheme of UserProfileSettingsObject: its public fields, read and written as ReflectiveScheme does. */
public class UserProfileSettingsObjectScheme extends ReflectiveScheme {
    public UserProfileSettingsObjectScheme() {
        super(UserProfileSettingsObject.class);
    }
}
