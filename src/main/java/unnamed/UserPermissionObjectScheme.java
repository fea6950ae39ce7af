package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserPermissionObject;

/** The scheme of UserPermissionObject: its public fields, read and written as ReflectiveScheme does. */
public class UserPermissionObjectScheme extends ReflectiveScheme {
    public UserPermissionObjectScheme() {
        super(UserPermissionObject.class);
    }
}
