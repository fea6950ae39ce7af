package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgPermissionObject;

/** The scheme of OrgPermissionObject: its public fields, read and written as ReflectiveScheme does. */
public class PermissionObjectScheme extends ReflectiveScheme {
    public PermissionObjectScheme() {
        super(OrgPermissionObject.class);
    }
}
