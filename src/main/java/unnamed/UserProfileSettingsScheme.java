package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileSettingsObject;

/** The scheme of UserProfileSettingsObject: its public fields, read and written as ReflectiveScheme does. */
public class UserProfileSettingsScheme extends ReflectiveScheme {
    public UserProfileSettingsScheme() {
        super(UserProfileSettingsObject.class);
    }
}
