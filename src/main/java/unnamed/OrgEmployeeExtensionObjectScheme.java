package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

/** The scheme of OrgEmployeeExtensionObject: its public fields, read and written as ReflectiveScheme does. */
public class OrgEmployeeExtensionObjectScheme extends ReflectiveScheme {
    public OrgEmployeeExtensionObjectScheme() {
        super(OrgEmployeeExtensionObject.class);
    }
}
